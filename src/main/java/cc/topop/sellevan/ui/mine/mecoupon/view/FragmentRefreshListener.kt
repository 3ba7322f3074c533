package cc.topop.sellevan.ui.mine.mecoupon.view

/** Lets a coupon list page ask its activity to reload the page at index. */
interface FragmentRefreshListener {
    fun refresh(index: Int)
}
