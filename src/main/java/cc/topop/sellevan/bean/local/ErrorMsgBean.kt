/*
 * Wraps one nullable message text, null when no message was set.
 */
package cc.topop.sellevan.bean.local

data class ErrorMsgBean(
    var message: String? = null
)
