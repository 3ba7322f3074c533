/*
 * Holds a report's content, target id and target type, which setContent fills together in one
 * call.
 */
package cc.topop.sellevan.bean.local

class ReportRequest {

    // 举报内容
    var content: String? = null
    // 举报对象id
    var target_id: String? = null
    // 举报类型
    var target_type: Int? = null

    fun setContent(id: String, type: String, reason: String, target_type: Int){
        // Packs type and reason into one string, e.g. type "a", reason "b" gives
        // "=type:a,reason:b".
        content = "=type:${type},reason:${reason}"
        target_id = id
        this.target_type = target_type
    }

    companion object {
        const val REPORT_TARGET_TYPE_CIRCLE = 11
        const val REPORT_TATGET_TYPE_COMMON = 12
    }
}
