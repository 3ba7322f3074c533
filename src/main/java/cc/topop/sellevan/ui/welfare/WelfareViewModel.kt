/*
 * Welfare shop screen state: each public method makes one API call through the inherited
 * requestNet and exposes its result through one of the MutableLiveData fields below, which
 * observers read. The exchange, detail, banner and filter calls hand their LiveData straight to
 * requestNet. The two list searches pass null instead and post the result from their own callback
 * after stamping each good with its page number.
 */
package cc.topop.sellevan.ui.welfare

import androidx.lifecycle.MutableLiveData
import cc.topop.sellevan.bean.base.BaseBeanNoData
import cc.topop.sellevan.bean.responsebean.ExchangeCouponPrize
import cc.topop.sellevan.bean.responsebean.ExchangeProductPrize
import cc.topop.sellevan.bean.responsebean.ExchangeRequest
import cc.topop.sellevan.bean.responsebean.FilterConfig
import cc.topop.sellevan.bean.responsebean.WelfareBannerRes
import cc.topop.sellevan.bean.responsebean.WelfareListResponse
import cc.topop.sellevan.ui.base.view.fragment.core.BaseOqsViewModel
import java.util.HashMap

class WelfareViewModel : BaseOqsViewModel() {
    val welfareShopConfig = MutableLiveData<FilterConfig>();
    //产品列表
    val shopListRes = MutableLiveData<WelfareListResponse>()
    /**
     * Filled only by getShopList for pages other than 0, so a caller can tell an appended page
     * from a first page.
     */
    val moreShopListRes = MutableLiveData<WelfareListResponse>()
    /**
     * Filled only by refreshShopList, whatever page it was asked for.
     */
    val refreshShopListRes = MutableLiveData<WelfareListResponse>()

    val exchangeRes = MutableLiveData<BaseBeanNoData>()

    val bannerRes = MutableLiveData<WelfareBannerRes>()

    val exchangeCouponRes = MutableLiveData<ExchangeCouponPrize>()
    val exchangeProductRes = MutableLiveData<ExchangeProductPrize>()
    /*兑换福利商品*/
    fun exchangeWelfareShop(productId: Long, request: ExchangeRequest) {
        requestNet(true, {
            mApiService.redeemPointsPrize(productId, request)
        }, exchangeRes)
    }

    fun getExchangeCouponDetail(id: Int) {
        requestNet(true, {
            mApiService.getExchangeCouponPrize(id, 2)
        }, exchangeCouponRes)
    }

    fun getExchangeProductDetail(id: Int) {
        requestNet(true, {
            mApiService.getExchangeProductPrize(id, 1)
        }, exchangeProductRes)
    }

    fun getShopList(pager: Int, map: HashMap<String, String>) {
        requestNet(true, {
            mApiService.searchWelfare(pager, map)
        }, null, { data: WelfareListResponse? ->
            data?.goods?.forEach {
                // Each good records the page it came from; if data or its goods list is null,
                // nothing is stamped.
                it.pager = pager
            }
            // Page 0 goes to shopListRes, and page 3 goes to moreShopListRes; a null result is
            // still posted to the chosen field.
            if (pager == 0) {
                shopListRes.postValue(data)
            } else {
                moreShopListRes.postValue(data)
            }
        })
    }


    /**
     * 福利商城搜索头部banner
     */
    fun getWelfareBanner() {
        requestNet(false, {
            mApiService.welfareBanners()
        }, bannerRes)
    }

    /*福利商城筛选项*/
    fun getWelfareShopFilterConfig(flag: String) {
        requestNet(true, {
            mApiService.getWelfareSearchFilter()
        }, welfareShopConfig, null, flag)
    }

    /**
     * 仅刷新列表接口，完成后直接更新刷新列表livedata
     */
    fun refreshShopList(pager: Int, map: HashMap<String, String>) {
        // Unlike getShopList, this passes false as the first argument and posts to
        // refreshShopListRes even for page 0.
        requestNet(false, {
            mApiService.searchWelfare(pager, map)
        }, null, { data: WelfareListResponse? ->
            data?.goods?.forEach {
                it.pager = pager
            }
            refreshShopListRes.postValue(data)
        })
    }
}
