package cc.topop.sellevan.ui.sort.model

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.responsebean.GetSortDataResponseBean
import cc.topop.sellevan.bean.responsebean.SortCategoryBean
import cc.topop.sellevan.ui.base.presenter.apiObservable
import io.reactivex.Observable

/** The sort screen's requests. */
class SortModel {

    /** GET /v1/categories */
    fun getCategories(): Observable<BaseBean<SortCategoryBean>> = apiObservable { getSortCategories() }

    /** GET /v1/category/{id}/tags */
    fun getSortData(categoryId: Long): Observable<BaseBean<GetSortDataResponseBean>> =
        apiObservable { getSortData(categoryId) }
}
