/*
 * Base view model that turns UI requests into observable streams: LiveData for dialog, page, view
 * state, navigation, result, finish, toast and loading, plus a data-binding field for play-control
 * state. Its methods do no UI work themselves. Each one builds a model object and assigns it to
 * one of these streams, and the observing screen acts on it. Assigning through LiveData.value must
 * happen on the main thread, so code started with launchOnIO or queryDataBaseOnIO has to switch
 * back, for example through launchOnUI, before calling these methods. Coroutines run in
 * viewModelScope and are cancelled when the view model is cleared.
 */
package com.ixlatro.base.base.viewmodel

import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.binding.ActivityResult
import app.ui.binding.ActivityResultEvent
import app.ui.binding.BasePlayControlModel
import app.ui.binding.BaseToastModel
import app.binding.DialogModel
import app.ui.binding.NavigationModel
import androidx.databinding.ObservableField
import app.ui.binding.ShowStatus
import app.ui.binding.StatusModel
import app.ui.binding.ToastBuilder
import com.ixlatro.base.base.ResourceIds
import com.ixlatro.base.base.mvvm.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class BaseVMViewModel : BaseViewModel() {

    var dialogEvent = MutableLiveData<DialogModel>()

    var pageEvent = MutableLiveData<ToastBuilder>()

    var viewState = MutableLiveData<StatusModel>()

    var navigationEvent = MutableLiveData<NavigationModel>()

    var resultEvent = MutableLiveData<ActivityResultEvent>()

    /**
     * Starts non-null with the flag false, so an observer that attaches before any finish request
     * sees a value it should ignore. notifyFinish, finishWithCode and finishWithData replace it
     * with the flag true.
     */
    var finishEvent = MutableLiveData(ActivityResult(false))

    var toastEvent = MutableLiveData<BaseToastModel>()

    var loading = MutableLiveData<Boolean>()

    /**
     * Unlike the LiveData streams, this is an ObservableField read by data binding. It starts with
     * a default BasePlayControlModel, so it is never empty.
     */
    var loadState: ObservableField<BasePlayControlModel> = ObservableField(BasePlayControlModel())

    /**
     * 通知finish
     */
    fun notifyFinish() {
        finishEvent.value = ActivityResult(true)
    }

    /**
     * 通过上下文找到FragmentActivity
     */
    fun findFragmentActivity(context: Context): FragmentActivity? {
        // Unwraps ContextWrapper layers recursively until it finds a FragmentActivity. For
        // example, a ContextThemeWrapper around an activity returns that activity, while a chain
        // that ends in a context that is not a wrapper returns null. A wrapper whose base context
        // is null throws from the !! operator.
        return when (context) {
            is FragmentActivity -> context
            is ContextWrapper -> findFragmentActivity(context.baseContext!!)
            else -> null
        }
    }

    fun createDataMap(): HashMap<String, Any> {
        return hashMapOf()
    }

    /**
     * 如果是耗时任务需要后台线程的使用这个方法
     */
    fun <T> launchOnIO(block: suspend CoroutineScope.() -> T): Unit {
        // The block's result of type T is discarded, so only its side effects matter.
        viewModelScope.launch(context = Dispatchers.IO) {
            block.invoke(this)
        }
    }

    /**
     * 在UI线程中开启协程
     *
     * @param block 具体的协程逻辑
     */
    fun launchOnUI(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch(Dispatchers.Main) {
            block()
        }
    }


    /**
     * 查询数据的时候使用这个方法
     */
    fun <T> queryDataBaseOnIO(block: suspend CoroutineScope.() -> T): Unit {
        // Behaves the same as launchOnIO: it uses the IO dispatcher and discards the result.
        viewModelScope.launch(context = Dispatchers.IO) {
            block.invoke(this)
        }
    }


    /**
     * 通过resultEvent发送返回数据
     */
    fun postResult(resultCode: Int, dataMap: HashMap<String, Any?>) {
        resultEvent.value = ActivityResultEvent(resultCode, dataMap)
    }

    fun finishWithCode(resultCode: Int) {
        finishEvent.value = ActivityResult(true, resultCode = resultCode)
    }

    fun finishWithData(resultCode: Int, dataMap: HashMap<String, Any?>) {
        // Here the arguments are positional, in the order flag, data map, result code.
        finishEvent.value = ActivityResult(true, dataMap, resultCode)
    }

    fun showContent() {
        viewState.value = StatusModel(ShowStatus.BASE_SHOW_CONTENT)
    }

    fun showDataEmpty() {
        viewState.value = StatusModel(ShowStatus.BASE_SHOW_DATA_EMPTY)
    }

    fun showDataEmptyWithTips(tips: String) {
        viewState.value = StatusModel(ShowStatus.BASE_SHOW_DATA_EMPTY, tips)
    }

    fun showToastResId(contentId: Int) {
        // Resource-id toast: the text is empty and the id carries the content.
        toastEvent.value =
            BaseToastModel("", contentId, ResourceIds.ToastSizes.DEFAULT_COLOR, true, false)
    }

    fun showToastText(content: String) {
        // Text toasts put -1 in the id slot, where showToastResId puts the resource id.
        toastEvent.value =
            BaseToastModel(content, -1, ResourceIds.ToastSizes.DEFAULT_COLOR, true, false)
    }

    fun showLoading() {
        viewState.value = StatusModel(ShowStatus.BASE_SHOW_LOADING)
    }

    fun dismissToast() {
        // Sends a dismiss request through the same toastEvent stream: a model with no content.
        toastEvent.value = BaseToastModel()
    }

    fun showNetError() {
        viewState.value = StatusModel(ShowStatus.BASE_SHOW_NET_ERROR)
    }

    fun showSearchDataEmpty() {
        viewState.value = StatusModel(ShowStatus.BASE_SHOW_SEARCH_DATA_EMPTY)
    }

    fun showServiceError() {
        viewState.value = StatusModel(ShowStatus.BASE_SHOW_SERVICE_ERROR)
    }

    fun showToastMessage(content: String) {
        // Same as showToastText, except that the color comes from defaultToastColor rather than
        // DEFAULT_COLOR.
        toastEvent.value = BaseToastModel(content, -1, ResourceIds.ToastSizes.defaultToastColor, true, false)
    }

    fun showToastWithColor(content: String, colorId: Int) {
        toastEvent.value = BaseToastModel(content, -1, colorId, true, false)
    }

    //导航，路由跳转在VM层
    fun navigateTo(clazz: Class<*>) {
        navigationEvent.value = NavigationModel(clazz)
    }

    fun navigateToWithData(clazz: Class<*>, dataMap: HashMap<String, Any?>) {
        navigationEvent.value = NavigationModel(clazz, dataMap)
    }

    fun navigateForResult(clazz: Class<*>, requestCode: Int) {
        // The named argument leaves the data map at its default and sets only the request code.
        navigationEvent.value = NavigationModel(clazz, requestCode = requestCode)
    }

    fun navigateForResultWithData(
        clazz: Class<*>,
        dataMap: HashMap<String, Any?>,
        requestCode: Int
    ) {
        navigationEvent.value = NavigationModel(clazz, dataMap, requestCode)
    }

}
