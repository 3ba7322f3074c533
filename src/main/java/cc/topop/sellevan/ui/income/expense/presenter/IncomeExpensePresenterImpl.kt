/*
 * Loads one page of commission logs per call and passes it to the view, together with whether it
 * should be appended.
 */
package cc.topop.sellevan.ui.income.expense.presenter

import cc.topop.sellevan.bean.responsebean.IncomeExpenseDetailResponseBean
import cc.topop.sellevan.common.rx.RxHttpReponseCompat
import cc.topop.sellevan.common.rx.subscriber.ProgressSubcriber
import cc.topop.sellevan.ui.base.presenter.BasePresenter
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.income.expense.contract.IncomeExpensePresenter
import cc.topop.sellevan.ui.income.expense.contract.IncomeExpenseView
import cc.topop.sellevan.ui.income.expense.model.IncomeExpenseModel

/** Pages the commission income/expense logs, PAGE_SIZE at a time. */
class IncomeExpensePresenterImpl(view: IncomeExpenseView, model: IncomeExpenseModel) :
    BasePresenter<IncomeExpenseView, IncomeExpenseModel>(view, model), IncomeExpensePresenter {

    fun getPageSize(): Int = PAGE_SIZE

    override fun getDetailList(loadMore: Boolean) {
        // Without a view, context or model the call does nothing.
        val v = view ?: return
        val ctx = context ?: return
        val m = model ?: return
        // Refresh asks for page 1 and load-more for pageNum + 1, so pageNum 3 gives page 4.
        val page = if (loadMore) pageNum + 1 else 1
        // The context must be a BaseActivity for the result transformer, or the cast throws.
        m.getDetailList(page, PAGE_SIZE)
            .compose(RxHttpReponseCompat.compatResult<IncomeExpenseDetailResponseBean>(ctx as BaseActivity))
            .subscribe(object : ProgressSubcriber<IncomeExpenseDetailResponseBean>(ctx, v) {
                override fun onNext(t: IncomeExpenseDetailResponseBean) {
                    // pageNum moves only when a page arrives, so a failed load-more asks for the
                    // same page number again.
                    pageNum = page
                    v.onDataLoaded(t, loadMore)
                }
            })
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
