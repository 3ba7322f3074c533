package cc.topop.sellevan.ui.signinmvp.presenter

import cc.topop.sellevan.bean.responsebean.SignInDataGetResponse
import cc.topop.sellevan.bean.responsebean.SignInDataGetResponse.RewardsBean
import cc.topop.sellevan.bean.responsebean.SignInResponse
import cc.topop.sellevan.common.rx.RxHttpReponseCompat
import cc.topop.sellevan.common.rx.subscriber.ErrorHandlerSubscriber
import cc.topop.sellevan.common.utils.TimeUtils
import cc.topop.sellevan.ui.base.presenter.BasePresenter
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.signinmvp.contract.SignInView
import cc.topop.sellevan.ui.signinmvp.model.SignInModel
import java.util.Calendar

/**
 * The month's check-in: loads the daily and cumulative rewards, checks in for today and marks the
 * rewards. A day's reward is received (isCheck) when its day was checked in, missed (isUnCheck)
 * when the day has passed without one, and today's cell is the selected one.
 */
class SignInPresenter(view: SignInView, model: SignInModel) : BasePresenter<SignInView, SignInModel>(view, model) {

    fun loadSignInData() {
        val activity = context as? BaseActivity ?: return
        model?.getSignInData()
            ?.compose(RxHttpReponseCompat.compatResult<SignInDataGetResponse>(activity))
            ?.subscribe(object : ErrorHandlerSubscriber<SignInDataGetResponse>(activity) {
                override fun onNext(t: SignInDataGetResponse) {
                    view?.onSignInDataLoaded(t)
                }
            })
    }

    fun signIn() {
        val activity = context as? BaseActivity ?: return
        model?.signIn()
            ?.compose(RxHttpReponseCompat.compatResult<SignInResponse>(activity))
            ?.subscribe(object : ErrorHandlerSubscriber<SignInResponse>(activity) {
                override fun onNext(t: SignInResponse) {
                    view?.onSignInSuccess(t)
                }
            })
    }

    /** The daily rewards marked against the days checked in so far. */
    fun buildRewards(responseBean: SignInDataGetResponse): List<RewardsBean> {
        val rewards = responseBean.rewards ?: mutableListOf()
        updateCheckins(rewards, responseBean.checkins ?: emptyList())
        return rewards
    }

    /** Only the days this month has (a 30-day month drops a reward for day 31). */
    fun filterRewards(rewards: List<RewardsBean>?): List<RewardsBean>? {
        val daysInMonth = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH)
        return rewards?.filter { (it.day?.toIntOrNull() ?: 0) <= daysInMonth }
    }

    /** A cumulative reward is reached once the number of check-ins covers its day count. */
    fun updateAccumulateRewards(totalRewards: List<RewardsBean>, checkinCount: Int) {
        totalRewards.forEach { it.isCheck = (it.day?.toIntOrNull() ?: Int.MAX_VALUE) <= checkinCount }
    }

    fun updateCheckins(rewards: List<RewardsBean>, checkins: List<Int>) {
        val today = TimeUtils.getCurDay()
        rewards.forEach {
            val day = it.day?.toIntOrNull() ?: 0
            it.isCheck = day in checkins
            it.isUnCheck = !it.isCheck && day < today
            it.mIsSelect = day == today
        }
    }
}
