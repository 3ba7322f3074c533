package cc.topop.sellevan.bean.responsebean

import cc.topop.sellevan.bean.local.enumtype.FeedBackStatus

data class FeedbackDetailResponse(
    var detail: FeedbackDetail? = null
) {
    /** One feedback with its type, images and the service's acceptance / reply (times in seconds). */
    data class FeedbackDetail(
        var status: FeedBackStatus? = null,
        var type_name: String? = null,
        var content: String? = null,
        var created_at: Long? = null,
        var images: MutableList<String>? = null,
        var reply_content: String? = null,
        var replied_at: Long? = null,
        val accepted_at: Long? = null
    )
}
