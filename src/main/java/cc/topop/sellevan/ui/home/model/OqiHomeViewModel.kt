/*
 * Loads the banner header into yifanBannerRes.
 */
package cc.topop.sellevan.ui.home.model

import androidx.lifecycle.MutableLiveData
import cc.topop.sellevan.bean.responsebean.YiFanHeadResponse
import cc.topop.sellevan.ui.base.model.NewBaseViewModel

class OqiHomeViewModel : NewBaseViewModel() {

    val yifanBannerRes: MutableLiveData<YiFanHeadResponse> = MutableLiveData()

    fun getYiFanBannerData(needUpdate : Boolean){
        // needUpdate is passed as isForce, together with the fixed cache key cache_home_banner.
        requestNet(true, {
            mApiService.getYiFanBanners()
        },
            yifanBannerRes, cacheKey = "cache_home_banner",
            isForce = needUpdate
        )
    }

}
