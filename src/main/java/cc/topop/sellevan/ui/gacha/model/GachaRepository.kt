package cc.topop.sellevan.ui.gacha.model

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.responsebean.NoobMachine
import cc.topop.sellevan.bean.responsebean.NoobTasks
import cc.topop.sellevan.bean.responsebean.RaffleAssistBoxPrize
import cc.topop.sellevan.ui.base.model.BaseModel
import io.reactivex.Observable

/**
 * Data of the noob gacha machine. ApiService holds no endpoint for the noob machine, its task plan
 * (NoobTasks) or a draw on it, so each request fails with that reason and the screen shows it.
 */
open class GachaRepository : BaseModel() {

    fun getMachine(): Observable<BaseBean<NoobMachine>> = noEndpoint("noob machine")

    fun getTasks(): Observable<BaseBean<NoobTasks>> = noEndpoint("noob machine tasks")

    fun play(): Observable<BaseBean<RaffleAssistBoxPrize>> = noEndpoint("noob machine draw")

    private fun <T> noEndpoint(what: String): Observable<BaseBean<T>> =
        Observable.error(UnsupportedOperationException("no endpoint for the $what"))
}
