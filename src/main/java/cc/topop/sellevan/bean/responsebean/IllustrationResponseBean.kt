package cc.topop.sellevan.bean.responsebean

data class IllustrationResponseBean(
    var collects: MutableList<CollectBean>? = null
) {
    data class CollectBean(
        var machine_id: Long = 0L,
        var head: String? = null,
        var total: Int = 0,
        var current: Int = 0,
        var title: String? = null,
        var isActivity: Boolean = false
    ) {
        /** Grey bar until any progress is made, green once current is above 0 (as Achieve). */
        fun getShowProgressDrawable(current: Int, total: Int): Int =
            if (current <= 0) cc.topop.sellevan.R.drawable.gacha_progress_gray else cc.topop.sellevan.R.drawable.gacha_progress_green
    }
}
