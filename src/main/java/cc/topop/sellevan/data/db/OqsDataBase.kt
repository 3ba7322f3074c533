/*
 * Room database over the circle, gacha, cabinet and search history tables, stored in the file
 * "cgs_database" at schema version 3 with no exported schema. Each DAO getter is generated by
 * Room, and getDatabase hands out a cached instance.
 */
package cc.topop.sellevan.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import cc.topop.sellevan.data.db.entity.CabinetInfo
import cc.topop.sellevan.data.db.entity.CircleInfo
import cc.topop.sellevan.data.db.entity.GachaInfo
import cc.topop.sellevan.data.db.entity.SearchHistory
import dao.CabinetInfoDao
import dao.CircleInfoDao
import dao.GachaInfoDao
import dao.SearchHistoryDao

@Database(
    entities = [CircleInfo::class, GachaInfo::class, CabinetInfo::class, SearchHistory::class],
    version = 3, exportSchema = false
)
abstract class OqsDataBase : RoomDatabase() {
    abstract fun getCircleInfoDao(): CircleInfoDao
    abstract fun getGachaInfoDao(): GachaInfoDao
    abstract fun getCabinetInfoDao(): CabinetInfoDao
    abstract fun getSearchHistoryDao(): SearchHistoryDao

    companion object {
        /**
         * Volatile makes an instance written by one thread visible to the others.
         */
        @Volatile
        private var instance: OqsDataBase? = null
        fun getDatabase(context: Context): OqsDataBase {
            // A cached instance returns without locking; only the null case takes the lock.
            return instance ?: synchronized(this) {
                Room.databaseBuilder(
                    context.applicationContext,
                    OqsDataBase::class.java, "cgs_database"
                ).build().also { instance = it }
            }
        }
    }
}
