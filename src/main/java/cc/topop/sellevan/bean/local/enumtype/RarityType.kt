package cc.topop.sellevan.bean.local.enumtype

import android.graphics.Color

enum class RarityType(val type: Int) {
    Ordinary(0),
    Rare(1),
    Hide(2);

    val hideString: String
        get() = "隐藏款"

    val rareString: String
        get() = "稀有款"

    /** Text colour of a comment written on a product of this rarity. */
    val commentDanMuColor: Int
        get() = when (this) {
            Hide -> Color.parseColor("#B15BFF")
            Rare -> Color.parseColor("#FF9F1C")
            Ordinary -> Color.parseColor("#333333")
        }

    /** Background colour of a rare or hidden comment in the danmu; ordinary ones have none. */
    fun getCommentDanMuBgColor(): Int? = when (this) {
        Hide -> Color.parseColor("#B15BFF")
        Rare -> Color.parseColor("#FF9F1C")
        Ordinary -> null
    }

    companion object {
        fun build(type: Int?): RarityType? {
            values().forEach {
                if (it.type == type) return it
            }
            return null
        }
    }
}
