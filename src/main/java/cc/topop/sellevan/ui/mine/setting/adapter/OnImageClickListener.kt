package cc.topop.sellevan.ui.mine.setting.adapter

/** A tap on one of the feedback images: all image urls and the tapped position. */
fun interface OnImageClickListener {
    fun onClick(data: List<String>, position: Int)
}
