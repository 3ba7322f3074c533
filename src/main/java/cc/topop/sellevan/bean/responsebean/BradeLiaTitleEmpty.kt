package cc.topop.sellevan.bean.responsebean

import adapter.CouponMultiItem

/**
 * Empty-state row; title may be null, unlike BradeLiaTitle.
 */
data class BradeLiaTitleEmpty(val title: String? = null): CouponMultiItem {
    override val itemType: Int
        get() = BradeLiaProductType.typeEmpty
}
