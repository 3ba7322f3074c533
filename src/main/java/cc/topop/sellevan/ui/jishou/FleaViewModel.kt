/*
 * Holds the request state for the flea-market screens. Each public method starts one request
 * through the inherited requestNet, and the result lands in one of the MutableLiveData fields
 * below, which the UI observes. Paged lists split their output between a first-page field and a
 * "more" field, chosen by whether the page is 0. The filtered-list and search calls pass the
 * product list through the inherited getFleaMarkExtra and post only from its callback. The detail
 * call chains a second favorite-status request and merges its answer into the detail before
 * posting.
 */
package cc.topop.sellevan.ui.jishou

import androidx.lifecycle.MutableLiveData

import cc.topop.sellevan.bean.base.BaseBeanNoData
import cc.topop.sellevan.bean.requestbean.CabinetConsignmentRequest
import cc.topop.sellevan.bean.requestbean.FleaFavoriteRequest
import cc.topop.sellevan.bean.responsebean.BradeLiaConsignmentDetail
import cc.topop.sellevan.bean.responsebean.BradeLiaDetailInfo
import cc.topop.sellevan.bean.responsebean.BradeLiaDetailUserList
import cc.topop.sellevan.bean.responsebean.BradeLiaExtraInfo
import cc.topop.sellevan.bean.responsebean.BradeLiaMachineProducts
import cc.topop.sellevan.bean.responsebean.BradeLiaPreCheckRes
import cc.topop.sellevan.bean.responsebean.BradeliaConfigRes
import cc.topop.sellevan.bean.responsebean.MyBradeLiaToys
import cc.topop.sellevan.ui.mine.collection.model.CollectViewModel

/**
 * Extends CollectViewModel, which supplies requestNet, mApiService and getFleaMarkExtra; none of
 * them is declared here.
 */
class FleaViewModel: CollectViewModel() {

    /**
     * In each paired field, the plain one receives page 0 of a list and the "more" one receives
     * every later page, so observers can tell a reload from an append.
     */
    val fleaListRes = MutableLiveData<BradeLiaMachineProducts>()
    val moreFleaListRes = MutableLiveData<BradeLiaMachineProducts>()
    val fleaShopListRes = MutableLiveData<MyBradeLiaToys>()
    val moreFleaShopListRes = MutableLiveData<MyBradeLiaToys>()
    val consignmentDetailRes = MutableLiveData<BradeLiaConsignmentDetail>()
    val consignmentPublishRes = MutableLiveData<BaseBeanNoData>()
    val consignmentModifyRes = MutableLiveData<BaseBeanNoData>()
    val fleaDetailUserListRes = MutableLiveData<BradeLiaDetailUserList>()
    val moreFleaDetailUserListRes = MutableLiveData<BradeLiaDetailUserList>()
    val bradeLiaBuyCheckRes = MutableLiveData<BradeLiaPreCheckRes>()
    val bradeLiaDetailInfoRes = MutableLiveData<BradeLiaDetailInfo>()
    val bradeliaConfigRes = MutableLiveData<BradeliaConfigRes>()
    /**
     * 搜索相关
     */
    val fleaSearchListRes = MutableLiveData<BradeLiaMachineProducts>()
    val moreFleaSearchListRes = MutableLiveData<BradeLiaMachineProducts>()

    // page 0 fills the first-page result, later pages the "more" result
    fun getBradeLiaShopList(page: Int, shopId: Long? = null) {
        requestNet(
            true, {mApiService.getBradeLiaShopList(page,shopId)},if(page == 0)fleaShopListRes else moreFleaShopListRes
        )
    }
    /**
     * Publishing and price modification take the same CabinetConsignmentRequest but report to
     * separate fields, so an observer of one never sees the other's outcome.
     */
    fun consignmentPublish(request:CabinetConsignmentRequest){
        requestNet(
            true, {mApiService.addBradeLiaConsignment(request)},consignmentPublishRes
        )
    }
    fun bradeLiaBuyCheck(dealId:Long){
        requestNet(
            true, {
                // The check sends its body as a map with the single key "deal_id" holding the Long
                // id.
                mApiService.preCheckBradeLiaTrade(hashMapOf<String,Any>().apply {
                    put("deal_id",dealId)
                })
            },bradeLiaBuyCheckRes
        )
    }
    /**
     * Search results are routed like getFleaList: page 0 goes to fleaSearchListRes and any other
     * page goes to moreFleaSearchListRes.
     */
    fun bradeLiaSearch(keyword: String, page: Int) {
        requestNet(
            true,
            {
                mApiService.getBradeLiaSearch(keyword, page)
            },
            successCallBack = { fleaData ->
                if (fleaData != null) {
                    // A null response or a null products list posts nothing, so observers get no
                    // update at all for that page.
                    fleaData.products?.let { list ->
                        getFleaMarkExtra(list) {
                            // The post happens inside getFleaMarkExtra's callback, so the list is
                            // published only when that step invokes the callback.
                            if (page == 0) {
                                fleaSearchListRes.postValue(fleaData)
                            } else {
                                moreFleaSearchListRes.postValue(fleaData)
                            }
                        }
                    }
                }
            }
        )
    }
    fun getConsignmentDetail(id: Long) {
        requestNet(
            true,
            {
                mApiService.getBradeLiaConsignment(id)
            },
            consignmentDetailRes
        )
    }
    fun modifyConsignmentPrice(request:CabinetConsignmentRequest) {
        requestNet(
            true,
            {
                mApiService.modifyBradeLiaPrice(request)
            },
            consignmentModifyRes
        )
    }

    /**
     * The map carries filter parameters passed straight to the API; page 0 posts to fleaListRes,
     * while page 2, for example, posts to moreFleaListRes.
     */
    fun getFleaList(page: Int, map: HashMap<String, String>) {
        requestNet(
            true,
            {
                mApiService.getBradeLiaFilteredGacha(page, map)
            },
            successCallBack = { fleaData ->
                if (fleaData != null) {
                    fleaData.products?.let { list ->
                        getFleaMarkExtra(list) {
                            if (page == 0) {
                                fleaListRes.postValue(fleaData)
                            } else {
                                moreFleaListRes.postValue(fleaData)
                            }
                        }
                    }
                }
            }
        )
    }
    fun getBradeLiaBuyConfig(){
        requestNet(
            true,
            {
                mApiService.getBradeLiaPurchaseConfig()
            },
            bradeliaConfigRes
        )
    }
    /**
     * The same id, type and shopId go to both requests, so the favorite lookup targets the item
     * just fetched. Posting happens only in the nested success callback, so if the detail response
     * is null or the favorite response has an empty extra list, bradeLiaDetailInfoRes is not
     * updated.
     */
    fun getBradeLiaDetailInfo(id:Long,type:Int,shopId:Long) {
        requestNet(
            true,
            {
                mApiService.getBradeLiaDealGacha(id,type,shopId)
            },
            successCallBack = {res->
                res?.apply {
                    requestNet(true,{mApiService.bradeLiaProductFavoriteStatus(arrayListOf(FleaFavoriteRequest(type,id,shopId)))},
                    successCallBack = {
                        kotlin.run {
                            if(it == null){
                                return@run
                            }
                            if(it?.extra?.isEmpty() == true){
                                return@run
                            }
                            // The extra request sends exactly one FleaFavoriteRequest, so only the
                            // first entry is read; the cast throws if that entry is not a
                            // BradeLiaExtraInfo.
                            val favoriteExtra = it?.extra?.get(0) as BradeLiaExtraInfo
                            // Copies favorite state, price and sale flag from the extra entry onto
                            // the detail's product in place, so the posted res carries the values
                            // from the second request; a null product skips these copies, but res
                            // is still posted.
                            product?.is_favorite = favoriteExtra.is_favorite
                            product?.favorite = favoriteExtra.favorite
                            product?.selling_price = favoriteExtra.selling_price
                            product?.on_sales = favoriteExtra.on_sales


                            bradeLiaDetailInfoRes.postValue(res)
                        }
                    }
                    )
                }
            }
        )
    }
    /**
     * Uses the same page split as the shop list: page 0 goes to fleaDetailUserListRes, and any
     * other page, such as 1, goes to moreFleaDetailUserListRes.
     */
    fun getBradeLiaDetailUserList(id:Long,type:Int,shopId:Long,page:Int){
        requestNet(true,{mApiService.getBradeLiaDealUsers(id,type,shopId,page)},if(page == 0)fleaDetailUserListRes else moreFleaDetailUserListRes)
    }
}
