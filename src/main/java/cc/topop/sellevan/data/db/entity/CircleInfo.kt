package cc.topop.sellevan.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Local like state of one circle post, kept so every screen showing the post agrees.
 */
@Entity(tableName = "circle_info")
data class CircleInfo(
    @PrimaryKey val circle_id: String,
    val circle_like: Boolean,
    val circle_like_count: Int,
    val circle_comment_count: Int
)
