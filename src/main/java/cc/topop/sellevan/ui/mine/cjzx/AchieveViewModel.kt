/*
 * Loads the achievement list and sends a task reward request, publishing each response to its
 * LiveData for the screen to observe; errors from the list load reach errorRes as a message.
 */
package cc.topop.sellevan.ui.mine.cjzx

import androidx.lifecycle.MutableLiveData

import cc.topop.sellevan.bean.base.BaseBeanNoData
import cc.topop.sellevan.bean.responsebean.AchieveListRes
import cc.topop.sellevan.ui.base.model.NewBaseViewModel

class AchieveViewModel : NewBaseViewModel() {

    val achieveListRes = MutableLiveData<AchieveListRes>()
    val errorRes = MutableLiveData<String>()
    val doTaskRes = MutableLiveData<BaseBeanNoData>()

    fun getAchieveListData(){
        requestNet(true, { mApiService.getAchieveList() }, achieveListRes, errorCallBack = { errorRes.postValue(it) })
    }

    fun doneTask(taskId:Int){
        // Passes the task id with a fixed second argument of 7; no error callback is given here.
        requestNet(true, { mApiService.receiveTaskReward(taskId,7) }, doTaskRes)
    }

}
