/*
 * Loads gacha machine lists by filter and the home recommendation header, and exposes each result
 * through its own LiveData.
 */
package cc.topop.sellevan.ui.home.model

import androidx.lifecycle.MutableLiveData
import cc.topop.sellevan.bean.responsebean.HomeRecommendResponse
import cc.topop.sellevan.bean.responsebean.MachineContainer
import cc.topop.sellevan.ui.base.view.fragment.core.BaseGachaViewModel

class GachaViewModel : BaseGachaViewModel() {

    val gachaFilterDataListRes: MutableLiveData<MachineContainer> = MutableLiveData()
    val moreGachaFilterDataListRes: MutableLiveData<MachineContainer> = MutableLiveData()
    val gachaRecommendHeaderRes = MutableLiveData<HomeRecommendResponse>()

    fun getGachaFilterData(params : HashMap<String,String>, page : Int){
         requestNet(true, {
             mApiService.getGachaFilter(params)
         },
             successCallBack = {
                 if (it != null) {
                     getGachaExtraInfo(it.machines){
                         // Page 0 goes to gachaFilterDataListRes so observers can replace their
                         // list, and any other page goes to moreGachaFilterDataListRes.
                         if (page == 0){
                             gachaFilterDataListRes.postValue(it)
                         }else{
                             moreGachaFilterDataListRes.postValue(it)
                         }
                     }
                 }
             }
         )
    }

    fun getGachaRecommendHeaderData(){
        requestNet(true, {mApiService.getHomeRecommend()}, gachaRecommendHeaderRes)
    }
}
