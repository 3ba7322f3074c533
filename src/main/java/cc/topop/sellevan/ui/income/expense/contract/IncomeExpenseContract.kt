package cc.topop.sellevan.ui.income.expense.contract

import cc.topop.sellevan.bean.responsebean.IncomeExpenseDetailResponseBean
import cc.topop.sellevan.ui.base.view.BaseView

/** The commission income/expense list (IncomeExpenseDetailActivity). */
interface IncomeExpenseView : BaseView {
    fun onDataLoaded(incomeExpenseResponse: IncomeExpenseDetailResponseBean, loadMore: Boolean)
}

interface IncomeExpensePresenter {
    /** loadMore false reloads the first page, true appends the next one. */
    fun getDetailList(loadMore: Boolean)
}
