/*
 * Fetches the data for a home recommend screen through the base class's requestNet and
 * requestNetAny, and publishes each result to its own MutableLiveData. Simple configs hand their
 * LiveData straight to requestNet. The hot list chains two requests, first the hot ids and then
 * the box details, and runs getYifanExtra before posting. The new list posts only after
 * getYifanExtra has finished for every block.
 */
package cc.topop.sellevan.ui.home.model

import androidx.lifecycle.MutableLiveData

import cc.topop.sellevan.bean.requestbean.ClassifyDescRequestBean
import cc.topop.sellevan.bean.responsebean.AchieveFloatIcon
import cc.topop.sellevan.bean.responsebean.HomeMeConfigs
import cc.topop.sellevan.bean.responsebean.NoobConfig
import cc.topop.sellevan.bean.responsebean.OuQiRecommendResponse
import cc.topop.sellevan.bean.responsebean.YiFanHeadResponse
import cc.topop.sellevan.ui.base.view.fragment.core.BaseOqsViewModel

import cc.topop.sellevan.account.UserSession

class OqsRecommendViewModel : BaseOqsViewModel() {

    val yifanBannerRes = MutableLiveData<YiFanHeadResponse>()
    val newYifanRes = MutableLiveData<OuQiRecommendResponse>()
    val hotListRes = MutableLiveData<OuQiRecommendResponse>()
    val moreHotListRes = MutableLiveData<OuQiRecommendResponse>()
    val noobRes = MutableLiveData<NoobConfig>()
    val backUserRes = MutableLiveData<HomeMeConfigs>()
    val achiFloatRes = MutableLiveData<AchieveFloatIcon>()

    fun getAchieveFloatConfig() {
        requestNet(false, { mApiService.getAchieveFloatIcon() }, achiFloatRes)
    }

    fun getBackUserConfig() {
        // Without a login no request is made, so backUserRes keeps whatever value it already held.
        if (!UserSession.isLoggedIn())
            return
        requestNet(false, { mApiService.getHomeMeConfigs() }, backUserRes)
    }

    fun getBannerAndMenu() {
        requestNet(true, { mApiService.getYiFanBanners() }, yifanBannerRes)
    }

    /**
     * Results for page 0 go to hotListRes and later pages go to moreHotListRes; for example,
     * getHotYifanList(2) posts to moreHotListRes.
     */
    fun getHotYifanList(page : Int = 0, pageSize : Int = 4) {
        requestNetAny(true, { mApiService.getYiFanHotList(page, pageSize) }, successCallBack = {
            val ids = mutableListOf<Long>()
            if (it.data?.hots != null) {
                for (hot in it.data!!.hots!!) {
                    // Each hot entry is converted to Long because ClassifyDescRequestBean.ids is
                    // built from this list.
                    ids.add(hot.toLong())
                }
            }
            if (ids.isNotEmpty()) {
                // The detail request runs only when at least one hot id came back.
                requestNetAny(true, {
                    val classifyDescRequestBean = ClassifyDescRequestBean()
                    classifyDescRequestBean.ids = ids
                    mApiService.yiFanHotResume(classifyDescRequestBean)
                }, successCallBack = { res ->
                    if (res.data?.boxes != null) {
                        res.data?.boxes?.let {
                            // The response is posted only inside getYifanExtra's callback, so a
                            // null boxes list posts nothing.
                            getYifanExtra(it) {
                                val response = OuQiRecommendResponse()
                                response.hotBoxes = res.data!!.boxes
                                if (page == 0) {
                                    hotListRes.postValue(response)
                                } else {
                                    moreHotListRes.postValue(response)
                                }
                            }

                        }
                    }
                })
            } else {
                // With no ids, an empty response is still posted to the page's LiveData.
                if (page == 0) {
                    hotListRes.postValue(OuQiRecommendResponse())
                }else {
                    moreHotListRes.postValue(OuQiRecommendResponse())
                }
            }
        })
    }

    fun getNewYifanList() {
        requestNetAny(true, { mApiService.getYiFanIndexBlocks() }, successCallBack = { res ->
            // Post only once the extra info of every block has been loaded
            var doneCount = 0
            res.data?.blocks?.let {
                for (block in it) {
                    getYifanExtra(block.list) {
                        // With 3 blocks, the post happens on the third callback. An empty blocks
                        // list never posts.
                        doneCount++
                        if (doneCount == res.data!!.blocks.size) {
                            newYifanRes.postValue(res.data)
                        }
                    }
                }
            }
        })
    }

    fun getNoobConfig() {
        requestNet(false, { mApiService.getNoobConfig() }, noobRes)
    }
}
