/*
 * Exposes three noob-activity results as LiveData: sign-up, the deposit task list and receiving
 * deposit prizes. Each method hands an API call to requestNet together with the LiveData it should
 * fill, so observers are attached first and then the method is called to trigger the request.
 */
package cc.topop.sellevan.ui.noob.model

import androidx.lifecycle.MutableLiveData
import cc.topop.sellevan.bean.base.BaseBeanNoData
import cc.topop.sellevan.bean.responsebean.NoobDepositReceivePrizes
import cc.topop.sellevan.bean.responsebean.NoobDepositTaskInfo
import cc.topop.sellevan.ui.base.model.NewBaseViewModel

class NoobViewModel : NewBaseViewModel() {
    val noobSignUpRes: MutableLiveData<BaseBeanNoData> = MutableLiveData()
    val noobDepositTasksRes = MutableLiveData<NoobDepositTaskInfo>()
    val noobDepositTaskReceiveRes = MutableLiveData<NoobDepositReceivePrizes>()

    fun noobSignUp() {
        requestNet(true, { mApiService.signUpNoob() }, noobSignUpRes)
    }

    fun noobDepositTasks() {
        requestNet(true, { mApiService.getNoobDepositTasks() }, noobDepositTasksRes)
    }

    fun noobDepositTaskReceive() {
        requestNet(true, { mApiService.receiveNoobDepositTask() }, noobDepositTaskReceiveRes)
    }

}
