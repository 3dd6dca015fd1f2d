/*
 * Inflates the layout a subclass names, then runs two hooks in order once the view exists:
 * onViewCreated(View), then initView(View). getLayoutId defers to getLayoutResId, so overriding
 * either one names the layout. The no-argument initView, initListener and showContent are extra
 * hooks for subclasses to call.
 */
package app.ui.binding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * A fragment showing one layout: getLayoutId (or getLayoutResId, its other name) is inflated, then
 * onViewCreated(View) and initView(View) set up its views.
 */
public abstract class BaseFragment extends Fragment {
    public int getLayoutId() {
        return getLayoutResId();
    }

    public int getLayoutResId() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here; the fragment manager adds the returned view to its container.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(view);
        initView(view);
    }

    public void onViewCreated(View view) {
    }

    public void initView(View view) {
    }

    /** Sets up the views once the data is asked for (BaseVMFragment). */
    public void initView() {
    }

    public void initListener() {
    }

    /** Shows the fragment's content once its data is there. */
    public void showContent() {
        // Does nothing when there is no view, before onCreateView or after the view is destroyed.
        if (getView() != null) getView().setVisibility(View.VISIBLE);
    }
}
