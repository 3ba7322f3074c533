package cc.topop.sellevan.ui.recommend.model

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.responsebean.LocalMachine
import cc.topop.sellevan.bean.responsebean.LocalMachineList
import cc.topop.sellevan.bean.responsebean.RankLabels
import cc.topop.sellevan.ui.base.presenter.apiObservable
import io.reactivex.Observable

/** The rank screen's requests. */
class MachineRankModel {

    /** GET /v1/rank/labels */
    fun getRankLabels(): Observable<BaseBean<RankLabels>> = apiObservable { getRankLabels() }

    /** GET /v1/rank/{id}/machines?page=, each machine wrapped for the machine lists. */
    fun getRankMachines(id: Int, page: Int): Observable<BaseBean<LocalMachineList>> =
        apiObservable { getRankMachines(id, page) }.map { bean ->
            BaseBean(
                code = bean.code, message = bean.message,
                data = bean.data?.let { container -> LocalMachineList(container.machines.map { LocalMachine(it) }.toMutableList()) },
                notice = bean.notice, notices = bean.notices, receives = bean.receives
            )
        }
}
