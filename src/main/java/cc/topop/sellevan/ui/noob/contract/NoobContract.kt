package cc.topop.sellevan.ui.noob.contract

import cc.topop.sellevan.bean.responsebean.NoobConfig
import cc.topop.sellevan.bean.responsebean.NoobDepositReceivePrizes
import cc.topop.sellevan.bean.responsebean.NoobDepositTaskInfo
import cc.topop.sellevan.bean.responsebean.NoobInfo
import cc.topop.sellevan.bean.responsebean.NoobMachine
import cc.topop.sellevan.bean.responsebean.NoobTasks
import cc.topop.sellevan.bean.responsebean.SignBoxPrizes
import cc.topop.sellevan.bean.responsebean.SignInBoxs
import cc.topop.sellevan.ui.base.view.BaseView
import android.app.Activity

/** A screen that shows the noob (new user) zone state. */
interface NoobMachineView : BaseView {

    fun showNoobInfo(info: NoobInfo, refresh: Boolean)

    fun showNoobTasks(mNoobTasks: NoobTasks) {}

    fun showNoobMachine(mNoobMachine: NoobMachine) {}
}

interface NoobPresenter {

    fun getNoobInfo(isRefresh: Boolean)

    fun loadNoobMachine(isRefresh: Boolean)
}

/** A screen that needs the noob configuration (noob prices and limits). */
interface NoobConfigView {

    fun onNoobConfigLoaded(response: NoobConfig?, boolean: Boolean)
}

interface NoobConfigPresenter {

    fun loadNoobConfig(activity: Activity)
}

/** The first-deposit task page of the noob zone. */
interface NoobDepositView : BaseView {

    fun showTaskInfo(mNoobDepositTaskInfo: NoobDepositTaskInfo)

    fun showDepositPrizes(mNoobDepositReceivePrizes: NoobDepositReceivePrizes)
}

interface NoobDepositPresenter {

    fun loadTaskInfo()

    fun receivePrizes()
}

/** The seven-day check-in page of the noob zone. */
interface CheckInView : BaseView {

    fun onBoxesLoaded(boxs: SignInBoxs)

    fun onDrawResult(mSignBoxPrizes: SignBoxPrizes, checkinDays: Int)
}

interface CheckInPresenter {

    fun loadSignInBoxs()

    fun drawCheckInBox(checkinDays: Int)
}
