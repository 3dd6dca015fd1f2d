package com.ixlatro.base.kit;

import android.os.Bundle;

import androidx.annotation.ColorRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

/**
 * The kit's screen template: the layout of getLayoutId, then findViews, initData (intent extras),
 * initViews and initListeners, in that order.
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

    public void setStatusBarColor(@ColorRes int colorRes) {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        findViews();
        initData();
        initViews();
        initListeners();
    }
}
