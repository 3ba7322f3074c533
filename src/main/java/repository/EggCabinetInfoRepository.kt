/*
 * Gives CabinetInfo the same pattern as the circle repository: reads return the DAO's LiveData,
 * and writes run on Dispatchers.IO inside the caller's LifecycleCoroutineScope. Lookups and
 * deletes take a Long and pass its string form to the DAO. insertCabinetList stores product ids
 * through toString as well. Each product becomes one row of id, isProtect and isSelling() before a
 * single bulk insert.
 */
package repository

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LiveData
import cc.topop.sellevan.bean.responsebean.EggCabinetResponseBean
import cc.topop.sellevan.data.db.entity.CabinetInfo
import dao.CabinetInfoDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EggCabinetInfoRepository(private val cabinetInfoDao: CabinetInfoDao) {

    fun getCabinetList(): LiveData<List<CabinetInfo>>? {
        return cabinetInfoDao.findAllLive()
    }

    fun getCabinetById(id: Long): LiveData<CabinetInfo>? {
        // The Long becomes its decimal string, so 42L is looked up as "42".
        return cabinetInfoDao.findLiveByCabinetId(id.toString())
    }

    fun insertCabinetList(
        machineList: kotlin.collections.List<EggCabinetResponseBean.ProductsBean>,
        lifecycleScope: LifecycleCoroutineScope
    ) {
        lifecycleScope.launch(Dispatchers.IO) {
            val cabinetInfoList = mutableListOf<CabinetInfo>()
            machineList.forEach {
                // isSelling() is evaluated once here, so the stored flag is a snapshot taken at
                // insert time.
                val cabinetInfo = CabinetInfo(it.id.toString(), it.isProtect, it.isSelling())
                cabinetInfoList.add(cabinetInfo)
            }
            cabinetInfoDao.insertAll(cabinetInfoList)
        }
    }

    fun updateOrInsertCabinetInfo(lifecycleScope: LifecycleCoroutineScope, cabinetInfo: CabinetInfo) {
        lifecycleScope.launch(Dispatchers.IO) {
            // Replacing an existing row relies on the conflict strategy of the DAO's insert.
            cabinetInfoDao.insert(cabinetInfo)
        }
    }

    fun deleteAllCabinet(lifecycleScope: LifecycleCoroutineScope) {
        lifecycleScope.launch(Dispatchers.IO) {
            cabinetInfoDao.deleteAll()
        }
    }

    fun deleteUserById(id: Long, lifecycleScope: LifecycleCoroutineScope) {
        lifecycleScope.launch(Dispatchers.IO) {
            // Deletes the cabinet row keyed by id's string form, not a user.
            cabinetInfoDao.deleteByCabinetId(id.toString())
        }
    }
}
