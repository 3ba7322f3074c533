/*
 * Pairs two nullable strings, state and code, both null by default.
 */
package cc.topop.sellevan.bean.local

data class WechatAuthEvent(
    var state: String? = null,
    var code: String? = null
)
