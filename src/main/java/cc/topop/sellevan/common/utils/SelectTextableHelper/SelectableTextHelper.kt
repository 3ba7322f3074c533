package cc.topop.sellevan.common.utils.SelectTextableHelper

import android.widget.TextView

/**
 * Lets the user select and copy the text of a TextView with a long press.
 */
object SelectableTextHelper {

    @JvmStatic
    fun helperTextViewSelectable(textView: TextView?) {
        textView?.setTextIsSelectable(true)
    }
}
