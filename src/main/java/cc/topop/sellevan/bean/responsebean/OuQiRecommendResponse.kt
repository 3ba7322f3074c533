/*
 * Flattens a recommendation response into lists of adapter rows, each section being a BlockTitle
 * header followed by its boxes. createClassifyList walks the server blocks, while createHotList
 * and createRecommendList each build one fixed section from hotBoxes or totalBoxes.
 * createLoadMoreList returns the same totalBoxes rows as createRecommendList but without a header.
 * Every builder sets mPushTag on the box objects themselves rather than on copies, so the tag a
 * box carries is whichever builder last touched it.
 */
package cc.topop.sellevan.bean.responsebean

import cc.topop.sellevan.bean.local.BlockTitle
import cc.topop.sellevan.common.utils.RouterUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import cc.topop.sellevan.bean.local.TrackData

data class OuQiRecommendResponse(
    var isSuccess: Boolean = true,
    var blocks: MutableList<OuQiBlocks> = mutableListOf(),
    var hotBoxes: MutableList<OuQiClassifyBox> = mutableListOf(),//热卖赏
    var totalBoxes: MutableList<OuQiClassifyBox> = mutableListOf()//推荐赏
) {

    fun createClassifyList(): ArrayList<MultiItemEntity> {
        val list: ArrayList<MultiItemEntity> = arrayListOf()
        // Blocks with an empty list are skipped whole, so a header never appears without rows
        // under it; the "more" text is set only when the block has a non-blank target_uri.
        blocks.filter { it.list.isNotEmpty() }.forEach{ classify->
            list.add(
                BlockTitle(
                    title = classify.title,
                    type = classify.type,
                    image = classify.image,
                    target_uri = classify.target_uri,
                    showMoreText = if (classify.target_uri.isNotBlank()) "查看更多" else null
                )
            )
            classify.list.forEach {
                // The tracking tag depends on the parent block. A block whose target_uri contains
                // ROUTER_FILTER_NEW_OUQI tags its boxes homeNewItem, and any other block tags them
                // "block_ouqi".
                if(classify.target_uri.contains(RouterUtils.ROUTER_FILTER_NEW_OUQI)){
                    it.mPushTag = TrackData.Ichiban.homeNewItem
                }else{
                    it.mPushTag = "block_ouqi"
                }
                list.add(it)
            }
        }
        return list
    }

    fun createHotList(): ArrayList<MultiItemEntity> {
        val list: ArrayList<MultiItemEntity> = arrayListOf()
        // An empty hotBoxes yields an empty list, with no header.
        if (hotBoxes.isNotEmpty()) {
            list.add(
                BlockTitle(
                    title = "热卖赏",
                    type = "",
                    image = "",
                    target_uri = RouterUtils.ROUTER_YIFAN_HOT,
                    showMoreText = "查看更多"
                )
            )
            hotBoxes.forEach {
                it.mPushTag = TrackData.Ichiban.homeHotItem
                list.add(it)
            }

        }
        return list
    }

    /**
     * Builds rows without a header, so they can be appended under a recommend section that is
     * already shown.
     */
    fun createLoadMoreList(): ArrayList<MultiItemEntity> {
        val list: ArrayList<MultiItemEntity> = arrayListOf()
        totalBoxes.forEach {
            it.mPushTag = TrackData.Ichiban.homeAllItem
            list.add(it)
        }
        return list
    }

    fun createRecommendList(): ArrayList<MultiItemEntity> {
        val list: ArrayList<MultiItemEntity> = arrayListOf()
        if (totalBoxes.isNotEmpty()) {
            list.add(
                BlockTitle(
                    title = "推荐赏",
                    type = "",
                    image = "",
                    target_uri = RouterUtils.ROUTER_YIFAN_HOT,
                    showMoreText = null
                )
            )
            totalBoxes.forEach {
                it.mPushTag = TrackData.Ichiban.homeAllItem
                list.add(it)
            }
        }
        return list
    }

    /**
     * Compares by reference only, so two responses with identical contents are not equal.
     */
    override fun equals(other: Any?): Boolean = this === other
}
