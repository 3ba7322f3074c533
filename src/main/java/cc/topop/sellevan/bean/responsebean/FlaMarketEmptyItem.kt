package cc.topop.sellevan.bean.responsebean

import multiitem.ListItem

data class FlaMarketEmptyItem(
    val title:String? = null
): ListItem {
    /**
     * Always reports the flea market empty item layout type.
     */
    override fun getItemType(): Int {
        return BradeLiaLayoutType.TYPE_ITEM_EMPTY_ITEM
    }
}
