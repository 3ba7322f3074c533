/*
 * Issues the egg cabinet's network requests and holds their results in LiveData fields for
 * observers. Each public method passes an mApiService call to the inherited requestNet and either
 * hands it a LiveData as successData or posts the result itself from a successCallBack. Paged
 * loads choose their target by pager: page 0 goes to the first-load field and any other page to
 * its "more" field, while the refresh variants always post to their own refresh field. List,
 * search and refresh failures all post into cabinetListErrorRes. The class keeps no state besides
 * these fields, so methods can be called in any order, but calls that share a field overwrite each
 * other's result.
 */
package cc.topop.sellevan.ui.eggcabinet.view.fragment

import androidx.lifecycle.MutableLiveData
import cc.topop.sellevan.bean.base.BaseBeanNoData
import cc.topop.sellevan.bean.requestbean.CommitOrderRequestBean
import cc.topop.sellevan.bean.requestbean.DontWantBuyRequestBean
import cc.topop.sellevan.bean.requestbean.OrderInfoNoAddressRequestBean
import cc.topop.sellevan.bean.requestbean.OrderInfoRequestBean
import cc.topop.sellevan.bean.requestbean.ProtectRequestBean
import cc.topop.sellevan.bean.responsebean.AutoConflateRes
import cc.topop.sellevan.bean.responsebean.CabinetCount
import cc.topop.sellevan.bean.responsebean.CabinetDetail
import cc.topop.sellevan.bean.responsebean.CabinetDetailProductResponse
import cc.topop.sellevan.bean.responsebean.CommitOrderResponseBean
import cc.topop.sellevan.bean.responsebean.CouponValidList
import cc.topop.sellevan.bean.responsebean.DontWantBuyResponseBean
import cc.topop.sellevan.bean.responsebean.EggCabinetResponseBean
import cc.topop.sellevan.bean.responsebean.InDistinctResponse
import cc.topop.sellevan.bean.responsebean.MachineContainer
import cc.topop.sellevan.bean.responsebean.OrderInfoResponseBean
import cc.topop.sellevan.ui.base.model.NewBaseViewModel

/**
 * 蛋柜模块的 ViewModel
 *
 * 负责蛋柜模块下网络请求的发起，并通过 LiveData 持有结果，包括：
 * - 蛋柜列表（常规 / 刷新 / 分页加载）
 * - 搜索蛋柜列表（常规 / 刷新 / 分页加载）
 * - 推荐蛋柜列表
 * - 蛋柜详情
 * - 自动合并（预览 / 执行）
 * - 蛋的保护状态 / 取消跳蚤市场寄售
 * - 「不想要」请求
 * - 补充优惠券与补充蛋详情查询
 * - 订单信息 / 提交订单
 * - 蛋柜数量查询
 */
class EggCabinetViewModel : NewBaseViewModel() {

    //region ------------------------------ LiveData 定义 --------------------------

    /** 蛋柜列表（pager == 0） */
    val cabinetListRes = MutableLiveData<EggCabinetResponseBean>()

    /** 蛋柜列表（分页加载更多，pager != 0） */
    val moreCabinetListRes = MutableLiveData<EggCabinetResponseBean>()

    /** 蛋柜列表（刷新） */
    val refreshCabinetListRes = MutableLiveData<EggCabinetResponseBean>()

    /** 推荐蛋柜列表（pager == 0） */
    val recommendCabinetList = MutableLiveData<MachineContainer>()

    /** 更多推荐蛋柜列表 */
    val moreRecommendCabinetList = MutableLiveData<MachineContainer>()

    /** 修改蛋保护状态的结果 */
    val productRes = MutableLiveData<BaseBeanNoData>()

    /** 蛋柜详情 */
    val cabinetDetailRes = MutableLiveData<CabinetDetailProductResponse>()

    /** getGointPastCabinetCount 返回的蛋柜数量 */
    val pastCabinetRes = MutableLiveData<CabinetCount>()

    /** 取消跳蚤市场寄售结果 */
    val cancelCabinetBradeliaRes = MutableLiveData<BaseBeanNoData>()

    /** 搜索蛋柜列表（pager == 0） */
    val searchaCabinetListRes = MutableLiveData<EggCabinetResponseBean>()

    /** 搜索蛋柜列表（加载更多） */
    val moreSearchCabinetListRes = MutableLiveData<EggCabinetResponseBean>()

    /** 搜索蛋柜列表（刷新） */
    val refreshSearchCabinetListRes = MutableLiveData<EggCabinetResponseBean>()

    /** 蛋柜列表错误信息 */
    val cabinetListErrorRes = MutableLiveData<String>()

    /** 「不想要」请求结果 */
    val dontWantBuyRes = MutableLiveData<DontWantBuyResponseBean>()

    /** 提交订单结果 */
    val commitOrderRes = MutableLiveData<CommitOrderResponseBean>()

    /** commitPayPlaceOrder 的结果 */
    val commitPayOrderRes = MutableLiveData<InDistinctResponse>()

    /** 订单信息（含地址 / 不含地址两种方式共用） */
    val orderInfoRes = MutableLiveData<OrderInfoResponseBean>()

    /** 补充可用优惠券查询结果 */
    val supplementCouponRes = MutableLiveData<CouponValidList>()

    /** 补充蛋详情 */
    val supplementCabinetDetail = MutableLiveData<CabinetDetail>()

    /** 自动合并**预览**结果（preview = true） */
    val preAutoConflateRes = MutableLiveData<AutoConflateRes>()

    /** 自动合并**执行**后的结果（preview = false） */
    val autoConflateRes = MutableLiveData<AutoConflateRes>()

    //endregion

    //region ------------------------------ 蛋柜保护 --------------------------

    /**
     * 修改蛋的保护状态
     */
    fun changeEggProtect(req: ProtectRequestBean) {
        // The request object goes to protectCabinet unchanged, and the response lands in
        // productRes without further handling.
        requestNet(
            showLoading = true,
            requestFun = { mApiService.protectCabinet(req) }, successData = productRes
        )
    }

    //endregion

    //region ------------------------------ 推荐蛋柜列表 --------------------------

    /**
     * 获取推荐的蛋柜列表，补充扭蛋机额外信息后将结果发布到对应的 LiveData
     * pager == 0 视为首次加载写入 recommendCabinetList，其余写入 moreRecommendCabinetList
     */
    fun getRecommendCabinetList(pager: Int) {
        // The first positional argument matches the showLoading flag that other calls name. A null
        // response is dropped here, so neither recommend field is posted in that case.
        requestNet(true, requestFun = { mApiService.getRecommendCabinet(pager) }, successCallBack = { data ->
            data?.let { container ->
                getGachaExtraInfo(container.machines) {
                    // The container is posted only when getGachaExtraInfo invokes this lambda, so
                    // publication waits for that step. For example, pager 0 fills
                    // recommendCabinetList and pager 3 fills moreRecommendCabinetList.
                    if (pager == 0) {
                        this.recommendCabinetList.postValue(container)
                    } else {
                        this.moreRecommendCabinetList.postValue(container)
                    }
                }
            }
        })
    }

    //endregion

    //region ------------------------------ 蛋柜列表 --------------------------

    /**
     * 获取蛋柜列表
     *
     * @param pager  当前请求的页码，0 表示首页（写入 cabinetListRes），其余写入 moreCabinetListRes
     * @param params 查询参数
     */
    fun getCabinetList(pager: Int, params: HashMap<String, String>) {
        // Each product in the response is stamped with the page it came from, so a later handler
        // can tell which page an item belongs to. If bean or its products is null, the stamping is
        // skipped, but the branch below still posts bean, null included.
        requestNet(true, requestFun = { mApiService.getMyCabinet(pager, params) }, successCallBack = { bean ->
            bean?.products?.let { products ->
                products.forEach { it.pager = pager }
            }
            if (pager == 0) {
                // postValue can be called off the main thread. If several posts arrive before the
                // main thread runs, observers see only the last one.
                cabinetListRes.postValue(bean)
            } else {
                moreCabinetListRes.postValue(bean)
            }
        }, errorCallBack = {
            cabinetListErrorRes.postValue(it)
        })
    }

    //endregion

    //region ------------------------------ 蛋柜详情 --------------------------

    /**
     * 获取指定 id 的蛋柜详情，结果发布到 cabinetDetailRes
     */
    fun getEggCabinetDetail(id: Long) {
        // cabinetDetailRes is passed as the third positional argument, which is the slot the other
        // calls name successData.
        requestNet(showLoading = true, requestFun = { mApiService.getMyCabinetDetail(id) }, cabinetDetailRes)
    }

    //endregion

    //region ------------------------------ 自动合并（预览 / 执行） --------------------------

    /**
     * 预览自动合并结果（preview = true），结果发布到 preAutoConflateRes。
     */
    fun previewAutoConflateEgg() {
        // The preview flag is the only difference from autoConflateEgg. Keeping the two results in
        // separate LiveData fields stops a preview observer from reacting to a real merge.
        requestNet(
            showLoading = false,
            requestFun = { mApiService.autoFusion(hashMapOf("preview" to true)) },
            successData = preAutoConflateRes
        )
    }

    /**
     * 执行自动合并（preview = false），结果发布到 autoConflateRes。
     */
    fun autoConflateEgg() {
        // The same autoFusion endpoint runs with preview set to false. No loading indicator is
        // requested here, matching the preview call.
        requestNet(
            showLoading = false,
            requestFun = { mApiService.autoFusion(hashMapOf("preview" to false)) },
            successData = autoConflateRes
        )
    }

    //endregion

    //region ------------------------------ 刷新蛋柜列表 --------------------------

    /**
     * 刷新蛋柜列表，结果发布到 refreshCabinetListRes
     */
    fun refreshCabinetList(pager: Int, params: HashMap<String, String>) {
        // Unlike getCabinetList, this does not stamp pager on the products, and it posts to
        // refreshCabinetListRes whatever the page number is.
        requestNet(true, requestFun = { mApiService.getMyCabinet(pager, params) }, successCallBack = {
            refreshCabinetListRes.postValue(it)
        }, errorCallBack = {
            cabinetListErrorRes.postValue(it)
        })
    }

    //endregion

    //region ------------------------------ 搜索蛋柜列表 --------------------------

    /**
     * 根据关键词搜索蛋柜，pager == 0 写入 searchaCabinetListRes，其余写入 moreSearchCabinetListRes
     */
    fun searchaEggCabinet(key: String, pager: Int) {
        // This mirrors getCabinetList: products are stamped with pager, and page 0 is split from
        // the later pages. For example, key "a" with pager 0 fills searchaCabinetListRes, and
        // pager 1 fills moreSearchCabinetListRes.
        requestNet(true, requestFun = { mApiService.searchCabinet(key, pager) }, successCallBack = { bean ->
            bean?.products?.let { products -> products.forEach { it.pager = pager } }
            if (pager == 0) {
                // A null bean is still posted, so observers of this field must handle null.
                searchaCabinetListRes.postValue(bean)
            } else {
                moreSearchCabinetListRes.postValue(bean)
            }
        }, errorCallBack = {
            cabinetListErrorRes.postValue(it)
        })
    }

    /**
     * 根据关键词刷新搜索蛋柜列表
     */
    fun refreshSearchaEggCabinet(key: String, pager: Int) {
        // Errors go to the same cabinetListErrorRes as the list and search loads, so the message
        // alone does not show which of those requests failed.
        requestNet(true, requestFun = { mApiService.searchCabinet(key, pager) }, successCallBack = {
            refreshSearchCabinetListRes.postValue(it)
        }, errorCallBack = {
            cabinetListErrorRes.postValue(it)
        })
    }

    //endregion

    //region ------------------------------ 蛋柜 / 跳蚤市场其他操作 --------------------------

    /**
     * 取消已经上架到跳蚤市场的蛋的寄售
     */
    fun cancelBradeLiaConsignment(id: Long) {
        // Only the id is sent, to deleteBradeLiaConsignment, and the response is kept in
        // cancelCabinetBradeliaRes.
        requestNet(
            true,
            requestFun = { mApiService.deleteBradeLiaConsignment(id) },
            successData = cancelCabinetBradeliaRes
        )
    }

    /**
     * 提交「不想要」请求
     */
    fun dontWantBuy(request: DontWantBuyRequestBean) {
        // The request object is forwarded as is, and the result is published to dontWantBuyRes.
        requestNet(
            true,
            requestFun = { mApiService.dontWantBuy(request) },
            successData = dontWantBuyRes
        )
    }

    /**
     * 获取蛋柜数量，结果发布到 pastCabinetRes
     */
    fun getGointPastCabinetCount() {
        // This calls getExpiringCabinetCount with no parameters and no loading indicator, and
        // stores the count in pastCabinetRes.
        requestNet(
            false, requestFun = { mApiService.getExpiringCabinetCount() },
            successData = pastCabinetRes
        )
    }

    //endregion

    //region ------------------------------ 补充（优惠券 / 详情） --------------------------

    /**
     * 查询补充可用的优惠券
     */
    fun getSupplementCoupon(id: Long) {
        // The loading indicator is shown, unlike getSupplementEggDetail, which queries the same id
        // without it.
        requestNet(
            showLoading = true,
            requestFun = { mApiService.getCabinetCompleteCoupons(id) },
            successData = supplementCouponRes
        )
    }

    /**
     * 获取补充蛋详情
     */
    fun getSupplementEggDetail(id: Long) {
        // This reads getCabinetDetail, not getMyCabinetDetail, and the result goes to its own
        // supplementCabinetDetail field rather than cabinetDetailRes.
        requestNet(
            showLoading = false,
            requestFun = { mApiService.getCabinetDetail(id) },
            successData = supplementCabinetDetail
        )
    }

    //endregion

    //region ------------------------------ 订单信息 / 提交 --------------------------

    /**
     * 获取订单信息（不含地址）
     */
    fun getOrderInfoNoAddress(request: OrderInfoNoAddressRequestBean) {
        // This shares orderInfoRes with getOrderInfo, so an observer receives whichever preview
        // answered last and cannot tell which variant produced it.
        requestNet(
            showLoading = true,
            requestFun = { mApiService.previewOrderWithoutAddress(request) },
            successData = orderInfoRes
        )
    }

    /**
     * 获取订单信息（含地址）
     */
    fun getOrderInfo(request: OrderInfoRequestBean) {
        // The preview with an address uses previewOrder. Otherwise it behaves like
        // getOrderInfoNoAddress.
        requestNet(
            showLoading = true,
            requestFun = { mApiService.previewOrder(request) },
            successData = orderInfoRes
        )
    }

    /**
     * 基于蛋柜商品提交订单
     */
    fun commitOrder(request: CommitOrderRequestBean) {
        // This takes the same request type as commitPayPlaceOrder but calls submitOrder, and its
        // result has its own response type and field.
        requestNet(
            showLoading = true,
            requestFun = { mApiService.submitOrder(request) },
            successData = commitOrderRes
        )
    }

    /**
     * 提交订单并支付，结果发布到 commitPayOrderRes
     */
    fun commitPayPlaceOrder(request: CommitOrderRequestBean) {
        // This sends the same CommitOrderRequestBean to placeOrder, and the result is kept apart
        // in commitPayOrderRes as an InDistinctResponse.
        requestNet(
            showLoading = true,
            requestFun = { mApiService.placeOrder(request) },
            successData = commitPayOrderRes
        )
    }

    //endregion
}
