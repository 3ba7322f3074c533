package cc.topop.sellevan.bean.responsebean

import cc.topop.sellevan.bean.local.OqiDetailType
import com.chad.library.adapter.base.entity.MultiItemEntity

class YiFanRankListRes {
    val yifan_ranks = arrayListOf<YiFanRankListBean>()
    class YiFanRankListBean : MultiItemEntity{
        val id = 0L

        val drawNum = 0

        val user: User? = null
        // Fixed type code that picks the rank row layout of the yifan detail list.
        override fun getItemType(): Int {
            return OqiDetailType.TYPE_ITEM_RANK
        }
    }
}
