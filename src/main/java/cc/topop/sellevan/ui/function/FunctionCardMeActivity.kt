/*
 * Shows the user's own function cards in a vertical list with pull-to-refresh and load-more
 * paging. init builds a FunctionCardPresenterImpl over a FunctionCardModel and the adapter, then
 * wires the list and its listeners. Each onResume and each pull asks the presenter for the first
 * page, and the load-more listener asks for the next page. Results come back through
 * onFunctionCardsLoaded and failures through showError, and both stop the refresh indicator.
 * Tapping a card that has a kind opens that kind's detail screen.
 */
package cc.topop.sellevan.ui.function

import android.os.Bundle
import android.view.KeyEvent

import androidx.recyclerview.widget.LinearLayoutManager

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.enumtype.FunctionCardKind
import cc.topop.sellevan.bean.responsebean.FunctionCard
import cc.topop.sellevan.bean.responsebean.FunctionCardPurchasingRightsResponse
import cc.topop.sellevan.bean.responsebean.FunctionCardsResponse
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.function.adapter.MineFunctionCardAdapter

import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine

import cc.topop.sellevan.ui.function.contract.FunctionCardPresenter
import cc.topop.sellevan.ui.function.contract.FunctionCardView

import cc.topop.sellevan.ui.function.model.FunctionCardModel

import cc.topop.sellevan.ui.function.presenter.FunctionCardPresenterImpl

import kotlinx.android.synthetic.main.activity_function_card_me.*

@QAPMInstrumented
class FunctionCardMeActivity : BaseActivity(), FunctionCardView {
    lateinit var mPresenter: FunctionCardPresenter
    lateinit var mMineFunctionCardAdapter: MineFunctionCardAdapter
    // Presenter and adapter are assigned before setupViews because the list and its listeners bind
    // to them; touching either lateinit field earlier throws.
    override fun init(savedInstanceState: Bundle?) {
        mPresenter = FunctionCardPresenterImpl(this, FunctionCardModel())
        mMineFunctionCardAdapter = MineFunctionCardAdapter()
        initView()
        setupViews()
    }

    // Reloads the first page on every resume, so the list is fetched again after returning from a
    // detail screen; the QAPM calls mark the start and end of the resume phase.
    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(this::class.java.name)
        super.onResume()
        refreshCards()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    // This screen ignores purchasing-rights results.
    override fun onPurchasingRightsLoaded(mFunctionCardPurchasingRightsResponse: FunctionCardPurchasingRightsResponse, kind: FunctionCardKind?) {

    }

    // isMore true means a load-more page: a page with at least one card (null counts as 0) is
    // appended and paging stays open, while an empty or null page ends paging. isMore false
    // replaces the whole list with the response's cards as given, null included.
    override fun onFunctionCardsLoaded(isMore: Boolean, mFunctionCardsResponse: FunctionCardsResponse) {
        finishRefresh(swipe_refresh_layout)
        if(isMore){
            if((mFunctionCardsResponse.cards?.size ?: 0) > 0){
                mMineFunctionCardAdapter.loadMoreComplete()
                if (mFunctionCardsResponse.cards != null) {
                    mMineFunctionCardAdapter.addData(mFunctionCardsResponse.cards!!)
                }
            }else{
                mMineFunctionCardAdapter.loadMoreEnd()
            }
        }else{
            mMineFunctionCardAdapter.setNewData(mFunctionCardsResponse.cards)
        }
    }

    // Without finishRefresh here, the spinner would keep running after a failed load.
    override fun showError(msg: String) {
        super.showError(msg)
        finishRefresh(swipe_refresh_layout)
    }

    private fun initView() {
        tv_title?.text = "功能卡"
    }

    private fun setupViews() {
        rv_data?.layoutManager = LinearLayoutManager(this)
        rv_data?.adapter = mMineFunctionCardAdapter
        swipe_refresh_layout?.setOnRefreshListener { refreshCards() }
        swipe_refresh_layout?.setOnLoadMoreListener { loadMoreCards() }
        // The cast sits in runCatching, so a bad position or an item that is not a FunctionCard
        // becomes null and the tap is dropped; cards without a kind are dropped too, because the
        // detail screen is opened by kind.
        mMineFunctionCardAdapter.setOnItemClickListener { adapter, view, position ->
            val functionCard = runCatching {
                adapter.getItem(position) as FunctionCard
            }.getOrNull()
            if(functionCard == null ||functionCard.kind == null){
                return@setOnItemClickListener
            }
            DIntent.showFunctionCardDetailActivity(this@FunctionCardMeActivity,functionCard.kind!!)
        }
    }

    private fun refreshCards() {
        mPresenter.loadFunctionCards(false)
    }
    private fun loadMoreCards(){
        mPresenter.loadFunctionCards(true)
    }

    // Layout that holds the swipe_refresh_layout, rv_data and tv_title views used through the
    // synthetic import.
    override fun setLayout(): Int {
        return R.layout.activity_function_card_me
    }

    // Tracing starts before super.onCreate and the end mark follows it, so the traced span covers
    // the base class's create work.
    override fun onCreate(savedInstanceState: Bundle?) {
        QAPMTraceEngine.startTracing(this::class.java.name)
        super.onCreate(savedInstanceState)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    // Reports each key press to QAPM, then leaves handling to the default.
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, this::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    // QAPM marks bracket the restart phase.
    override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(this::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    // The app state monitor is told of the start before super.onStart runs.
    override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(this::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    // The stop is reported to the app state monitor before super.onStop runs.
    override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(this::class.java.name)
        super.onStop()
    }
}
