/*
 * Screens built on this class override hooks instead of onCreate. onCreate applies the optional
 * immersive flags, then either inflates the screen's own layout or wraps its content in the shared
 * title page. Only after that does it call initViews, setListeners and registerLifecycle, so all
 * three can find views. The title bar text follows setTitle through onTitleChanged, and at most
 * one loading dialog is kept.
 */
package com.ixviria.qxda.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.ixviria.qixunda.im.R;

import app.ui.binding.LoadingDialog;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the app's own screens. A screen gives either its whole layout (getLayoutId) or its
 * content (getContentLayoutId), shown under a title bar with a back button. After the views are
 * set, initViews, setListeners and registerLifecycle run in that order. Subscriptions added with
 * addCallback end with the screen.
 */
public abstract class BaseEnjoyActivity extends AppCompatActivity {
    public View titleBar;
    public TextView titleView;
    public LoadingDialog loadingDialog;
    public final CompositeDisposable callbacks = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets content draw under a transparent status bar. setLightStatusBar keeps these bits
        // later, because it only toggles its own flag.
        if (isImmersive()) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
        }
        // With a whole layout, titleBar and titleView stay null: onTitleChanged then does nothing,
        // and applyTheme must not be called.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        } else {
            setContentView(R.layout.enjoy_title_page);
            titleBar = findViewById(R.id.enjoyTitleBar);
            titleView = findViewById(R.id.enjoyTitle);
            // Starts with the activity's current title; later setTitle calls update it through
            // onTitleChanged.
            titleView.setText(getTitle());
            findViewById(R.id.enjoyBack).setOnClickListener(v -> finish());
            // With getLayoutId at 0, getContentLayoutId must return a real layout, which is
            // inflated and attached inside enjoyContent.
            getLayoutInflater().inflate(getContentLayoutId(), findViewById(R.id.enjoyContent), true);
            // Default look: a white bar and white status bar with dark icons.
            applyTheme(android.R.color.white, true);
        }
        initViews();
        setListeners();
        registerLifecycle();
    }

    public int getLayoutId() {
        return 0;
    }

    public int getContentLayoutId() {
        return 0;
    }

    public boolean isImmersive() {
        return false;
    }

    public void initViews() {
    }

    public void setListeners() {
    }

    public void registerLifecycle() {
    }

    @Override
    public void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (titleView != null) titleView.setText(title);
    }

    /**
     * background must be a color resource, because the same id is also read with
     * ContextCompat.getColor for the status bar.
     */
    public void applyTheme(int background, boolean isWhite) {
        titleBar.setBackgroundResource(background);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, background));
        setLightStatusBar(this, isWhite);
    }

    /**
     * Dark status bar icons over a light background.
     */
    public static void setLightStatusBar(Activity activity, boolean light) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Changes only the light-status-bar bit and keeps every other flag, so the immersive
        // layout flags from onCreate survive.
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public void showLoading(int messageRes) {
        // Any dialog still held is dismissed first, so repeated calls never stack dialogs.
        hideLoading();
        loadingDialog = new LoadingDialog();
        loadingDialog.setMessage(getString(messageRes));
        loadingDialog.setType(LoadingDialog.TYPE_LOADING);
        loadingDialog.showInActivity(this);
    }

    public void hideLoading() {
        // Allows state loss so hiding still works after onSaveInstanceState. The field is cleared
        // even if the dialog was not showing.
        if (loadingDialog != null && loadingDialog.getShown()) loadingDialog.dismissAllowingStateLoss();
        loadingDialog = null;
    }

    public void addCallback(Disposable disposable) {
        callbacks.add(disposable);
    }

    @Override
    public void onDestroy() {
        // Disposing the composite cancels every subscription added through addCallback; RxJava
        // disposes anything added afterwards at once.
        callbacks.dispose();
        super.onDestroy();
    }
}
