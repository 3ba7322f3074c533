/*
 * Holds gachapon records, each linking a user and creation time to an EggDetailResponseBean
 * product and a level.
 */
package cc.topop.sellevan.bean.responsebean

import cc.topop.sellevan.bean.local.RepickRecord

data class GachaponRecordRes(
    var records: MutableList<GachaponRecordItem>? = null
) {
    data class GachaponRecordItem(
        var user: User? = null,
        var create_at: Long = 0L,
        var product: EggDetailResponseBean.ProductsBean? = null,
        var level: Int = 0
    )
}
