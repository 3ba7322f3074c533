package cc.topop.sellevan.bean.responsebean

data class MangHeBoxDetailResponse(
    var machine: Machine? = null,
    var tips_rule: BoxTipsRule? = null
)
