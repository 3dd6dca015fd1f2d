package app.ui.binding

import app.ApiResponse
import app.ResultCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 拓展方法 执行请求 request执行返回实体result结果
 */
fun <T> CoroutineScope.loadRequest(
    start:() -> Unit = {},
    request: suspend CoroutineScope.() -> ApiResponse<T?>,
    result:(T?) -> Unit,
    fail:(String) -> Unit  = {} ,
    end:() -> Unit = {}
) {
    // Launches a coroutine in the receiver scope and returns at once, so every callback runs
    // inside that coroutine.
    launch {
        // start and result sit inside the try, so an exception they throw is also passed to fail.
        try {
            start()
            //执行
            val response = request()

            // Only a code equal to ResultCode.SUCCESS.code counts as success, and data may still
            // be null.
            if(response.code == ResultCode.SUCCESS.code){

                result(response.data)

            }else{
                fail(response.message)
            }

        } catch (e: Exception) {
            // A null exception message reaches fail as an empty string.
            fail(e.message ?: "")
        } finally {
            // end runs after success, a failure code or an exception.
            end()
        }
    }
}

/**
 * 拓展方法 执行请求 request的返回值直接交给result
 */
fun <T> CoroutineScope.loadRequestOriginal(
    start:() -> Unit = {},
    request: suspend CoroutineScope.() -> T?,
    result:(T?) -> Unit,
    fail:(String) -> Unit  = {} ,
    end:() -> Unit = {}
) {
    launch {
        try {
            start()
            //执行
            val result1 = request()
            // No code check here: whatever request returns, null included, goes straight to
            // result.
            result(( result1 ))
        } catch (e: Exception) {
            fail(e.message ?: "")
        } finally {
            end()
        }
    }
}
