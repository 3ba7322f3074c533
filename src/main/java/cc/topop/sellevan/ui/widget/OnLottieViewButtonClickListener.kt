package cc.topop.sellevan.ui.widget

/**
 * Callbacks from GachaLottieView; onShowFirstFrame fires whenever the view returns to its idle
 * frame.
 */
interface OnLottieViewButtonClickListener {

    fun onMoreButtonClick()

    fun onCommitButtonClick()

    fun onSeeRuleButtonClick()

    fun onShowFirstFrame()

    /** The outro started (content tap or close button); no-op unless a screen needs it. */
    fun onCloseButtonClick() {}

}
