package cc.topop.sellevan.common.utils.mta

/**
 * The kind of content shared to WeChat, counted as separate share events.
 */
enum class MtaShareTpye {
    Common,
    RedBag,
    Discount
}
