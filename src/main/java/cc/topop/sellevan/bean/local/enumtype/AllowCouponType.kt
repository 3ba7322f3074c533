/*
 * Maps coupon permission codes 0 to 3 to constants and tells which coupon kinds each one allows.
 */
package cc.topop.sellevan.bean.local.enumtype

enum class AllowCouponType(val type: Int) {
    TYPE_COUPON_DISALLOW(0),
    TYPE_COUPON_ALLOW(1),
    TYPE_COUPON_COMMON_ONLY(2),
    TYPE_COUPON_EXCLUSIVE_ONLY(3);

    fun isAllowUseCoupon(): Boolean = this != TYPE_COUPON_DISALLOW

    fun isAllowUseCommonCoupon(): Boolean = this == TYPE_COUPON_ALLOW || this == TYPE_COUPON_COMMON_ONLY

    /**
     * TYPE_COUPON_ALLOW passes both checks, COMMON_ONLY passes only the common check, and
     * EXCLUSIVE_ONLY passes only this one.
     */
    fun isExclusiveCoupon(): Boolean = this == TYPE_COUPON_ALLOW || this == TYPE_COUPON_EXCLUSIVE_ONLY

    companion object {
        /**
         * A null or unknown code gives null, not DISALLOW.
         */
        fun build(type: Int?): AllowCouponType? {
            values().forEach {
                if (it.type == type) return it
            }
            return null
        }
    }
}
