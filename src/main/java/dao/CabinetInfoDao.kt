/*
 * Room DAO for the cabinet_info table, keyed by cabinet_id. Inserts replace clashing rows, and
 * reads return LiveData that Room re-runs after each change to the table. deleteByCabinetId is not
 * suspend, so it must run off the main thread.
 */
package dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import cc.topop.sellevan.data.db.entity.CabinetInfo

@Dao
interface CabinetInfoDao {

    /**
     * REPLACE overwrites an existing row with the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(cabinetInfo: CabinetInfo)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(cabinetInfos: List<CabinetInfo>)

    @Query("DELETE FROM cabinet_info WHERE cabinet_id = :cabinetid")
    fun deleteByCabinetId(cabinetid: String)

    @Query("DELETE FROM cabinet_info")
    suspend fun deleteAll()

    /**
     * Emits null while no row has this id.
     */
    @Query("SELECT * FROM cabinet_info WHERE cabinet_id = :cabinetid")
    fun findLiveByCabinetId(cabinetid: String): LiveData<CabinetInfo>

    @Query("SELECT * FROM cabinet_info")
    fun findAllLive(): LiveData<List<CabinetInfo>>
}
