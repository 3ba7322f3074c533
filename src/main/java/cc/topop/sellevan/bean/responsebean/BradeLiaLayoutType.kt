/*
 * Item view types 0 to 7 for the BradeLia lists. The values are distinct, so an adapter can switch
 * on them without clashes.
 */
package cc.topop.sellevan.bean.responsebean

object BradeLiaLayoutType {
    const val TYPE_ITEM_DEFAULT = 0
    const val TYPE_ITEM_SWAP_HEAD = 1
    const val TYPE_ITEM_TITLE = 2
    const val TYPE_ITEM_SWAP = 3
    const val TYPE_ITEM_POST_SALE = 4
    const val TYPE_ITEM_RELATE = 5
    const val TYPE_EMPTY = 6
    const val TYPE_ITEM_EMPTY_ITEM = 7
}
