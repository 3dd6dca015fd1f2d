/*
 * Base activity that runs a fixed creation order (onPreCreate, the parent's lifecycle setup, then
 * the subclass's initContent, then the action-bar up button and title). It also offers shared
 * helpers: one reusable loading dialog, a cached empty view whose error text and retry button call
 * loadData, typed reading of Intent extras, and soft-keyboard control. onStop stamps a time that
 * onResume turns into the elapsed value passed to onResumedAfter.
 */
package com.solnorio.android.support.library;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.solnorio.android.lifecycle.BaseWeLifecycleActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import app.ui.binding.LoadingDialog;

/**
 * 基类
 *
 */
public abstract class BaseWeActivity extends BaseWeLifecycleActivity {
    /**
     * The single dialog shared by every show and dismiss helper. Null means none is held, and the
     * show helpers build a new one only in that case.
     */
    public LoadingDialog loadingDialog;
    public View emptyView;
    public long stopTimestamp;

    /**
     * 通过反射设置MIUI状态栏深色模式
     *
     * @param dark     是否把状态栏字体及图标颜色设置为深色
     * @return boolean 成功执行返回true
     */
    public static boolean setStatusBarDarkMode(Activity activity, boolean dark) {
        boolean result = false;
        Class clazz = activity.getWindow().getClass();
        try {
            int darkModeFlag;
            // Each reflective step throws when the class, field or method is missing or not
            // accessible, and the empty catch turns that into a false result.
            Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            extraFlagField.invoke(activity.getWindow(), dark ? darkModeFlag : 0, darkModeFlag);
            result = true;
        } catch (Exception e) {

        }
        return result;
    }

    public abstract String getActivityTitle();

    /**
     * super.onCreate之后处理数据的初始化工作，必须实现这个方法
     */
    public abstract void initContent(Bundle savedInstanceState);

    /**
     * 需要重新加载数据时必须实现，如{@link #showErrorView()}
     */
    public abstract void loadData();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: onPreCreate runs before the parent has registered its lifecycle observer,
        // and initContent runs after it. The action-bar step comes last, so whatever initContent
        // sets up is in place when getSupportActionBar is checked. With no action bar, neither the
        // up button nor the title is set.
        onPreCreate();
        super.onCreate(savedInstanceState);
        initContent(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(isHomeAsUpEnabled());
            //可以在子类中重写getActivityTitle()方法
            setTitle(getActivityTitle());
        }
    }

    /**
     * Runs because the parent's onCreate makes this activity an observer of its own lifecycle.
     * Every pause cancels and drops the dialog, and nothing shows it again on resume.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onFrgPause() {
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The elapsed time is now minus the last stop. For example, stopping at 1,000,000 and
        // resuming at 1,005,000 passes 5000 to onResumedAfter.
        onResumedAfter(System.currentTimeMillis() - stopTimestamp);
    }

    @Override
    public void onStop() {
        super.onStop();
        stopTimestamp = System.currentTimeMillis();
    }

    public void showSoftInput(View view) {
        if (!isFinishing()) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
            }
        }
    }

    public void hideLoading() {
        dismissLoadingDialog();
    }

    public void dismissLoadingDialog() {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            // 忽略关闭时的异常
        } finally {
            // This sits in finally, so the field is cleared whether or not dismiss threw, and the
            // next show builds a new dialog.
            loadingDialog = null;
        }

    }

    public View getEmptyView() {
        // Inflated once without a parent and then cached. showErrorView and hideErrorViews act on
        // this cached view and do nothing until getEmptyView has been called.
        if (emptyView == null) {
            emptyView = LayoutInflater.from(this).inflate(
                    R.layout.empty_view_layout,
                    null, false);
        }

        return emptyView;
    }

    public <T> T getIntentExtra(Class<T> type, final String name) {
        final Intent intent = getIntent();
        if (intent != null) {
            try {
                // isAssignableFrom matches the requested type or any supertype of it, so
                // Object.class is answered by this Boolean branch. A missing boolean comes back as
                // false and a missing number as -1. For example, getIntentExtra(Integer.class,
                // "page") with no such extra returns -1, the same as a stored -1.
                if (type.isAssignableFrom(Boolean.class)) {
                    return (T) Boolean.valueOf(intent.getBooleanExtra(name, false));
                }
                if (type.isAssignableFrom(Integer.class)) {
                    return (T) Integer.valueOf(intent.getIntExtra(name, -1));
                }
                if (type.isAssignableFrom(Long.class)) {
                    return (T) Long.valueOf(intent.getLongExtra(name, -1L));
                }
                if (type.isAssignableFrom(Float.class)) {
                    return (T) Float.valueOf(intent.getFloatExtra(name, -1F));
                }
                if (type.isAssignableFrom(Double.class)) {
                    return (T) Double.valueOf(intent.getDoubleExtra(name, -1D));
                }
                if (type.isAssignableFrom(String.class)) {

                    if (TextUtils.isEmpty(intent.getStringExtra(name))) {
                        return null;
                    } else {

                        return (T) String.valueOf(intent.getStringExtra(name));
                    }

                }
                // This test runs the other way round from the branches above, so any Parcelable
                // subtype matches here.
                if (Parcelable.class.isAssignableFrom(type)) {
                    return intent.getParcelableExtra(name);
                }
                return (T) intent.getSerializableExtra(name);
            } catch (Exception ignored) {
                // Reached on any exception, for example when a null type fails the first
                // isAssignableFrom call.
                return null;
            }
        }
        return null;
    }

    public void hideKeyboard() {
        if (!isFinishing()) {
            //隐藏输入法
            View view = getWindow().peekDecorView();
            // peekDecorView gives null before the window has a decor view; with no decor view
            // there is no window token, so nothing is hidden.
            if (view != null) {
                InputMethodManager inputmanger = (InputMethodManager) this
                        .getSystemService(INPUT_METHOD_SERVICE);
                if (inputmanger != null) {
                    inputmanger.hideSoftInputFromWindow(
                            view.getWindowToken(), 0);
                }
            }
        }
    }


    /**
     * Hook called before super.onCreate, so initContent has not run yet and the activity is not
     * yet observing its lifecycle.
     */
    public void onPreCreate() {

    }

    public boolean isHomeAsUpEnabled() {
        return true;
    }

    public void hideErrorView() {
        hideErrorViews();
    }

    /**
     * 在onResume中调用，elapseTime为距上次onStop的毫秒数；onCreate流程结束后第一次调用onResume时elapseTime为一个很大数，如System.currentTimeMillis()
     */
    public void onResumedAfter(long elapseTime) {

    }

    public void onRetry() {
        loadData();
    }

    public View hideErrorViews() {
        if (emptyView != null) {
            emptyView.findViewById(R.id.error_text).setVisibility(View.GONE);
            emptyView.findViewById(R.id.error_retry).setVisibility(View.GONE);
        }
        return emptyView;
    }

    public View showErrorView() {
        if (emptyView != null) {
            // Both ids are used without null checks, so the inflated layout has to contain them.
            TextView errorText = (TextView) emptyView.findViewById(R.id.error_text);
            errorText.setText(R.string.error_message);
            errorText.setVisibility(View.VISIBLE);

            TextView RetryBtn = (TextView) emptyView.findViewById(R.id.error_retry);
            RetryBtn.setVisibility(View.VISIBLE);
            // Setting a listener replaces the previous one, so repeated calls leave a single retry
            // handler.
            RetryBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRetry();
                }
            });

        }
        return emptyView;
    }

    /**
     * Each showLoading overload adds only a finishing check before the matching showLoadingDialog
     * overload, which makes the same check itself.
     */
    public void showLoading() {
        if (!isFinishing()) {
            showLoadingDialog();
        }
    }

    public void showLoading(long timeOut) {
        if (!isFinishing()) {
            showLoadingDialog(timeOut);
        }
    }

    public void showLoading(String loadingMessage) {
        if (!isFinishing()) {
            showLoadingDialog(loadingMessage);
        }
    }


    public void showLoading(boolean cancelAble) {
        if (!isFinishing()) {
            showLoadingDialog(cancelAble);
        }
    }


    public void showLoading(boolean cancelAble, long timeOut) {
        if (!isFinishing()) {
            showLoadingDialog(cancelAble, timeOut);
        }
    }

    public void showLoadingDialog() {
        if (!isFinishing()) {
            try {
                // A held dialog is reused. If creating or showing it throws, the field is cleared
                // so the next call starts over.
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(this);
                }
                loadingDialog.show();
            } catch (Exception e) {
                loadingDialog = null;
            }
        }
    }

    public void showLoadingDialog(long timeOut) {
        if (!isFinishing()) {
            try {
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(this);
                }

                loadingDialog.show(timeOut);
            } catch (Exception e) {
                loadingDialog = null;
            }
        }
    }

    public void showLoadingDialog(String loadingMessage) {
        if (!isFinishing()) {
            try {
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(this);
                }
                loadingDialog.show(loadingMessage);
            } catch (Exception e) {
                loadingDialog = null;
            }
        }
    }


    public void showLoadingDialog(boolean cancelAble) {
        if (!isFinishing()) {
            try {
                // cancelAble takes effect only when a dialog is built. After
                // showLoadingDialog(true), a later showLoadingDialog(false) with no dismiss in
                // between reuses the cancelable dialog.
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(this,
                            cancelAble);
                }
                loadingDialog.show();
            } catch (Exception e) {
                loadingDialog = null;
            }
        }
    }

    public void showLoadingDialog(boolean cancelAble, long timeOut) {
        if (!isFinishing()) {
            try {
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(this,
                            cancelAble);
                }

                loadingDialog.show(timeOut);
            } catch (Exception e) {
                loadingDialog = null;
            }

        }
    }

}
