/*
 * Builds each screen from a shell layout whose placeholders (title, content, loading, empty,
 * search-empty, network error) inflate lazily on first use and are then only shown or hidden. The
 * view model's class is taken from the second generic type argument, and the model is bound into
 * the subclass's own content layout. In onViewCreated the order is: create the view model, attach
 * LiveData observers, inflate the content, then run initData, initView and initListener.
 * View-state events decide which placeholder is visible, and other events show toasts or a loading
 * dialog, start an activity for a result, or set a result and finish the host activity.
 */
package app.ui.binding

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.binding.BaseFragmentVmBinding
import com.ixlatro.base.base.R
import com.ixlatro.base.base.viewmodel.BaseVMViewModel
import java.lang.reflect.ParameterizedType

/**
 * V is the binding of the layout returned by getLayoutId. VM must be the second type argument,
 * because getViewModelClass reads index 1.
 */
abstract class BaseVMFragment<V : ViewDataBinding, VM : BaseVMViewModel> : BaseFragment() {

    lateinit var baseBinding: BaseFragmentVmBinding
    lateinit var dataBinding: V
    lateinit var viewModel: VM

    /**
     * When a subclass sets this view, status changes hide or show it instead of headerView;
     * nothing in this class assigns it.
     */
    var contentView: View? = null

    /**
     * Root of the inflated content layout. It is hidden or shown for status changes and pushed
     * below the title bar by handleTitle.
     */
    private var headerView: View? = null


    /**
     * Id of the variable in the subclass binding that receives viewModel.
     */
    abstract fun getBindingVariableId(): Int

    /**
     * Reads the generic arguments of the direct superclass, so the concrete fragment must extend
     * this class directly with concrete types. For example, a fragment declared as LoginFragment :
     * BaseVMFragment<LoginBinding, LoginVM> yields LoginVM.
     */
    private fun getViewModelClass(): Class<VM> {
        val type = javaClass.genericSuperclass
        val tClass: Class<VM> = if (type is ParameterizedType) {
            type.actualTypeArguments[1] as Class<VM>
        } else {
            type as Class<VM>
        }
        return tClass
    }

    /**
     * viewModel must already be set here, because it is bound right after inflation. The
     * isInflated guard keeps a second call from inflating the stub again.
     */
    private fun inflateContentView() {
        if (!baseBinding.contentHolder.isInflated) {
            baseBinding.contentHolder.viewStub?.layoutResource = getLayoutId()
            headerView = baseBinding.contentHolder.viewStub?.inflate()

            headerView?.let {
                dataBinding = DataBindingUtil.bind<V>(it)!!
                dataBinding.setVariable(getBindingVariableId(), viewModel)
            }
        }
    }

    private fun initViewModel() {
        val tClass = getViewModelClass()
        // Scoped to this fragment, so the same model instance is returned when the view is
        // recreated.
        viewModel = ViewModelProvider(this)[tClass]
    }

    /**
     * Loading only shows its overlay and leaves the content visible. The empty, search-empty and
     * error states hide the content but not each other, so a placeholder shown earlier stays
     * visible until BASE_SHOW_CONTENT hides all four.
     */
    private fun handleStatus(statusModel: StatusModel) {
        when (statusModel.netStatus) {

            //数据为空
            ShowStatus.BASE_SHOW_DATA_EMPTY -> {
                if (!baseBinding.emptyHolder.isInflated) {
                    baseBinding.emptyHolder.viewStub?.layoutResource = getEmptyLayoutId()
                    val emptyLayout = baseBinding.emptyHolder.viewStub?.inflate()
                    // Tips text is written only on first inflation, so later empty states with a
                    // different msgTips keep the first text.
                    if (emptyLayout != null && statusModel.msgTips != null) {
                        emptyLayout.findViewById<TextView>(R.id.tipsText)?.text = statusModel.msgTips
                    }
                }
                baseBinding.emptyHolder.root?.visibility = View.VISIBLE
                if (contentView != null) {
                    contentView?.visibility = View.GONE
                } else {
                    headerView?.visibility = View.GONE
                }
            }

            //搜索为空
            ShowStatus.BASE_SHOW_SEARCH_DATA_EMPTY -> {
                if (!baseBinding.searchEmptyHolder.isInflated) {
                    baseBinding.searchEmptyHolder.viewStub?.layoutResource =
                        getSearchEmptyLayoutId()
                    baseBinding.searchEmptyHolder.viewStub?.inflate()
                }
                baseBinding.searchEmptyHolder.root?.visibility = View.VISIBLE
                if (contentView != null) {
                    contentView?.visibility = View.GONE
                } else {
                    headerView?.visibility = View.GONE
                }
            }

            //服务器错误
            ShowStatus.BASE_SHOW_SERVICE_ERROR -> {
                showErrorView()
            }

            //正在加载
            ShowStatus.BASE_SHOW_LOADING -> {
                if (!baseBinding.loadingHolder.isInflated) {
                    baseBinding.loadingHolder.viewStub?.layoutResource = getLoadingLayoutId()
                    baseBinding.loadingHolder.viewStub?.inflate()
                }
                baseBinding.loadingHolder.root?.visibility = View.VISIBLE
            }

            //数据正确
            ShowStatus.BASE_SHOW_CONTENT -> {
                baseBinding.loadingHolder.root?.visibility = View.GONE
                baseBinding.emptyHolder.root?.visibility = View.GONE
                baseBinding.searchEmptyHolder.root?.visibility = View.GONE
                baseBinding.netErrorHolder.root?.visibility = View.GONE
                if (contentView != null) {
                    contentView?.visibility = View.VISIBLE
                } else {
                    headerView?.visibility = View.VISIBLE
                }
            }

            // Without an attached activity, neither the toast nor the error view is shown.
            ShowStatus.BASE_SHOW_NET_ERROR -> {
                activity?.let {
                    UiUtils.showNetErrorToast(it)
                    showErrorView()
                }
            }

            else -> {

            }
        }
    }

    /**
     * The first title event inflates the title bar and gives the content a 48dp top margin, e.g.
     * 96px at density 2.0, or 0 when there is no activity. Any event with isRightIconVisible
     * resets that margin to 0 so the content starts at the top. The cast requires the content's
     * parent to supply margin layout params.
     */
    private fun handleTitle(titleModel: ToastBuilder) {
        if (!baseBinding.titleHolder.isInflated) {
            baseBinding.titleHolder.viewStub?.inflate()
            headerView?.let {
                var params = it.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = activity?.resources?.displayMetrics?.run {
                    (48 * density).toInt()
                } ?: 0
                headerView?.layoutParams = params
            }
        }

        //内容布局顶部间距置为0
        if (titleModel.isRightIconVisible) {
            headerView?.let {
                val params = it.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = activity?.resources?.displayMetrics?.run {
                    (0 * density).toInt()
                } ?: 0
                headerView?.layoutParams = params
            }
        }
    }

    @SuppressLint("FragmentLiveDataObserve")
    private fun observeLiveData() {
        // Observes with the view lifecycle as owner, so observers are removed when the view is
        // destroyed.
        viewModel.viewState.observe(viewLifecycleOwner) {
            handleStatus(it)
        }

        viewModel.pageEvent.observe(viewLifecycleOwner) {
            handleTitle(it)
        }

        /**
         * 显示Toast
         */
        viewModel.toastEvent.observe(viewLifecycleOwner) {
            context?.let { context ->
                UiUtils.showToast(context, it.contentText)
            }
        }
        /**
         * 加载状态
         */
        viewModel.loading.observe(viewLifecycleOwner) {
            context?.let { context ->
                if (it) {
                    // The loading dialog is tied to the activity, and is only shown or dismissed
                    // while the fragment still has a context.
                    UiUtils.showLoading(activity)
                } else {
                    UiUtils.dismissLoading()
                }
            }
        }

        // Each extra in the event's bundle is copied through IntentExtras; an empty or null bundle
        // adds nothing. Starting from the fragment routes the reply to this fragment's
        // onActivityResult, matched by requestCode.
        viewModel.navigationEvent.observe(viewLifecycleOwner) {
            val intent = Intent(activity, it.targetClass)
            it.extras?.let { bundle ->
                if (bundle.isNotEmpty()) {
                    for (key in bundle.keys) {
                        val value = bundle[key]
                        IntentExtras.putExtra(intent, key, value)
                    }
                }
            }
            startActivityForResult(intent, it.requestCode)
        }

        // Data is attached to the result only for a non-empty map; a null or empty map sets the
        // result code alone. The activity finishes only when shouldFinish is true.
        viewModel.finishEvent.observe(viewLifecycleOwner) {
            if (it.shouldFinish) {
                it.data?.let { map ->
                    if (map.isNotEmpty()) {
                        val intent = Intent()
                        for (key in map.keys) {
                            val value = map[key]
                            IntentExtras.putExtra(intent, key, value)
                        }
                        activity?.setResult(it.resultCode, intent)
                    } else {
                        activity?.setResult(it.resultCode)
                    }
                } ?: kotlin.run {
                    activity?.setResult(it.resultCode)
                }
                activity?.finish()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        val base: BaseFragmentVmBinding =
            DataBindingUtil.inflate(inflater, R.layout.base_fragment_vm, container, false)

        // The shell binding observes with the fragment's own lifecycle, not the view's.
        base.lifecycleOwner = this
        baseBinding = base

        return base.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //初始化，VM
        initViewModel()
        baseBinding.viewModel = viewModel

        //添加LiveData监听
        observeLiveData()

        //加载fragment布局
        inflateContentView()

        // The subclass hooks run only after the content binding exists, so they can use
        // dataBinding.
        initData()

        initView()

        initListener()

    }

    abstract fun initData()

    /**
     * Subclasses override these getters to swap a placeholder layout. Each id is read only when
     * that placeholder first inflates.
     */
    open fun getEmptyLayoutId(): Int {
        return R.layout.base_layout_empty
    }

    open fun getNetErrorLayoutId(): Int {
        return R.layout.base_layout_error
    }

    open fun getLoadingLayoutId(): Int {
        return R.layout.base_layout_loading
    }

    open fun getSearchEmptyLayoutId(): Int {
        return R.layout.base_layout_search_empty
    }

    /**
     * Public so subclasses can show the error state directly, outside the view-state stream.
     */
    fun showErrorView() {
        if (!baseBinding.netErrorHolder.isInflated) {
            baseBinding.netErrorHolder.viewStub?.layoutResource = getNetErrorLayoutId()
            baseBinding.netErrorHolder.viewStub?.inflate()
        }
        baseBinding.netErrorHolder.root?.visibility = View.VISIBLE
        if (contentView != null) {
            contentView?.visibility = View.GONE
        } else {
            headerView?.visibility = View.GONE
        }
    }

    /**
     * Does nothing for a null token. HIDE_NOT_ALWAYS hides the keyboard unless it was shown with
     * SHOW_FORCED.
     */
    fun hideKeyboard(token: IBinder?) {
        if (token != null) {
            val im =
                context?.let { it.getSystemService(Context.INPUT_METHOD_SERVICE) } as InputMethodManager
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

}
