package cc.topop.sellevan.bean.responsebean

/** The tip rules of a mystery box; shake_times is how many shakes a trial allows. */
data class BoxTipsRule(
    var shake_times: Int = 0
)
