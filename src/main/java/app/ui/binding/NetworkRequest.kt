/*
 * Runs a request from a ViewModel in its viewModelScope, moving the request block onto the IO
 * dispatcher and reporting back through callbacks. The order is start, then request, then either
 * result or fail, with end last. request unwraps a CommonResult into its model or a StatusResult.
 * requestOriginal hands the raw value straight to result.
 */
package app.ui.binding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixlatro.base.kit.net.base.StatusResult
import com.ixviria.qxda.model.CommonResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 处理CommonRsp结构的数据请求
 */
fun <T> ViewModel.request(
    start: (() -> Unit)? = null,
    request: suspend CoroutineScope.() -> CommonResult<T>?,
    result: (T) -> Unit,
    fail: ((StatusResult) -> Unit)? = null,
    end: (() -> Unit)? = null
) {
    viewModelScope.launch {
        try {
            start?.invoke()
            val rsp: CommonResult<T>? = withContext(Dispatchers.IO) {
                request()
            }
            if (rsp != null) {
                if (rsp.isSuccess()) {
                    result(rsp.model)
                } else {
                    fail?.invoke(StatusResult(rsp.code, rsp.message))
                }
            } else {
                // A request that returns null counts as a failure rather than being skipped.
                fail?.invoke(StatusResult.failResultForNullResponse())
            }
        } catch (e: Exception) {
            // Rethrowing cancellation lets the coroutine stop when the ViewModel is cleared
            // instead of reporting it as a failure.
            if (e is CancellationException) throw e
            // Any exception other than cancellation thrown by start or result also lands here and
            // is reported through fail, not only network errors.
            if (!e.message.isNullOrEmpty()) {
                fail?.invoke(StatusResult(e.message!!))
            } else {
                fail?.invoke(StatusResult.failResultForExceptionNull())
            }
        } finally {
            // Runs after success, failure or cancellation alike, so work such as hiding a loader
            // always happens.
            end?.invoke()
        }
    }
}

/**
 * 处理需要自行处理返回数据格式的数据请求
 */
fun <T> ViewModel.requestOriginal(
    start: () -> Unit = {},
    request: suspend CoroutineScope.() -> T,
    result: (T) -> Unit,
    fail: (String) -> Unit = { },
    end: () -> Unit = {}
) {
    viewModelScope.launch {
        try {
            start()
            val data1 = withContext(Dispatchers.IO) {
                request()
            }
            result(data1)
        } catch (e: Exception) {
            // A null exception message reaches fail as an empty string.
            fail(e.message ?: "")
        } finally {
            end()
        }
    }
}
