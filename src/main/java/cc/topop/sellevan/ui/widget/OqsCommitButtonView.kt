/*
 * Maps each step of a buy or cabinet-reservation flow to a colour type of the rounded button and a
 * label from string resources. Every branch goes through setCommonBtnType, so the enabled state
 * and the remembered colour follow the base class rules: gray disables, and any other colour
 * enables the button and is remembered.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.util.AttributeSet
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.enumtype.OqsCommitBtnType
import cc.topop.sellevan.bean.local.enumtype.OqsCommonBtnType

/**
 * 自定义提交按钮类型子类,
 */
open class OqsCommitButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    OqsCommonButtonRoundView(context, attrs, defStyleAttr) {

    /**
     * Colour is applied before the label; no branch touches size or typeface.
     */
    fun setImgByType(type: OqsCommitBtnType) {
        when (type) {
            OqsCommitBtnType.TYPE_UNABLE_BUY_GRAY -> {
               // Gray disables the button and sets no text, so whatever label was shown before
               // stays.
               setCommonBtnType(OqsCommonBtnType.TYPE_GRAY)
            }
            //扭蛋Oqi,立即购买
            OqsCommitBtnType.TYPE_GACHAPON_OQI_BUY_NOW_ORANGE -> {
                // buy_now is also used by the yellow normal-cabinet step, so only the colour tells
                // those two apart.
                setCommonBtnType(OqsCommonBtnType.TYPE_ORANGE)
                setText(context.getString(R.string.buy_now))
            }
            //预约机柜,第一步
            OqsCommitBtnType.TYPE_MACHINE_RESERVE_NOW -> {
                // All reservation steps share pink, while the normal-cabinet steps below share
                // yellow; the labels repeat across the two flows.
                setCommonBtnType(OqsCommonBtnType.TYPE_PINK)
                setText(context.getString(R.string.reserve_now))

            }
            //预约机柜,第二步
            OqsCommitBtnType.TYPE_MACHINE_RESERVE_NEXT -> {
                setCommonBtnType(OqsCommonBtnType.TYPE_PINK)
                setText(context.getString(R.string.next_step))
            }
            //预约机柜,第三步
            OqsCommitBtnType.TYPE_MACHINE_RESERVE_CONFIRM_PAY -> {
                setCommonBtnType(OqsCommonBtnType.TYPE_PINK)
                setText(context.getString(R.string.confirm_payment))
            }
            //普通机柜,第一步
            OqsCommitBtnType.TYPE_MACHINE_NORMAL_BUY_NOW -> {
                setCommonBtnType(OqsCommonBtnType.TYPE_YELLOW)
                setText(context.getString(R.string.buy_now))
            }
            //普通机柜,第二步
            OqsCommitBtnType.TYPE_MACHINE_NORMAL_NEXT -> {
                setCommonBtnType(OqsCommonBtnType.TYPE_YELLOW)
                setText(context.getString(R.string.next_step))
            }
            //普通机柜,第三步
            OqsCommitBtnType.TYPE_MACHINE_NORMAL_CONFIRM_PAY -> {
                setCommonBtnType(OqsCommonBtnType.TYPE_YELLOW)
                setText(context.getString(R.string.confirm_payment))
            }
        }

    }

}
