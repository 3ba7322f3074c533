/*
 * Wraps the suspend share-earnings log call in an Observable; the request runs only once
 * subscribed, blocking the subscribing thread until it returns.
 */
package cc.topop.sellevan.ui.income.expense.model

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.responsebean.IncomeExpenseDetailResponseBean
import cc.topop.sellevan.ui.base.model.BaseModel
import io.reactivex.Observable
import kotlinx.coroutines.runBlocking

/**
 * Each subscription sends a fresh request.
 */
class IncomeExpenseModel : BaseModel() {

    /** GET /v1/me/share/logs?page=&page_size= */
    fun getDetailList(page: Int, pageSize: Int): Observable<BaseBean<IncomeExpenseDetailResponseBean>> =
        Observable.fromCallable { runBlocking { mApiService.getShareEarnLogs(page, pageSize) } }
}
