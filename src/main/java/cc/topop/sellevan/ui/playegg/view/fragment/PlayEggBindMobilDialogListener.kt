package cc.topop.sellevan.ui.playegg.view.fragment

/**
 * The two buttons of PlayEggBindMobileTipFragment: go and bind a phone number, or just agree. The
 * dialog does not close itself; the listener gets it to dismiss.
 */
interface PlayEggBindMobilDialogListener {
    fun onToGoBindMobile(dialog: PlayEggBindMobileTipFragment)

    fun onConfirm(dialog: PlayEggBindMobileTipFragment)
}
