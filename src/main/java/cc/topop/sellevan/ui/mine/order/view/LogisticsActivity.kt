/*
 * Shows shipment tracking for one order: titleInit reads the order id from the intent, initView
 * builds the lists and asks the view model for express detail, and the observed result reaches
 * showLogistics. A header view, inflated once, holds a horizontal strip of packages and a goods
 * list, and bindOrderDetail fills that header plus the tracking history list for whichever package
 * is chosen. Which package is chosen is kept in each OrderDetail's isSelected flag, which both the
 * strip adapter and bindOrderDetail read or write. Pull to refresh repeats the request, and load
 * more is turned off.
 */
package cc.topop.sellevan.ui.mine.order.view

import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.LogisticResponseBean
import cc.topop.sellevan.common.ext.showTipsPop
import cc.topop.sellevan.common.ext.viewExt.gone
import cc.topop.sellevan.common.ext.viewExt.visible
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.GachaSpannableStringBuilder
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.StringUtils
import cc.topop.sellevan.common.utils.SystemUtils
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.databinding.ActivityLogisticsBinding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.mine.order.model.MineOrderViewModel
import cc.topop.sellevan.ui.mine.order.view.adapter.LogisticAdapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.freddy.silhouette.widget.layout.SleConstraintLayout
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented

/**  
 * @Description:    物流
 */  
@QAPMInstrumented
class LogisticsActivity(private val layoutId: Int = R.layout.activity_logistics) : NewBaseVMActivity<MineOrderViewModel, ActivityLogisticsBinding>() {

    /**
     * Lists the tracking history of the package currently bound, with logisticsHeaderView attached
     * as its header.
     */
    val logisticAdapter = LogisticAdapter()



    /**
     * Horizontal strip with one cell per package (OrderDetail); tapping a cell rebinds the header
     * and history to that package.
     */
    private val muiltLogAdapter = object : BaseQuickAdapter<LogisticResponseBean.OrderDetail, BaseViewHolder>(R.layout.item_logistics_top_recycleview){
        override fun convert(helper: BaseViewHolder, item: LogisticResponseBean.OrderDetail) {
            // The total adds the count of only the first entry of each Detail, so Details whose
            // first counts are 2 and 3 show "共5件".
            var total = 0
            item.detail?.forEach {
                total += it.detail!!.first().count
            }
            // Labels are numbered from the adapter position, so position 0 reads 包裹1, matching the
            // index that bindOrderDetail uses for the title.
            helper.setText(R.id.itemName, "包裹"+(helper.adapterPosition+1))
                .setText(R.id.itemCount, "共"+(total)+"件")

            val itemImg = helper.getView<ImageView>(R.id.itemImg)
            // The thumbnail comes from the first Detail's first entry; when detail is null or
            // empty no image is loaded.
            item.detail?.firstOrNull()?.also {
                LoadImageUtils.loadImage(itemImg!!, it.detail!!.first().image)
            }
            (helper.getView(R.id.itemLayout) as SleConstraintLayout).isSelected = item.isSelected
        }

    }

    /**
     * Goods of the bound package, one row per Detail showing its first entry's image, name and
     * count.
     */
    private val totalItemAdapter = object : BaseQuickAdapter<LogisticResponseBean.Detail, BaseViewHolder>(R.layout.item_logistics_total_item_recycleview){
        override fun convert(helper: BaseViewHolder, item: LogisticResponseBean.Detail) {
            LoadImageUtils.loadImage(helper.getView<ImageView>(R.id.itemImg)!!, item.detail!!.first().image)
            helper.setText(R.id.itemName, item.detail!!.first().name)
                .setText(R.id.itemCount, "X${item.detail!!.first().count}")
        }
    }

    /**
     * Set in initRecyclerViews; bindOrderDetail reads it, so no data may be bound before the lists
     * are built.
     */
    lateinit var logisticsHeaderView: View


    private  fun initRecyclerViews() {
        mBinding().recyLogisticData.layoutManager = LinearLayoutManager(this)
        mBinding().recyLogisticData.adapter = logisticAdapter

        logisticsHeaderView = LayoutInflater.from(this).inflate(R.layout.layout_muilt_logistic_topview, null)
        initHeaderView(logisticsHeaderView)
        logisticAdapter.addHeaderView(logisticsHeaderView)

        // Refreshing just re-requests; the spinner is closed in showLogistics when the result
        // arrives.
        mBinding().swipeRefreshLayout.setOnRefreshListener {
            requestExpressDetail()
        }
        mBinding().swipeRefreshLayout.setEnableLoadMore(false)
    }

    /**
     * Stays -1 until titleInit reads the intent, and is sent unchanged to the view model.
     */
    private var orderId : Long = -1
    private fun requestExpressDetail() {
        mModel().getOrderExpressDetail(orderId)
    }

    private fun initHeaderView(headerView: View) {

        headerView.findViewById<RecyclerView>(R.id.muiltLogisticRecy)?.apply {
            layoutManager = LinearLayoutManager(this@LogisticsActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = muiltLogAdapter
            addItemDecoration(
                    GridItemDecoration.Builder(this@LogisticsActivity)
                            .size(DensityUtil.dip2px(this@LogisticsActivity, 6f))
                            .setHor(false)
                            .color(0)
                            .build()
            )

        }
        // Switching package: deselect the previously selected one and show the clicked one
        muiltLogAdapter.setOnItemClickListener { _, _, position ->
            muiltLogAdapter.data.apply {
                // The previous selection is cleared and redrawn first; bindOrderDetail then sets
                // the clicked item's flag, and the notify on position redraws it as selected.
                // Tapping the already selected cell clears and then sets the same flag.
                val oldIndex = indexOfFirst{it.isSelected}
                if(oldIndex >= 0) {
                    this[oldIndex].isSelected = false
                    muiltLogAdapter.notifyItemChanged(oldIndex)
                }
                bindOrderDetail(position+1, this[position])
                muiltLogAdapter.notifyItemChanged(position)
            }

        }

        headerView.findViewById<RecyclerView>(R.id.totallogistic_recy)?.apply {
            layoutManager = LinearLayoutManager(this@LogisticsActivity)
            adapter = totalItemAdapter
            addItemDecoration(GridItemDecoration.Builder(this@LogisticsActivity)
                    .size(DensityUtil.dip2px(this@LogisticsActivity, 12f))
                    .setDrawFirstTopLine(true)
                    .color(0)
                    .build())
        }

    }

    fun showLogistics(logisticResponseBean: LogisticResponseBean){
        mBinding().swipeRefreshLayout.finishRefresh()
        // Only the first package is bound on load; order_details must be non-null and non-empty or
        // this throws.
        val firstExp = logisticResponseBean.order_details!!.first().also {
            bindOrderDetail(1, it)
        }
        firstExp.also {
            // The strip is filled only when the first package has goods detail; otherwise it keeps
            // whatever data it held before.
            if(!it.detail.isNullOrEmpty()) {
                muiltLogAdapter.setNewData(logisticResponseBean.order_details)
            }
        }
    }


    /**
     * Rebinds the whole header and the history list for one package; index is the 1-based package
     * number shown in the title.
     */
    fun bindOrderDetail(index: Int, firstExp: LogisticResponseBean.OrderDetail){
        logisticsHeaderView.findViewById<TextView>(R.id.tv_logistics_name)?.text = firstExp.express

        logisticsHeaderView.findViewById<TextView>(R.id.tv_order_num)?.text =
            StringUtils.genStrByStringBuilder("快递单号: ", firstExp.number)
        // Replacing the listener on each bind makes the copy button copy the number of the package
        // just bound.
        logisticsHeaderView.findViewById<TextView>(R.id.copy_order)?.setOnClickListener {
            SystemUtils.putTextIntoClip(this, firstExp.number)
            ToastUtils.showShortToast("复制成功")
        }
        // Marks this package selected; callers that switch packages must clear the old flag
        // themselves, as the strip click handler does.
        firstExp.isSelected = true

        if(!firstExp.detail.isNullOrEmpty()){
            logisticsHeaderView.findViewById<View>(R.id.totalItemLayout)?.visible()
            // The toggle is reset to its collapsed state on every bind, and its listener captures
            // this package's detail list.
            logisticsHeaderView.findViewById<TextView>(R.id.lookAllLogistic)?.apply {
                isSelected = false
                text = "查看全部"
                setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.oqs_icon_all_logistic_down, 0)
                setOnClickListener {
                    // Collapsing goes back to the first three Details.
                    if(isSelected) {
                        isSelected = false
                        text = "查看全部"
                        setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.oqs_icon_all_logistic_down, 0)
                        totalItemAdapter.setNewData(firstExp.detail!!.subList(0, 3))
                    }else{
                        isSelected = true
                        text = "收起"
                        setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.oqs_icon_all_logistic_up, 0)
                        totalItemAdapter.setNewData(firstExp.detail)
                    }
                }
            }
            // More than three Details shows only the first three plus the toggle; for example 5
            // Details show 3 with 查看全部, and expanding shows all 5.
            if(firstExp.detail!!.size > 3) {
                totalItemAdapter.setNewData(firstExp.detail!!.subList(0, 3))
                logisticsHeaderView.findViewById<TextView>(R.id.lookAllLogistic)?.visible()
            }else {
                totalItemAdapter.setNewData(firstExp.detail)
                logisticsHeaderView.findViewById<TextView>(R.id.lookAllLogistic)?.gone()
            }
            // Adds each Detail's first entry count, taking null as 0.
            val totalNum = firstExp.detail?.sumOf { item ->
                item?.detail?.first()?.count?:0
            }
            // The count text picks out the part of the title coloured red; for package 2 with 4
            // goods the title is 包裹2，共 4 件商品.
            val count = "$totalNum"
            val title = "包裹${index}，共 $totalNum 件商品"
            logisticsHeaderView.findViewById<TextView>(R.id.totalogistic)?.text = GachaSpannableStringBuilder(title)
                .setSpan(ForegroundColorSpan(resources.getColor(R.color.oqs_color_red)),
                    count, false)
                .build()
        }


        // A notice opens a popup and wins over the empty-history toast, which appears only when
        // there is no notice and no history.
        if(!firstExp.notice.isNullOrEmpty()) {
            showTipsPop(firstExp.notice!!)
        }else if(firstExp.history.isNullOrEmpty()) {
            ToastUtils.showShortToast("暂无物流信息")
        }

        // History is replaced even when null, so switching to a package without history leaves the
        // list empty.
        logisticAdapter.setNewData(firstExp.history)


    }

    /**
     * Comes from the constructor default, the activity_logistics layout.
     */
    override fun getLayoutId(): Int = layoutId

    override fun initView() {
        initRecyclerViews()
        requestExpressDetail()
    }

    override fun registerObserver() {
        mModel().orderExpressDetailRes.observe(this@LogisticsActivity, Observer {
            // The posted result is asserted non-null before binding.
            showLogistics(it!!)
        })
    }

    override fun titleInit() {
        // Read as an int extra and widened to Long; -1 when the extra is absent.
        orderId = intent.getIntExtra("orderId", -1).toLong()
        initTitle(title = "查看物流")

    }
}
