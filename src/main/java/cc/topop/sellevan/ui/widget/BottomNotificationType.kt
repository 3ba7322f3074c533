package cc.topop.sellevan.ui.widget

/** What the bottom notification tip points the user to after an action (BottomNotificationTip.setNotificationType). */
object BottomNotificationType {
    const val TYPE_MACHINE = 0
    const val TYPE_ORDER = 1
    const val TYPE_MESSAGE = 2
    const val TYPE_MACHINE_BUY = 3
    const val TYPE_MACHINE_RESERVATION = 4
    const val TYPE_MACHINE_PREORDER = 5
    const val TYPE_COLLECTION = 6
}
