/*
 * Subclasses supply a layout id and override only the hooks they need, since every hook does
 * nothing by default.
 */
package com.ixlatro.base.kit;

import android.os.Bundle;
import android.view.Menu;

import androidx.annotation.ColorRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

/**
 * The kit's screen template: the layout of getLayoutId, then findViews, initData (intent extras),
 * initViews, initListeners and setupViewModel, in that order; the menu of getMenuResId, if any,
 * handed to disableConfirmMenuItem once inflated.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public abstract int getLayoutId();

    public void findViews() {
    }

    public void bindViews() {
    }

    public void initData() {
    }

    public void initViews() {
    }

    public void initListeners() {
    }

    /**
     * 0 means no menu. onCreateOptionsMenu then inflates nothing and skips disableConfirmMenuItem.
     */
    public int getMenuResId() {
        return 0;
    }

    public void setupViewModel() {
    }

    public void disableConfirmMenuItem(Menu menu) {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (getMenuResId() != 0) {
            // getMenuResId is read twice here, so it should return the same id each time.
            // disableConfirmMenuItem runs after inflation, so the menu items already exist.
            getMenuInflater().inflate(getMenuResId(), menu);
            disableConfirmMenuItem(menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Takes a color resource id, not a color value. ContextCompat resolves it, and a raw ARGB int
     * passed here fails the resource lookup.
     */
    public void setStatusBarColor(@ColorRes int colorRes) {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set before findViews so the views exist. initData runs before
        // initViews so extras read from the intent are ready when the views are filled.
        setContentView(getLayoutId());
        findViews();
        initData();
        initViews();
        initListeners();
        setupViewModel();
    }
}
