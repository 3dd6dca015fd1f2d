package android.support.v4.view;

/**
 * The support library's name of androidx.core.view.NestedScrollingParent (the support library
 * is not served; the refresh-layout AARs are built against it, and SmartRefreshLayout implements
 * this interface).
 */
public interface NestedScrollingParent extends androidx.core.view.NestedScrollingParent {
}
