package cc.topop.sellevan.bean.responsebean

class RechargeCardDetailList {
    data class RechargeCardDetailListItem(
        var pay_gold: Int = 0,
        var gold: Int = 0,
        var title: String? = null,
        var create_at: Long = 0L
    )
}
