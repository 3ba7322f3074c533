package cc.topop.sellevan.bean.responsebean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class MineOrderResponseBean(
    var orders: MutableList<OrdersBean>? = null
) {
    data class OrdersBean(
        var id: Long = 0L,
        var address: String? = null,
        var name: String? = null,
        var phone: String? = null,
        var create_at: Long = 0L,
        // fen, as a string
        var freight: String = "0",
        var state_name: String? = null,
        var express_id: String? = null,
        var detail: MutableList<DetailBeanX>? = null,
        var orderImgSavePath: String? = null
    ) {
        /** Number of products over all groups of the order. */
        val detailCount: Int
            get() = detail?.sumOf { group -> group.detail?.sumOf { it.count } ?: 0 } ?: 0

        /** One group of an order: the products from one source (machine, shop, yifan). */
        data class DetailBeanX(
            var title: String? = null,
            var source_type: Int = 0,
            var expend: String? = null,
            var detail: MutableList<DetailBean>? = null
        ) {
            data class DetailBean(
                var name: String? = null,
                var image: String? = null,
                var count: Int = 0,
                var title_local: String? = null,
                var source_type_local: Int = 0,
                var expend_local: String? = null
            ) : MultiItemEntity {
                val showImages: String?
                    get() = image

                /** Yifan products get their own row layout; everything else the machine one. */
                override fun getItemType(): Int =
                    if (source_type_local == SOURCE_TYPE_YIFAN) CommitOrderItemType.TYPE_YIFAN
                    else CommitOrderItemType.TYPE_OTHER_MACHINE

                companion object {
                    const val SOURCE_TYPE_YIFAN = 4
                }
            }
        }
    }
}
