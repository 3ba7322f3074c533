package cc.topop.sellevan.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One search keyword; id grows with each insert, so the newest entry has the largest id.
 */
@Entity(tableName = "search_history")
data class SearchHistory(
    val keyword: String?
) {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
