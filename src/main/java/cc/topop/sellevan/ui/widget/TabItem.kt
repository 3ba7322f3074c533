package cc.topop.sellevan.ui.widget

/** A plain text tab of PagerSlidingTabStrip2. */
data class TabItem(val title: String) : PagerSlidingTabStrip2.Data {
    override fun getTitleName(): String = title
}
