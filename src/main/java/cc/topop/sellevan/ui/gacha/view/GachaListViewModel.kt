/*
 * Sends machine favorite requests and mystical machine list requests through requestNet. Each call
 * names the LiveData that receives its success result, so callers observe these four fields rather
 * than a return value.
 */
package cc.topop.sellevan.ui.gacha.view

import androidx.lifecycle.MutableLiveData
import cc.topop.sellevan.bean.base.BaseBeanNoData
import cc.topop.sellevan.bean.responsebean.MysticalMachineContainer
import cc.topop.sellevan.ui.base.model.NewBaseViewModel

open class GachaListViewModel:NewBaseViewModel() {
    val addCollectRes = MutableLiveData<BaseBeanNoData>()
    val deleteCollectRes = MutableLiveData<BaseBeanNoData>()
    val mysticalMachineListRes = MutableLiveData<MysticalMachineContainer>()
    val moreMysticalMachineListRes = MutableLiveData<MysticalMachineContainer>()

    fun addGachaFavorite(machineId:Long){
        requestNet(true, requestFun = {mApiService.addFavoritesMachine(machineId)},successData = addCollectRes)
    }

    fun deleteGachaFavorite(machineId: Long){
        requestNet(true, requestFun = {mApiService.removeFavoritesMachine(machineId)},successData = deleteCollectRes)
    }

    fun getMysticalMachines(page:Int){
        // Page 0 goes to mysticalMachineListRes and any other page, for example page 2, goes to
        // moreMysticalMachineListRes.
        requestNet(true, { mApiService.getMysticalMachines(page)},if (page == 0) mysticalMachineListRes else moreMysticalMachineListRes)
    }
}
