package app.ui.binding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseDraggableModule;
import com.chad.library.adapter.base.module.BaseUpFetchModule;
import kotlin.jvm.internal.Intrinsics;

/**
 * Factory hooks for adapter helper objects. DefaultImpls gives static default bodies that
 * implementors can delegate to, passing themselves as __this.
 */
public interface AdapterExtensions {

    @NonNull2
    BaseDraggableModule createLoadMoreModule(@NonNull2 BaseQuickAdapter<?, ?> baseQuickAdapter);

    @NonNull2
    LoadMoreHelper createDraggableModule(@NonNull2 BaseQuickAdapter<?, ?> baseQuickAdapter);

    @NonNull2
    BaseUpFetchModule createSwipeModule(@NonNull2 BaseQuickAdapter<?, ?> baseQuickAdapter);

    /**
     * Each default throws on a null adapter and builds a new helper bound to that adapter on every
     * call, so callers should keep the result.
     */
    final class DefaultImpls {

        @NonNull2
        public static BaseDraggableModule createLoadMoreModule(AdapterExtensions __this, @NonNull2 BaseQuickAdapter<?, ?> baseQuickAdapter) {
            Intrinsics.checkNotNullParameter(baseQuickAdapter, "baseQuickAdapter");
            return new BaseDraggableModule(baseQuickAdapter);
        }

        @NonNull2
        public static BaseUpFetchModule createSwipeModule(AdapterExtensions __this, @NonNull2 BaseQuickAdapter<?, ?> baseQuickAdapter) {
            Intrinsics.checkNotNullParameter(baseQuickAdapter, "baseQuickAdapter");
            return new BaseUpFetchModule(baseQuickAdapter);
        }

        @NonNull2
        public static LoadMoreHelper createDraggableModule(AdapterExtensions __this, @NonNull2 BaseQuickAdapter<?, ?> baseQuickAdapter) {
            Intrinsics.checkNotNullParameter(baseQuickAdapter, "baseQuickAdapter");
            return new LoadMoreHelper(baseQuickAdapter);
        }
    }
}
