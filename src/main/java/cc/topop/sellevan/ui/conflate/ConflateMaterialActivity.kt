/*
 * Shows a three-column grid of fusion products, optionally filtered by the item and fusion product
 * ids passed in the launch intent. titleInit turns those extras into nullable filters.
 * registerObserver issues the first search and wires three LiveData streams from the view model
 * into ConflateListAdapter. Pull-to-refresh and load-more repeat the search, with the last flag
 * telling the two apart. onResume asks the view model to reload only the visible rows so their
 * started or sold-out state stays current, and the other lifecycle overrides wrap their super
 * calls with QAPM tracing markers.
 */
package cc.topop.sellevan.ui.conflate

import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import cc.topop.sellevan.R
import cc.topop.sellevan.common.ext.viewExt.visibleOrGone
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.databinding.ActivityConflateMaterialBinding
import cc.topop.sellevan.databinding.ConflateHeaderViewBinding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.widget.DefaultEmptyView
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine

@QAPMInstrumented
class ConflateMaterialActivity(
    private val layoutId: Int = R.layout.activity_conflate_material
) : NewBaseVMActivity<ConflateViewModel, ActivityConflateMaterialBinding>() {
    override fun getLayoutId() = layoutId

    private val adapter: ConflateListAdapter = ConflateListAdapter()
    private lateinit var mHeaderView: ConflateHeaderViewBinding

    /**
     * Null means no item filter; titleInit maps a missing extra, read as -1, to null.
     */
    var itemProductId: Long? = null

    var fusionProductId: Long? = null

    override fun initView() {
        adapter.emptyView = DefaultEmptyView(this).showText("暂无合成相关商品，火速派送中")
        mHeaderView = ConflateHeaderViewBinding.inflate(LayoutInflater.from(this))
        mHeaderView.tipMsg.text = "你可以合成以下商品，先到先得～"
        // The header occupies one adapter row, which is why ConflateListAdapter offsets positions
        // by headerLayoutCount.
        adapter.addHeaderView(mHeaderView.root)
        mBinding().conflateRecy.layoutManager = GridLayoutManager(this, 3)
        mBinding().conflateRecy.addItemDecoration(
            GridItemDecoration.Builder(this)
                .size(DensityUtil.dip2px(this, 6F))
                .color(Color.TRANSPARENT)
                .setHor(true)
                .setBorder(true)
                .build()
        )
        mBinding().conflateRecy.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            DIntent.showConflateDetailActi(this, adapter.data[position].fusion_id)
        }
        mBinding().conflateRefresh.setOnRefreshListener {
            // Refresh repeats the search with the same filters and the flag false. The
            // conflateListRes observer replaces the whole list and ends the refresh animation.
            mModel().toSearchConflate(null, itemProductId, fusionProductId, false)
        }
        mBinding().conflateRefresh.setOnLoadMoreListener {
            mModel().toSearchConflate(null, itemProductId, fusionProductId, true)
        }
    }

    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(ConflateMaterialActivity::class.java.name)
        super.onResume()
        //刷新未开始的合成活动状态
        val ids = adapter.getVisibleFusionIds(mBinding().conflateRecy)
        // Skipped while nothing is shown, for example on the first resume before the initial
        // search has returned, because an empty adapter yields no ids.
        if(ids.isNotEmpty()){
            mModel().refreshConflateList(ids)
        }
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    override fun registerObserver() {
        // This search reads itemProductId and fusionProductId, so titleInit must already have run
        // for the filters to apply.
        mModel().toSearchConflate(null, itemProductId, fusionProductId, false)
        mModel().conflateListRes.observe(this) {
            adapter.setNewData(it.result)
            //关闭刷新
            mBinding().conflateRefresh.finishRefresh()
            //header可视化
            mHeaderView.root.visibleOrGone(it.result.isNotEmpty())
        }
        mModel().moreConflateListRes.observe(this) {
            // Appends the next page. An empty page makes finishLoadMore mark that no more data is
            // available, which stops further load-more requests.
            adapter.addData(it.result)
            //关闭加载更多
            mBinding().conflateRefresh.finishLoadMore(0, true, it.result.isEmpty())
        }
        // Results of the onResume request patch rows in place by fusion_id instead of resetting
        // the list.
        mModel().refreshConflateListRes.observe(this){
            adapter.refreshItems(it.result)
        }
    }

    override fun titleInit() {
        initTitle(title = "商品列表")
        itemProductId = intent.getLongExtra("itemProductId", -1)
        fusionProductId = intent.getLongExtra("fusionProductId", -1)
        if(itemProductId == -1L){
            itemProductId = null
        }
        if(fusionProductId == -1L){
            fusionProductId = null
        }
    }

    /**
     * onCreate, onRestart, onStart, onStop and onKeyDown only report to QAPM around the super call
     * and add no screen behavior.
     */
    override fun onCreate(bundle: Bundle?) {
        QAPMTraceEngine.startTracing(ConflateMaterialActivity::class.java.name)
        super.onCreate(bundle)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, ConflateMaterialActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(ConflateMaterialActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(ConflateMaterialActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(ConflateMaterialActivity::class.java.name)
        super.onStop()
    }
}
