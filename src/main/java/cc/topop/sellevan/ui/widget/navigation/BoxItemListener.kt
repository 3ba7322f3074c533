/*
 * Callback for a tapped box item, giving its index with its AssistBox and RaffleAssist.
 */
package cc.topop.sellevan.ui.widget.navigation

import cc.topop.sellevan.bean.responsebean.AssistBox
import cc.topop.sellevan.bean.responsebean.RaffleAssist

interface BoxItemListener {
    fun onItemBoxClick( index: Int,  mAssistBox: AssistBox, mRaffleAssist: RaffleAssist)
}
