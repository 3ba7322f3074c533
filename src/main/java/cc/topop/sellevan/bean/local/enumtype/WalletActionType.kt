/*
 * Maps wallet transaction codes from strings to constants and to Chinese display labels.
 * buildAction resolves a code and falls back to Unkown for any unmatched one, so it returns no
 * null despite its nullable type. getText turns a constant into the label shown to the user.
 */
package cc.topop.sellevan.bean.local.enumtype

/**
 * Each constant carries the string code that buildAction matches; all codes are distinct, so each
 * code resolves to exactly one constant.
 */
enum class WalletActionType(val action: String) {
    Pay("pay"),
    Sales("sales"),                 // 出售给系统
    CancelSale("cancelsale"),       // 撤销出售给系统
    Compensate("return"),
    Cabinet("cabinet"),             // 出售给系统
    Clear("clear"),                 // 出售给系统
    Site("site"),
    User("user"),
    Gacha("gacha"),
    Ticket("ticket"),               // 奖券购买(gold,bonus)
    OrderForm("order-form"),        // 邮寄抵扣，邮寄成功扣减，摆件价格扣减
    Cancel("cancel"),               // 取消订单 邮寄，全蛋售卖
    Redeem("redeem"),
    Backend("backend"),
    YiFan("yifan"),                 // 欧气赏
    Bonus("bonus"),                 // 活动奖励
    OrderBonus("order-bonus"),      // 下单返利
    RedeemBonus("redeem-bonus"),    // 蛋客提现额外奖励
    Shop("shop"),                   // 商城直购现货
    ShopPreorder("shop_preorder"),  // 商城预购
    ShopComplement("shop_complement"),  // 商城预订补款
    VipLogin("vip-login"),            // 欧皇卡登录奖励
    Checkin("checkin"),
    PayDirect("pay-direct"),
    PayPostage("pay-postage"),
    BoxPrize("box"),
    Noob("noob"),
    /**
     * Returned by buildAction for any unmatched code, and labelled as an unknown type by getText.
     */
    Unkown("unknow");

    companion object {
        /**
         * Scans constants in declaration order, e.g. "order-form" gives OrderForm and "foo" gives
         * Unkown.
         */
        fun buildAction(action: String): WalletActionType? {
            for (type in values()) {
                if (type.action == action) {
                    return type
                }
            }
            return Unkown
        }
    }

    fun getText(): String {
        // Several codes share a label: Cabinet and Clear both read as gacha recycling, and
        // PayPostage and PayDirect both read as consumption.
        when (this) {
            Pay -> return "充值金额"
            Sales -> return "扭蛋变卖"
            CancelSale -> return "撤回变卖"
            Compensate -> return "降价补偿"
            Cabinet -> return "扭蛋回收"
            Clear -> return "扭蛋回收"
            Site -> return "新手礼包"
            User -> return "礼包兑换"
            Gacha -> return "扭蛋消费"
            Ticket -> return "奖券购买"
            OrderForm -> return "抵扣邮费"
            Cancel -> return "取消订单"
            Redeem -> return "蛋客提现"
            Backend -> return "后台操作"
            YiFan -> return "欧气赏消费"
            Bonus -> return "活动奖励"
            OrderBonus -> return "下单返利"
            RedeemBonus -> return "蛋客提现额外奖励"
            Shop -> return "直购现货"
            ShopPreorder -> return "预付订金"
            ShopComplement -> return "预订补款"
            VipLogin -> return "欧皇卡奖励"
            Checkin -> return "签到奖励"
            PayPostage -> return "消费"
            PayDirect -> return "消费"
            BoxPrize -> return "宝箱奖励"
            Noob -> return "新手专区活动"
            Unkown -> return "未知类型"
            else -> return action
        }
    }
}
