/*
 * Static data-binding adapters that attach text watchers, editor-action handling, character
 * filters and password visibility to an EditText. No adapter keeps state of its own beyond the
 * listener or filter it installs on the view. The watcher adapters report the whole current text
 * from onTextChanged, so a callback sees every keystroke. The filter adapters drop an entire
 * inserted chunk when any character falls outside an allowed set. The $default methods fill
 * omitted arguments by bitmask and then delegate.
 */
package app.ui.binding;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class EditTextAdapters {

    /**
     * A null action installs nothing. Listeners are added, not replaced, so each call attaches one
     * more watcher.
     */
    @BindingAdapter(value = {"afterTextChanged"})
    public static final void bindAfterTextChanged(@NonNull EditText editText, @Nullable Function1<? super String, Unit> action) {
        if (action == null) {
            return;
        }
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(@Nullable CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(@Nullable CharSequence charSequence, int start, int before, int count) {
                // String.valueOf turns a null sequence into the text "null" rather than throwing.
                action.invoke(String.valueOf(charSequence));
            }

            @Override
            public void afterTextChanged(@Nullable Editable s) {
            }
        });
    }

    /**
     * Shares the afterTextChanged attribute with the one-argument adapter, and data binding picks
     * between them by the lambda type bound in layout. This one also passes the view's Context.
     */
    @BindingAdapter("afterTextChanged")
    public static final void bindAfterTextChangedWithContext(@NonNull EditText editText, @Nullable Function2<? super Context, ? super String, Unit> action) {
        if (action == null) {
            return;
        }
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(@Nullable CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(@Nullable CharSequence charSequence, int start, int before, int count) {
                action.invoke(editText.getContext(), String.valueOf(charSequence));
            }

            @Override
            public void afterTextChanged(@Nullable Editable s) {
            }
        });
    }

    @BindingAdapter({"afterTextChangedNoSpace"})
    public static final void bindAfterTextChangedNoSpace(@NonNull EditText editText, @Nullable Function1<? super String, Unit> action) {
        if (action == null) {
            return;
        }
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(@Nullable CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(@Nullable CharSequence charSequence, int start, int before, int count) {
                // Strips every space from the input and writes the cleaned text back
                if (StringsKt.contains(String.valueOf(charSequence), " ", false)) {
                    String result = "";
                    // Splitting on single spaces and joining the pieces removes every space, so "a
                    // b c" becomes "abc".
                    for (String i : StringsKt.split(String.valueOf(charSequence), new String[]{" "}, false, 0)) {
                        result = result + i;
                    }
                    // setText re-enters this watcher at once. That nested pass finds no space and
                    // reports the cleaned text, and then this outer pass reports it again.
                    editText.setText(result);
                    // start is where the edit began, so the caret lands where the space was
                    // dropped. For example, typing a space after "ab" gives start 2, and the
                    // result "ab" has length 2.
                    editText.setSelection(start);
                    action.invoke(result);
                } else {
                    action.invoke(String.valueOf(charSequence));
                }
            }

            @Override
            public void afterTextChanged(@Nullable Editable s) {
            }
        });
    }

    @BindingAdapter(value = {"bindBlock", "bindAction"}, requireAll = true)
    public static final void bindEditorAction(@NonNull EditText editText, @Nullable Function1<? super View, Unit> action, int ime_action) {
        if (action == null) {
            return;
        }
        // This replaces any editor-action listener set on the view before.
        editText.setOnEditorActionListener(
                (v, actionId, event) -> {
                    // Returning true only for the matching action consumes that event. Any other
                    // action returns false, so default editor handling still runs.
                    boolean flag = false;
                    if (actionId == ime_action) {
                        action.invoke(v);
                        flag = true;
                    }
                    return flag;
                }
        );
    }

    @BindingAdapter({"bindCanInputEmoji"})
    public static final void bindCanInputEmoji(@NonNull EditText editText, @Nullable Boolean isCan) {
        // Only an explicit true skips the filter, while null or false installs it.
        if (Intrinsics.areEqual(isCan, true)) {
            return;
        }
        // Rejects any input that contains a character outside the allowed set
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @NonNull
            public Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_\\{\\}\\[\\]\\|,：.\"!@#$%^&*()_+=\\-「」（）！？¥:;'。，；/【】、｜…<《》>]");

            @Override
            @NonNull
            public CharSequence filter(@NonNull CharSequence charSequence, int start, int end, @NonNull Spanned destination, int dstart, int dend) {
                Matcher matcher = pattern.matcher(charSequence);
                // Rejection covers the whole inserted chunk. Pasting "hi there" returns the empty
                // string because of the space, so nothing is inserted, while accepted input comes
                // back unchanged.
                return matcher.find() ? "" : charSequence;
            }

            @NonNull
            public Pattern getPattern() {
                return pattern;
            }

            public void setPattern(@NonNull Pattern pattern) {
                this.pattern = pattern;
            }
        }});
    }

    // Bit 1 of the mask selects the default value for isCan
    public static void bindCanInputEmoji$default(EditText editText, Boolean isCan, int mask, Object marker) {
        // A set bit passes TRUE, which makes the adapter return before installing any filter.
        bindCanInputEmoji(editText, (mask & 1) != 0 ? Boolean.TRUE : isCan);
    }

    @BindingAdapter(value = {"bindCanInputEmojiAndSpace"})
    public static final void bindCanInputEmojiAndSpace(@NonNull EditText editText, @Nullable Boolean isCan) {
        if (Intrinsics.areEqual(isCan, true)) {
            return;
        }
        // Same as bindCanInputEmoji, but tabs and spaces are allowed as well
        editText.setFilters(new InputFilter[]{new InputFilter() {
            // Differs from the bindCanInputEmoji pattern only by the escaped tab and the space
            // inside the class, so "hi there" is accepted here.
            @NonNull
            public Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_\\{\\}\\[\\]\\|,：.\\\t \"!@#$%^&*()_+=\\-「」（）！？¥:;'。，；/【】、｜…<《》>]");

            @Override
            @NonNull
            public CharSequence filter(@NonNull CharSequence charSequence, int start, int end, @NonNull Spanned destination, int dstart, int dend) {
                Matcher matcher = pattern.matcher(charSequence);
                return matcher.find() ? "" : charSequence;
            }

            @NonNull
            public Pattern getPattern() {
                return pattern;
            }

            public void setPattern(@NonNull Pattern pattern) {
                this.pattern = pattern;
            }
        }});
    }

    /**
     * Bit value 1 marks isCan as omitted, which becomes TRUE and installs no filter.
     */
    public static void bindCanInputEmojiAndSpace$default(EditText editText, Boolean isCan, int mask, Object marker) {
        bindCanInputEmojiAndSpace(editText, (mask & 1) != 0 ? Boolean.TRUE : isCan);
    }

    @BindingAdapter(value = {"bindCanInputEmojiAndSymbol"})
    public static final void bindCanInputEmojiAndSymbol(@NonNull EditText editText, @Nullable Boolean isCan) {
        if (Intrinsics.areEqual(isCan, true)) {
            return;
        }
        // Only letters, digits, CJK characters and underscores pass
        editText.setFilters(new InputFilter[]{new InputFilter() {
            // Punctuation the other two patterns allow is rejected here, so even a comma drops the
            // whole chunk.
            @NonNull
            public Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_]");

            @Override
            @NonNull
            public CharSequence filter(@NonNull CharSequence charSequence, int start, int end, @NonNull Spanned destination, int dstart, int dend) {
                Matcher matcher = pattern.matcher(charSequence);
                return matcher.find() ? "" : charSequence;
            }

            @NonNull
            public Pattern getPattern() {
                return pattern;
            }

            public void setPattern(@NonNull Pattern pattern) {
                this.pattern = pattern;
            }
        }});
    }

    public static void bindCanInputEmojiAndSymbol$default(EditText editText, Boolean isCan, int mask, Object marker) {
        // A set bit 1 leaves the field unfiltered by passing TRUE.
        bindCanInputEmojiAndSymbol(editText, (mask & 1) != 0 ? Boolean.TRUE : isCan);
    }

    @BindingAdapter({"isShowPasswordText"})
    public static final void bindShowPasswordText(@NonNull EditText editText, boolean isShow) {
        // true shows the typed characters, and false masks them.
        editText.setTransformationMethod(isShow ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
    }
}
