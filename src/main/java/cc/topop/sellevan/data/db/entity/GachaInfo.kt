package cc.topop.sellevan.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Local favourite state of one gacha machine.
 */
@Entity(tableName = "gacha_info")
data class GachaInfo(
    @PrimaryKey val gacha_id: String,
    val gacha_like: Boolean,
    val gacha_like_count: Int
)
