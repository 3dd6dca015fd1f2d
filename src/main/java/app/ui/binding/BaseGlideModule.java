/*
 * Base Glide module whose subclasses stay enabled and, unless they override applyOptions, leave
 * Glide's builder defaults unchanged.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import com.bumptech.glide.module.AppGlideModule;
import android.content.Context;

/**
 * isEnabled 默认返回 true，applyOptions 为空实现。
 */
public abstract class BaseGlideModule extends AppGlideModule {

    public boolean isEnabled() {
        return true;
    }

    @Override
    public void applyOptions(@NonNull Context context,
        @NonNull com.bumptech.glide.GlideBuilder builder) {
    }
}
