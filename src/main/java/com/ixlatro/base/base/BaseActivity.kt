/*
 * Base for data-binding screens: onCreate inflates the layout into mBinding, obtains VM from the
 * activity's ViewModel provider using the class read from the subclass's generic arguments, binds
 * it under the subclass's variable id, then hands over to initView. The view model's uiEvent
 * stream drives one LoadingDialog through showStatusDialog, and the toolbar title is shown in
 * titleView.
 */
package com.ixlatro.base.base

import androidx.databinding.DataBindingUtil

import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import app.ui.binding.ActivityInjector
import app.ui.binding.LoadingDialog
import app.ui.binding.LoadingEvent
import app.ui.binding.LoadingType
import java.lang.reflect.ParameterizedType

// 泛型VM表示 ViewModel的类型，T表示 ViewBinding类型

/**
 * 标题 TextView 通过 ResourceIds.Ids.TITLE 查找
 */
abstract class BaseActivity<VM : BaseViewModel2, T : ViewDataBinding> constructor(val layoutId: Int) :
    AppCompatActivity() {
    /**
     * Assigned in onCreate before initViewModel; reading it earlier throws because it is lateinit.
     */
    lateinit var mBinding: T
    lateinit var mViewModel: VM
    /**
     * Null when the layout has no view with the title id; setToolbarTitle then only blanks the
     * action bar title.
     */
    var titleView: TextView? = null
    /**
     * The dialog the activity currently holds; dismissLoading clears it so the next status call
     * builds a new one.
     */
    var loadingDialog: LoadingDialog? = null

    open val simpleName = javaClass.simpleName

    abstract fun getVariableId():Int;

    abstract fun initView(savedInstanceState: Bundle?)

    @Suppress("UNCHECKED_CAST")
    fun getViewModelClass(): Class<VM> {
        // Reads the direct superclass's generic arguments, so a subclass declaring
        // BaseActivity<MyVm, MyBinding> yields MyVm from index 0.
        return when (val type = javaClass.genericSuperclass) {
            is java.lang.reflect.ParameterizedType -> {
                type.actualTypeArguments[0] as Class<VM>
            }

            else -> type as Class<VM>
        }
    }


    fun initViewModel() {
        // Scoped to this activity, so the same instance comes back after a configuration change
        // recreates it.
        mViewModel = ViewModelProviders.of(this)[getViewModelClass()]
        mBinding.lifecycleOwner = this
        mBinding.setVariable(getVariableId(), mViewModel)
    }

    fun observeViewModel() {
        // Types without a branch are ignored; tips carry no color, so showStatusDialog uses its
        // default icon for them.
        mViewModel.uiEvent.observe(this) { event: LoadingEvent ->
            when (event.type) {
                LoadingType.LOADING_TYPE_DEFAULT -> showLoading()
                LoadingType.LOADING_TYPE_SUCCESS -> showSuccess(
                    event.messageRes,
                    event.colorRes
                )

                LoadingType.LOADING_TYPE_ERROR -> showError(
                    event.messageRes,
                    event.colorRes
                )

                LoadingType.LOADING_TYPE_WARRING -> showWarring(
                    event.messageRes,
                    event.colorRes
                )

                LoadingType.LOADING_TYPE_TIPS -> showTips(event.messageRes)
                LoadingType.LOADING_TYPE_DISMISS -> dismissLoading()
                else -> {}
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityInjector.inject(this)
        // The binding must exist before initViewModel, which sets the lifecycle owner and the view
        // model variable on it.
        mBinding = DataBindingUtil.setContentView(this, layoutId)
        mBinding.lifecycleOwner = this // Set lifecycle owner  at first
        titleView = findViewById(ResourceIds.Ids.TITLE)
        // Order matters: mViewModel is lateinit, so it is created before initView can use it and
        // before observeViewModel and initData need it.
        initViewModel()
        initView(savedInstanceState)
        observeViewModel()
        mViewModel.initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.unbind()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow acts like the back button and consumes the event.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    fun dismissLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    fun setToolbarTitle(@StringRes titleRes: Int) {
        if (supportActionBar != null) {
            // Blanks the built-in title so only titleView shows text.
            supportActionBar!!.title = ""
        }
        titleView?.setText(titleRes)
    }

    fun setToolbarTitle(title: String?) {
        if (supportActionBar != null) {
            supportActionBar!!.title = ""
        }
        titleView?.text = title
    }

    fun showError(@StringRes messageRes : Int = ResourceIds.Messages.ERROR, @ColorRes iconRes : Int = ResourceIds.ToastStyles.ERROR) {
       showStatusDialog(3,iconRes,message = getString(messageRes))
    }

    fun showLoading(@StringRes messageRes: Int = ResourceIds.Messages.MESSAGE, @ColorRes iconRes: Int = ResourceIds.Images.DEFAULT) {
        showStatusDialog(0,iconRes,message = getString(messageRes))
    }

    // type: 0 加载, 1 成功, 2 警告, 3 错误, 4 提示
    private fun showStatusDialog(type: Int = 0, @ColorRes iconRes: Int= ResourceIds.Images.DEFAULT, size: Int = ResourceIds.ToastSizes.DEFAULT, message: String = getString(ResourceIds.Messages.MESSAGE), @ColorRes style: Int = ResourceIds.ToastStyles.DEFAULT, cancelable: Boolean = true) {
        // A dialog still on screen is reconfigured in place, so showLoading then showSuccess turns
        // one dialog from type 0 into type 1.
        loadingDialog?.let {
            if (it.shown) {
                it.configure(type, iconRes, size, message, style, cancelable)
                return
            }
        }
        // Show new dialog if no active dialog
        loadingDialog = LoadingDialog().also {
            it.configure(type, iconRes, size, message, style, cancelable)
        }
        loadingDialog?.showInActivity(this)
    }

    fun showSuccess(@StringRes messageRes: Int = ResourceIds.Messages.SUCCESS, @ColorRes iconRes: Int = ResourceIds.ToastStyles.SUCCESS) {
        showStatusDialog(1, iconRes, message = getString(messageRes))
    }

    fun showTips(@StringRes messageRes: Int = ResourceIds.Messages.TIPS) {
        showStatusDialog(4, message = getString(messageRes))
    }

    fun showWarring(@StringRes messageRes: Int = ResourceIds.Messages.WARNING,@ColorRes iconRes : Int = ResourceIds.ToastStyles.WARNING) {
        showStatusDialog(2, iconRes, message = getString(messageRes))
    }


    fun showDefaultLoading() {
        showLoading(ResourceIds.Messages.LOADING)
    }
}
