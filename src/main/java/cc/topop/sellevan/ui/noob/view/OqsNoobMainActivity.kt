/*
 * Shows a new-user first-deposit screen: a list of deposit tasks, each with its prize grid, plus a
 * header with back and help buttons and a footer with the rules text. Each onResume calls
 * noobSignUp, and its result triggers noobDepositTasks. That result goes to bindTaskInfo, which
 * styles the footer, sets the deposited, received and canReceive flags, reloads the adapter and
 * claims a claimable reward on its own. A "去购买" button opens RechargePop, and a successful
 * recharge starts the sign-up chain again.
 */
package cc.topop.sellevan.ui.noob.view

import android.graphics.Typeface
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.PayItemBean
import cc.topop.sellevan.bean.responsebean.FirstDepositStatus
import cc.topop.sellevan.bean.responsebean.NoobDepositTask
import cc.topop.sellevan.bean.responsebean.NoobDepositTaskInfo
import cc.topop.sellevan.bean.responsebean.NoobDepositTaskItem
import cc.topop.sellevan.common.ext.getNoobHelpH5Url
import cc.topop.sellevan.common.ext.showOqsPop
import cc.topop.sellevan.common.ext.showTipsPop
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.GachaSpannableStringBuilder
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.databinding.ActivityOqsnoobmainBinding
import cc.topop.sellevan.databinding.NoobMainFooterViewBinding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.main.model.PayViewModel
import cc.topop.sellevan.ui.noob.model.NoobViewModel
import cc.topop.sellevan.ui.pop.RechargePop
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented

@QAPMInstrumented
class OqsNoobMainActivity(private val layoutId: Int = R.layout.activity_oqsnoobmain) : NewBaseVMActivity<NoobViewModel, ActivityOqsnoobmainBinding>() {
    /**
     * These three flags are written only in bindTaskInfo and read by the inner adapter when it
     * binds buttons.
     */
    private var deposited: Boolean = false
    private var canReceive: Boolean = false
    private var received: Boolean = false
    private lateinit var mAdapter: NoobRcyAdapter
    /**
     * Set to the chosen task's require_gold just before toRecharge; the success tip reads it back
     * to show the amount.
     */
    private var goldAmount: Long = 0
    private lateinit var mFootView: NoobMainFooterViewBinding
    /**
     * Holds the adapter index of the last clicked task, or the auto-claimed task's index in tasks;
     * it stays -1 until then.
     */
    private var selectedPosition = -1
    /**
     * Empty until configRes delivers, so a RechargePop opened before the config arrives gets an
     * empty list.
     */
    private var rechargePayList = arrayListOf<PayItemBean>()
    private val payViewModel = PayViewModel(this)
    override fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * mFootView must be assigned here before any tasks result reaches bindTaskInfo, because it is
     * lateinit and bindTaskInfo writes to it first.
     */
    override fun initView() {
        mBinding().rcyNoobGift.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mAdapter = NoobRcyAdapter(R.layout.item_noob_main_list, arrayListOf())

        // Inflated with no parent; the click handlers are attached before the view is added as the
        // adapter header.
        val headView = layoutInflater.inflate(R.layout.header_oqs_noob_main, null)
        headView.findViewById<View>(R.id.iv_back)!!.setOnClickListener { onBackClick(it) }
        headView.findViewById<View>(R.id.iv_noob_help)!!.setOnClickListener { onHelpClick(it) }
        mAdapter.addHeaderView(headView)

        mFootView = NoobMainFooterViewBinding.inflate(LayoutInflater.from(this))
        mAdapter.addFooterView(mFootView.root)
        mBinding().rcyNoobGift.adapter = mAdapter

        // Tapping the overlay hides it again; onPrizeItemClick is what makes it visible.
        mBinding().tipsLayout.setOnClickListener { onTipsCloseClick(it) }

    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onHelpClick(view: View) {
        RouterUtils.startActivity(this, getNoobHelpH5Url())
    }

    private fun onTipsCloseClick(view: View) {
        mBinding().tipsLayout.visibility = View.GONE
    }

    /**
     * Requesting on every resume refreshes task states after returning from the help page or a
     * payment.
     */
    override fun onResume() {
        super.onResume()
        requestSignUp()
    }

    private fun requestSignUp() {
        mModel().noobSignUp()
    }

    /**
     * Requests are chained: the sign-up response triggers the task fetch, and the task response
     * drives all list binding.
     */
    override fun registerObserver() {
        mModel().noobSignUpRes.observe(this) {
            mModel().noobDepositTasks()
        }

        mModel().noobDepositTasksRes.observe(this) {
            // A null task result throws here because of the non-null assertion.
            bindTaskInfo(it!!)
        }
        globalViewModel.getAppConfig()
        globalViewModel.configRes.observe(this) {
            rechargePayList = it.rechargePayList
        }
        // After a recharge, the user info is refreshed and showRechargeSuccessTips re-runs the
        // sign-up chain so task statuses update.
        payViewModel.rechargeSuccessRes.observe(this) {
            globalViewModel.getMineInfo()
            showRechargeSuccessTips()
        }
        mModel().noobDepositTaskReceiveRes.observe(this) {

        }
    }

    /**
     * Picks the action from the button label: "去购买" starts a recharge, and any other label, such
     * as "领取奖励", asks to claim the reward.
     */
    private fun onPrizeButtonClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val task = adapter.data[position] as NoobDepositTask
        selectedPosition = position
        if ((view as TextView).text == "去购买") {
            // The lambda receives the chosen pay item, so goldAmount is fixed only when the user
            // picks a payment option, not when the popup opens.
            RechargePop(this, rechargePayList) {
                goldAmount = task.require_gold
                payViewModel.toRecharge(goldAmount, it)
            }.showOqsPop()
        } else {
            mModel().noobDepositTaskReceive()
        }
    }

    fun bindTaskInfo(mNoobDepositTaskInfo: NoobDepositTaskInfo) {
        mFootView.noobTipsContent.text = mNoobDepositTaskInfo.tips
        val color = resources.getColor(R.color.oqs_color_red)
        // The tips text is rebuilt from its plain string: section titles are made bold, and the
        // cautionary phrases are made bold and red.
        mFootView.noobTipsContent.text =
            GachaSpannableStringBuilder(mFootView.noobTipsContent.text.toString())
                .setSpanAllIndexForBoldSpan("活动时间")
                .setSpanAllIndexForBoldSpan("参与条件")
                .setSpanAllIndexForBoldSpan("充值规则")
                .setSpan(StyleSpan(Typeface.BOLD), "奖励发放")
                .setSpanAllIndexForBoldSpan("注意事项")
                .setSpan(StyleSpan(Typeface.BOLD), "唯一路径", false)
                .setSpanAllIndexForBoldSpan("全新账号")
                .setSpanAllIndexForBoldSpan("第一笔付款很重要")
                .setSpanAllIndexForBoldSpan("首充领取仅限一次")
                .setSpanAllIndexForBoldSpan("建议您理性消费，按需购买。")
                .setSpanAllIndexForColorSpan(color, "注意事项")
                .setSpan(ForegroundColorSpan(color), "唯一路径", false)
                .setSpanAllIndexForColorSpan(color, "全新账号")
                .setSpanAllIndexForColorSpan(color, "第一笔付款很重要")
                .setSpanAllIndexForColorSpan(color, "首充领取仅限一次")
                .setSpanAllIndexForColorSpan(color, "建议您理性消费，按需购买。")
                .build()
        received = mNoobDepositTaskInfo.is_received
        deposited = mNoobDepositTaskInfo.is_deposit
        // Example: received=false, deposited=true and one task with STATUS_RECEIVE_ENABLE gives
        // canReceive=true; if received=true, canReceive is false regardless.
        val depositEnable =
            mNoobDepositTaskInfo.tasks.firstOrNull { it.status == FirstDepositStatus.STATUS_RECEIVE_ENABLE }
        canReceive = !received && deposited && depositEnable != null

        // The flags are set before setNewData so that convert sees the current values when rows
        // are rebound.
        mAdapter.setNewData(mNoobDepositTaskInfo.tasks)

        (mBinding().rcyNoobGift.adapter as BaseQuickAdapter<*, *>).setOnItemChildClickListener { adapter, view, position ->
            onPrizeButtonClick(adapter, view, position)
        }
        // Claims the claimable task without a tap, recording that task's index in tasks as
        // selectedPosition.
        if (canReceive) {
            val task =
                mNoobDepositTaskInfo.tasks.find { it.status == FirstDepositStatus.STATUS_RECEIVE_ENABLE }
            selectedPosition = mNoobDepositTaskInfo.tasks.indexOf(task)
            mModel().noobDepositTaskReceive()
        }

    }

    /**
     * Declared inner so that bindTaskButton can read the activity's deposited and received flags.
     */
    inner class NoobRcyAdapter(layoutid: Int, list: List<NoobDepositTask>) :
        BaseQuickAdapter<NoobDepositTask, BaseViewHolder>(layoutid, list) {
        override fun convert(helper: BaseViewHolder?, item: NoobDepositTask?) {
            bindTaskButton(helper!!, item!!)

            // Every bind gives the nested list a new layout manager and adapter, so recycled rows
            // never keep an old prize list.
            val mRcy: RecyclerView = helper.getView(R.id.noob_prizes_rcy)
            setPrizesListData(mRcy, item.prize_items)
        }

        private fun bindTaskButton(
            helper: BaseViewHolder,
            item: NoobDepositTask
        ) {
            helper.getView<TextView>(R.id.tv_noob_task_title).text = item.task_name
            helper.getView<TextView>(R.id.btn_buy_noob).let {
                // Status decides the label; STATUS_UNFINISH and any unknown status both show
                // "去购买".
                when (item.status) {
                    FirstDepositStatus.STATUS_RECEIVE -> {
                        it.text = "已领取"
                    }
                    FirstDepositStatus.STATUS_RECEIVE_ENABLE -> {
                        // 可领取
                        it.text = "领取奖励"
                    }
                    FirstDepositStatus.STATUS_UNFINISH -> {
                        // 未完成
                        it.text = "去购买"
                        it.setBackgroundResource(R.drawable.shape_noob_buybtn)
                    }
                    else -> {
                        it.text = "去购买"
                    }
                }
                // The condition is true exactly when received is true; then every button is
                // disabled and grey, overriding the background set above.
                if ((deposited && received) || received) {
                    it.isEnabled = false
                    it.setBackgroundResource(R.drawable.shape_noob_buybtn_gray)
                } else {
                    it.isEnabled = true
                    it.setBackgroundResource(R.drawable.shape_noob_buybtn)
                }
            }

            // Registers the button for child clicks so that the listener set in bindTaskInfo
            // reaches onPrizeButtonClick.
            helper.addOnClickListener(R.id.btn_buy_noob)
        }

        private fun setPrizesListData(mRcy: RecyclerView, data: MutableList<NoobDepositTaskItem>) {
            // Three columns per row, so for example five prizes fill two rows.
            mRcy.layoutManager = GridLayoutManager(mRcy.context, 3, RecyclerView.VERTICAL, false)
            mRcy.adapter = object :
                BaseQuickAdapter<NoobDepositTaskItem, BaseViewHolder>(R.layout.item_noob_main_prizes, data) {
                override fun convert(helper: BaseViewHolder?, item: NoobDepositTaskItem?) {
                    // The quantity is turned into text through a string template.
                    helper!!.getView<TextView>(R.id.tv_prizes_list_num).text =
                        "${item!!.quantity}"
                    helper.setText(R.id.tv_prizes_list_name, item.item_title)
                    LoadImageUtils.loadImage(helper.getView<ImageView>(R.id.iv_noob_prizes_list), item.item_image)
                }
            }
            (mRcy.adapter as BaseQuickAdapter<*, *>).setOnItemClickListener { adapter, view, position ->
                onPrizeItemClick(this@OqsNoobMainActivity, adapter, view, position)
            }
        }

        private fun onPrizeItemClick(
            activity: OqsNoobMainActivity,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            // Shows the overlay with the tapped prize's image and title; onTipsCloseClick hides
            // it.
            activity.mBinding().tipsLayout.visibility = View.VISIBLE
            val item = adapter.data[position] as NoobDepositTaskItem
            LoadImageUtils.loadImage(activity.mBinding().ivGift, item.item_image)
            activity.mBinding().tvGiftName.text = item.item_title
        }

    }

    /**
     * Refetches task state, then shows the amount from goldAmount as formatted by
     * ConvertUtil.convertPrice.
     */
    private fun showRechargeSuccessTips() {
        requestSignUp()
        showTipsPop("您已成功充值${ConvertUtil.convertPrice(goldAmount)}元至账户余额")
    }

    /**
     * Sets up the title bar without immersive mode and without extra top padding.
     */
    override fun titleInit() {
        initTitle(
            isImmersive = false,
            needPadding = false
        )
    }

}
