/*
 * Drives a multi-type grid list whose rows may be product cards, related products, swap products,
 * titles, empty placeholders and a swap header, with each type mapped to its layout in init.
 * convert switches on the holder's view type and computes a medium-interval padding unit. It gives
 * grid cards column-dependent padding so a three-column grid has even gaps. Product and related
 * rows share bindProductItem. Swap rows read expireTimeVisible, which setSwapSelectMode sets, to
 * decide whether the remaining-time label shows.
 */
package cc.topop.sellevan.ui.bradelia.adapter

import net.sydavik.Callback

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.BlockEmptyViewBean
import cc.topop.sellevan.bean.responsebean.BradeLiaLayoutType.TYPE_EMPTY
import cc.topop.sellevan.bean.responsebean.BradeLiaLayoutType.TYPE_ITEM_DEFAULT
import cc.topop.sellevan.bean.responsebean.BradeLiaLayoutType.TYPE_ITEM_EMPTY_ITEM
import cc.topop.sellevan.bean.responsebean.BradeLiaLayoutType.TYPE_ITEM_RELATE
import cc.topop.sellevan.bean.responsebean.BradeLiaLayoutType.TYPE_ITEM_SWAP
import cc.topop.sellevan.bean.responsebean.BradeLiaLayoutType.TYPE_ITEM_SWAP_HEAD
import cc.topop.sellevan.bean.responsebean.BradeLiaLayoutType.TYPE_ITEM_TITLE
import cc.topop.sellevan.bean.responsebean.BradeLiaMachineProduct
import cc.topop.sellevan.bean.responsebean.BradeLiaTitle
import cc.topop.sellevan.bean.responsebean.SwapMachineProduct
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.common.utils.TimeUtils
import cc.topop.sellevan.ui.widget.GachaCatPawView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import com.chad.library.adapter.base.entity.MultiItemEntity

class BradeLiaTopicMachineAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    var callback: Callback? = null
    /**
     * Read only while a swap row is being bound, so a change affects only rows bound after it.
     */
    var expireTimeVisible = false

    /** In swap selection mode the cards show how long each product remains. */
    fun setSwapSelectMode(selectMode: Boolean) {
        expireTimeVisible = selectMode
    }

    /**
     * Runs after the super constructor, so every view type has its layout registered before any
     * row is bound. Default and related rows share one layout and differ only in padding and
     * background.
     */
    init {
        addItemType(TYPE_ITEM_DEFAULT, R.layout.item_flea_market_hot_machine)
        addItemType(TYPE_ITEM_RELATE, R.layout.item_flea_market_hot_machine)
        addItemType(TYPE_EMPTY, R.layout.layout_no_data)
        addItemType(TYPE_ITEM_TITLE, R.layout.item_flea_market_item_title)
        addItemType(TYPE_ITEM_EMPTY_ITEM,R.layout.item_flea_item_empty_item)
        addItemType(TYPE_ITEM_SWAP,R.layout.item_swap)
        addItemType(TYPE_ITEM_SWAP_HEAD,R.layout.item_swap_machine_top_list_head)

    }

    /**
     * Starts with an empty mutable list, and rows are supplied later through the base adapter.
     */
    constructor() : super(arrayListOf())

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity?) {
        // The base spacing unit in pixels, read from resources on each bind and split across grid
        // columns below.
        val mPadd: Int = mContext.resources.getDimension(R.dimen.gacha_interval_medium).toInt()
        when (helper?.itemViewType) {
            TYPE_EMPTY -> {
                if (item is BlockEmptyViewBean) {
                    val emptyView =
                        helper?.getView<ConstraintLayout>(R.id.con_empty_view)
                    // The text is replaced only when the item supplies one. Otherwise the layout's
                    // own text stays.
                    item.emptyText?.let {
                        if (helper != null) {
                            helper.setText(R.id.tv_no_data, item.emptyText)
                        }

                    }
                    var layoutParams = emptyView?.layoutParams as GridLayoutManager.LayoutParams
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    // The placeholder is stretched to the screen width with wrapped height, so it
                    // fills the row whatever its span.
                    layoutParams.width = DensityUtil.getScreenW(mContext)
                    emptyView?.layoutParams = layoutParams
                    // Top padding comes from marginTop when it is present and is 0 otherwise.
                    // Bottom padding is dp_20 in both cases.
                    item.marginTop?.let {
                        emptyView?.setPadding(
                            0,
                            it.toInt(),
                            0,
                            emptyView.resources.getDimension(R.dimen.dp_20).toInt()
                        )
                    } ?: emptyView?.setPadding(
                        0,
                        0,
                        0,
                        emptyView.resources.getDimension(R.dimen.dp_20).toInt()
                    )

                    emptyView?.setBackgroundResource(R.color.oqs_color_white)
                }


            }
            TYPE_ITEM_DEFAULT -> {
                if (item is BradeLiaMachineProduct) {
                    val view = helper.getView<ConstraintLayout>(R.id.ccl_container)
                    if (view != null) {

                        // Padding is adjusted only under a GridLayoutManager. Other layout
                        // managers leave the padding as it was.
                        if (recyclerView?.layoutManager is GridLayoutManager) {
                            val layout = recyclerView?.layoutManager as GridLayoutManager

                            val lookup = layout.spanSizeLookup
                            val spanCount = layout.spanCount
                            val spanSize = lookup.getSpanSize(helper.adapterPosition)
                            val spanIndex =
                                layout.spanSizeLookup.getSpanIndex(helper.adapterPosition, spanCount)
                            TLog.d("adapterPosition","adapterPosition = ${helper.adapterPosition}")
                            var topPadd = 0
                            // Only positions 0 to 2 get top padding. These are the first three
                            // cells when the list opens with a row of single-span items. Later
                            // cards rely on the bottom padding of the row above.
                            if (helper?.adapterPosition == 0 ||  helper?.adapterPosition == 1
                                || helper?.adapterPosition == 2) {
                                topPadd = mPadd
                            }
                            // Splits the padding so gaps are even in a three-column grid. With
                            // mPadd = 30, columns 0, 1 and 2 get left/right padding of 30/10,
                            // 20/20 and 10/30. Every card then has 40 of horizontal padding, and
                            // adjacent cards are 10 + 20 = 30 apart, matching the 30 at the outer
                            // edges. Integer division rounds down, so with 16 the totals become
                            // 21, 20 and 21. Cells that are not single-span in a three-column grid
                            // keep their earlier padding.
                            if (spanCount == 3 && spanSize == 1) {
                                when (spanIndex) {
                                    0 -> {

                                        view.setPadding(mPadd, topPadd, mPadd / 3, mPadd)

                                    }
                                    1 -> {
                                        view.setPadding(
                                            mPadd * 2 / 3,
                                            topPadd,
                                            mPadd * 2 / 3,
                                            mPadd
                                        )
                                    }
                                    2 -> {
                                        view.setPadding(mPadd / 3, topPadd, mPadd, mPadd)

                                    }
                                }
                            }


                        }
                        view.setBackgroundResource(R.color.oqs_color_white)
                    }
                    bindProductItem(helper, item)
                }
            }

            // Filler rows bind no data, and the layout shows as inflated.
            TYPE_ITEM_EMPTY_ITEM -> {
                TLog.d("item","item -->")
            }

            TYPE_ITEM_TITLE -> {
                if (item is BradeLiaTitle) {

                }
            }
            // Related products use the same card as default rows, but with applyGridPadding, which
            // puts mPadd above every card and nothing below. They also get a gacha_interal_line
            // background instead of white.
            TYPE_ITEM_RELATE -> {

                val view = helper.getView<ConstraintLayout>(R.id.ccl_container)
                view?.applyGridPadding(helper,mPadd)
                view?.setBackgroundResource(R.color.gacha_interal_line)
                if (item is BradeLiaMachineProduct) {
                    bindProductItem(helper, item)
                }
            }

            TYPE_ITEM_SWAP -> {

                helper.getView<ConstraintLayout>(R.id.container)?.applyGridPadding(helper,mPadd)

                if (item is SwapMachineProduct) {
                    helper.getView<ImageView>(R.id.iv_content)?.let {

                        LoadImageUtils.loadImage(it,item.image)
                    }
                    helper.setText(R.id.tv_product_name,item?.title ?: "")
                    // The remaining-time label shows only in swap selection mode, and outside it
                    // the label is hidden.
                    if (expireTimeVisible) {
                        // A state of 2 shows the label with a fixed text in place of a time.
                        if (item?.state == 2) {
                            helper.setGone(R.id.tv_expire_time, true)
                            helper.setText(R.id.tv_expire_time, "预定")
                        } else {
                            // Otherwise the label shows the gap that TimeUtils.getGapTime computes
                            // from expire_time, and it is hidden when expire_time is null.
                            if (item?.expire_time != null) {
                                helper?.setGone(R.id.tv_expire_time, true)
                                if (helper.setText(R.id.tv_expire_time, TimeUtils.getGapTime(item.expire_time ?: 0)) == null) {
                                    helper?.setGone(R.id.tv_expire_time, false)
                                }
                            } else {
                                helper?.setGone(R.id.tv_expire_time, false)
                            }
                        }
                    } else {
                        helper?.setGone(R.id.tv_expire_time, false)
                    }

                    // The click listener is registered only for SwapMachineProduct items.
                    helper.addOnClickListener(R.id.container)
                }
            }
        }
    }



    /**
     * Fills a product card for default and related rows with cover, free-shipping count, name,
     * price and sales. The price falls back to 0 for a null item or price, the suffix is appended,
     * and only the first character gets the gacha_font_title_1 size. The sales text is set but
     * then hidden by setGone with false.
     */
    fun bindProductItem(helper: BaseViewHolder, item: BradeLiaMachineProduct?) {
        helper.addOnClickListener(R.id.ccl_container)
        helper.getView<ImageView>(R.id.iv_cover)?.let {
            LoadImageUtils.loadImage(it, item?.image)
        }
        helper.getView<GachaCatPawView>(R.id.gacha_cat_paw_view)?.setData(item?.free_shipping_quantity)
        helper.setText(R.id.tv_product_name, item?.product_name)
        helper.getView<TextView>(R.id.tv_product_price)?.let {
            val price = ConvertUtil.convertPrice(item?.selling_price ?: 0) + "起"
            val text = it.resources.getString(R.string.gacha_money_label) + price
            val spannableStringBuilder = SpannableStringBuilder(text)
            spannableStringBuilder.setSpan(
                AbsoluteSizeSpan(mContext.resources.getDimension(R.dimen.gacha_font_title_1).toInt()),
                0,
                1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            it.text = spannableStringBuilder
        }

        helper.setText(R.id.tv_sales_count, "已售 ${item?.historical_sales}")
        helper.setGone(R.id.tv_sales_count, false)
    }

    // 按 GridLayoutManager 中所在列设置内边距
    fun ConstraintLayout.applyGridPadding(helper: BaseViewHolder,mPadd: Int) {
        // This is declared as a member extension so it can read the adapter's recyclerView. It
        // uses the same column split as default rows, but always sets top padding to mPadd and
        // bottom padding to 0, so every card gets the same top gap. Padding stays unchanged
        // outside a three-column grid and for multi-span cells.
        val manager = recyclerView?.layoutManager
        if (manager is GridLayoutManager) {
            val lookup = manager.spanSizeLookup
            val spanCount = manager.spanCount
            val spanSize = lookup.getSpanSize(helper.adapterPosition)
            val spanIndex = manager.spanSizeLookup.getSpanIndex(helper.adapterPosition, spanCount)
            if (spanCount == 3 && spanSize == 1) {
                when (spanIndex) {
                    0 -> setPadding(mPadd, mPadd, mPadd / 3, 0)
                    1 -> setPadding(mPadd * 2 / 3, mPadd, mPadd * 2 / 3, 0)
                    2 -> setPadding(mPadd / 3, mPadd, mPadd, 0)
                }
            }
        }
    }


}
