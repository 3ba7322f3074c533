/*
 * Holds order details, each with its express, number, notice, history and grouped products.
 */
package cc.topop.sellevan.bean.responsebean

data class LogisticResponseBean(
    var order_details: MutableList<OrderDetail>? = null
) {
    /**
     * A group of order products with its own selection flag.
     */
    data class Detail(
        var detail: MutableList<MineOrderResponseBean.OrdersBean.DetailBeanX.DetailBean>? = null,
        var isSelected: Boolean = false
    )

    /**
     * One history step: its context text and ftime string.
     */
    data class HistoryBean(
        var context: String? = null,
        var ftime: String? = null
    )

    /**
     * This isSelected marks the whole order detail, apart from each group's own flag.
     */
    data class OrderDetail(
        var detail: MutableList<Detail>? = null,
        var isSelected: Boolean = false,
        var express: String? = null,
        var number: String = "",
        var notice: String? = null,
        var history: MutableList<HistoryBean>? = null
    )
}
