package cc.topop.sellevan.bean.local

/** The extras of a push notification: the deep link it opens. */
data class NotifyMsgBean(
    var uri: String? = null
)
