package cc.topop.sellevan.ui.search.model

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.responsebean.MachineContainer
import cc.topop.sellevan.ui.base.model.BaseModel
import io.reactivex.Observable
import kotlinx.coroutines.runBlocking

open class MachineSearchModel : BaseModel() {

    /** GET /v2/search/feed?q=&page= */
    fun searchMachines(keyword: String, page: Int): Observable<BaseBean<MachineContainer>> =
        Observable.fromCallable { runBlocking { mApiService.searchFeed(keyword, page) } }
}

/** The same model under the name the label search screen uses. */
class SearchModel : MachineSearchModel()
