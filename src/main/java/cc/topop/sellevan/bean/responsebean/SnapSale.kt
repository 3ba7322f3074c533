/*
 * A sale window from start_at to end_at, with normal and snap Int prices.
 */
package cc.topop.sellevan.bean.responsebean

data class SnapSale(
    var start_at: Long = 0L,
    var end_at: Long = 0L,
    var normal_price: Int = 0,
    var snap_price: Int = 0
)
