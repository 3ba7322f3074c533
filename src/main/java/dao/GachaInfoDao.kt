/*
 * Room DAO for the gacha_info table, keyed by gacha_id. Inserts replace clashing rows, and reads
 * return LiveData that Room re-runs after each change to the table. deleteByGachaId is not
 * suspend, so it must run off the main thread.
 */
package dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import cc.topop.sellevan.data.db.entity.GachaInfo

@Dao
interface GachaInfoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(gachaInfo: GachaInfo)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(gachaInfos: List<GachaInfo>)

    /**
     * The circleid parameter is matched against gacha_id.
     */
    @Query("DELETE FROM gacha_info WHERE gacha_id = :circleid")
    fun deleteByGachaId(circleid: String)

    @Query("DELETE FROM gacha_info")
    suspend fun deleteAll()

    /**
     * Emits null while no row has this id.
     */
    @Query("SELECT * FROM gacha_info WHERE gacha_id = :circleid")
    fun findLiveByGachaId(circleid: String): LiveData<GachaInfo>

    @Query("SELECT * FROM gacha_info")
    fun findAllLive(): LiveData<List<GachaInfo>>
}
