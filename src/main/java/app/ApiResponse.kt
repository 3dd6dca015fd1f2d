package app

/**
 * A server reply as the coroutine requests read it (loadRequest): its code, the data and the
 * server's message.
 */
data class ApiResponse<T>(
    val code: Int,
    val data: T,
    val message: String
)
