/*
 * App-wide config: one PayItemBean list per pay context (gacha, yiFan, recharge, commit order,
 * shop, bradeLia), feature switches, policy and agreement version numbers, and
 * free_shipping_quantity.
 */
package cc.topop.sellevan.bean.responsebean.newres

import cc.topop.sellevan.bean.local.PayItemBean

/**
 * tuneful, is_limit_show and sell_switch are nullable, so a null (unset) value must be told apart
 * from false; the other switches default to false, and every pay list starts empty.
 */
data class AppConfigRes(
    var gachaPayList: ArrayList<PayItemBean> = arrayListOf(),
    var tuneful: Boolean? = null,
    var is_limit_show: Boolean? = null,
    var sell_switch: Boolean? = null,
    var is_pay_black: Boolean = false,
    var disable_flea_switch: Boolean = false,
    var disable_fusion_switch: Boolean = false,
    var privacy_policy_version: Int = 0,
    var user_agreement_version: Int = 0,
    var free_shipping_quantity: Int = 0,
    var yiFanPayList: ArrayList<PayItemBean> = arrayListOf(),
    var rechargePayList: ArrayList<PayItemBean> = arrayListOf(),
    var commitOrderPayList: ArrayList<PayItemBean> = arrayListOf(),
    var shopPayList: ArrayList<PayItemBean> = arrayListOf(),
    var bradeLiaPayList: ArrayList<PayItemBean> = arrayListOf()
)
