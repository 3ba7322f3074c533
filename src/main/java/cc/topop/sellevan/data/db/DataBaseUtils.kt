/*
 * Holds the app's one database handle and gives out one repository per table, each built lazily
 * from its DAO on first read. init must run before any repository property is read, because every
 * lazy block reads the lateinit database and would throw otherwise. init also starts a background
 * job that empties the gacha, cabinet and circle tables but keeps search history.
 */
package cc.topop.sellevan.data.db

import android.app.Application
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import repository.CircleInfoRepository
import repository.EggCabinetInfoRepository
import repository.GachaInfoRepository
import repository.SearchHistoryRepository

object DataBaseUtils {
    private lateinit var cgsDataBase: OqsDataBase

    private val circleInfoRepo by lazy { CircleInfoRepository(cgsDataBase.getCircleInfoDao()) }

    private val gachaInfoRepo by lazy { GachaInfoRepository(cgsDataBase.getGachaInfoDao()) }

    private val eggCabinetInfoRepo by lazy { EggCabinetInfoRepository(cgsDataBase.getCabinetInfoDao()) }

    private val searchHistoryRepo by lazy { SearchHistoryRepository(cgsDataBase.getSearchHistoryDao()) }

    val circleInfoRepository: CircleInfoRepository get() = circleInfoRepo

    val gachaInfoRepository: GachaInfoRepository get() = gachaInfoRepo

    val eggCabinetInfoRepository: EggCabinetInfoRepository get() = eggCabinetInfoRepo

    val searchHistoryRepository: SearchHistoryRepository get() = searchHistoryRepo


    fun init(application: Application) {
        // Later calls replace the handle, but a repository already built keeps the DAO it was
        // built with.
        cgsDataBase = OqsDataBase.getDatabase(application)
        // Clear every table except the search history in the background
        GlobalScope.launch(Dispatchers.IO) {
            // launch returns at once, so reads made just after init may still see old rows.
            cgsDataBase.getGachaInfoDao().deleteAll()
            cgsDataBase.getCabinetInfoDao().deleteAll()
            cgsDataBase.getCircleInfoDao().deleteAll()
        }
    }
}
