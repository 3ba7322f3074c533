/*
 * Shows the monthly sign-in dialog: a title, a calendar of daily rewards, an accumulated-rewards
 * panel and a sign-in button. initView finds the views and creates the presenter, which loads the
 * data and answers through onSignInDataLoaded. A sign-in click goes to the presenter, which
 * answers through onSignInSuccess. That callback updates the rewardList and signInData kept from
 * loading. Both callbacks end in updateSignInState, which greys the button once today is among the
 * check-ins.
 */
package cc.topop.sellevan.ui.signin.view

import android.view.View
import android.widget.TextView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.SignInDataGetResponse
import cc.topop.sellevan.bean.responsebean.SignInResponse
import cc.topop.sellevan.common.utils.TimeUtils
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.common.utils.TransferUtils
import cc.topop.sellevan.common.utils.statistics.UMengStatistics
import cc.topop.sellevan.data.http.ApiHost
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.base.view.fragment.core.BaseDialogFragment
import cc.topop.sellevan.ui.signinmvp.contract.SignInView
import cc.topop.sellevan.ui.signinmvp.model.SignInModel
import cc.topop.sellevan.ui.signinmvp.presenter.SignInPresenter
import cc.topop.sellevan.ui.widget.CommonBtn
import cc.topop.sellevan.ui.widget.SignInMonthView
import cc.topop.sellevan.ui.widget.TotalSigninRewardView

class SignInDialogFragment : BaseDialogFragment(), SignInView {
    /**
     * Assigned in initView; the click handlers and callbacks assume it is set.
     */
    lateinit var mPresenter: SignInPresenter
    private var signInData: SignInDataGetResponse? = null
    private var rewardList: List<SignInDataGetResponse.RewardsBean>? = null
    private var titleView: TextView? = null
    private var monthView: SignInMonthView? = null
    private var signInButton: CommonBtn? = null
    private var rewardView: TotalSigninRewardView? = null

    override fun getLayout(): Int {
        return R.layout.activity_sign_in
    }

    override fun isShowStatusBar(): Boolean {
        return false
    }

    /**
     * Returns the same instance so a caller can chain on it, as SignInActivity does when it
     * attaches a dismiss listener.
     */
    fun showDialog(activity: BaseActivity): SignInDialogFragment {
        show(activity.supportFragmentManager, "fragment_signin_dialog")
        return this
    }

    override fun initView() {
        signInButton = mContentView?.findViewById(R.id.iv_sign_in)
        signInButton?.let { btn->
            btn.setBgResource(R.mipmap.gacha_bg_button_green)
        }
        signInButton?.setIsDefaultTxt(true)

        titleView = mContentView?.findViewById(R.id.tv_stroke_title)
        monthView = mContentView?.findViewById(R.id.my_month_view)
        rewardView = mContentView?.findViewById(R.id.total_sign_in_reward_view)

        // Uses dismissAllowingStateLoss, so closing works even after the host's state has been
        // saved.
        mContentView?.findViewById<View>(R.id.iv_close)?.setOnClickListener(this::dismissDialog)
        signInButton?.setOnClickListener(this::onSignInClick)

        mPresenter = SignInPresenter(this, SignInModel())
        mPresenter.loadSignInData()
    }

    private fun dismissDialog(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onSignInClick(view: View) {
        mPresenter.signIn()
    }

    override fun onSignInDataLoaded(responseBean: SignInDataGetResponse) {
        signInData = responseBean
        titleView?.let { tv ->
            tv.text = TransferUtils.ToCH(TimeUtils.getCurMonth()).toString() + "月签到奖励"
        }
        // The presenter builds rewards from the response and then filters them. The filtered list
        // is what the calendar shows and what onSignInSuccess later updates.
        val rewards = mPresenter.buildRewards(responseBean)
        rewardList = rewards
        rewardList = mPresenter.filterRewards(rewardList)
        monthView?.setData(rewardList)
        // A missing checkins list counts as 0 check-ins.
        val checkins = responseBean.checkins?.size ?: 0
        val totalRewards = responseBean.accumulate_rewards
        // The panel updates only when accumulate_rewards is present. The presenter adjusts it for
        // the check-in count before the view gets it, together with the number of daily rewards.
        if (totalRewards != null) {
            rewardView?.let { reward ->
                mPresenter.updateAccumulateRewards(totalRewards, checkins)
                reward.setData(totalRewards, checkins, responseBean.rewards?.size ?: 0)
            }
        }
        updateSignInState(responseBean.checkins)
    }

    override fun onSignInSuccess(responseBean: SignInResponse) {
        ToastUtils.showShortToast("签到成功")
        // If data never loaded, rewardList is null and the calendar is left alone. Otherwise the
        // response's check-ins are applied to the stored list.
        rewardList?.let { list ->
            mPresenter.updateCheckins(list, responseBean.checkins ?: ArrayList())
            rewardList = list
            monthView?.setData(list)
        }
        signInData?.let { data ->
            data.accumulate_rewards?.let { totalRewards ->
                if (totalRewards.isNotEmpty()) {
                    // The count comes from the fresh response, not from the signInData stored at
                    // load time.
                    val checkins = responseBean.checkins?.size ?: 0
                    rewardView?.let { reward ->
                        mPresenter.updateAccumulateRewards(totalRewards, checkins)
                        reward.setData(totalRewards, checkins, data.rewards?.size ?: 0)
                    }
                }
            }
        }
        updateSignInState(responseBean.checkins)
        // The sign-in event is logged only after the views are updated.
        UMengStatistics.getInstance().eventSiginIn(context)
    }

    /**
     * Check-ins are days of the month. For example, with [1, 2, 5] and today being the 5th, the
     * button switches to the already-signed text and grey state. Those changes are made only while
     * the fragment is attached, because they need its resources.
     */
    private fun updateSignInState(checkins: List<Int>?) {
        // Any exception is printed and dropped, so a failure can leave the button partly updated.
        try {
            checkins?.let { checkinsList ->
                if (checkinsList.contains(TimeUtils.getCurDay())) {
                    if (isAdded && activity != null) {
                        signInButton?.setText(resources.getString(R.string.already_signin))
                        signInButton?.setIsGray(true)
                        signInButton?.setClickable(false)
                    }
                    if (ApiHost.isLogin()){
                        signInButton?.setClickable(true)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
