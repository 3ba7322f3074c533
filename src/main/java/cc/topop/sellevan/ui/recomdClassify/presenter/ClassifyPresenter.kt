/*
 * Loads one page of the filtered machine list. loadMachines builds the page parameters, runs the
 * model's filter request, unwraps it, converts the container into a LocalMachineList and passes
 * that to the view. pageNum moves only when a page arrives, so a failed load-more asks for the
 * same page again.
 */
package cc.topop.sellevan.ui.recomdClassify.presenter

import cc.topop.sellevan.bean.responsebean.LocalMachineList
import cc.topop.sellevan.bean.responsebean.MachineContainer
import cc.topop.sellevan.common.rx.RxHttpReponseCompat
import cc.topop.sellevan.common.rx.subscriber.ProgressSubcriber
import cc.topop.sellevan.ui.base.presenter.BasePresenter
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.recomdClassify.contract.ClassifyView
import cc.topop.sellevan.ui.recomdClassify.model.ClassifyModel
import cc.topop.sellevan.ui.recomdClassify.model.IdsModel

/** Pages the gacha filter list (GET /v2/gacha/filter, 10 a page from 0) with the machines' favourite state. */
class ClassifyPresenter(view: ClassifyView, model: ClassifyModel) :
    BasePresenter<ClassifyView, ClassifyModel>(view, model) {

    fun loadMachines(
        categoryId: Int?,
        navigationValue: Int?,
        filters: HashMap<String, String>?,
        isLoadMore: Boolean,
        isMemory: Boolean
    ) {
        val v = view ?: return
        val ctx = context as? BaseActivity ?: return
        val m = model ?: return
        // A fresh load starts at page 0, and a load-more asks for pageNum + 1. For example, it
        // asks for page 3 after page 2 was shown.
        val page = if (isLoadMore) pageNum + 1 else 0
        val params = m.buildPageParams(page, 10, categoryId, navigationValue, filters)
        // loadFilterData may return null, and then the safe calls send nothing.
        m.loadFilterData(!isLoadMore, isMemory, params)
            ?.compose(RxHttpReponseCompat.compatResult<MachineContainer>(ctx))
            ?.compose(IdsModel().machineContainerTransformer(ctx))
            ?.subscribe(object : ProgressSubcriber<LocalMachineList>(ctx, v) {
                override fun onNext(t: LocalMachineList) {
                    pageNum = page
                    v.showLocalMachines(t, isLoadMore)
                }
            })
    }
}
