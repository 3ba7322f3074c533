package cc.topop.sellevan.bean.responsebean

enum class HomeCardType(val type: String) {
    Type_Button("button"),
    Type_Ad("ad"),
    Type_Mystical("mystical"),
    Type_Topic_Button("topic_button"),
    Type_Half_Cards("half_cards"),
    Type_Four_Cards("four_cards"),
    Type_Left("left"),
    Type_Right_Top("right_top"),
    Type_Right_Bottom("right_bottom"),
    Type_Cheap_Reserve("cheap_reserve"),
    Type_Topic("topic"),
    Type_New_Item("new_item"),
    Type_Raffle("raffle"),
    Type_Rank_List("rank_list");

    /**
     * Each card kind gets its own adapter item type, counted from 102 so it never meets the 101
     * fallback HomeCard uses for cards without a type.
     */
    fun getLayoutItemType(): Int = 102 + ordinal

    companion object {
        fun buildType(type: String?): HomeCardType? {
            values().forEach {
                if (it.type == type) return it
            }
            return null
        }
    }
}
