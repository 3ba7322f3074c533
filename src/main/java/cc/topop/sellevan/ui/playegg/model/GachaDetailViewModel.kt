/*
 * Exposes a gacha machine's detail, recommendations, usable coupons and play records as LiveData
 * for a screen to observe. Each fetch method hands an API call to the inherited requestNet,
 * together with the LiveData that should receive a successful result. Callers trigger requests
 * here and read the results only through the fields.
 */
package cc.topop.sellevan.ui.playegg.model

import androidx.lifecycle.MutableLiveData
import cc.topop.sellevan.bean.responsebean.CouponValidList
import cc.topop.sellevan.bean.responsebean.EggDetailResponseBean
import cc.topop.sellevan.bean.responsebean.GachaponRecordRes
import cc.topop.sellevan.bean.responsebean.RecommendMachineContainer
import cc.topop.sellevan.ui.base.view.fragment.core.BaseGachaViewModel

class GachaDetailViewModel : BaseGachaViewModel() {

    val gachaDetailRes = MutableLiveData<EggDetailResponseBean>()
    val recommendGachaRes = MutableLiveData<RecommendMachineContainer>()
    val gachaCouponRes = MutableLiveData<CouponValidList>()
    val gachaRecordListRes = MutableLiveData<GachaponRecordRes>()
    val moreGachaRecordListRes = MutableLiveData<GachaponRecordRes>()

    fun getGachaCoupon(sid: Long) {
        requestNet(
            true,
            requestFun = { mApiService.getMachineCoupons(sid) },
            successData = gachaCouponRes
        )
    }


    fun getGachaDetail(sid: Long) {
        requestNet(
            true,
            requestFun = { mApiService.getGachaMachine(sid) },
            successData = gachaDetailRes
        )
    }

    fun getGachaRecommendList(sid: Long) {
        requestNet(
            true,
            requestFun = { mApiService.getRecommendMachine(sid) },
            successData = recommendGachaRes
        )
    }

    /**
     * Page 0 fills gachaRecordListRes, while any other page, such as page 2, fills
     * moreGachaRecordListRes. Observers can therefore tell a first load from a further page.
     */
    fun getGachaRecordList(sid: Long, page: Int, limit: Int) {
        requestNet(
            true,
            requestFun = { mApiService.getGachaponRecord(sid, page, limit) },
            successData = if (page == 0) gachaRecordListRes else moreGachaRecordListRes
        )
    }

}
