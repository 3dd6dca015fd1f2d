package com.ixviria.qxda.im.ui.setting

import android.os.Bundle
import app.core.AppPrefs
import app.ui.binding.AppSdk
import app.core.BR
import app.ui.binding.FourPanelBinding
import app.ui.binding.ListViewModel
import app.core.setDebounceClick
import com.ixlatro.base.base.BaseActivity
import com.ixviria.qixunda.im.R

class SelectThemeAct:BaseActivity<ListViewModel,FourPanelBinding>(R.layout.activity_select_theme) {
    override fun getVariableId() = BR.viewModel

    // Night mode values: 0 = follow system, 1 = dark, 2 = light
    override fun initView(savedInstanceState: Bundle?) {
        setToolbarTitle(R.string.select_theme_title)
        // Defaults to 0 (follow system) when no night_mode has been stored.
        viewModel.nightMode.set(AppPrefs.instance.getInt("night_mode", 0))
        // Each panel updates the bound value first so the selection shows at once, then applies
        // the mode through AppSdk.
        binding.systemContainer.setDebounceClick{
            viewModel.nightMode.set(0)
            AppSdk.setNightMode(this,0)
        }
        binding.darkContainer.setDebounceClick{
            viewModel.nightMode.set(1)
            AppSdk.setNightMode(this,1)
        }

        binding.lightContainer.setDebounceClick{
            viewModel.nightMode.set(2)
            AppSdk.setNightMode(this,2)
        }
    }
}
