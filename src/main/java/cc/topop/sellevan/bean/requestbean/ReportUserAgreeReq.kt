/*
 * An agreement type and its value, both defaulting to 0.
 */
package cc.topop.sellevan.bean.requestbean

data class ReportUserAgreeReq(
    var agree_type: Int = 0,
    var agree_value: Int = 0
)
