/*
 * Shows a full-screen, paged list of one recharge card's consumption records, with pull-to-refresh
 * and load-more. The caller supplies the card id and number through setCardInfo before the popup
 * is created. onCreate binds the layout and builds the list, then asks the view model for page 0.
 * A refresh resets the page to 0 and replaces the list, while load-more requests the current page
 * and appends to it. Two observed result streams send data into bindData, which moves the page
 * counter forward after each response.
 */
package cc.topop.sellevan.ui.recharge.view

import android.content.Context
import android.graphics.Color

import androidx.recyclerview.widget.LinearLayoutManager

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.RechargeCardDetailList
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.TimeUtils
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.databinding.LayoutRechargeCardDetailBinding
import cc.topop.sellevan.ui.recharge.model.RechargeViewModel
import cc.topop.sellevan.ui.widget.DefaultEmptyView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.impl.FullScreenPopupView

class RechargeCardDetailDialog(context: Context) : FullScreenPopupView(context) {
    private lateinit var binding: LayoutRechargeCardDetailBinding
    private val viewModel: RechargeViewModel = RechargeViewModel()
    /**
     * This is read only once, when initView sets the header, so setCardInfo must run before the
     * popup is created.
     */
    private var cardNumber: String = ""
    private var cardId: Long = 0
    /**
     * This is the zero-based number of the next page to request.
     */
    private var page: Int = 0

    override fun onCreate() {
        super.onCreate()
        binding = LayoutRechargeCardDetailBinding.bind(popupImplView)
        initView()
    }

    private fun initView() {
        binding.tv2.text = "卡号：${cardNumber}"
        binding.detailCardContent.setOnClickListener {
            dismiss()
        }

        // Setting a listener makes this view clickable, so it consumes taps instead of letting
        // them reach views behind it.
        binding.detailsCardBg.setOnClickListener {
            // Intentionally does nothing
        }
        binding.confirmButton.setOnClickListener {
            dismiss()
        }

        binding.cardDetailRecy.layoutManager = LinearLayoutManager(context)
        binding.cardDetailRecy.addItemDecoration(
            GridItemDecoration.Builder(binding.cardDetailRecy.context)
                .color(Color.TRANSPARENT)
                .size(
                    DensityUtil.dip2px(
                        binding.cardDetailRecy.context, 8f
                    )
                )
                .setHor(true)
                .setBorder(true)
                .setDrawFirstTopLine(true).build()
        )
        binding.cardDetailRecy.adapter = object :
            BaseQuickAdapter<RechargeCardDetailList.RechargeCardDetailListItem, BaseViewHolder>(
                R.layout.item_recharge_card_detail, mutableListOf()
            ) {
            init {
                emptyView = DefaultEmptyView(binding.cardDetailRecy.context)
            }

            override fun convert(
                helper: BaseViewHolder,
                item: RechargeCardDetailList.RechargeCardDetailListItem
            ) {
                var xiao = "-￥" + ConvertUtil.convertPrice(item.pay_gold)
                var yu = "余额：￥" + ConvertUtil.convertPrice(item.gold)
                // Pad the amounts to two decimal places
                val xiaoSplit = xiao.split(".")
                if (xiaoSplit.size == 1) {
                    xiao += ".00"
                } else {
                    if (xiaoSplit[1].length == 1) {
                        xiao += "0"
                    }
                }
                val yuSplit = yu.split(".")
                if (yuSplit.size == 1) {
                    yu += ".00"
                } else {
                    if (yuSplit[1].length == 1) {
                        yu += "0"
                    }
                }

                // create_at is multiplied by 1000 before it is passed to TimeUtils.getTime.
                helper.setText(R.id.detailType, item.title)
                    .setText(R.id.detailTime, TimeUtils.getTime(item.create_at * 1000))
                    .setText(R.id.detailXiao, xiao)
                    .setText(R.id.detailYu, yu)
            }
        }

        // This first request is sent before the observers below are attached.
        loadData()

        binding.cardDetailRefresh.setOnRefreshListener {
            loadData(false)
        }
        binding.cardDetailRefresh.setOnLoadMoreListener {
            loadData(true)
        }


        // If the stream emits null, the !! throws.
        viewModel.rechargeCardDetailListRes.observe(this@RechargeCardDetailDialog) { it ->
            bindData(false, it!!)
        }
        viewModel.moreRechargeCardDetailListRes.observe(this@RechargeCardDetailDialog) { it ->
            bindData(true, it!!)
        }
    }

    /**
     * After the first load, page is 1. A load-more requests page 1 and then moves to 2, while a
     * refresh requests page 0 again.
     */
    private fun loadData(ismore: Boolean = false) {
        if (!ismore) {
            page = 0
        }
        viewModel.getRechargeCardDetailsList(page, cardId)
    }

    /**
     * It returns the dialog so calls can be chained.
     */
    fun setCardInfo(id: Long, preCard: String): RechargeCardDetailDialog {
        cardId = id
        cardNumber = preCard
        return this
    }

    private fun bindData(ismore: Boolean, it: RechargeCardDetailList) {
        // This cast relies on the adapter that initView set.
        val adapter = binding.cardDetailRecy.adapter as BaseQuickAdapter<RechargeCardDetailList.RechargeCardDetailListItem, BaseViewHolder>
        if (ismore) {
            adapter.addData(it.pay_card_consumes)
            // An empty or null page tells the refresh layout that there is no more data, so
            // further load-more calls stop.
            if (it.pay_card_consumes.isNullOrEmpty()) {
                binding.cardDetailRefresh.finishLoadMoreWithNoMoreData()
            } else {
                binding.cardDetailRefresh.finishLoadMore()
            }
        } else {
            binding.cardDetailRefresh.finishRefresh()
            adapter.setNewData(it.pay_card_consumes)
        }
        // The counter advances after every response, whether it came from a refresh, a load-more
        // or an empty page.
        page++
    }

    override fun getImplLayoutId(): Int = R.layout.layout_recharge_card_detail
}
