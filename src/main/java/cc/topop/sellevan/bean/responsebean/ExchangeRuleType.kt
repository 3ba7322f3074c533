package cc.topop.sellevan.bean.responsebean

enum class ExchangeRuleType(val type: String) {
    Type_level("level"),
    Type_Order_Count("order_count"),
    Type_Collect_Count("collect_count"),
    Type_Collect_Ranking("collect_ranking");

    companion object {
        fun build(type: String?): ExchangeRuleType? {
            values().forEach {
                if (it.type == type) return it
            }
            return null
        }
    }

    /** The label of the button that leads to fulfilling a rule of this type. */
    val doneText: String
        get() = when (this) {
            Type_level -> "去升级"
            Type_Order_Count -> "去下单"
            Type_Collect_Count, Type_Collect_Ranking -> "去收集"
        }
}
