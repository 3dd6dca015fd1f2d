/*
 * Base screen that places each subclass layout inside a shared container and drives it from a
 * ViewModel. onCreate resolves the ViewModel class from the second generic argument, sets the
 * container as content, subscribes to the ViewModel's LiveData streams, inflates and binds the
 * subclass layout into the content stub, then runs initData, onDataLoaded and bindEvents. State
 * events switch visibility between the content view and placeholder stubs that are inflated on
 * first use. Navigation, finish and result events copy key-value maps into Intent extras.
 */
package app.ui.binding

import androidx.databinding.DataBindingUtil

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.MenuRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.binding.ActivityBaseVmBinding
import app.ui.binding.ShowStatus.*
import com.ixlatro.base.base.ResourceIds
import com.ixlatro.base.base.viewmodel.BaseVMViewModel
import java.lang.reflect.ParameterizedType

abstract class ViewModelActivity<V : ViewDataBinding, VM : BaseVMViewModel> : BaseDialogActivity() {

    /**
     * Assigned by initViewModel during onCreate. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: VM

    /**
     * The subclass layout inflated from contentStub. It stays null if the stub exposes no
     * ViewStub.
     */
    var inflatedView: View?= null
        private set
    /**
     * When non-null, state handling shows and hides this view instead of inflatedView.
     */
    var mDataShowView:View?= null

    /**
     * Assigned only when content inflation returns a view. onDestroy unbinds it without a check.
     */
    lateinit var mDataBind: V

    /** baseContainer ViewDataBinding 实例 */
    private val bindingLazy: ActivityBaseVmBinding by lazy {
        // Runs on the first read of binding, which onCreate makes after super.onCreate when it
        // sets binding.viewModel.
        val binding = DataBindingUtil.setContentView(
            this,
            ResourceIds.layout.baseLayout
        ) as ActivityBaseVmBinding
        // Lets LiveData expressions in the container layout follow this activity's lifecycle.
        binding.lifecycleOwner = this
        binding
    }
    val binding: ActivityBaseVmBinding
        get() = bindingLazy

    abstract fun initData()


    /**
     * Index 1 is VM because V is index 0. The concrete activity is expected to extend
     * ViewModelActivity directly, with both type arguments given.
     */
    @Suppress("UNCHECKED_CAST")
    private val viewModelClass: Class<VM>
        get() {
            val superclass = javaClass.genericSuperclass
            return if (superclass is ParameterizedType) {
                superclass.actualTypeArguments[1] as Class<VM>
            } else {
                superclass as Class<VM>
            }
        }

    private fun initViewModel() {
        // Scoping the provider to the activity keeps the same ViewModel across configuration
        // changes.
        mViewModel = ViewModelProvider(this).get(viewModelClass)
    }


    /**
     * These layout ids are read only on the first inflation of each placeholder stub.
     */
    open fun getNetErrorLayoutRes(): Int = ResourceIds.layout.netErrorState

    open fun getErrorLayoutRes(): Int = ResourceIds.layout.errorState

    open fun getEmptyLayoutRes(): Int =ResourceIds.layout.emptyState

    open fun getSearchEmptyLayoutRes(): Int =ResourceIds.layout.searchEmptyState
    /**
     * 数据双向绑定 ，传入 BR.viewModel
     */
    abstract val layoutId2: Int

    /**
     * A value of 0 means no menu, so onCreateOptionsMenu skips inflation.
     */
    @MenuRes
    open fun getMenuResId(): Int = 0

    /**
     * Called only after a non-zero menu resource has been inflated.
     */
    open fun onPrepareMenu(menu: Menu) {}

    /** 是否使用自定义内容视图 */
    override fun isCustomContentView(): Boolean = true

    /** 获取 baseContainer */
    val baseContainer: ConstraintLayout
        get() = binding.clBaseContainer

    /**
     * Does nothing for a null view. Otherwise it uses that view's window token.
     */
    fun hideKeyboard(view: View?) {
        view?.let {
            val inputMethodManager =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    /**
     * Uses the focused view's token, so nothing happens when no view has focus.
     */
    open fun hideInputMethod() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        currentFocus?.let {
            imm.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    /** 初始化抽取的页面 */
    fun initInflatedView() {
        // A ViewStub can be inflated only once, so this guard stops a second inflation attempt.
        if (!binding.contentStub.isInflated) {
            binding.contentStub.viewStub?.layoutResource =
                getLayoutId()
            inflatedView = binding.contentStub.viewStub?.inflate()
            inflatedView?.let {
                mDataBind = DataBindingUtil.bind(it) as V
                mDataBind.lifecycleOwner = this@ViewModelActivity
                // layoutId2 acts as the binding variable id that receives mViewModel.
                mDataBind.setVariable(layoutId2, mViewModel)
            }
        }
    }

    /** 设置 baseContainer 背景颜色 */
    fun setContainerBackgroundColor(colorRes: Int) {
        binding.clBaseContainer.setBackgroundColor(getColor(colorRes))
    }

    /** 处理状态显示 */
    fun handleShowState(status: StatusModel) {
        // Statuses not listed here fall into the empty else branch and change nothing.
        when (status.netStatus) {
            // A stub's root is null until the stub is inflated, so ?. skips stubs that were never
            // shown.
            BASE_SHOW_CONTENT -> {
                dismissDialog()
                binding.errorStub.root?.visibility = View.GONE
                binding.emptyStub.root?.visibility = View.GONE
                binding.searchEmptyStub.root?.visibility = View.GONE
                // Because let returns Unit, the elvis fallback applies only when mDataShowView is
                // null. Exactly one of the two views changes.
                mDataShowView?.let {
                    it.visibility = View.VISIBLE
                } ?: inflatedView?.let {
                    it.visibility = View.VISIBLE
                }
            }
            // The tip text is applied only when the stub is first inflated. A later empty status
            // with different msgTips keeps the old text.
            BASE_SHOW_DATA_EMPTY -> {
                dismissDialog()
                if (!binding.emptyStub.isInflated) {
                    binding.emptyStub.viewStub?.layoutResource =getEmptyLayoutRes()
                    binding.emptyStub.viewStub?.inflate()?.apply {
                        status.msgTips?.let {
                            findViewById<TextView>(ResourceIds.id.tipsText)?.text = it
                        }
                    }
                }
                // The error and search-empty stubs keep their current visibility here. Only
                // BASE_SHOW_CONTENT hides them.
                binding.emptyStub.root?.visibility = View.VISIBLE
                mDataShowView?.let {
                    it.visibility = View.GONE
                } ?: inflatedView?.let {
                    it.visibility = View.GONE
                }
            }
            // Both error statuses use showErrorView, and only the network case also shows a toast.
            BASE_SHOW_NET_ERROR -> {
                dismissDialog()
                showErrorView()
                UiUtils.showNetErrorToast(this)
            }
            BASE_SHOW_SERVICE_ERROR -> {
                dismissDialog()
                showErrorView()
            }
            // Loading leaves the stubs and the content view as they are and only shows the dialog.
            BASE_SHOW_LOADING -> {
                showLoadingDefault(this, null, 0, 3, null)
            }
             // Follows the same pattern as the empty state, but sets no tip text.
             BASE_SHOW_SEARCH_DATA_EMPTY ->{
                 dismissDialog()
                 if (!binding.searchEmptyStub.isInflated) {
                     binding.searchEmptyStub.viewStub?.layoutResource = getSearchEmptyLayoutRes()
                     binding.searchEmptyStub.viewStub?.inflate()
                 }
                 binding.searchEmptyStub.root?.visibility = View.VISIBLE
                 mDataShowView?.let {
                     it.visibility = View.GONE
                 } ?: inflatedView?.let {
                     it.visibility = View.GONE
                 }
            }
            else -> {}
        }
    }

    /**
     * Inflates the error layout once, shows it, and hides whichever content view is active.
     */
    private fun showErrorView() {
        if (!binding.errorStub.isInflated) {
            binding.errorStub.viewStub?.layoutResource =
                getErrorLayoutRes()
            binding.errorStub.viewStub?.inflate()
        }
        binding.errorStub.root?.visibility = View.VISIBLE
        mDataShowView?.let {
            it.visibility = View.GONE
        } ?: inflatedView?.let {
            it.visibility = View.GONE
        }
    }

    /** 设置页面事件监听 */
    private fun observeViewModel() {
        // 视图状态监听
        mViewModel.viewState.observe(this, Observer { status ->
            handleShowState(status)
        })

        // 页面事件监听
        mViewModel.pageEvent.observe(this, Observer { toastBuilder ->
            adjustTopMargin(toastBuilder)
        })

        // Toast事件监听
        mViewModel.toastEvent.observe(this, Observer { toastBuilder ->
            UiUtils.showToast(this, toastBuilder.contentText)
        })

        // 加载状态监听
        mViewModel.loading.observe(this, Observer { show ->
            if (!isFinishing) {
                // True shows the loading indicator; false hides it.
                if (show) {
                    // Uses the same arguments as the BASE_SHOW_LOADING branch. The isFinishing
                    // check skips dialog work while the activity is closing.
                    showLoadingDefault(this, null, 0, 3, null)
                } else {
                    dismissDialog()
                }
            }
        })

        // 导航事件监听
        mViewModel.navigationEvent.observe(this, Observer { detail ->
            val intent = Intent(this, detail.targetClass)
            // A null or empty extras map both start the target without extras.
            detail.extras?.let { extras ->
                if (extras.isNotEmpty()) {
                    extras.forEach { (key, value) ->
                        IntentExtras.putExtra(intent, key, value)
                    }
                }
            }
            // The result arrives through onActivityResult with this requestCode.
            startActivityForResult(intent, detail.requestCode)
        })

        // 页面结束事件监听
        mViewModel.finishEvent.observe(this, Observer { finishAction ->
            if (finishAction.shouldFinish) {
                // Null data and empty data both call setResult with the code only. Non-empty data
                // adds an Intent carrying the extras.
                finishAction.data?.let { data ->
                    if (data.isNotEmpty()) {
                        val resultIntent = Intent()
                        data.forEach { (key, value) ->
                            IntentExtras.putExtra(resultIntent, key, value)
                        }
                        setResult(finishAction.resultCode, resultIntent)
                    } else {
                        setResult(finishAction.resultCode)
                    }
                } ?: setResult(finishAction.resultCode)
                // finish runs after setResult so the caller receives the result. When shouldFinish
                // is false, the whole event is ignored, including its result.
                finish()
            }
        })
        // Sets the result without finishing, so the result is delivered when the activity later
        // finishes.
        mViewModel.resultEvent.observe(this, Observer { data ->
            data.dataMap?.let { extras ->
                if (extras.isNotEmpty()) {
                    val intent = Intent()
                    extras.forEach { (key, value) ->
                        IntentExtras.putExtra(intent, key, value)
                    }
                    setResult(data.resultCode, intent)
                } else {
                    setResult(data.resultCode)
                }
            } ?: setResult(data.resultCode)
        })
    }

    /** 调整内容视图的顶部边距 */
    fun adjustTopMargin(toastBuilder: ToastBuilder) {
        // The first page event inflates the toast bar and pushes the content down 48dp. For
        // example, at density 2.75 this is 132px. The toast stub is never hidden here.
        if (!binding.toastStub.isInflated) {
            binding.toastStub.viewStub?.inflate()
            inflatedView?.let {
                // The cast requires the content view's layout params to be MarginLayoutParams.
                val layoutParams = it.layoutParams as ViewGroup.MarginLayoutParams
                val displayMetrics = resources.displayMetrics
                val topMarginDp = 48f // 顶部 margin 的目标值
                layoutParams.topMargin = (topMarginDp * displayMetrics.density).toInt()
                inflatedView?.layoutParams = layoutParams
            }
        }

        // Checked on every event, not only the first. An icon-visible event resets the margin to
        // 0, and later events never restore 48dp.
        if (toastBuilder.isRightIconVisible()) {
            inflatedView?.let {
                val layoutParams = it.layoutParams as ViewGroup.MarginLayoutParams
                val displayMetrics = resources.displayMetrics
                val topMarginDp = 0f // 顶部 margin 的目标值
                layoutParams.topMargin = (topMarginDp * displayMetrics.density).toInt()
                inflatedView?.layoutParams = layoutParams
            }
        }
    }

    /**
     * Order matters here: the ViewModel must exist before the container binding and the observers
     * use it. The content is bound before initData so subclasses can use mDataBind.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel() // 初始化ViewModel
        binding.viewModel = mViewModel
        observeViewModel() // 设置页面事件监听
        initInflatedView()
        initData()
        onDataLoaded()
        bindEvents()
    }

    /**
     * getMenuResId is read twice, so an override should return a stable value.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (getMenuResId() != 0) {
            menuInflater.inflate(getMenuResId(), menu)
            onPrepareMenu(menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Dismissing the dialog and clearing it keeps its window from outliving the activity. unbind
     * releases the content binding.
     */
    override fun onDestroy() {
        super.onDestroy()
        getDialog()?.dismiss()
        setDialog(null)
        mDataBind.unbind()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home arrow hides the keyboard first, then behaves like Back.
        if (android.R.id.home == item.itemId) {
            hideInputMethod()
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
