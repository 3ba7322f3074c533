package cc.topop.sellevan.bean.responsebean

import com.chad.library.adapter.base.entity.MultiItemEntity

class YiFanRankListRes {
    val yifan_ranks = arrayListOf<YiFanRankListBean>()
    class YiFanRankListBean : MultiItemEntity{
        val id = 0L

        val drawNum = 0

        val user: User? = null
        // Fixed type code that picks the rank row layout among the coupon multi-item types.
        override fun getItemType(): Int {
            return -203
        }
    }
}
