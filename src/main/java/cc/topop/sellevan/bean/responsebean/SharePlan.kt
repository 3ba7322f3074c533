package cc.topop.sellevan.bean.responsebean

/** The referral plan of MachineGuestResponse: withdraw cap (fen), mini-program link, bonus rate (%). */
data class SharePlan(
    var max_redeem_amount: Long? = null,
    var to_mini_url: String? = null,
    var wallet_bonus_rate: Int? = null
)
