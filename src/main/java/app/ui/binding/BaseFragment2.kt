/*
 * Base fragment that inflates a data-binding layout from the constructor's layout id and, once the
 * view exists, attaches a ViewModel to it. It finds the ViewModel class from the first type
 * argument of the subclass's superclass declaration and gets the instance through
 * ViewModelProviders. It then assigns that instance to the layout variable and calls its onCreate
 * before the subclass's initData runs. A loading dialog is created lazily on the first show or
 * dismiss and reused after that.
 */
package app.ui.binding

import androidx.databinding.DataBindingUtil

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.ixlatro.base.base.BaseViewModel2
import java.lang.reflect.ParameterizedType

/**
 * Subclasses should list VM first in their direct superclass declaration, because
 * getViewModelClass reads argument index 0.
 */
abstract class BaseFragment2<VM : BaseViewModel2, T : ViewDataBinding>(
    val layoutId: Int
) : Fragment() {

    lateinit var binding: T       // 绑定的 DataBinding
    lateinit var viewModel: VM    // ViewModel
    var loadingDialog: LoadingDialog? = null  // 加载对话框

    /**
     * 绑定 ViewModel 到布局时使用的变量 id
     */
    abstract fun getBindingVariable(): Int

    /**
     * 初始化数据
     */
    abstract fun initData()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.unbind()  // 解绑 DataBinding
    }

    /**
     * binding is assigned in onCreateView, so initViewModel must run here and not earlier, or the
     * lateinit binding would not be set yet.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
        initData()
    }

    /**
     * 获取 ViewModel 的具体类型，基于泛型
     */
    private fun getViewModelClass(): Class<VM> {
        // This is a ParameterizedType only when the concrete class directly extends BaseFragment2
        // with type arguments.
        val superClass = javaClass.genericSuperclass
        return if (superClass is ParameterizedType) {
            val clazz = superClass.actualTypeArguments[0] as Class<VM>
            clazz
        } else {
            // 没有泛型信息时，直接将父类型作为 Class 使用
            superClass as Class<VM>
        }
    }

    /**
     * 创建并配置加载对话框
     */
    private fun ensureLoadingDialog() {
        // Only the first call constructs the dialog, so later show and dismiss calls reuse the
        // same instance.
        if (loadingDialog == null) {
            val dialog = LoadingDialog(activity)
            loadingDialog = dialog
            dialog.type = 1
            dialog.configure()  // 设置类型并完成初始化配置
        }
    }

    /**
     * 初始化 ViewModel 并设置布局变量
     */
    private fun initViewModel() {
        val clazz = getViewModelClass()  // 根据泛型获取 ViewModel 类型
        // ViewModelProviders.of(this) scopes the instance to this fragment, so repeated calls
        // return the same ViewModel while that scope lives.
        viewModel = ViewModelProviders.of(this).get(clazz)  // 获取 ViewModel 实例
        binding.setVariable(getBindingVariable(), viewModel)  // 绑定 ViewModel 到布局
        viewModel.onCreate()  // 调用 ViewModel 的回调方法
    }

    /**
     * 显示加载对话框
     */
    fun showLoading() {
        ensureLoadingDialog()  // 确保加载对话框已创建
        loadingDialog?.show()  // 显示加载对话框
    }

    /**
     * 隐藏加载对话框
     */
    fun dismissLoading() {
        ensureLoadingDialog()  // 确保加载对话框已创建
        loadingDialog?.dismiss()  // 隐藏加载对话框
    }
}
