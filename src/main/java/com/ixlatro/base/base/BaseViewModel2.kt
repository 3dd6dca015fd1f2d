package com.ixlatro.base.base

import androidx.lifecycle.ViewModel

/**
 * Base of the app's view models; their requests go through NetworkRequest's ViewModel.request.
 */
open class BaseViewModel2 : ViewModel() {

    open fun onReset() {}
}
