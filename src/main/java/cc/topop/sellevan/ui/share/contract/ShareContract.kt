package cc.topop.sellevan.ui.share.contract

/** The share sheet as the share presenter sees it. */
interface ShareView {
    fun showError(msg: String)

    /** The share request has been handed to WeChat. */
    fun onShareFinished()
}
