/*
 * Shows a raffle's assist screen: it loads the invite-assist data for the raffle id from the
 * intent, binds cover, title, progress, luck and the box strip, and lets the user share to WeChat
 * or open reward boxes. Data goes one way: requestAssistInfo asks the view model, the
 * raffleAssistRes observer binds the answer and keeps it in raffleAssist, and the click handlers
 * read that kept value. Opening a box goes through RaffleBoxDIalogFragment, whose confirm calls
 * openRaffleBox; the openRaffleBoxRes observer then shows a toast, reloads the data and shows the
 * prize. Pull-to-refresh also reloads, and closing returns RESULT_OK to the caller.
 */
package cc.topop.sellevan.ui.raffle

import android.app.Activity
import android.view.View

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.AssistBox
import cc.topop.sellevan.bean.responsebean.RaffleAssist
import cc.topop.sellevan.bean.responsebean.RaffleAssistBoxPrize
import cc.topop.sellevan.bean.responsebean.RaffleProgressWrapper
import cc.topop.sellevan.bean.responsebean.RaffleState
import cc.topop.sellevan.common.ext.showOqsPop
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.common.utils.WeChatUtils
import cc.topop.sellevan.databinding.ActivityRaffleAssistBinding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.pop.CommonPrizePop
import cc.topop.sellevan.ui.pop.TipsPop
import cc.topop.sellevan.ui.raffle.model.RaffleViewModel
import cc.topop.sellevan.ui.widget.navigation.BoxItemListener

import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented

@QAPMInstrumented
class RaffleAssistActivity(private val layoutId: Int = R.layout.activity_raffle_assist) :
    NewBaseVMActivity<RaffleViewModel, ActivityRaffleAssistBinding>() {
    override fun getLayoutId() = layoutId

    /**
     * Set only in titleInit; while it is null, requestAssistInfo sends no request and the
     * luck-area tap does nothing.
     */
    private var raffleId: Long? = null
    /**
     * Last bound response, read by the share listener to check status and share data; null until
     * the first load succeeds.
     */
    private var raffleAssist: RaffleAssist? = null

    override fun initView() {
        initClickListeners()
        initRefreshLayout()
        requestAssistInfo()
    }

    override fun registerObserver() {
        // Each load, whether first, pull-to-refresh or after opening a box, ends here, so the
        // refresh spinner is stopped before binding.
        mModel.raffleAssistRes.observe(this) {
            mBinding.swipeRefreshLayout.finishRefresh()
            bindAssistData(it)
        }
        mModel.openRaffleBoxRes.observe(this) {
            showPrizePop2(it)
        }
    }

    override fun titleInit() {
        // A missing extra gives 0, so raffleId is never null after this and a request for raffle 0
        // would be sent.
        raffleId = intent.getIntExtra("id",0).toLong()
        initTitle(title = "0元抽奖")
    }

    private fun initRefreshLayout() {
        mBinding.swipeRefreshLayout.setEnableLoadMore(false)
        mBinding.swipeRefreshLayout.setOnRefreshListener {
            requestAssistInfo()
        }
    }

    private fun initClickListeners() {
        mBinding.ivMyLuckBg.setOnClickListener {
            if (raffleId != null)
                finishWithResult()
        }
        // Shared by all invite buttons: once the raffle is over, offer to go back to the result instead of sharing
        val shareListener = View.OnClickListener {
            // Before any data has loaded raffleAssist is null, so this is false and the else
            // branch runs, which then shares nothing.
            if (raffleAssist?.status == RaffleState.STATE_FINISH) {
                TipsPop(context = this, centerMsg = "抽奖已结束啦，去看看结果",
                        confirmText = "好的", cancelText = "",
                        confirmLis = {
                            finishWithResult()
                        }).showOqsPop()
            } else {
                // With no share data in the response, the tap does nothing.
                raffleAssist?.raffleAssisitShareData?.let {
                    WeChatUtils.shareWechatMiniProject(this, it)
                }
            }
        }
        mBinding.tvGoInvitedAndAssist.setOnClickListener(shareListener)
        mBinding.tvGoInviteNewPeople.setOnClickListener(shareListener)
        mBinding.tvGoInviteOldPeople.setOnClickListener(shareListener)
    }

    private fun requestAssistInfo() {
        raffleId?.let {
            mModel.getRaffleInviteAssist(it)
        }
    }

    private fun finishWithResult() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun bindAssistData(mRaffleAssist: RaffleAssist) {
        mBinding.swipeRefreshLayout.finishRefresh()
        raffleAssist = mRaffleAssist
        LoadImageUtils.loadImage(mBinding.ivCover, mRaffleAssist.image)
        mBinding.tvRaffleTitle.text = mRaffleAssist.title
        // If no progress info is derived, the bar falls back to 0 of 0 and the description is
        // cleared to null.
        val progressInfo = RaffleProgressWrapper(mRaffleAssist).getProgressSetInfo()
        mBinding.pbProgressBar.progress = progressInfo?.progress?:0
        mBinding.pbProgressBar.max =progressInfo?.max?:0
        mBinding.tvProgressDesc.text = progressInfo?.description
        mBinding.tvMyLuck.text = (mRaffleAssist.my_luck?:0).toString()
        // The listener is replaced on every bind; it uses the RaffleAssist passed back by the box
        // view, not the stored field.
        mBinding.hpsvBoxs.mBoxItemListener = (object : BoxItemListener {
            override fun onItemBoxClick(index: Int, mAssistBox: AssistBox, mRaffleAssist: RaffleAssist) {
                // A missing assist_score counts as 0 when the dialog compares it with the box's
                // required assist.
                RaffleBoxDIalogFragment(this@RaffleAssistActivity).bindBox(mRaffleAssist.assist_score ?: 0, mAssistBox)
                        .show {
                            // Runs only when the dialog's confirm is pressed on a box that is
                            // ready to open; the result comes back through openRaffleBoxRes.
                            mModel.openRaffleBox(mRaffleAssist.id)
                        }
            }
        })
        mBinding.hpsvBoxs.setData(mRaffleAssist)
        mBinding.tvNewPeopleAssist.text = "助力 +" + mRaffleAssist.new_user_luck
        mBinding.tvOldPeopleAssist.text = "助力 +" + mRaffleAssist.old_user_luck
    }

    private fun showPrizePop2(mRaffleAssistBoxPrize: RaffleAssistBoxPrize) {
        ToastUtils.showShortToast("成功开启宝箱")
        // Reloads so the box strip and luck value show the opened box; the prize pop appears only
        // when the response carries a prize.
        requestAssistInfo()
        mRaffleAssistBoxPrize.prize?.let {
            CommonPrizePop(this, it).showOqsPop()
        }
    }
}
