package cc.topop.sellevan.bean.responsebean

import java.io.Serializable

/**
 * 不想看到的二次提示
 */
data class IntentBoxTipRule(
    val rule: BoxTipsRule? = null//规则。
    ,var allow_tips_card:Boolean=false//允许弹窗
    ,var allow_display_card:Boolean=false//允许展示
):Serializable
