package cc.topop.sellevan.ui.noob.widget

/**
 * A tap on the machine's play button.
 */
interface PlayListener {
    fun onPlay()
}
