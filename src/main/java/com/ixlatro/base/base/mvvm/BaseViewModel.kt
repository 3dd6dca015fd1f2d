package com.ixlatro.base.base.mvvm

import androidx.lifecycle.ViewModel

/** Base of the module's view models. */
open class BaseViewModel : ViewModel()
