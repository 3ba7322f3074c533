package cc.topop.sellevan.common.exception

/**
 * A response envelope whose code is not success: the server's code and message.
 */
class ApiException(code: Int, message: String?) : BaseException(code, message)
