package cc.topop.sellevan.bean.responsebean

data class ConflateDetailRes(
    var free_shipping_quantity: Int = 0,
    var predictInfo: String = "",
    var product_image: String? = null,
    var product_name: String? = null,
    var reserve: Boolean = false,
    var fusion_num: Int = 0,
    var items: MutableList<ConflateDetailItem> = mutableListOf(),
    var limit: Int = 0,
    var max_fusion: String? = null,
    var quantity: Int = 0,
    var single_synthesis_cost: Int = 0
) {
    /** Whether the fusion has opened; before that startTime is shown and the button is off. */
    var isStart: Boolean = false
    var startTime: String? = null
    var isSellOut: Boolean = false
    /** Whether the user holds enough materials to fuse now. */
    var isConflate: Boolean = false
    var share_data: ShareData? = null
    /** Wishes needed for one free fusion. */
    var wish_cost: Int = 0

    data class ConflateDetailItem(
        var selected_count: Int = 0,
        var owner_quantity: Int = 0,
        var wishes: Int = 0,
        var product_image: String? = null,
        var need_quantity: Int = 0,
        var product_name: String? = null,
        var reserve: Boolean = false,
        var predictInfo: String = "",
        var free_shipping_quantity: Int = 0,
        var product_id: Long = 0L
    )
}
