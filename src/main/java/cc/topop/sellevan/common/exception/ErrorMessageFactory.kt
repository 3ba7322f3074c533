/*
 * Turns a BaseException into the text shown to the user, by comparing its code against the
 * BaseException constants one after another. The message starts as the exception's displayMessage.
 * Most matched codes replace it with a string resource. For codes 400 and 500 the server's
 * displayMessage is kept unless it is empty. Any code that matches nothing yields an empty string.
 */
package cc.topop.sellevan.common.exception

import android.content.Context
import android.text.TextUtils
import cc.topop.sellevan.R
import cc.topop.sellevan.common.exception.BaseException.Companion.ERROR_API_ACCOUNT_FREEZE
import cc.topop.sellevan.common.exception.BaseException.Companion.ERROR_API_LOGIN
import cc.topop.sellevan.common.exception.BaseException.Companion.ERROR_API_NO_PERMISSION
import cc.topop.sellevan.common.exception.BaseException.Companion.ERROR_API_SYSTEM
import cc.topop.sellevan.common.exception.BaseException.Companion.ERROR_HTTP_400
import cc.topop.sellevan.common.exception.BaseException.Companion.ERROR_HTTP_401
import cc.topop.sellevan.common.exception.BaseException.Companion.ERROR_HTTP_403
import cc.topop.sellevan.common.exception.BaseException.Companion.ERROR_HTTP_404
import cc.topop.sellevan.common.exception.BaseException.Companion.ERROR_HTTP_415
import cc.topop.sellevan.common.exception.BaseException.Companion.ERROR_HTTP_500
import cc.topop.sellevan.common.exception.BaseException.Companion.ERROR_HTTP_502
import cc.topop.sellevan.common.exception.BaseException.Companion.ERROR_TOKEN
import cc.topop.sellevan.common.exception.BaseException.Companion.HTTP_ERROR
import cc.topop.sellevan.common.exception.BaseException.Companion.JSON_ERROR
import cc.topop.sellevan.common.exception.BaseException.Companion.NO_DATA
import cc.topop.sellevan.common.exception.BaseException.Companion.SOCKET_ERROR
import cc.topop.sellevan.common.exception.BaseException.Companion.SOCKET_TIMEOUT_ERROR

/**
 * Factory used to create error messages from an Exception as a condition.
 */
object ErrorMessageFactory {

    /**
     * Returns a non-null string on every path: each branch assigns either a resource string, a
     * non-empty displayMessage, or "". Branches are tested in order, so if two constants share a
     * value, the earlier branch wins.
     */
    fun create(context: Context, exception: BaseException): String? {
        // The initial "" is always overwritten by the next assignment.
        var message: String? = ""
        val code = exception.code
        // The default for the 400 and 500 branches below; every other branch replaces it.
        message = exception.displayMessage
        if (code == HTTP_ERROR) {
            message = context.resources.getString(R.string.error_http)
        }else if (code == JSON_ERROR) {
            message = context.resources.getString(R.string.error_server)
        }else if (code == SOCKET_TIMEOUT_ERROR) {
            message = context.resources.getString(R.string.error_socket_timeout)
        }else if (code == SOCKET_ERROR) {
            message = context.resources.getString(R.string.error_socket_unreachable)
        } else if (code == ERROR_HTTP_400) {
            // TextUtils.isEmpty treats null as empty, so a null or "" displayMessage falls back to
            // the generic 400 text; any other text is shown as the server sent it.
            message = if (TextUtils.isEmpty(message)) context.resources.getString(R.string.error_http_400) else message
        } else if (code == ERROR_HTTP_403) {
            message = context.resources.getString(R.string.error_http_403)
        } else if (code == ERROR_HTTP_404) {
            message = context.resources.getString(R.string.error_http_404)
        } else if (code == ERROR_HTTP_415) {
            message = context.resources.getString(R.string.error_http_415)
        } else if (code == ERROR_HTTP_500) {
            // Same rule as 400: server text wins when present, otherwise the generic 500 resource
            // is used.
            message = if (TextUtils.isEmpty(message)) context.resources.getString(R.string.error_http_500) else message
        } else if (code == ERROR_HTTP_502) {
            message = context.resources.getString(R.string.error_http_502)
        } else if (code == ERROR_HTTP_401){
            message =  context.resources.getString(R.string.error_token)
        } else if (code == ERROR_API_SYSTEM) {
            message = context.resources.getString(R.string.error_system)
        }else if (code == ERROR_API_ACCOUNT_FREEZE) {
            message  = context.resources.getString(R.string.error_account_freeze)
        }else if (code == ERROR_API_NO_PERMISSION) {
            message = context.resources.getString(R.string.error_api_no_perission)
        }else if (code == ERROR_API_LOGIN){
            message =  context.resources.getString(R.string.error_login)
        }else if (code == ERROR_TOKEN){
            message =  context.resources.getString(R.string.error_token)
        } else if (code == NO_DATA) {
            message =  context.resources.getString(R.string.no_data)
        } else {
            // Unrecognized codes discard displayMessage as well, so the caller gets "" even when
            // the exception carried text.
            message =  ""
        }
        return message
    }
}
