/*
 * Holds the LiveData results for box lists and recommendations and starts their network requests.
 * Page 0 results go to the first-page LiveData and later pages go to the more-page LiveData.
 */
package cc.topop.sellevan.ui.base.view.fragment.core

import androidx.lifecycle.MutableLiveData
import cc.topop.sellevan.bean.responsebean.OuQiRecommendResponse
import cc.topop.sellevan.bean.responsebean.YiFanResponse
import cc.topop.sellevan.ui.mine.collection.model.CollectViewModel

open class BaseOqsViewModel :CollectViewModel() {
    val yifanListRes = MutableLiveData<OuQiRecommendResponse>()

    val yifanMoreListRes = MutableLiveData<OuQiRecommendResponse>()
    fun getYiFanBoxRecommend(artId: Long, page: Int) {
        requestNet(true, { mApiService.getYiFanRecommend(artId, page) },
                if (page == 0) yifanRecommendListRes else yifanRecommendMoreListRes)
    }

    fun getYifanList(page: Int, params: HashMap<String, String>) {
        // Success goes through BoxesResponseHandler, which posts to yifanListRes or
        // yifanMoreListRes, not to the recommend LiveData below.
        requestNetAny(true,
                requestFun = { mApiService.getYiFanList(page, params) },
                successCallBack = BoxesResponseHandler(page, this))
    }

    val yifanRecommendListRes = MutableLiveData<YiFanResponse>()

    val yifanRecommendMoreListRes = MutableLiveData<YiFanResponse>()
}
