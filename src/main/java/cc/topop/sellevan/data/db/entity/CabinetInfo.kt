package cc.topop.sellevan.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Local protect / selling state of one cabinet item.
 */
@Entity(tableName = "cabinet_info")
data class CabinetInfo(
    @PrimaryKey val cabinet_id: String,
    val is_protect: Boolean,
    val is_selling: Boolean
)
