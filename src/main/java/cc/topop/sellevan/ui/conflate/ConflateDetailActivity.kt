/*
 * Shows one synthesis item: a header with the product image, name, remaining stock and per-user
 * limit, a three-column grid of material items, and a bottom button whose label follows from login
 * and item state. The fusionId is read from the intent in titleInit, and every load goes through
 * mModel().getConflateDetail(fusionId), triggered on resume, on pull-to-refresh and after a
 * successful synthesis. The conflateDetailRes observer caches the response in conflateDetail and
 * shareData, which the click handlers and the confirm dialog read later. Confirming a count calls
 * toConflate, and the conflateRes observer then opens the success dialog. The lifecycle overrides
 * wrap their super calls with QAPM tracing calls.
 */
package cc.topop.sellevan.ui.conflate

import android.graphics.Color
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import androidx.recyclerview.widget.GridLayoutManager
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.ConflateDetailRes
import cc.topop.sellevan.bean.responsebean.Product
import cc.topop.sellevan.bean.responsebean.ShareData
import cc.topop.sellevan.common.ext.getConflateTip
import cc.topop.sellevan.common.ext.showOqsPop
import cc.topop.sellevan.common.ext.viewExt.visibleOrGone
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.GachaSpannableStringBuilder
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.common.utils.WeChatUtils
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.databinding.ConflateDetailHeaderBinding
import cc.topop.sellevan.databinding.ConflateSuccessLayoutBinding
import cc.topop.sellevan.databinding.ItemConflateDetailRecycleHeaderBinding
import cc.topop.sellevan.databinding.LayoutConflateConfirmBinding
import cc.topop.sellevan.databinding.LayoutConflateDetailBinding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.pop.TipsPop
import cc.topop.sellevan.ui.widget.AddSubView
import cc.topop.sellevan.ui.widget.YifanImageWatcherDialog
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine
import cc.topop.sellevan.account.UserSession

/**
 * 合成详情
 */
@QAPMInstrumented
class ConflateDetailActivity(private val layoutId: Int = R.layout.layout_conflate_detail) :
    NewBaseVMActivity<ConflateViewModel, LayoutConflateDetailBinding>() {

    /**
     * Header binding inflated in initView and attached to the adapter as its header; the detail
     * observer writes into it, so being lateinit it must be inflated before the first response
     * arrives.
     */
    private lateinit var mHeaderView: ItemConflateDetailRecycleHeaderBinding
    /**
     * Read from the "fusion_id" extra in titleInit; it stays 0 when the extra is absent, and 0 is
     * then still passed to every model request.
     */
    private var fusionId = 0
    /**
     * Share payload from the latest detail; while it is null the share icon does nothing.
     */
    private var shareData: ShareData? = null
    /**
     * Latest detail response, null until the first load; the header image tap is ignored until
     * then, while the confirm dialog reads it with !!.
     */
    private var conflateDetail: ConflateDetailRes? = null
    private val adapter = ConflateDetailListAdapter()
    //当前合成的数量
    private var synthesisCount = 1

    /**
     * Returns the constructor value, which defaults to layout_conflate_detail.
     */
    override fun getLayoutId(): Int {
        return this.layoutId
    }

    override fun initView() {
        mHeaderView = ItemConflateDetailRecycleHeaderBinding.inflate(layoutInflater)
        // Builds a single Product from the cached detail and opens the viewer at index 0;
        // predict_info uses the predict text only for reserve items and "现货" otherwise.
        mHeaderView.imgContent.setOnClickListener {
            conflateDetail?.let {
                val product = Product()
                product.image = it.product_image
                product.name = it.product_name
                product.reserve = it.reserve
                product.predict_info = if (it.reserve) it.predictInfo else "现货"
                product.free_shipping_quantity = it.free_shipping_quantity
                YifanImageWatcherDialog(this@ConflateDetailActivity)
                    .setImgDatas(arrayListOf(product), 0).showOqsPop()
            }
        }
        // The note sentence appears both at the end of ms and as the target of the colour and size
        // span calls, so it is drawn red and 12dp; editing one copy without the other changes what
        // gets styled.
        mHeaderView.tv3.setOnClickListener {
            val ms =
                "消耗材料以页面实际显示为准，玩具柜中可用于消耗的商品数量达到对应数量门槛，即可合成；相同商品会优先消耗暂存时间短的。\n\n注：玩具柜中处于“寄售中”、“保护中”、“待补尾款”状态的商品，不会计算在可消耗数量里。"
            val builder = GachaSpannableStringBuilder(ms).setSpanAllIndexForColorSpan(
                resources.getColor(R.color.oqs_color_red),
                "注：玩具柜中处于“寄售中”、“保护中”、“待补尾款”状态的商品，不会计算在可消耗数量里。"
            ).setSpanAllIndexForSizeSpan(
                DensityUtil.dip2px(this@ConflateDetailActivity, 12f), "注：玩具柜中处于“寄售中”、“保护中”、“待补尾款”状态的商品，不会计算在可消耗数量里。"
            ).build()
            // The empty centerMsg and cancelText leave the styled builder as the only content.
            TipsPop(
                this@ConflateDetailActivity,
                centerMsg = "",
                centerMsgBuilder = builder,
                cancelText = ""
            ).showOqsPop()
        }
        // The header goes in before the adapter is set on the list, so it is the first row of the
        // grid.
        adapter.addHeaderView(mHeaderView.root)
        mBinding().conflateDetailRecy.layoutManager = GridLayoutManager(this, 3)
        mBinding().conflateDetailRecy.adapter = adapter
        // 12dp transparent gaps between cells, with no outer border.
        mBinding().conflateDetailRecy.addItemDecoration(
            GridItemDecoration.Builder(this).size(DensityUtil.dip2px(this, 12f))
                .color(Color.TRANSPARENT).setHor(true).setBorder(false).build()
        )
        // Unlike the header tap, this Product also carries product_id and the viewer is opened in
        // conflate mode.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position] as ConflateDetailRes.ConflateDetailItem
            val product = Product()
            product.image = item.product_image
            product.name = item.product_name
            product.reserve = item.reserve
            product.predict_info = if (item.reserve) item.predictInfo else "现货"
            product.free_shipping_quantity = item.free_shipping_quantity
            product.id = item.product_id
            YifanImageWatcherDialog(this@ConflateDetailActivity).setImgDatas(
                arrayListOf(product),
                0
            ).isConflate(true).showOqsPop()
        }
        // A child view click opens the material screen filtered to that item's product id.
        adapter.setOnItemChildClickListener { _, _, position ->
            val item = adapter.data[position] as ConflateDetailRes.ConflateDetailItem
            DIntent.showConflateMaterialActi(
                this,
                productId = item.product_id
            )
        }
        // Only pull-to-refresh is used; its spinner is stopped inside the conflateDetailRes
        // observer.
        mBinding().conflateDetailRefresh.setEnableLoadMore(false)
        mBinding().conflateDetailRefresh.setOnRefreshListener {
            mModel().getConflateDetail(fusionId)
        }
        // Logged-out users go to the login guide. For logged-in users the label set by the
        // observer acts as the state: "立即合成" opens the confirm dialog and any other label routes
        // to ROUTER_BOX.
        mBinding().conflateBtn.setOnClickListener {
            if (!UserSession.isLogin()) {
                DIntent.showGuideLoginActivity(this)
            } else {
                if (mBinding().conflateBtn.textView.text == "立即合成") {
                    showConfirmDialog()
                } else {
                    RouterUtils.startActivity(this, RouterUtils.ROUTER_BOX)
                }
            }
        }
    }

    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(
            "cc.topop.sellevan.ui.conflate.ConflateDetailActivity",
        )
        super.onResume()
        // Reloading on every resume brings back fresh stock and button state after returning from
        // the material, cabinet or login screens.
        mModel().getConflateDetail(fusionId)
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    /**
     * 观察合成详情与合成结果
     */
    override fun registerObserver() {
        mModel().conflateDetailRes.observe(this) {
            mBinding().conflateDetailRefresh.finishRefresh()
            conflateDetail = it
            LoadImageUtils.loadImage(mHeaderView.imgContent, it.product_image)
            mHeaderView.nameTv.text = it.product_name
            mHeaderView.gachaCatPawView.text = it.free_shipping_quantity.toString()
            // Example: quantity 5 and limit 2 give "剩余5件 限购2件/人"; with limit 0 or less only "剩余5件"
            // is shown.
            mHeaderView.countTv.text =
                if (it.limit > 0)
                //展示剩余数量与限购数量
                    "剩余${it.quantity}件 限购${it.limit}件/人"
                else
                //展示剩余数量
                    "剩余${it.quantity}件"
            // The mask shows when not started or sold out; if both hold, the start-time text wins
            // because isStart is checked first.
            mHeaderView.maskTv.visibleOrGone(!it.isStart || it.isSellOut)
            mHeaderView.maskTv.text =
                if (!it.isStart) "开始时间\n" + it.startTime else if (it.isSellOut) "已售罄" else ""
            // The button is enabled only when the item has started and is not sold out. The labels
            // below are chosen in order: logged out, not started, sold out, not yet conflatable,
            // and otherwise "立即合成".
            mBinding().conflateBtn.setEnable(if (it.isSellOut || !it.isStart) false else true)
            //判断选项
            //未登陆
            if (!UserSession.isLogin()) {
                mBinding().conflateBtn.setText("立即合成")
            } else {
                //暂未开始
                if (!it.isStart) {
                    mBinding().conflateBtn.setText("暂未开始")
                } else {
                    //已售罄
                    if (it.isSellOut) {
                        mBinding().conflateBtn.setText("已售罄")
                    } else {
                        //是否可以合成
                        if (!it.isConflate) {
                            mBinding().conflateBtn.setText("还差一点，去收集")
                        } else
                            mBinding().conflateBtn.setText("立即合成")
                    }
                }
            }

            // Replaces the whole grid with the new items, then stores the share payload for the
            // title bar.
            adapter.setNewData(it.items)
            shareData = it.share_data
        }
        //合成
        mModel().conflateRes.observe(this) {
            //合成成功
            showSuccessDialog()
        }
    }


    /**
     * Inflates a custom title view. fusionId is also read here, so this has to run before the
     * first load in onResume.
     */
    override fun titleInit() {
        val view = ConflateDetailHeaderBinding.inflate(layoutInflater)
        initTitle(title = "", customView = view.root)
        fusionId = intent.getIntExtra("fusion_id", 0)
        view.ivToysCabinet.setOnClickListener {
            DIntent.showEggCabinetActivity(this)
        }
        view.ivShare.setOnClickListener {
            shareData?.let {
                // The share icon only acts once a detail response has supplied shareData.
                WeChatUtils.shareWechatMiniProject(this, it)
            }
        }
        view.ivGuize.setOnClickListener {
            // Opens the rules page at the route returned by getConflateTip.
            RouterUtils.startActivity(it.context, getConflateTip())
        }
    }


    /**
     * 展示确认 dialog
     */
    private fun showConfirmDialog() {
        // The count starts at 1 on every opening, so a count from an earlier dialog is not carried
        // over.
        synthesisCount = 1
        val binding = LayoutConflateConfirmBinding.inflate(layoutInflater)
        LoadImageUtils.loadImage(binding.imgContent, conflateDetail!!.product_image)
        // totalBuy is 0 when a per-user limit exists and 200 otherwise, matching the "单次最多合成200个"
        // tip; userMaxCount parses the max_fusion string and falls back to 0 if it is null or not
        // a number.
        binding.countView.setDataNum(
            conflateDetail!!.limit,
            conflateDetail!!.fusion_num,
            conflateDetail!!.quantity,
            totalBuy = if (conflateDetail!!.limit > 0) 0 else 200,
            userMaxCount = conflateDetail!!.max_fusion?.toIntOrNull() ?: 0
        )
        binding.countView.setCurTotalCount(synthesisCount)
        binding.countView.setTipsText(
            maxTip = "剩余数量不足",
            limitTip = "已达到限购上限",
            maxBtnTip = "单次最多合成200个"
        )
        binding.countView.openMax(true)
        // The cost is the count times single_synthesis_cost; for example 3 × 5 gives
        // "确定消耗15个商品，合成3个【name】吗？", with both numbers in red.
        binding.countView.mCountListener = object : AddSubView.OnBuyCountChangeListener {
            override fun change(mCount: Int) {
                synthesisCount = mCount
                val value = mCount * conflateDetail!!.single_synthesis_cost
                binding.text1Desc.text = GachaSpannableStringBuilder(
                    "确定消耗${value}个商品，合成${mCount}" + "个"
                ).setSpanAllIndexForColorSpan(
                    Color.parseColor("#FF5A5A"), value.toString()
                ).setSpan(

                    ForegroundColorSpan(Color.parseColor("#FF5A5A")), mCount.toString(), false
                ).build().append("【" + conflateDetail!!.product_name + "】吗？")
            }
        }
        // Sets the same text for a count of 1 before any change event, so the dialog opens with
        // the correct cost.
        val value = conflateDetail!!.single_synthesis_cost
        binding.text1Desc.text = GachaSpannableStringBuilder(
            "确定消耗${value}个商品，合成1个"
        ).setSpanAllIndexForColorSpan(
            Color.parseColor("#FF5A5A"), value.toString()
        ).setSpan(
            ForegroundColorSpan(Color.parseColor("#FF5A5A")), "1", false
        ).build().append("【" + conflateDetail!!.product_name + "】吗？")
        // Confirming shows the loading state and submits the current synthesisCount; the cancel
        // button is labelled "查看材料".
        TipsPop(
            this,
            "确认合成",
            "",
            centerView = binding.root,
            confirmText = "立即合成",
            cancelText = "查看材料", confirmLis = {
                showLoading()
                mModel().toConflate(fusionId, synthesisCount)
            }
        ).showOqsPop()
    }


    /**
     * 展示成功
     */
    private fun showSuccessDialog() {
        // Reloads the detail so stock and button state update; the image below still comes from
        // the cached detail loaded before this call.
        mModel().getConflateDetail(fusionId)
        val binding = ConflateSuccessLayoutBinding.inflate(layoutInflater)
        LoadImageUtils.loadImage(binding.imgContent, conflateDetail?.product_image)
        // Shows the count that was submitted, which the confirm dialog stored in synthesisCount.
        binding.countTv.text = "x" + synthesisCount
        // The confirm button goes to the toy cabinet; the cancel button is labelled "继续合成".
        TipsPop(
            this,
            "恭喜获得",
            "",
            null,
            binding.root,
            false,
            confirmText = "去玩具柜",
            cancelText = "继续合成", confirmLis = {
                DIntent.showEggCabinetActivity(this)
            }
        ).showOqsPop()
    }

    /**
     * Starts QAPM tracing under this class name before super.onCreate and marks the end of
     * creation afterwards.
     */
    override fun onCreate(bundle: Bundle?) {
        QAPMTraceEngine.startTracing("cc.topop.sellevan.ui.conflate.ConflateDetailActivity")
        super.onCreate(bundle)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Reports the key press to QAPM, then leaves handling to the superclass.
        QAPMActionInstrumentation.onKeyDownAction(keyCode, "cc.topop.sellevan.ui.conflate.ConflateDetailActivity")
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        // Restart begin and end markers surround super.onRestart.
        QAPMAppInstrumentation.activityRestartBeginIns("cc.topop.sellevan.ui.conflate.ConflateDetailActivity")
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onStart() {
        // Reports the activity start to the QAPM state monitor before super.onStart.
        QAPMApplicationStateMonitor.getInstance().activityStarted("cc.topop.sellevan.ui.conflate.ConflateDetailActivity")
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        // Reports the stop before super.onStop; there is no matching end marker.
        QAPMApplicationStateMonitor.getInstance().activityStopped("cc.topop.sellevan.ui.conflate.ConflateDetailActivity")
        super.onStop()
    }


}
