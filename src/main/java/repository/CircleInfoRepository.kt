/*
 * Wraps a CircleInfoDao so that reads hand back the DAO's LiveData unchanged, while every write is
 * launched on Dispatchers.IO in a LifecycleCoroutineScope the caller supplies. Writes therefore
 * return at once, finish later and are cancelled together with that lifecycle. insertCircleList
 * turns PostNew responses into CircleInfo rows before a single bulk insert.
 */
package repository

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LiveData
import cc.topop.sellevan.bean.responsebean.PostNew
import cc.topop.sellevan.data.db.entity.CircleInfo
import dao.CircleInfoDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CircleInfoRepository(private val circleInfoDao: CircleInfoDao) {

    fun getCircleList(): LiveData<List<CircleInfo>>? {
        return circleInfoDao.findAllLive()
    }

    fun getCircleById(cirid: String): LiveData<CircleInfo>? {
        return circleInfoDao.findLiveByCircleId(cirid)
    }

    fun insertCircleList(postNews: List<PostNew>, lifecycleScope: LifecycleCoroutineScope) {
        lifecycleScope.launch(Dispatchers.IO) {
            val circleInfoList = mutableListOf<CircleInfo>()
            postNews.forEach {
                val circleInfo = CircleInfo(
                    it.id,
                    it.is_like,
                    it.counts?.likes ?: 0,
                    it.counts?.comments ?: 0
                )
                circleInfoList.add(circleInfo)
            }
            circleInfoDao.insertAll(circleInfoList)
        }
    }

    fun updateOrInsertCircleInfo(lifecycleScope: LifecycleCoroutineScope, circleInfo: CircleInfo) {
        lifecycleScope.launch(Dispatchers.IO) {
            // Whether an existing row with the same key is replaced depends on the conflict
            // strategy of the DAO's insert.
            circleInfoDao.insert(circleInfo)
        }
    }


    fun deleteAllCircle(lifecycleScope: LifecycleCoroutineScope) {
        lifecycleScope.launch(Dispatchers.IO) {
            circleInfoDao.deleteAll()
        }
    }

    fun deleteUserById(cirid: String, lifecycleScope: LifecycleCoroutineScope) {
        lifecycleScope.launch(Dispatchers.IO) {
            // Removes the circle row that matches cirid, despite the method's name.
            circleInfoDao.deleteByCircleId(cirid)
        }
    }

}
