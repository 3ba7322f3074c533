package cc.topop.sellevan.bean.responsebean

data class Feedbacks(
    var feedback: Feedback? = null
)
