/*
 * Shows the income and redemption records of one year-month as a paged list, with a year/month
 * picker that slides up over a mask layer. initView selects the current month, binds
 * pull-to-refresh to reloadIncome and load-more to loadNextPage, and both of these ask
 * MineViewModel for page mPager of selectedMonth. The two LiveData streams watched in
 * registerObserver both feed handleIncomeResponse, which replaces or appends rows and then
 * advances mPager. Confirming the picker rebuilds selectedMonth and reloads from page zero if it
 * changed. The lifecycle overrides report to QAPM around each super call.
 */
package cc.topop.sellevan.ui.mine.eggguest.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.NumberPicker
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.IncomeListResponse
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.TimeUtils
import cc.topop.sellevan.databinding.ActivityMeShareLogsBinding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.mine.eggguest.view.adapter.MeShareRedeemAdapter
import cc.topop.sellevan.ui.mine.myinfo.view.MineViewModel
import cc.topop.sellevan.ui.widget.DefaultEmptyView
import cc.topop.sellevan.ui.widget.GachaNumberPicker
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine

/**
 * 用户的历史收益和申请记录
 */
@QAPMInstrumented
class GachaGuestDetailActivity (private val layoutId: Int = R.layout.activity_me_share_logs) : NewBaseVMActivity<MineViewModel, ActivityMeShareLogsBinding>() {
    override fun getLayoutId() = layoutId

    // 当前选中的年月
    var selectedMonth :String = ""
    /**
     * The adapter is created with the activity and kept for its lifetime, so refreshes replace its
     * data rather than the adapter itself.
     */
    var adapter :MeShareRedeemAdapter = MeShareRedeemAdapter()
    // 这是初始化方法
    override fun initView() {
        selectedMonth = "" + TimeUtils.getCurYear() + "-" + TimeUtils.getCurMonth()
        // A refresh always restarts at page zero, while load-more continues from whatever page
        // number the last response left in mPager.
        mBinding().swipeRefreshLayout.setOnRefreshListener {
            reloadIncome()
        }
        mBinding().swipeRefreshLayout.setOnLoadMoreListener {
            loadNextPage()
        }
        mBinding().rvData.layoutManager = LinearLayoutManager(this)
        mBinding().rvData.adapter = adapter
        adapter.setEmptyView(DefaultEmptyView(this).showText("本月暂无收益和申请记录"))
        // 时间的点击事件
        mBinding().clTopLayout.setOnClickListener {
            showValueDialog()
        }
        // 点击遮罩关闭选择框
        mBinding().clSelectDialog.setOnClickListener {
            mBinding().clSelectDialog.visibility = View.GONE
        }
        // 时间选择器的点击事件
        mBinding().clValueDialog.setOnClickListener {

        }
        initPickers()
        // Fetches page zero of the current month so the list fills without a pull gesture.
        reloadIncome()
    }
    // 这是标题
    override fun titleInit() {
        initTitle(title = "明细")
    }
    // 这是注册
    override fun registerObserver() {
        // Full reloads and next pages arrive on separate LiveData, which is how
        // handleIncomeResponse knows whether to replace rows or append them.
        mModel().incomeDetailRes.observe(this, Observer {
            handleIncomeResponse(it, false)
        })
        mModel().moreIncomeDetailRes.observe(this, Observer {
            handleIncomeResponse(it, true)
        })
    }
    // 按键事件的监测
    override fun onKeyDown(keycode: Int, event: KeyEvent?): Boolean {
        // Reports the key press to QAPM before normal key handling runs.
        QAPMActionInstrumentation.onKeyDownAction(keycode,GachaGuestDetailActivity::class.java.name);
        return super.onKeyDown(keycode, event)
    }
    // 加载下一页
    private fun loadNextPage(){
        // Requests the page number left by the previous response, for example 1 right after a
        // refresh.
        mModel().getIncomeDetailForMonth(selectedMonth, mPager)
    }
    // 重新加载
    private fun reloadIncome(){
        // Resetting to 0 means the refresh result sets mPager to 1, so the next load-more asks for
        // page 1.
        mPager=0
        mModel().getIncomeDetailForMonth(selectedMonth, mPager);
    }
    // 初始化时间的选择器
    fun initPickers(){
        mBinding().pickerMonth.minValue = 1
        mBinding().pickerMonth.maxValue = 12
        GachaNumberPicker.setNumberPickerDividerColor(
            mBinding().pickerMonth)
        // Keeps the picker's text field from taking focus, so values are chosen by scrolling
        // rather than typed.
        mBinding().pickerMonth.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        mBinding().pickerMonth.setOnValueChangedListener { picker, oldVal, newVal ->

        }

        // With wrapping off, scrolling stops at 1 and 12 instead of cycling from December back to
        // January.
        mBinding().pickerMonth.wrapSelectorWheel = false
        mBinding().pickerMonth.value = TimeUtils.getCurMonth()

        // The year picker covers 2018 through the current year, and no later year can be selected.
        mBinding().pickerYear.minValue = 2018
        mBinding().pickerYear.maxValue = TimeUtils.getCurYear()
        GachaNumberPicker.setNumberPickerDividerColor(
            mBinding().pickerYear
        )
        mBinding().pickerYear.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        mBinding().pickerYear.setOnValueChangedListener { picker, oldVal, newVal ->

        }
        mBinding().pickerYear.wrapSelectorWheel = false
        mBinding().pickerYear.value = TimeUtils.getCurYear()

        mBinding().tvDone.setOnClickListener {
            // Months below 10 get a leading zero, so year Y with month 7 gives "Y-07" and with
            // month 11 gives "Y-11".
            val selected = if(mBinding().pickerMonth.value<10){
                "" + mBinding().pickerYear.value + "-0" + mBinding().pickerMonth.value
            }else{
                "" + mBinding().pickerYear.value + "-" + mBinding().pickerMonth.value
            }
            // Confirming the same month does not reload; it only closes the picker below.
            if (selected != selectedMonth) {
                selectedMonth = selected
                val curMonth = TimeUtils.getCurMonth()
                // The current month is formatted the same zero-padded way, so the string
                // comparison below matches only when the picked month is this month.
                val current = if (curMonth < 10) {
                    TimeUtils.getCurYear().toString() + "-0" + curMonth
                } else {
                    TimeUtils.getCurYear().toString() + "-" + curMonth
                }
                // The current month shows the fixed this-month label, and any other month shows
                // its year-month text.
                if (selected.equals(current)){
                    mBinding().tvDate.text = "本月"
                }else{
                    mBinding().tvDate.text = selectedMonth
                }
                reloadIncome()
            }
            // Runs on every Done tap, whether or not the selection changed.
            mBinding().clSelectDialog.visibility = View.GONE
        }
    }

    /**
     * loadMore is true for results of loadNextPage and false for full reloads. The refresh or
     * load-more indicator is finished in both paths.
     */
    fun handleIncomeResponse(resBean: IncomeListResponse, loadMore: Boolean){
        if (loadMore) {
            resBean.commission?.let {
                adapter.addData(it)
            }
            // A null or empty page ends load-more with the no-more-data state, so further
            // load-more gestures stop requesting pages.
            if(resBean.commission?.isNotEmpty() == true) {
                mBinding().swipeRefreshLayout.finishLoadMore()
            }else{
                mBinding().swipeRefreshLayout.finishLoadMoreWithNoMoreData()}
        } else {
            // A refresh replaces the rows (a null commission clears them) and the monthly totals
            // text.
            mBinding().swipeRefreshLayout.finishRefresh()
                adapter.setNewData(resBean.commission)
            // The header shows the month's total commission and the redeemed commission, each
            // formatted by ConvertUtil.convertPrice after the currency label.
            mBinding().tvDateDesc.text =
                    "累计月收益：" + resources.getString(R.string.gacha_money_label) + ConvertUtil.convertPrice(resBean.month_commission) + "  累计到账：" + resources.getString(R.string.gacha_money_label) + ConvertUtil.convertPrice(resBean.redeem_commission)
            }
        // mPager advances after every response, including an empty page or a refresh, and this is
        // what makes the next loadNextPage request the following page.
        mPager++
    }

    fun showValueDialog(){
        // Posting waits until clValueDialog has been laid out, so its height is known when used as
        // the starting offset.
        mBinding().clValueDialog.post {
            val animSet = AnimatorSet()
            // The mask starts invisible at zero alpha; the animator listeners make it visible only
            // once the animation starts.
            mBinding().clSelectDialog.visibility = View.INVISIBLE
            mBinding().clSelectDialog.alpha = 0f
            val alphaAnimator = ObjectAnimator.ofFloat(mBinding().clSelectDialog,"alpha",1f).also {
                animator->
                animator.addListener(SelectDialogAnimatorListener(this))
            }

            mBinding().clSelectDialog.visibility = View.INVISIBLE
            // Starting one full panel height below its resting place, the panel slides up to
            // translationY 0 as the mask fades in.
            mBinding().clValueDialog.translationY = mBinding().clValueDialog.height.toFloat()
            val translationAnimator = ObjectAnimator.ofFloat(mBinding().clValueDialog,"translationY",0f).also {
                    animator->
                animator.addListener(ValueDialogAnimatorListener(this))
            }
            // Both animators run together for 400 ms.
            animSet.play(alphaAnimator).with(translationAnimator)
            animSet.duration = 400
            animSet.start()
        }
    }
    // 选择框透明度动画的监听
    private class SelectDialogAnimatorListener(private val activity: GachaGuestDetailActivity) :
        Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {

        }

        override fun onAnimationEnd(animation: Animator) {

        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationStart(animation: Animator) {
            // Showing the mask at animation start keeps it from flashing at full alpha before the
            // fade begins.
            activity.mBinding().clSelectDialog.visibility = View.VISIBLE
        }

    }

    private class ValueDialogAnimatorListener(private val activity: GachaGuestDetailActivity) :
        Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {

        }

        override fun onAnimationEnd(animation: Animator) {

        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationStart(animation: Animator) {
            // This sets the same mask visibility as the fade listener, so the mask appears when
            // either animation starts.
            activity.mBinding().clSelectDialog.visibility = View.VISIBLE
        }

    }
    // 这是应用监测的内容
    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate so the base class's setup falls within the traced
        // span.
        QAPMTraceEngine.startTracing(GachaGuestDetailActivity::class.java.name)
        super.onCreate(savedInstanceState)
        QAPMAppInstrumentation.activityCreateEndIns()
    }
    override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(GachaGuestDetailActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }
    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(GachaGuestDetailActivity::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }
    override fun onStart() {
        // The stop and start states are reported before the super calls run.
        QAPMApplicationStateMonitor.getInstance().activityStarted(GachaGuestDetailActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(GachaGuestDetailActivity::class.java.name)
        super.onStop()
    }
}
