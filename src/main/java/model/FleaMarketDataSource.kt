package model

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.base.BaseBeanNoData
import cc.topop.sellevan.bean.requestbean.FleaFavoriteRequest
import cc.topop.sellevan.bean.responsebean.BradeLiaMachineProducts
import cc.topop.sellevan.ui.base.presenter.apiNoDataObservable
import cc.topop.sellevan.ui.base.presenter.apiObservable
import io.reactivex.Observable

/** The consignment products of the post-sale centre and their favourites. */
class FleaMarketDataSource {
    /** GET v1/fleaMarket/filterGacha?page= with the sort and filter params */
    fun getPostSaleProducts(page: Int, params: HashMap<String, String>): Observable<BaseBean<BradeLiaMachineProducts>> =
        apiObservable { getBradeLiaFilteredGacha(page, params) }

    /** PUT v1/fleaMarket/product/favorite */
    fun favorite(request: FleaFavoriteRequest): Observable<BaseBeanNoData> =
        apiNoDataObservable { bradeLiaProductFavorite(request) }

    /** DELETE v1/fleaMarket/product/favorite */
    fun unfavorite(request: FleaFavoriteRequest): Observable<BaseBeanNoData> =
        apiNoDataObservable { bradeLiaProductUnfavorite(request) }
}
