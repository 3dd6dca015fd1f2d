/*
 * Theme screen: initView loads the stored night_mode into the view model, then binds one
 * double-click handler to each of three layouts. Each handler writes its mode into the view model
 * first and then passes the same mode to AppSdk.setNightMode, so top, middle and bottom map to 0,
 * 1 and 2.
 */
package com.ixviria.qxda.im.ui.setting

import android.os.Bundle
import app.ui.binding.PrefsUtil
import app.ui.binding.AppSdk
import app.ui.binding.BR
import app.ui.binding.FourPanelBinding
import app.ui.binding.ListViewModel
import app.ui.binding.DoubleClickKt
import com.ixlatro.base.base.BaseActivity
import com.ixviria.qixunda.im.R

class SelectThemeAct:BaseActivity<ListViewModel,FourPanelBinding>(R.layout.activity_select_theme) {
    override fun getVariableId() = BR.viewModel

    // Night mode values: 0 = follow system, 1 = dark, 2 = light
    override fun initView(savedInstanceState: Bundle?) {
        setToolbarTitle(R.string.select_theme_title)
        // Falls back to 0 when no night_mode value is stored.
        mViewModel.nightMode.set(PrefsUtil.getInt("night_mode", 0))
        DoubleClickKt.setOnDoubleClickListener(mBinding.topLayout, 200L, "default") {
            mViewModel.nightMode.set(0)
            AppSdk.INSTANCE.setNightMode(this,0)
        }
        DoubleClickKt.setOnDoubleClickListener(mBinding.middleLayout, 200L, "default") {
            mViewModel.nightMode.set(1)
            AppSdk.INSTANCE.setNightMode(this,1)
        }

        DoubleClickKt.setOnDoubleClickListener(mBinding.bottomLayout, 200L, "default") {
            mViewModel.nightMode.set(2)
            AppSdk.INSTANCE.setNightMode(this,2)
        }
    }
}
