package app.ui.binding;

/**
 * Factory hooks for adapter helper objects. DefaultImpls gives static default bodies that
 * implementors can delegate to, passing themselves as __this.
 */
public interface AdapterExtensions {

    @NonNull2
    ItemDragSwipeHelper createLoadMoreModule(@NonNull2 BaseListAdapter3<?, ?> baseQuickAdapter);

    @NonNull2
    LoadMoreHelper createDraggableModule(@NonNull2 BaseListAdapter3<?, ?> baseQuickAdapter);

    @NonNull2
    ItemSwipeHelper createSwipeModule(@NonNull2 BaseListAdapter3<?, ?> baseQuickAdapter);

    /**
     * Each default throws on a null adapter and builds a new helper bound to that adapter on every
     * call, so callers should keep the result.
     */
    final class DefaultImpls {

        @NonNull2
        public static ItemDragSwipeHelper createLoadMoreModule(AdapterExtensions __this, @NonNull2 BaseListAdapter3<?, ?> baseQuickAdapter) {
            Intrinsics.checkNotNullParameter(baseQuickAdapter, "baseQuickAdapter");
            return new ItemDragSwipeHelper(baseQuickAdapter);
        }

        @NonNull2
        public static ItemSwipeHelper createSwipeModule(AdapterExtensions __this, @NonNull2 BaseListAdapter3<?, ?> baseQuickAdapter) {
            Intrinsics.checkNotNullParameter(baseQuickAdapter, "baseQuickAdapter");
            return new ItemSwipeHelper(baseQuickAdapter);
        }

        @NonNull2
        public static LoadMoreHelper createDraggableModule(AdapterExtensions __this, @NonNull2 BaseListAdapter3<?, ?> baseQuickAdapter) {
            Intrinsics.checkNotNullParameter(baseQuickAdapter, "baseQuickAdapter");
            return new LoadMoreHelper(baseQuickAdapter);
        }
    }
}
