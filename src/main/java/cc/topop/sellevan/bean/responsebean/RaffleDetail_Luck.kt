/*
 * Holds a raffle detail's luck section: join state, luck counts, winners, status and detail
 * images, as view type 1.
 */
package cc.topop.sellevan.bean.responsebean

import com.chad.library.adapter.base.entity.MultiItemEntity

class RaffleDetail_Luck(val isJoined: Boolean, val myLuckNum: Int, val needLuckNum: Int, val prizesPeople : List<RaffleAward>?, val status: RaffleState?, val detail : String?, val detailsImgList : List<String>) : MultiItemEntity {
    override fun getItemType(): Int = 1
}
