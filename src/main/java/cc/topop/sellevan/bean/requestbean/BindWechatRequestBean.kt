/*
 * Holds a single code for binding WeChat, null by default.
 */
package cc.topop.sellevan.bean.requestbean

data class BindWechatRequestBean(
    var code: String? = null
)
