/*
 * Declares the search_history operations as suspend calls, plus a LiveData list.
 */
package dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import cc.topop.sellevan.data.db.entity.SearchHistory

/**
 * Room DAO for search_history; lists come newest first.
 */
@Dao
interface SearchHistoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(history: SearchHistory)

    /**
     * A null keyword binds NULL, and keyword = NULL never matches, so no row is removed.
     */
    @Query("DELETE FROM search_history WHERE keyword = :keyword")
    suspend fun deleteByKeyword(keyword: String?)

    @Query("DELETE FROM search_history")
    suspend fun deleteAll()

    /**
     * Sorting by id descending puts the newest first only while ids grow with each insert.
     */
    @Query("SELECT * FROM search_history ORDER BY id DESC")
    suspend fun getAll(): List<SearchHistory>

    @Query("SELECT * FROM search_history ORDER BY id DESC")
    fun getAllLive(): LiveData<List<SearchHistory>>
}
