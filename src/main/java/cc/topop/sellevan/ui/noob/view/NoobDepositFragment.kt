/*
 * Shows a list of first-deposit tasks and a membership card section, driven by two presenters that
 * report back into this fragment. initView builds both presenters and the adapter, then asks for
 * user info and task info. The results arrive through showTaskInfo, showDepositPrizes and
 * showVipCard2. Tapping a task's button either opens a payment dialog or claims the task's prizes.
 * Successful recharges and claims reload the tasks and post refresh events on RxBus.
 */
package cc.topop.sellevan.ui.noob.view

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.FirstDepositStatus
import cc.topop.sellevan.bean.responsebean.NoobDepositReceivePrizes
import cc.topop.sellevan.bean.responsebean.NoobDepositTask
import cc.topop.sellevan.bean.responsebean.NoobDepositTaskInfo
import cc.topop.sellevan.bean.responsebean.RafflePrize
import cc.topop.sellevan.bean.responsebean.User
import cc.topop.sellevan.bean.responsebean.VipCardResponse
import cc.topop.sellevan.common.ext.asActivity
import cc.topop.sellevan.common.rx.RxBus
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.DlgFragmentBuilder
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.base.view.fragment.core.BaseDialogFragment
import cc.topop.sellevan.ui.base.view.fragment.core.BaseLazyFragment
import cc.topop.sellevan.ui.mine.myinfo.contract.MineView
import cc.topop.sellevan.ui.mine.myinfo.presenter.MinePresenter
import cc.topop.sellevan.ui.mine.myinfo.model.MineModel
import cc.topop.sellevan.ui.mine.myinfo.presenter.MinePresenterImpl
import cc.topop.sellevan.ui.noob.contract.NoobDepositPresenter
import cc.topop.sellevan.ui.noob.contract.NoobDepositView
import cc.topop.sellevan.ui.noob.model.NoobDepositModel
import cc.topop.sellevan.ui.noob.presenter.NoobDepositPresenterImpl
import cc.topop.sellevan.ui.mine.myinfo.view.MineVipCardView
import cc.topop.sellevan.ui.noob.adapter.NoobFirstDepositAdapter
import cc.topop.sellevan.ui.noob.adapter.Day7ProductClickListener
import cc.topop.sellevan.ui.recharge.view.RechargeActivity
import cc.topop.sellevan.ui.widget.AlertDialogFragment2
import cc.topop.sellevan.ui.widget.HelpTitle
import cc.topop.sellevan.ui.widget.dialogfragment.PayDialogFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.android.synthetic.main.fragment_noob_deposit.*

class NoobDepositFragment : BaseLazyFragment(), NoobDepositView, MineView {
    // Assigned in initView, as are both presenters. Any use of these fields before initView has
    // run throws for an uninitialized lateinit property.
    lateinit var mAdapter: NoobFirstDepositAdapter

    lateinit var mPresenter: NoobDepositPresenter

    lateinit var mMinePresenter: MinePresenter

    override fun getLayoutId() = R.layout.fragment_noob_deposit

    override fun initView() {
        super.initView()
        // Both presenters receive this fragment as their view, so their results come back through
        // the overridden view methods below.
        mPresenter = NoobDepositPresenterImpl(this, NoobDepositModel())
        mMinePresenter = MinePresenterImpl(this, MineModel())
        mAdapter = NoobFirstDepositAdapter()
        rv_gold_deposit.layoutManager = LinearLayoutManager(context)
        // The decoration is painted transparent, so it only adds spacing sized by the
        // gacha_interval_medium dimension.
        rv_gold_deposit.addItemDecoration(
            GridItemDecoration.Builder(context)
                .size(resources.getDimension(R.dimen.gacha_interval_medium).toInt())
                .setDrawFirstTopLine(true)
                .color(resources.getColor(android.R.color.transparent))
                .build()
        )
        rv_gold_deposit.adapter = mAdapter
        mAdapter.onItemChildClickListener = onItemChildClickListener
        // The forwarding object reads mDay7ProductClickListener at click time. A listener assigned
        // after initView still receives clicks, and while it is null the clicks are dropped.
        mAdapter.mDay7ProductClickListener =
            object : Day7ProductClickListener {
                override fun onClick(i: Int, prize: RafflePrize) {
                    mDay7ProductClickListener?.onClick(i, prize)
                }
            }
        // Pull-to-refresh reloads only the task info, not the user info. showTaskInfo ends the
        // spinner.
        swipe_refresh_layout.setOnRefreshListener {
            mPresenter.loadTaskInfo()
        }
        // Initial load of both data sets; the two replies may arrive in either order.
        mMinePresenter.loadMineInfo()
        mPresenter.loadTaskInfo()
    }

    // Reloads the task list after the recharge dialog is closed.
    private fun loadData(){
        mPresenter.loadTaskInfo()
    }

    private val onItemChildClickListener =
        BaseQuickAdapter.OnItemChildClickListener { adapter, view, i ->
            when (view.id) {
                R.id.tv_get_prize -> {
                    // The cast assumes every adapter item is a NoobDepositTask.
                    val task: NoobDepositTask = adapter.getItem(i) as NoobDepositTask
                    // While the adapter reports itself locked, taps on the button are ignored for
                    // every status.
                    if (!mAdapter.isLocked()) {
                        when (task.status) {
                            // An unfinished task opens a payment dialog for the task's
                            // require_gold amount. If the context cannot be resolved to an
                            // activity, nothing happens.
                            FirstDepositStatus.STATUS_UNFINISH -> {
                                context?.asActivity()?.let { activity ->
                                    PayDialogFragment()
                                        .amountTo(task.require_gold)
                                        .setIsPayVip(false)
                                        .setOnPayListener(object : PayDialogFragment.PayListener {
                                            override fun onPayState(
                                                result: Boolean,
                                                reason: Long?,
                                                data: Long?,
                                                b: Boolean?
                                            ) {
                                                // Only the result flag, reason and amount are
                                                // forwarded; the fourth argument is not used.
                                                showRechargeSuccessDialog(result, reason, data)
                                            }
                                        })
                                        .showDialogFragment(activity)
                                }
                            }
                            // The refresh event is posted right after the claim request, without
                            // waiting for its reply.
                            FirstDepositStatus.STATUS_RECEIVE_ENABLE -> {
                                mPresenter.receivePrizes()
                                RxBus.getDefault()?.post(RefreshEvent(true))
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
        }

    override fun showTaskInfo(mNoobDepositTaskInfo: NoobDepositTaskInfo) {
        mAdapter.setNewData(mNoobDepositTaskInfo.tasks)
        // A null is_received counts as not received.
        mAdapter.setReceived(mNoobDepositTaskInfo.is_received?:false)
        mAdapter.setDeposited(mNoobDepositTaskInfo.is_deposit)
        // True when at least one task is claimable or claimed. For example, statuses [UNFINISH,
        // RECEIVE] give a count of 1, so it is true. A null task list gives 0, so it is false.
        mAdapter.setHasReceivableTask(
            (mNoobDepositTaskInfo.tasks?.count {
                it.status == FirstDepositStatus.STATUS_RECEIVE_ENABLE
                        || it.status == FirstDepositStatus.STATUS_RECEIVE
            } ?: 0) > 0)

        // The refresh spinner is stopped here, so it ends only when task info is delivered.
        finishRefresh(swipe_refresh_layout)

    }

    override fun onUserLoaded(user: User) {}

    // If prizes is null, no dialog is shown, but the bus event is still posted.
    override fun showDepositPrizes(mNoobDepositReceivePrizes: NoobDepositReceivePrizes) {
        context?.asActivity()?.let { activity ->
            mNoobDepositReceivePrizes.prizes?.let {
                activity.showNoticeAltDlg(it)
            }
        }
        RxBus.getDefault()?.post(RechargeActivity.createBusEvent())
    }

    // Set by the host to receive the adapter's day-7 prize clicks; see the forwarding object in
    // initView.
    var mDay7ProductClickListener: Day7ProductClickListener? = null


    // A failed recharge shows nothing. A successful one shows the credited amount, with a null
    // amount displayed as 0.
    private fun showRechargeSuccessDialog(
        result: Boolean,
        reason: Long?,
        data: Long?
    ) {
        if (result) {
            AlertDialogFragment2()
                .setTitleTxt("提示")
                .setConfirmBgRes(R.mipmap.gacha_bg_button_green)
                .setConfirmText("确定")
                .showCancelBtn(false)
                .setCenterMsg("您已成功充值${ConvertUtil.convertPrice(data ?: 0L)}元至账户余额")
                .setOnAlertBtnListener(object : DlgFragmentBuilder.OnAlertBtnClickListener {
                    // The cancel button is hidden, but both callbacks do the same thing: reload
                    // the tasks and broadcast a refresh.
                    override fun onCancelBtnClick(alertDlg: BaseDialogFragment) {
                        loadData()
                        RxBus.getDefault()?.post(RefreshEvent(true))
                    }

                    override fun onConfirmBtnClick(alertDlg: BaseDialogFragment) {
                        loadData()
                        RxBus.getDefault()?.post(RefreshEvent(true))
                    }

                }
                )
                .showDialogFragment(activity as BaseActivity)

        }
    }

    // The card view and title are looked up on the root view, so nothing changes if the view is
    // already gone.
    override fun showVipCard2(vipCardResponse: VipCardResponse) {
        // Run the interface's default handling first
        super<MineView>.showVipCard2(vipCardResponse)

        val mineVipCardView = view?.findViewById<MineVipCardView>(R.id.cl_membership_card)
        mineVipCardView?.setData(vipCardResponse)
        // The title shows only for a non-empty card list. Null cards count as 0, so the title is
        // hidden.
        if ((vipCardResponse.cards?.size ?: 0) > 0){
            view?.findViewById<HelpTitle>(R.id.ht_vip_title)?.visibility = View.VISIBLE
            val title = view?.findViewById<HelpTitle>(R.id.ht_vip_title)
            title?.setText("福利卡&优享卡")
        } else {
            view?.findViewById<HelpTitle>(R.id.ht_vip_title)?.visibility = View.GONE
        }
    }
}
