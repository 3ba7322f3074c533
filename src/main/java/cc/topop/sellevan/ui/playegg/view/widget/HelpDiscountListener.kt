package cc.topop.sellevan.ui.playegg.view.widget

/** The "ask friends to help" button of the helper discount panel. */
interface HelpDiscountListener {
    fun onHelpClick()
}
