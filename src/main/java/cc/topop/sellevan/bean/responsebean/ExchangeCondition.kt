/*
 * Holds vip flags and limits; the body fields are left out of equals, hashCode, copy and toString.
 */
package cc.topop.sellevan.bean.responsebean

data class ExchangeCondition(
    var must_vip: Boolean = false,
    var vip_unlock: Boolean = false
)
{
    // 限购数量（0 为不限购）、已兑换数量、解锁所需 vip 等级
    var purchase_limit: Int = 0
    var redeem_count: Int = 0
    var vip_limit: Int = 0
}
