/*
 * Bridges a GachaInfo DAO to lifecycle-aware callers. Reads hand back the DAO's LiveData as is.
 * Every write is launched on the caller's LifecycleCoroutineScope with Dispatchers.IO, so it
 * returns at once and is cancelled if that lifecycle is destroyed first. Long ids are turned into
 * strings before they reach the DAO.
 */
package repository

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LiveData
import cc.topop.sellevan.bean.responsebean.Machine
import cc.topop.sellevan.data.db.entity.GachaInfo
import dao.GachaInfoDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GachaInfoRepository(
    private val gachaInfoDao: GachaInfoDao,
) {
    fun deleteAllGacha(lifecycleScope: LifecycleCoroutineScope) {
        lifecycleScope.launch(Dispatchers.IO) {
            gachaInfoDao.deleteAll()
        }
    }

    /**
     * The Long id goes to the DAO as its decimal string, so 42 becomes "42".
     */
    fun deleteUserById(userId: Long, lifecycleScope: LifecycleCoroutineScope) {
        lifecycleScope.launch(Dispatchers.IO) {
            gachaInfoDao.deleteByGachaId(userId.toString())
        }
    }

    fun getAllGachaInfo(): LiveData<List<GachaInfo>>? {
        return gachaInfoDao.findAllLive()
    }

    fun getGachaInfo(id: Long): LiveData<GachaInfo>? {
        return gachaInfoDao.findLiveByGachaId(id.toString())
    }

    /**
     * Maps each machine to a GachaInfo holding its id string, is_favorite and favorite, then
     * writes them all in one insertAll call.
     */
    fun insertGachaList(machineList: List<Machine>, lifecycleScope: LifecycleCoroutineScope) {
        lifecycleScope.launch(Dispatchers.IO) {
            var gachaInfoList = mutableListOf<GachaInfo>()
            for (machine in machineList) {
                gachaInfoList.add(
                    GachaInfo(
                        machine.id.toString(),
                        machine.is_favorite,
                        machine.favorite
                    )
                )
            }
            gachaInfoDao.insertAll(gachaInfoList)
        }
    }

    fun updateOrInsertGachaInfo(
        lifecycleScope: LifecycleCoroutineScope,
        gachaInfo: GachaInfo
    ) {
        lifecycleScope.launch(Dispatchers.IO) {
            gachaInfoDao.insert(gachaInfo)
        }
    }
}
