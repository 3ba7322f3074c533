package cc.topop.sellevan.bean.responsebean

data class FeedbackDetailResponse(
    var detail: EggDetailResponseBean? = null
)
