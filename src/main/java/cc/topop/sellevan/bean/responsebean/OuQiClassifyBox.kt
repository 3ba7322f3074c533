package cc.topop.sellevan.bean.responsebean

/** A yifan (ouqi) box with the detail the box page adds to the list data. */
class OuQiClassifyBox : Box() {
    var ext_tip: String? = null
    var labels: List<Label> = listOf()
    var level_limit: Int = 0
    var purchase_limit: Boolean = false
    var purchase_limit_number: Int = 0
    var all_lottery_count: Int = 0
    var all_lottery_protect: Int = 0
    var jump_notice_url: String? = null
    var specialAwardProduct: Product? = null
    var outline: String? = null

    val isEnd: Boolean
        get() = is_end == true

    /** Before its open time (seconds) the box can be seen but not drawn. */
    fun isDoNotStart(): Boolean = open_time * 1000 > System.currentTimeMillis()

    /** A tag drawn on the box card: its text on a fill of the given colour. */
    class Label(var color: Int = 0, var text: String = "")
}
