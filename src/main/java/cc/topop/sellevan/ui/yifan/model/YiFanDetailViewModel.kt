/*
 * Loads each section of one box's detail data through the inherited requestNet, using one API call
 * per method. The method hands requestNet the MutableLiveData field that should receive that
 * call's result, so observers read these fields rather than any return value. The methods share no
 * state beyond these fields, and no call order is required between them.
 */
package cc.topop.sellevan.ui.yifan.model

import androidx.lifecycle.MutableLiveData
import cc.topop.sellevan.bean.responsebean.OuCardResponse
import cc.topop.sellevan.bean.responsebean.OuQiClassifyBox
import cc.topop.sellevan.bean.responsebean.RecommendBoxs
import cc.topop.sellevan.bean.responsebean.YiFanDetailRecordResponseBean
import cc.topop.sellevan.bean.responsebean.YiFanRankListRes
import cc.topop.sellevan.bean.responsebean.YifanCouponResBean
import cc.topop.sellevan.bean.responsebean.YifanPlayConfigRes
import cc.topop.sellevan.ui.base.view.fragment.core.BaseOqsViewModel

class YiFanDetailViewModel : BaseOqsViewModel() {
    val playConfigRes = MutableLiveData<YifanPlayConfigRes>()
    val detailRes = MutableLiveData<OuQiClassifyBox>()//接口：getYiFanBox
    val couponListRes = MutableLiveData<YifanCouponResBean>()
    val recommendListRes = MutableLiveData<RecommendBoxs>()
    // 获取一番赏全部一番榜数据
    val rankListRes = MutableLiveData<YiFanRankListRes>()
    // 获取一番赏更多一番榜数据
    val moreRankListRes = MutableLiveData<YiFanRankListRes>()
    val recordListRes = MutableLiveData<YiFanDetailRecordResponseBean>()
    val moreRecordListRes = MutableLiveData<YiFanDetailRecordResponseBean>()
    val vipInfoRes = MutableLiveData<OuCardResponse>()

    fun getNewYiFanCouponList(boxId: Long) {
        requestNet(true, {
            mApiService.getYiFanBoxCoupon(boxId)
        }, couponListRes)
    }


    fun getNewYiFanPlayConfig(boxId: Long) {
        requestNet(true, {
            mApiService.getYiFanBoxProfile(boxId)
        }, playConfigRes )
    }

    /**
     * A type of 0 routes the result to rankListRes, and any other value, such as 1 or -1, goes to
     * moreRankListRes. This way the full list and the extra list are observed separately.
     */
    fun getNewYiFanRanksList(boxId: Long, type: Int) {
        requestNet(true, {
            mApiService.getYiFanBoxRanks(boxId, type)
        }, if (type == 0) rankListRes else moreRankListRes)
    }

    fun getVipCardInfo() {
        // This is the only request that passes false as requestNet's first argument, and the only
        // one that takes no box id.
        requestNet(false, {
            mApiService.getVipBenefits()
        }, vipInfoRes)
    }

    fun getYiFanDetailInfo(id: Long) {
        requestNet(true, {
            mApiService.getYiFanBox(id)
        }, detailRes)
    }

    fun getYiFanDetailRecommendList(boxId: Long) {
        requestNet(true, {
            mApiService.getYiFanRecommendTags(boxId)
        }, recommendListRes)
    }

    /**
     * Same routing as the rank request: a type of 0 fills recordListRes, and anything else fills
     * moreRecordListRes.
     */
    fun getYiFanRecordList(boxId: Long, type: Int) {
        requestNet(true, {
            mApiService.getYiFanBoxRecords(boxId, type)
        }, if (type == 0) recordListRes else moreRecordListRes)
    }
}
