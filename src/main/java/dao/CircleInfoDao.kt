/*
 * Room DAO for the circle_info table, keyed by circle_id. Inserts replace clashing rows, and reads
 * return LiveData that Room re-runs after each change to the table. deleteByCircleId is not
 * suspend, so it must run off the main thread.
 */
package dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import cc.topop.sellevan.data.db.entity.CircleInfo

@Dao
interface CircleInfoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(circleInfo: CircleInfo)

    /**
     * All rows are written in one transaction; a clash replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(circleInfos: List<CircleInfo>)

    @Query("DELETE FROM circle_info WHERE circle_id = :circleid")
    fun deleteByCircleId(circleid: String)

    @Query("DELETE FROM circle_info")
    suspend fun deleteAll()

    /**
     * Emits null while no row has this id.
     */
    @Query("SELECT * FROM circle_info WHERE circle_id = :circleid")
    fun findLiveByCircleId(circleid: String): LiveData<CircleInfo>

    @Query("SELECT * FROM circle_info")
    fun findAllLive(): LiveData<List<CircleInfo>>
}
