/*
 * Immutable value describing one toast: optional text, a content resource id, a color id, an
 * auto-cancel flag and a network-error flag. equals, hashCode and toString cover all five fields.
 * Bit masks select defaults in two places. The masked constructor fills unset fields with fixed
 * defaults, while copy$default takes unset fields from an existing model and then builds a new one
 * through copy.
 */
package app.ui.binding;

import com.ixlatro.base.base.ResourceIds.ToastSizes;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BaseToastModel {

    @Nullable
    public final String content;
    public final int contentId;
    public final int colorId;
    public final boolean canAutoCancel;
    public final boolean isNetError;

    public BaseToastModel() {
        // Mask 31 is 1|2|4|8|16, so every argument is ignored and all defaults apply: content "",
        // contentId -1, colorId ToastSizes.defaultToastColor, canAutoCancel true, isNetError
        // false.
        this(null, 0, 0, false, false, 31, null);
    }

    /**
     * Each set bit replaces one argument with the model's own value: 1 content, 2 contentId, 4
     * colorId, 8 canAutoCancel, 16 isNetError. For example, mask 6 keeps the given content and
     * both flags but takes contentId and colorId from model.
     */
    public static BaseToastModel copy$default(BaseToastModel model, String content, int contentId, int colorId, boolean canAutoCancel, boolean isNetError, int mask, Object marker) {
        if ((mask & 1) != 0) {
            content = model.getContent();
        }

        if ((mask & 2) != 0) {
            contentId = model.getContentId();
        }

        if ((mask & 4) != 0) {
            colorId = model.getColorId();
        }

        if ((mask & 8) != 0) {
            canAutoCancel = model.isAutoCancel();
        }

        if ((mask & 16) != 0) {
            isNetError = model.isError();
        }

        // Always yields a new instance; model itself is left unchanged because every field is
        // final.
        return model.copy(content, contentId, colorId, canAutoCancel, isNetError);
    }

    /**
     * Compares fields in declaration order and returns at the first difference; content goes
     * through Intrinsics.areEqual, so two null contents count as equal.
     */
    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BaseToastModel)) {
            return false;
        } else {
            BaseToastModel model = (BaseToastModel) other;
            if (!Intrinsics.areEqual(this.getContent(), model.getContent())) {
                return false;
            } else if (this.getContentId() != model.getContentId()) {
                return false;
            } else if (this.getColorId() != model.getColorId()) {
                return false;
            } else if (this.isAutoCancel() != model.isAutoCancel()) {
                return false;
            } else {
                return this.isError() == model.isError();
            }
        }
    }

    @Override
    public final int hashCode() {
        // A null content contributes 0, which matches equals treating two nulls as equal.
        int contentHash = 0;
        String content = this.getContent();
        if (content != null) {
            contentHash = content.hashCode();
        }

        int contentIdHash = Integer.hashCode(this.getContentId());
        int colorIdHash = Integer.hashCode(this.getColorId());
        int autoCancelHash = Boolean.hashCode(this.isAutoCancel());
        int netErrorHash = Boolean.hashCode(this.isError());
        // Folds the five field hashes in declaration order with multiplier 31, and int overflow
        // simply wraps; models equal under equals always produce the same result.
        return (((contentHash * 31 + contentIdHash) * 31 + colorIdHash) * 31 + autoCancelHash) * 31 + netErrorHash;
    }

    @Override
    @NotNull
    public final String toString() {
        return "BaseToastModel(content=" + this.getContent() + ", contentId=" + this.getContentId() + ", colorId=" + this.getColorId() + ", canAutoCancel=" + this.isAutoCancel() + ", isNetError=" + this.isError() + ")";
    }

    @Nullable
    public final String getContent() {
        return this.content;
    }

    public final int getContentId() {
        return this.contentId;
    }

    public final int getColorId() {
        return this.colorId;
    }

    public final boolean isCanAutoCancel() {
        return this.canAutoCancel;
    }

    public final boolean isNetError() {
        return this.isNetError;
    }

    @NotNull
    public final BaseToastModel copy(@Nullable String content, int contentId, int colorId, boolean canAutoCancel, boolean isNetError) {
        return new BaseToastModel(content, contentId, colorId, canAutoCancel, isNetError);
    }

    /**
     * Alias of isCanAutoCancel over the same field; equals, hashCode, toString and copy$default
     * read the flag through this name, just as they read the error flag through isError.
     */
    public final boolean isAutoCancel() {
        return this.canAutoCancel;
    }

    public final int getColor() {
        return this.colorId;
    }

    @Nullable
    public final String getContentText() {
        return this.content;
    }

    public final int getContentResId() {
        return this.contentId;
    }

    public final boolean isError() {
        return this.isNetError;
    }

    /**
     * Stores values exactly as given, without validation, so negative or zero ids and a null
     * content are accepted.
     */
    public BaseToastModel(@Nullable String content, int contentId, int colorId, boolean canAutoCancel, boolean isNetError) {
        this.content = content;
        this.contentId = contentId;
        this.colorId = colorId;
        this.canAutoCancel = canAutoCancel;
        this.isNetError = isNetError;
    }

    /**
     * Any masked argument is discarded in favour of the fixed default, whatever value the caller
     * passed for it.
     */
    public BaseToastModel(String content, int contentId, int colorId, boolean canAutoCancel, boolean isNetError, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : content,
                (mask & 2) != 0 ? -1 : contentId,
                (mask & 4) != 0 ? ToastSizes.defaultToastColor : colorId,
                (mask & 8) != 0 ? true : canAutoCancel,
                (mask & 16) != 0 ? false : isNetError);
    }
}
