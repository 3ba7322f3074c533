/*
 * Refreshes given BradeLia products or yifan boxes by id and announces each finished refresh
 * through LiveData, using postValue so it may be called from any thread.
 */
package cc.topop.sellevan.ui.base.view.fragment.core

import androidx.lifecycle.MutableLiveData
import cc.topop.sellevan.bean.requestbean.ClassifyDescRequestBean
import cc.topop.sellevan.bean.responsebean.BradeLiaMachineProduct
import cc.topop.sellevan.bean.responsebean.YiFanResponse
import cc.topop.sellevan.ui.base.model.NewBaseViewModel

open class RefreshViewModel : NewBaseViewModel() {
    val refreshYifanRes = MutableLiveData<YiFanResponse>()
    val refreshBradeLiaRes = MutableLiveData<Boolean>()

    fun refreshBradeLiaItems(refList: ArrayList<BradeLiaMachineProduct>) {
        getFleaMarkExtra(refList) {
            // Only a true flag is posted, once getFleaMarkExtra runs its callback for refList.
            refreshBradeLiaRes.postValue(true)
        }
    }

    fun refreshYifanItems(ids: ArrayList<Long>) {
        requestNetAny(true, {
            val reqBean = ClassifyDescRequestBean()
            reqBean.ids = ids
            mApiService.yiFanBoxResume(reqBean)
        }, successCallBack = {
            it.data?.let { response ->
                getYifanExtra(response.boxes) {
                    refreshYifanRes.postValue(response)
                }
            }

        })
    }
}
