/*
 * Shows the purchasing rights the user holds for one function-card kind in a three-column grid
 * below a header view. The kind comes from the intent's int "kind" extra. init reads the kind,
 * sets the title, creates the presenter, wires the header, adapter and listeners, then asks the
 * presenter for the rights; pull-to-refresh repeats that request. onPurchasingRightsLoaded keeps
 * the response, fills the grid and gives the header the count, title and tips flag, while the
 * header's get button routes to the kept response's target_uri. Tapping a right opens a shop or
 * gachapon screen by its source type.
 */
package cc.topop.sellevan.ui.function

import android.os.Bundle
import android.view.KeyEvent

import androidx.recyclerview.widget.GridLayoutManager

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.enumtype.FunctionCardKind
import cc.topop.sellevan.bean.responsebean.FunctionCardPurchasingRight
import cc.topop.sellevan.bean.responsebean.FunctionCardPurchasingRightsResponse
import cc.topop.sellevan.bean.responsebean.FunctionCardsResponse
import cc.topop.sellevan.bean.responsebean.Machine
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.common.utils.SystemUtils
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.function.adapter.FunctionCardDetailAdapter
import cc.topop.sellevan.ui.widget.DefaultEmptyView

import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine

import cc.topop.sellevan.ui.function.contract.FunctionCardPresenter
import cc.topop.sellevan.ui.function.contract.FunctionCardView

import cc.topop.sellevan.ui.function.model.FunctionCardModel

import cc.topop.sellevan.ui.function.presenter.FunctionCardPresenterImpl

import cc.topop.sellevan.ui.function.view.CardHeaderView
import cc.topop.sellevan.ui.function.view.OnGetClickListener

import kotlinx.android.synthetic.main.activity_function_card_simple.*

@QAPMInstrumented
class FunctionCardSimpleActivity : BaseActivity(), FunctionCardView {
    lateinit var mHeaderView: CardHeaderView
    lateinit var mPresenter: FunctionCardPresenter
    lateinit var mAdapter: FunctionCardDetailAdapter
    // Stays nullable; both resolvers map null to an empty title and hidden tips.
    private var kind: FunctionCardKind? = null
    // Holds the latest loaded response; it is null until the first load succeeds, so the header's
    // get button does nothing before then.
    var rightsResponse: FunctionCardPurchasingRightsResponse? = null
        private set

    override fun setLayout(): Int {
        return R.layout.activity_function_card_simple
    }

    private fun initIntent() {
        // -1 is the fallback when the extra is absent; how build treats it is up to
        // FunctionCardKind.
        kind = FunctionCardKind.build(intent.getIntExtra("kind", -1))
    }

    // The order is required: kind must be read before initView and setupViews use it, and the
    // presenter must exist before the refresh listener and the first loadPurchasingRights call use
    // it.
    override fun init(savedInstanceState: Bundle?) {
        initIntent()
        initView()
        initPresenter()
        setupViews()
        mPresenter.loadPurchasingRights(kind)
    }


    // Card lists are not used on this screen.
    override fun onFunctionCardsLoaded(isMore: Boolean, mFunctionCardsResponse: FunctionCardsResponse) {
    }

    // The header count falls back to 0 when rights is null, and 5 rights give a count of 5. The
    // kind passed by the presenter, not the field, picks the header title and the tips flag.
    override fun onPurchasingRightsLoaded(mFunctionCardPurchasingRightsResponse: FunctionCardPurchasingRightsResponse, kind: FunctionCardKind?) {
        finishRefresh(swipe_refresh_layout)
        rightsResponse = mFunctionCardPurchasingRightsResponse
        mAdapter.setNewData(mFunctionCardPurchasingRightsResponse.rights)
        mHeaderView.bindData(mFunctionCardPurchasingRightsResponse.rights?.size?:0,resolveTitle(kind),resolveHideTips(kind))
    }

    override fun showError(msg: String) {
        super.showError(msg)
        finishRefresh(swipe_refresh_layout)
    }

    // mHeaderView and mAdapter are first assigned here, so nothing may use them before setupViews
    // runs.
    private fun setupViews() {
        mHeaderView = CardHeaderView(this)
        mAdapter = FunctionCardDetailAdapter()
        // The click reads rightsResponse when it fires, so it always routes with the most recent
        // response; a missing target_uri does nothing.
        mHeaderView.setMOnGetClickListener(object : OnGetClickListener{
            override fun onClickGetButton() {
                rightsResponse?.let {
                    it.target_uri?.let {
                        RouterUtils.startActivity(this@FunctionCardSimpleActivity,it)
                    }
                }

            }
        })
        mAdapter.setHeaderView(mHeaderView)
        // Three items per row, with divider lines in the gacha_interal_line colour and the
        // gacha_interval_medium size, built with the setHead option on.
        rv_data?.layoutManager = GridLayoutManager(this,3)
        rv_data?.adapter = mAdapter
        rv_data?.addItemDecoration(GridItemDecoration.Builder(this)
                .color(resources.getColor(R.color.gacha_interal_line))
                .setHead(true)
                .size(resources.getDimension(R.dimen.gacha_interval_medium).toInt())
                .build())
        mAdapter.emptyView = DefaultEmptyView(this)
        // Keeps the header on screen when there are no rights, with the empty view shown beneath
        // it.
        mAdapter.setHeaderAndEmpty(true)
        // Let the empty view fill the screen height left below the header
        mHeaderView.post {
            // post runs after layout, so mHeaderView.height is measured; a 2000 px screen less 120
            // px for dp_40, a 600 px header and an 80 px status bar gives 1200 px.
            val layoutParams = mAdapter.emptyView.layoutParams
            layoutParams.height = SystemUtils.getScreenHeight(this) - resources.getDimension(R.dimen.dp_40).toInt() - mHeaderView.height - SystemUtils.getStatusBarHeight(this)
        }

        swipe_refresh_layout?.setOnRefreshListener {
            mPresenter.loadPurchasingRights(kind)
        }
        // A right whose source_id yields no Long is skipped; shop sources open the direct-buy
        // screen, default sources open the gachapon screen, and any other source type does
        // nothing.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = runCatching {
                adapter.getItem(position)
            }.getOrNull() as FunctionCardPurchasingRight
            when{
                item.source_id?.toLong() == null -> return@setOnItemClickListener

                item.source_type == Machine.SOURCE_TYPE_SHOP -> {
                    DIntent.showDirectBuyActivity(this,item.source_id)
                }
                item.source_type == Machine.SOURCE_TYPE_DEFAULT -> {
                    DIntent.showGachaponActivity(this,item.source_id)
                }
            }
        }

        // Passes the kind read from the intent on to the adapter.
        mAdapter.setCardKind(kind)
    }

    private fun initView() {
        tv_title?.text = resolveTitle(kind)
    }

    private fun initPresenter() {
        mPresenter = FunctionCardPresenterImpl(this, FunctionCardModel())
    }

    // Tracing starts before super.onCreate and the end mark follows it, so the span covers the
    // base class's create work.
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

    override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(this::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    // Unlike the card list screen, resume reloads nothing; only init and pull-to-refresh request
    // rights.
    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(this::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(this::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(this::class.java.name)
        super.onStop()
    }

    // Each of the three known kinds maps to its own title text; any other kind, including null,
    // gets an empty string.
    private fun resolveTitle(kind: FunctionCardKind?):String{
        return when(kind){
            FunctionCardKind.Kind_Display_Card -> "我的显示卡"
            FunctionCardKind.Kind_Buy_Card -> "我的购买资格"
            FunctionCardKind.Kind_Tip_Card -> "我的提示卡"
            else -> ""
        }
    }

    // Returns whether the header hides its tips: display and tip cards show them, while buy cards
    // and any other or null kind hide them.
    private fun resolveHideTips(kind: FunctionCardKind?):Boolean{
        return when(kind){
            FunctionCardKind.Kind_Display_Card -> false
            FunctionCardKind.Kind_Buy_Card -> true
            FunctionCardKind.Kind_Tip_Card -> false
            else -> true
        }
    }
}
