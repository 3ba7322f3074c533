/*
 * Turns a daily task's state into the look of the shared round button. Each DayTaskType value
 * handled here picks a colour style and a matching string resource for the label, so one call sets
 * both.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.util.AttributeSet
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.enumtype.DayTaskType
import cc.topop.sellevan.bean.local.enumtype.OqsCommonBtnType

open class OqsTaskButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr:Int = 0
): OqsCommonButtonRoundView(context, attrs , defStyleAttr) {

    /**
     * Call again whenever the task state changes; each branch sets the style and the label
     * together, so the two stay in step.
     */
    fun setDataByType(type: DayTaskType){
        when(type){
            DayTaskType.TYPE_NOT_FINISHED ->setCommonBtnType(OqsCommonBtnType.TYPE_YELLOW).apply {
                text = context.resources.getString(R.string.go_finish)
            }
            DayTaskType.TYPE_HAVE_REWARD ->setCommonBtnType(OqsCommonBtnType.TYPE_GREEN).apply {
                text = context.resources.getString(R.string.get_reward)
            }
            DayTaskType.TYPE_REWARD_RECEIVED -> setCommonBtnType(OqsCommonBtnType.TYPE_GRAY).apply {
                text = context.resources.getString(R.string.already_finish)
            }
        }
    }

}
