package cc.topop.sellevan.ui.mine.setting.contract

/** A screen told whether its update request (e.g. publishing a changed profile text) succeeded. */
interface UpdateResultView {

    fun onPublishSuccess(result: Boolean)
}
