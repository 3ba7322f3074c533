package cc.topop.sellevan.bean.responsebean

/** Item types of the flea-market product lists. */
object BradeLiaProductType {
    const val typeBradeLiaProduct = 0 // UserToysStoreAdapter binds BradeLiaProduct rows as CommonRecyItemType.TYPE_COMMON
    const val typeTitle = 102 // the BlockTitle rows report 102
    const val typeEmpty = 3
}
