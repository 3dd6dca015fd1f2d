/*
 * Declares three factories that each wrap a BaseQuickAdapter in a helper module, and DefaultImpls
 * gives static bodies that implementers can delegate to. createLoadMoreModule builds a
 * BaseDraggableModule, createDraggableModule builds a LoadMoreHelper and createSwipeModule builds
 * a BaseUpFetchModule.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseDraggableModule;
import com.chad.library.adapter.base.module.BaseUpFetchModule;
import kotlin.jvm.internal.Intrinsics;

public interface AdapterExtensions {

    @NonNull
    BaseDraggableModule createLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter);

    @NonNull
    LoadMoreHelper createDraggableModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter);

    @NonNull
    BaseUpFetchModule createSwipeModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter);

    /**
     * Each static method takes the implementing instance as __this but does not read it. It checks
     * only that the adapter is non-null, and that check throws before any module is built.
     */
    final class DefaultImpls {

        @NonNull
        public static BaseDraggableModule createLoadMoreModule(AdapterExtensions __this, @NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
            Intrinsics.checkNotNullParameter(baseQuickAdapter, "baseQuickAdapter");
            return new BaseDraggableModule(baseQuickAdapter);
        }

        @NonNull
        public static BaseUpFetchModule createSwipeModule(AdapterExtensions __this, @NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
            Intrinsics.checkNotNullParameter(baseQuickAdapter, "baseQuickAdapter");
            return new BaseUpFetchModule(baseQuickAdapter);
        }

        @NonNull
        public static LoadMoreHelper createDraggableModule(AdapterExtensions __this, @NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
            Intrinsics.checkNotNullParameter(baseQuickAdapter, "baseQuickAdapter");
            return new LoadMoreHelper(baseQuickAdapter);
        }
    }
}
