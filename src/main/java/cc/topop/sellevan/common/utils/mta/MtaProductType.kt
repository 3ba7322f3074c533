package cc.topop.sellevan.common.utils.mta

/**
 * Where on the app the user came from to a product page ("from_type" of the statistics event).
 */
enum class MtaProductType(val value: String) {
    Banner("banner"),
    BlockCard("block_card"),
    Catalog("catalog"),
    DirectBuy("direct_buy"),
    SearchResult("search_result"),
    TopicDetail("topic_detail"),
    YIFanList("yifan_list")
}
