package cc.topop.sellevan.ui.eggcabinet.contract

import cc.topop.sellevan.bean.responsebean.CabinetDetail
import cc.topop.sellevan.bean.responsebean.CabinetDetailProductResponse
import cc.topop.sellevan.ui.base.view.BaseView

/**
 * The detail of one cabinet item. The screens come from several versions and name the answers
 * differently; every name has an empty default and the presenter reports under each.
 */
interface CabinetDetailView : BaseView {
    /** The user's own cabinet item (GET /v1/me/cabinet/{id}/detail), for the list row at [position]. */
    fun onGetCabinetItemDetailSuccess(mCabinetDetailProductResponse: CabinetDetailProductResponse, position: Int) {}
    fun onCabinetDetailProducts(mCabinetDetailProductResponse: CabinetDetailProductResponse, position: Int) {}
    fun showProductDetailDialog(productDetail: CabinetDetailProductResponse, position: Int) {}

    /** A cabinet item's detail (GET /v1/cabinet/{id}/detail). */
    fun onCabinetDetailLoaded(cabinetDetail: CabinetDetail) {}
    fun onCabinetDetail(cabinetDetail: CabinetDetail) {}
}

interface CabinetDetailPresenter {
    fun getCabinetItemDetail(cabinetId: Long, position: Int = 0)

    fun loadProductDetail(cabinetId: Long, position: Int)

    fun getCabinetDetail(cabinetId: Long)

    fun loadCabinetDetail(cabinetId: Long)
}
