package cc.topop.sellevan.common.exception

/**
 * An error made ready for the screen: [code] is an HTTP status, an API code from the response
 * envelope or one of the local codes below; [displayMessage] is the text to show.
 */
open class BaseException(
    var code: Int = UNKNOWN_ERROR,
    var displayMessage: String? = null
) : Exception(displayMessage) {

    companion object {
        /** Local errors (no usable HTTP answer). */
        const val UNKNOWN_ERROR = 0x10000
        const val JSON_ERROR = 0x10001
        const val HTTP_ERROR = 0x10002
        const val SOCKET_ERROR = 0x10003
        const val SOCKET_TIMEOUT_ERROR = 0x10004
        const val NO_DATA = 0x10005

        /** HTTP statuses. */
        const val ERROR_HTTP_400 = 400
        const val ERROR_HTTP_401 = 401
        const val ERROR_HTTP_403 = 403
        const val ERROR_HTTP_404 = 404
        const val ERROR_HTTP_415 = 415
        const val ERROR_HTTP_500 = 500
        const val ERROR_HTTP_502 = 502

        /** API codes of the response envelope (code 1 is success). */
        const val ERROR_API_SYSTEM = 10
        const val ERROR_API_ACCOUNT_FREEZE = 11
        const val ERROR_API_NO_PERMISSION = 12
        const val ERROR_API_LOGIN = 13
        const val ERROR_TOKEN = 14
    }
}
