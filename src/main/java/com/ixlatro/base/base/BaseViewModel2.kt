package com.ixlatro.base.base

import androidx.lifecycle.ViewModel

/**
 * Base of the app's view models; their work runs in viewModelScope.
 */
open class BaseViewModel2 : ViewModel()
