/*
 * Sends favourite and unfavourite requests for a machine, pages the user's favourite machines or
 * shop items and the favourite blind-box machines, and loads a blind-box machine's box detail.
 * Each entry point takes the model, builds an Observable and hands it to request, requestNoData or
 * requestBoxDetail. Those three unwrap the response through RxHttpReponseCompat bound to the
 * BaseActivity context and subscribe with a ProgressSubcriber, so only a successful onNext reaches
 * the view. The list loaders share the inherited pageNum, and notifyFavorite spreads each
 * favourite result over every callback name the views use.
 */
package cc.topop.sellevan.ui.mine.collection.presenter

import cc.topop.sellevan.bean.base.BaseBeanNoData
import cc.topop.sellevan.bean.responsebean.GetCollectionResponseBean
import cc.topop.sellevan.common.rx.RxHttpReponseCompat
import cc.topop.sellevan.common.rx.subscriber.ProgressSubcriber
import cc.topop.sellevan.ui.base.presenter.BasePresenter
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.mine.collection.contract.CollectionView
import cc.topop.sellevan.ui.mine.collection.model.CollectionModel
import io.reactivex.Observable

/**
 * Favourites and unfavourites machines (POST/DELETE /v1/machine/{id}/favorite) and pages the
 * user's favourite machines; the result goes back to the view with the list position the tap
 * came from (-1 when it came from a detail page).
 */
open class CollectionPresenter(view: CollectionView, model: CollectionModel) :
    BasePresenter<CollectionView, CollectionModel>(view, model) {

    /**
     * Favourites machine id. The position is handed back untouched so a list can update that row,
     * and the default -1 marks a call from a detail page.
     */
    fun addFavorite(id: Long, position: Int = -1, sourceType: Int? = null) {
        // With no model the call returns before any request, and the view hears nothing.
        val m = model ?: return
        // notifyFavorite runs only from onNext, so a failed request reaches the view through no
        // favourite callback.
        requestNoData(m.favoriteMachine(id)) { notifyFavorite(position, true) }
    }

    fun cancelFavorite(id: Long, position: Int = -1, sourceType: Int? = null) {
        val m = model ?: return
        requestNoData(m.unfavoriteMachine(id)) { notifyFavorite(position, false) }
    }

    /**
     * This and each alias below pass their arguments unchanged to addFavorite or cancelFavorite,
     * so a change to the request or the callbacks belongs in those two.
     */
    fun favoriteMachine(id: Long, position: Int, sourceType: Int? = null) = addFavorite(id, position, sourceType)

    fun unfavoriteMachine(id: Long, position: Int, sourceType: Int? = null) = cancelFavorite(id, position, sourceType)

    fun unFavoriteMachine(id: Long, position: Int, sourceType: Int? = null) = cancelFavorite(id, position, sourceType)

    fun favoriteItem(id: Long, position: Int, sourceType: Int? = null) = addFavorite(id, position, sourceType)

    fun unfavoriteItem(id: Long, position: Int, sourceType: Int? = null) = cancelFavorite(id, position, sourceType)

    fun addCollection(id: Long, position: Int, sourceType: Int? = null) = addFavorite(id, position, sourceType)

    fun removeCollection(id: Long, position: Int, sourceType: Int? = null) = cancelFavorite(id, position, sourceType)

    fun removeFavorite(id: Long, position: Int, sourceType: Int? = null) = cancelFavorite(id, position, sourceType)

    fun collect(id: Long, position: Int, sourceType: Int? = null) = addFavorite(id, position, sourceType)

    fun cancelCollect(id: Long, position: Int, sourceType: Int? = null) = cancelFavorite(id, position, sourceType)

    /**
     * Loads the first page ([loadMore] false) or the next page of the favourite machines;
     * [isShop] picks the shop items instead.
     */
    fun getCollectionList(loadMore: Boolean, isShop: Boolean = false) {
        val m = model ?: return
        // Paging here starts at 1 and moves before the request: the first load asks for page 1,
        // and each load-more asks for one past the last page requested, e.g. 1, then 2, then 3.
        pageNum = if (loadMore) pageNum + 1 else 1
        // The same bean and loadMore flag go to all three view callbacks, in this order.
        request(m.getCollection(pageNum, isShop)) { bean: GetCollectionResponseBean ->
            view?.showCollection(bean, loadMore)
            view?.onCollectionLoaded(bean, loadMore)
            view?.onGetCollectionSuccess(bean, loadMore)
        }
    }

    /** Loads the first page ([loadMore] false) or the next page of the favourite blind-box machines. */
    fun getMangHeCollectionList(loadMore: Boolean) {
        val m = model ?: return
        // pageNum is shared with getCollectionList, so the counter follows whichever list was
        // loaded last.
        pageNum = if (loadMore) pageNum + 1 else 1
        request(m.getMangHeCollection(pageNum)) { bean -> view?.onMachinesLoaded(bean, loadMore) }
    }

    /**
     * The blind-box machine [machineId] with its box [boxId] (null: the current box), for the
     * machine-box screens (a MachineBoxActionListener view).
     */
    fun loadBoxDetail(machineId: Long, boxId: Long?) {
        val m = model ?: return
        requestBoxDetail(m.getMangHeBoxDetail(machineId, boxId))
    }

    /** Another box of the blind-box machine [machineId] than the one shown. */
    fun requestMachineDetail(machineId: Long) {
        val m = model ?: return
        requestBoxDetail(m.changeMangHeBox(machineId))
    }

    private fun requestBoxDetail(
        source: Observable<cc.topop.sellevan.bean.base.BaseBean<cc.topop.sellevan.bean.responsebean.MangHeBoxDetailResponse>>
    ) {
        // A view that is not a MachineBoxActionListener makes this return before subscribing, so
        // neither onDetailLoaded nor onLoadError is called.
        val v = view as? cc.topop.sellevan.ui.machinebox.contract.MachineBoxActionListener ?: return
        val ctx = context ?: return
        source.compose(RxHttpReponseCompat.compatResult<cc.topop.sellevan.bean.responsebean.MangHeBoxDetailResponse>(ctx as BaseActivity))
            .subscribe(object : ProgressSubcriber<cc.topop.sellevan.bean.responsebean.MangHeBoxDetailResponse>(ctx, v) {
                override fun onNext(t: cc.topop.sellevan.bean.responsebean.MangHeBoxDetailResponse) {
                    v.onDetailLoaded(t)
                }

                override fun processException(ex: cc.topop.sellevan.common.exception.BaseException?) {
                    // The base handling runs first, then the view is told through onLoadError.
                    super.processException(ex)
                    v.onLoadError()
                }
            })
    }

    /**
     * Calls every callback name the views use for the outcome, both the Int and the Int?
     * overloads, and passes position as given, -1 included. A null view skips them all.
     */
    private fun notifyFavorite(position: Int, favored: Boolean) {
        val v = view ?: return
        if (favored) {
            v.onFavorite(position)
            v.onFavorite(position as Int?)
            v.onFavoriteResult(position)
            v.favorite(position)
            v.favoriteSuccess(position)
            v.onCollectSuccess(position)
            v.onCollectSuccess(position as Int?)
        } else {
            v.onUnFavorite(position)
            v.onUnfavorite(position as Int?)
            v.onUnfavoriteResult(position)
            v.unFavorite(position)
            v.unfavorite(position)
            v.unFavoriteSuccess(position)
            v.onCancelCollectSuccess(position)
            v.onCancelCollectSuccess(position as Int?)
        }
    }

    /**
     * Unwraps the response through compatResult bound to the context and passes the payload to
     * onResult. The context must be a BaseActivity, because the cast throws for any other type. A
     * null view or context returns without subscribing, and failures stay with ProgressSubcriber.
     */
    protected fun <T> request(source: Observable<cc.topop.sellevan.bean.base.BaseBean<T>>, onResult: (T) -> Unit) {
        val v = view ?: return
        val ctx = context ?: return
        source.compose(RxHttpReponseCompat.compatResult<T>(ctx as BaseActivity))
            .subscribe(object : ProgressSubcriber<T>(ctx, v) {
                override fun onNext(t: T) {
                    onResult(t)
                }
            })
    }

    /** The same for the calls that answer without data (the favourite ones). */
    protected fun requestNoData(source: Observable<BaseBeanNoData>, onResult: () -> Unit) {
        // The success value of a response without data is ignored; only its arrival triggers
        // onResult.
        val v = view ?: return
        val ctx = context ?: return
        source.compose(RxHttpReponseCompat.compatResultWithNoData(ctx as BaseActivity))
            .subscribe(object : ProgressSubcriber<Any?>(ctx, v) {
                override fun onNext(t: Any?) {
                    onResult()
                }
            })
    }
}

/** The presenter the machine-detail screens hold; same calls as CollectionPresenter. */
class CollectionPresenterImpl(view: CollectionView, model: CollectionModel) : CollectionPresenter(view, model)
