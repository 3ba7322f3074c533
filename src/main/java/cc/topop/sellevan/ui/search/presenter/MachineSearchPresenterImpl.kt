package cc.topop.sellevan.ui.search.presenter

import cc.topop.sellevan.bean.responsebean.LocalMachine
import cc.topop.sellevan.bean.responsebean.MachineContainer
import cc.topop.sellevan.common.rx.RxHttpReponseCompat
import cc.topop.sellevan.common.rx.subscriber.ProgressSubcriber
import cc.topop.sellevan.ui.base.presenter.BasePresenter
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.search.contract.MachineSearchPresenter
import cc.topop.sellevan.ui.search.contract.MachineSearchView
import cc.topop.sellevan.ui.search.model.MachineSearchModel

/** Pages the machine search (GET /v2/search/feed) for the search result screens. */
class MachineSearchPresenterImpl(view: MachineSearchView, model: MachineSearchModel) :
    BasePresenter<MachineSearchView, MachineSearchModel>(view, model), MachineSearchPresenter {

    override fun loadMachines(keyword: String?, isLoadMore: Boolean, isOut: Boolean) {
        load(keyword ?: return, isLoadMore) { machines ->
            view?.showMachines(machines, isLoadMore)
        }
    }

    override fun onSearch(keyword: String?, isLoadMore: Boolean, isFromKeyboard: Boolean) {
        load(keyword ?: return, isLoadMore) { machines ->
            view?.showSearchResult(machines, isLoadMore)
        }
    }

    override fun searchMachine(keyword: String, clean: Boolean, historySearch: Boolean) {
        load(keyword, !clean) { machines ->
            view?.showMachines(machines, clean)
        }
    }

    private fun load(keyword: String, isLoadMore: Boolean, onResult: (MutableList<LocalMachine>) -> Unit) {
        val v = view ?: return
        val ctx = context ?: return
        val m = model ?: return
        val page = if (isLoadMore) pageNum + 1 else 1
        m.searchMachines(keyword, page)
            .compose(RxHttpReponseCompat.compatResult<MachineContainer>(ctx as BaseActivity))
            .subscribe(object : ProgressSubcriber<MachineContainer>(ctx, v) {
                override fun onNext(t: MachineContainer) {
                    pageNum = page
                    // Search results carry no description yet.
                    onResult(t.machines.mapTo(ArrayList()) { LocalMachine(it, null) })
                }
            })
    }
}
