/*
 * Base fragment that forwards loading-indicator and soft-keyboard requests to a hosting
 * BaseWeActivity, sets the status bar color, and manages a shared error view with a reload button.
 * getRootView inflates R.layout.layout_base once and caches it in rootView, and showErrorView and
 * hideErrorView change views only after that has happened. The reload button calls reload, which
 * calls the subclass's loadData, so a failed load can retry itself. createFragment builds a
 * fragment from a class and a Bundle, and the argument getters read typed values back out of that
 * Bundle, returning defaults or null instead of failing.
 */
package com.solnorio.android.support.library;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.solnorio.android.lifecycle.BaseWeLifecycleFragment;

public abstract class BaseWeFragment extends BaseWeLifecycleFragment {
    public static final String TAG = "BaseWeFragment";

    public View rootView;

    /**
     * Instantiates clazz through its public no-argument constructor and attaches args. If
     * reflection throws InstantiationException or IllegalAccessException, the stack trace is
     * printed and null is returned, so callers must handle a null fragment.
     */
    public static <T extends BaseWeFragment> T createFragment(Class<T> clazz, Bundle args) {
        T fragment = null;
        try {
            fragment = clazz.newInstance();
            fragment.setArguments(args);
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * 显示"加载中"
     */
    public void showLoading() {
        // Each loading and keyboard helper does nothing unless the host activity is a
        // BaseWeActivity and the fragment is currently added, so a call before attach or after
        // detach is silently skipped.
        if (getActivity() instanceof BaseWeActivity && isAdded()) {
            ((BaseWeActivity) getActivity()).showLoading();
        }
    }

    /**
     * 显示“加载中”
     *
     * @param delayMillis 延时多少毫秒才加载
     */
    public void setLoadingDelay(long delayMillis) {
        if (getActivity() instanceof BaseWeActivity && isAdded()) {
            ((BaseWeActivity) getActivity()).showLoading(delayMillis);
        }
    }

    /**
     * Shows the activity's loading indicator with only the cancelable setting passed and no delay.
     */
    public void setLoadingCancelable(boolean cancelable) {
        if (getActivity() instanceof BaseWeActivity && isAdded()) {
            ((BaseWeActivity) getActivity()).showLoading(cancelable);
        }
    }

    /**
     * Passes both the cancelable setting and the delay in milliseconds to the activity's loading
     * indicator.
     */
    public void setLoadingCancelableDelayed(boolean cancelable, long delayMillis) {
        if (getActivity() instanceof BaseWeActivity && isAdded()) {
            ((BaseWeActivity) getActivity()).showLoading(cancelable, delayMillis);
        }
    }

    /**
     * 显示隐藏“加载中”
     */
    public void dismissLoading() {
        if (getActivity() instanceof BaseWeActivity && isAdded()) {
            ((BaseWeActivity) getActivity()).hideLoading();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    public void showKeyboardFor(View view) {
        if (getActivity() instanceof BaseWeActivity && isAdded()) {
            ((BaseWeActivity) getActivity()).showSoftInput(view);
        }
    }

    /**
     * Hides the soft keyboard through the host activity; it does not touch the loading indicator.
     */
    public void hideActivityLoading() {
        if (getActivity() instanceof BaseWeActivity && isAdded()) {
            ((BaseWeActivity) getActivity()).hideKeyboard();
        }
    }

    /**
     * Set the color of the status bar.
     */
    public void setStatusBarColor(int color) {
        Window window = getActivity().getWindow();

        // When both the requested status color and the current navigation bar color are black, the
        // flag that lets the window paint system bar backgrounds is cleared; otherwise it is
        // added, which setStatusBarColor needs before the color is visible.
        if (color == Color.BLACK && window.getNavigationBarColor() == Color.BLACK) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        // finally change the color
        getActivity().getWindow().setStatusBarColor(color);
    }

    public View getRootView() {
        if (rootView == null) {
            // Inflated without a parent, so the caller must attach the view; later calls return
            // this same cached instance.
            rootView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_base, null, false);
        }
        return rootView;
    }

    public View showErrorView() {
        if (rootView != null) {
            // This ends in hideErrorView(), so it runs before the error text and reload button
            // are shown.
            showContentView();
            TextView text = rootView.findViewById(R.id.txt_error);
            text.setText(R.string.error_do_reload);
            text.setVisibility(View.VISIBLE);
            TextView btnReload = rootView.findViewById(R.id.btn_reload);
            btnReload.setVisibility(View.VISIBLE);
            // Tapping the button retries through reload(), which runs the subclass's loadData().
            btnReload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reload();
                }
            });
        }
        return rootView;
    }

    /**
     * Hides the error text and reload button; like showErrorView it returns rootView, which is
     * still null if getRootView has never been called.
     */
    public View hideErrorView() {
        if (rootView != null) {
            rootView.findViewById(R.id.txt_error).setVisibility(View.GONE);
            rootView.findViewById(R.id.btn_reload).setVisibility(View.GONE);
        }
        return rootView;
    }

    public abstract void loadData();

    public void showContentView() {
        hideErrorView();
    }

    public void reload() {
        loadData();
    }

    /**
     * Reads an argument by the requested type, with fallbacks: a missing boolean gives false, a
     * missing int, long, float or double gives -1, and a missing or empty string gives null. For
     * example getArgument(Integer.class, "id") with no "id" entry returns -1, not null. Null is
     * returned when there is no Bundle, and any exception while reading leaves the result null.
     */
    public <T> T getArgument(Class<T> clazz, String key) {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return null;
        }

        T v = null;
        try {
            // The checks run in order and use clazz.isAssignableFrom, so a broad type such as
            // Object.class matches this first branch and reads a boolean; pass the exact boxed
            // type.
            if (clazz.isAssignableFrom(Boolean.class)) {
                v = (T) (Boolean) bundle.getBoolean(key, false);
            } else if (clazz.isAssignableFrom(Integer.class)) {
                v = (T) (Integer) bundle.getInt(key, -1);
            } else if (clazz.isAssignableFrom(Long.class)) {
                v = (T) (Long) bundle.getLong(key, -1L);
            } else if (clazz.isAssignableFrom(Float.class)) {
                v = (T) (Float) bundle.getFloat(key, -1f);
            } else if (clazz.isAssignableFrom(Double.class)) {
                v = (T) (Double) bundle.getDouble(key, -1d);
            } else if (clazz.isAssignableFrom(String.class)) {
                if (!TextUtils.isEmpty(bundle.getString(key))) {
                    v = (T) String.valueOf(bundle.getString(key));
                } else {
                    v = null;
                }
            } else if (Parcelable.class.isAssignableFrom(clazz)) {
                v = bundle.getParcelable(key);
            } else {
                v = (T) bundle.getSerializable(key);
            }
        } catch (Exception e) {
        }

        return v;
    }

    /**
     * Returns null when there are no arguments or the key is absent. The cast is unchecked, so a
     * value of the wrong type surfaces as a ClassCastException where the caller assigns it.
     */
    public <T> T getSerializableArgument(String key) {
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey(key)) {
            return (T) bundle.getSerializable(key);
        }
        return null;
    }
}
