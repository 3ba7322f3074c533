/*
 * Loads the sort screen's data for SortView. loadCategories fetches the category menu and
 * loadSortData fetches one category's tags, each through compatResult and a ProgressSubcriber
 * bound to the activity and view. convertCategories maps the loaded categories to menu labels.
 */
package cc.topop.sellevan.ui.sort.presenter

import cc.topop.sellevan.bean.responsebean.GetSortDataResponseBean
import cc.topop.sellevan.bean.responsebean.SortCategoryBean
import cc.topop.sellevan.common.rx.RxHttpReponseCompat
import cc.topop.sellevan.common.rx.subscriber.ProgressSubcriber
import cc.topop.sellevan.ui.base.presenter.BasePresenter
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.sort.contract.SortView
import cc.topop.sellevan.ui.sort.model.SortModel

/** Loads the sort screen's categories and the tags of a chosen category. */
class SortPresenter(view: SortView, model: SortModel) : BasePresenter<SortView, SortModel>(view, model) {

    fun loadCategories() {
        // These guards return without a word: a null model or view, or a context that is not a
        // BaseActivity, sends no request, since compatResult and ProgressSubcriber both take the
        // activity.
        val m = model ?: return
        val v = view ?: return
        val activity = context as? BaseActivity ?: return
        m.getCategories()
            .compose(RxHttpReponseCompat.compatResult<SortCategoryBean>(activity))
            .subscribe(object : ProgressSubcriber<SortCategoryBean>(activity, v) {
                override fun onNext(t: SortCategoryBean) {
                    // Reads view again rather than v, so a view cleared before the response
                    // arrives gets nothing.
                    view?.onCategoriesLoaded(t)
                }
            })
    }

    /** A pull-to-refresh or the first load shows no progress dialog; a menu tap does. */
    fun loadSortData(categoryId: Long, isFromPull: Boolean, isFirstLoad: Boolean) {
        val m = model ?: return
        val v = view ?: return
        val activity = context as? BaseActivity ?: return
        // Progress shows only when both flags are false. A menu tap (false, false) shows it; a
        // pull (true, either) or a first load (false, true) does not.
        m.getSortData(categoryId)
            .compose(RxHttpReponseCompat.compatResult<GetSortDataResponseBean>(activity))
            .subscribe(object : ProgressSubcriber<GetSortDataResponseBean>(activity, v) {
                override fun onNext(t: GetSortDataResponseBean) {
                    view?.onSortDataLoaded(t, isFromPull)
                }
            }.showProgress(!isFromPull && !isFirstLoad))
    }

    /** The names the left menu shows, in the categories' order. */
    fun convertCategories(categories: List<SortCategoryBean.CategoriesEntity>?): List<String> =
        categories?.map { it.name ?: "" } ?: emptyList()
}
