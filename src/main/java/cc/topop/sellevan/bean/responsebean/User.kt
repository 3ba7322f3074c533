/*
 * A user profile: its identity and level data, gold, points and luck amounts, a VIP card, a
 * collection, and bound mobile and WeChat fields. isBindPhoneNum derives its answer only from
 * mobile, so an empty string counts as unbound.
 */
package cc.topop.sellevan.bean.responsebean

/**
 * Implements java.io.Serializable, so every non-null field value, including collection and
 * vip_card, must itself be serializable at write time, or Java serialization fails.
 */
data class User(
    var image: String? = null,
    var nickname: String? = null,
    var level: Int = 0,
    var gold: Long = 0L,
    var exp: Int = 0,
    var id: Long = 0L,
    var is_official: Boolean = false,
    var is_vip: Boolean = false,
    var luck: Int = 0,
    var points: Long = 0L,
    var background: String? = null,
    var name: String? = null,
    var next_level_exp: String? = null,
    var quantity: Int = 0,
    var uri: String? = null,
    var winners: MutableList<String>? = null,
    var coupon: String? = null,
    var collection: Collection? = null,
    var introduction: String? = null,
    var nick: String? = null,
    var vip_card: VipCard? = null,
    var mobile: String? = null,
    var isBindWeixin: Boolean = false,
    var wechat_name: String? = null,
    var union_id: String? = null
) : java.io.Serializable {
    /** A phone is bound when the account has a mobile number. */
    val isBindPhoneNum: Boolean
        get() = !mobile.isNullOrEmpty()
}
