/*
 * Maps each named reply code to the integer a reply carries in ApiResponse.code.
 */
package app

/**
 * The reply codes loadRequest tells apart; 0 is success, as in the app server's replies
 * (CommonResult).
 */
enum class ResultCode(val code: Int) {
    SUCCESS(0)
}
