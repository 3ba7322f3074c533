/*
 * Consignment details for one product: its description, handling fee and title, min and max
 * limits, points used and held, and its worth.
 */
package cc.topop.sellevan.bean.responsebean

data class BradeLiaConsignmentDetail(
    var description: String? = null,
    var handling_fee: Int = 0,
    var handling_fee_title: String? = null,
    var image: String? = null,
    var machine_name: String? = null,
    var max_limit: Int = 0,
    var min_limit: Int = 0,
    var product_name: String? = null,
    var use_point: Int = 0,
    var worth: Int = 0,
    var my_point: Long = 0L
)
