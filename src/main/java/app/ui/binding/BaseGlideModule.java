package app.ui.binding;

import android.content.Context;

/**
 * isEnabled 默认返回 true，applyOptions 为空实现。
 */
public abstract class BaseGlideModule extends LibraryGlideModule implements AppliesOptions {

    /**
     * Always enabled. Subclasses override this to opt out.
     */
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void applyOptions(@NonNull Context context,
        @NonNull com.bumptech.glide.GlideBuilder builder) {
    }
}
