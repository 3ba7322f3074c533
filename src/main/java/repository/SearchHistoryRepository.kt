/*
 * Keeps keyword search history behind a DAO. The list is read as LiveData, and writes run on the
 * caller's lifecycle scope with Dispatchers.IO, off the caller's thread.
 */
package repository

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LiveData
import cc.topop.sellevan.data.db.entity.SearchHistory
import dao.SearchHistoryDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchHistoryRepository (
    private val searchHistoryDao: SearchHistoryDao,
) {
    fun deleteAllHistory(lifecycleScope: LifecycleCoroutineScope){
        lifecycleScope.launch(Dispatchers.IO) {
            searchHistoryDao.deleteAll()
        }
    }

    fun getAllHistory(): LiveData<List<SearchHistory>>? {
        return searchHistoryDao.getAllLive()
    }

    fun updateOrInsertGachaInfo(
        lifecycleScope: LifecycleCoroutineScope,
        history: SearchHistory
    ){
        lifecycleScope.launch(Dispatchers.IO) {
            // Drop an existing entry with the same keyword before inserting the new one
            val list = searchHistoryDao.getAll()
            // The scan stops at the first matching keyword, so at most one deleteByKeyword call is
            // made before the insert. An empty history goes straight to the insert.
            for (keywordItem in list) {
                if (keywordItem.keyword == history.keyword) {
                    searchHistoryDao.deleteByKeyword(keywordItem.keyword)
                    break
                }
            }
            searchHistoryDao.insert(history)
        }
    }
}
