/*
 * Requests pages of consignment products for the view and sends favourite or unfavourite requests
 * for one product. The current page lives in pageNum. loadPostSaleProducts moves it and rolls it
 * back when a load more fails. reloadPostSalePage loads a given page without touching it. Each
 * loaded product records the page it came from in its pager field.
 */
package presenter

import cc.topop.sellevan.bean.requestbean.FleaFavoriteRequest
import cc.topop.sellevan.bean.responsebean.BradeLiaMachineProducts
import cc.topop.sellevan.common.rx.RxHttpReponseCompat
import cc.topop.sellevan.common.rx.subscriber.ErrorHandlerSubscriber
import cc.topop.sellevan.common.rx.subscriber.ProgressSubcriber
import cc.topop.sellevan.ui.base.presenter.BasePresenter
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import contract.PostSaleListView
import model.FleaMarketDataSource

/**
 * Pages through the consignment products from page 0, marking each product with its page so one
 * page can be loaded again, and toggles a product's favourite.
 */
class FleaMarketPresenter(view: PostSaleListView, model: FleaMarketDataSource) :
    BasePresenter<PostSaleListView, FleaMarketDataSource>(view, model) {

    /** The first page, or the next one when [isLoadMore]. */
    fun loadPostSaleProducts(isLoadMore: Boolean, params: HashMap<String, String>) {
        // A fresh load restarts at page 0, and load more moves on. Example: after pages 0 and 1,
        // load more requests page 2.
        if (isLoadMore) pageNum++ else pageNum = 0
        // Captured here because pageNum may change again before this reply arrives.
        val page = pageNum
        model?.getPostSaleProducts(page, params)
            ?.compose(RxHttpReponseCompat.compatResult(context as BaseActivity))
            ?.subscribe(object : ProgressSubcriber<BradeLiaMachineProducts>(context!!, view!!) {
                override fun onNext(t: BradeLiaMachineProducts) {
                    // Each product is stamped with the page it was requested for, which a later
                    // reloadPostSalePage call can use.
                    t.products?.forEach { it.pager = page }
                    view?.onProductsLoaded(isLoadMore, t)
                }

                override fun onError(e: Throwable) {
                    // A failed load more gives its page back, but only if no newer request has
                    // moved pageNum. Example: pageNum is 1, load more asks for 2 and fails, and
                    // pageNum returns to 1, so the next load more asks for 2 again.
                    if (isLoadMore && pageNum == page) pageNum--
                    super.onError(e)
                }
            }.showProgress(false))
    }

    /** The page [page] again, with the same params. */
    fun reloadPostSalePage(page: Int, params: HashMap<String, String>) {
        model?.getPostSaleProducts(page, params)
            ?.compose(RxHttpReponseCompat.compatResult(context as BaseActivity))
            ?.subscribe(object : ProgressSubcriber<BradeLiaMachineProducts>(context!!, view!!) {
                override fun onNext(t: BradeLiaMachineProducts) {
                    t.products?.forEach { it.pager = page }
                    view?.onPostSaleProductsLoaded(t)
                }
            }.showProgress(false))
    }

    /** Unfavourites the product when [isFavorite], else favourites it; [params] holds source_type, source_id, product_id. */
    fun changeFavorite(position: Int, isFavorite: Boolean, params: HashMap<String, Long>, activity: BaseActivity) {
        // Missing keys fall back to 0, and source_type is narrowed to Int for the request.
        val request = FleaFavoriteRequest(
            (params["source_type"] ?: 0L).toInt(),
            params["source_id"] ?: 0L,
            params["product_id"] ?: 0L
        )
        // isFavorite is the state before the tap: true sends the unfavourite request, and the view
        // later gets that same value back.
        val source = if (isFavorite) model?.unfavorite(request) else model?.favorite(request)
        source?.compose(RxHttpReponseCompat.compatResultWithNoData(activity))
            ?.subscribe(object : ErrorHandlerSubscriber<Any?>(activity) {
                override fun onNext(t: Any?) {
                    view?.onFavoriteChanged(position, isFavorite)
                }
            })
    }
}
