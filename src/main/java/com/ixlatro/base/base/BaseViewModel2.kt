package com.ixlatro.base.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixlatro.base.kit.net.base.StatusResult
import com.ixviria.qxda.model.CommonResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Base of the app's view models; their work runs in viewModelScope.
 */
open class BaseViewModel2 : ViewModel() {

    open fun onReset() {}

    /**
     * Runs block on the io dispatcher between onStart and onFinish: a successful result's model
     * goes to onSuccess, a failed one (or a block that throws) to onError with its code and message.
     */
    fun <T> request(
        onStart: (() -> Unit)?,
        block: suspend () -> CommonResult<T>?,
        onSuccess: (T?) -> Unit,
        onError: ((StatusResult?) -> Unit)?,
        onFinish: (() -> Unit)?
    ) {
        viewModelScope.launch {
            onStart?.invoke()
            try {
                val rsp = withContext(Dispatchers.IO) { block() }
                if (rsp != null && rsp.isSuccess) onSuccess(rsp.model) else onError?.invoke(StatusResult(rsp?.code ?: -1, rsp?.message))
            } catch (e: Exception) {
                onError?.invoke(StatusResult(e.message))
            }
            onFinish?.invoke()
        }
    }
}
