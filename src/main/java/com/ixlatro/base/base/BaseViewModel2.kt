/*
 * Shared base of the view models: one uiEvent LiveData that the screen observes for loading
 * events, plus three empty hooks that subclasses override as needed. The base does nothing in
 * them.
 */
package com.ixlatro.base.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.binding.LoadingEvent

/**
 * Base of the app's view models; their requests go through NetworkRequest's ViewModel.request.
 * uiEvent asks the screen (BaseActivity) for its status dialog; initData runs once the screen has
 * bound the view model (BaseActivity), onCreate once a fragment has (BaseFragment2).
 */
open class BaseViewModel2 : ViewModel() {

    val uiEvent = MutableLiveData<LoadingEvent>()

    open fun initData() {}

    open fun onCreate() {}

    open fun onReset() {}
}
