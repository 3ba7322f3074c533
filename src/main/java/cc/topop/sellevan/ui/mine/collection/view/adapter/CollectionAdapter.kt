/*
 * Fills each item_collection row from either a Machine or a BradeLiaMachineProduct, and decides
 * which of the buy button, sale-date text, mask label and reserve badge are shown.
 * BaseQuickAdapter calls convert on every bind with a recycled BaseViewHolder, so the Machine
 * branch first resets the sale date and buy button to a known state before it applies its
 * conditions. Child clicks are registered with addOnClickListener so the base adapter can report
 * them. After the type branch, three views are set gone for every row, and the bottom divider is
 * shown on every row except the last.
 */
package cc.topop.sellevan.ui.mine.collection.view.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.BradeLiaMachineProduct
import cc.topop.sellevan.bean.responsebean.Machine
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.StringUtils
import cc.topop.sellevan.common.utils.TimeUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Binds every row of the collection list. Only Machine and BradeLiaMachineProduct rows get
 * content; any other MultiItemEntity leaves the recycled views as the last bind left them.
 */
class CollectionAdapter : BaseQuickAdapter<MultiItemEntity, BaseViewHolder>(R.layout.item_collection) {

    override fun convert(helper: BaseViewHolder, machine: MultiItemEntity) {
        when (machine) {
            is Machine -> {
                with(machine) {
                    // The image is loaded only when head is non-empty, so a row without one keeps
                    // the image the holder showed for its previous item.
                    if (!TextUtils.isEmpty(machine.head)) {
                        LoadImageUtils.loadImage(helper.getView(R.id.iv_content), machine.head!!)
                    }
                    // The sale date is hidden and the buy button shown before any branch runs, so
                    // state from a recycled row does not leak into this one.
                    val tvSaleDate = helper.getView<TextView>(R.id.tv_sale_date)
                    tvSaleDate?.visibility = View.GONE
                    helper.setVisible(R.id.oqs_btn_go_buy, true)
                    // An ended item or status 3 wins over everything else. The next condition
                    // parses as (is_shop && isOpenMoreNow()) || (isOpenMoreNow() && !reserve). For
                    // example, a non-shop reservable row that opens later falls to the else branch
                    // and keeps its buy button.
                    if (isEndTimeLessThanNow() || status == 3) {//已下架
                        helper.setVisible(R.id.oqs_btn_go_buy, false)
                    } else if (this.is_shop && isOpenMoreNow() || isOpenMoreNow() && !reserve) {
                        tvSaleDate.text = StringUtils.genStrByStringBuilder(TimeUtils.getTimeBySecond(open_time), "开售")
                        tvSaleDate.visibility = View.VISIBLE
                        helper.setVisible(R.id.oqs_btn_go_buy, false)
                    } else {
                        tvSaleDate?.visibility = View.GONE
                    }
                    // For shop rows this overrides the buy visibility chosen above. A shop row
                    // with status 1 that opens later therefore ends with both the sale date and
                    // the buy button visible.
                    if (this.is_shop) {
                        helper.setVisible(R.id.oqs_btn_go_buy, status != 0 && status != 3 && !isEndTimeLessThanNow())
                        // The mask text is "已下架" for status 0, status 3 or an ended item, and
                        // "已售罄" when the only reason for the mask is is_sell_out.
                        helper.setVisible(R.id.tv_mask, status == 0 || status == 3 || is_sell_out || isEndTimeLessThanNow())
                                .setText(R.id.tv_mask, if (status == 0 || status == 3 || isEndTimeLessThanNow()) "已下架" else "已售罄")
                    } else {
                        // For non-shop rows, an ended item takes "已下架" even when it is also sold
                        // out. "补货中" appears only when the item is sold out and not ended.
                        helper.setVisible(R.id.tv_mask, isEndTimeLessThanNow() || is_sell_out)
                                .setText(R.id.tv_mask, if (is_sell_out && !isEndTimeLessThanNow()) "补货中" else "已下架")
                    }
                    helper.setVisible(R.id.tv_machine_buy, is_shop)
                    //  可预定
                    helper.setVisible(R.id.iv_label_reserve, reserve)
                    helper.addOnClickListener(R.id.oqs_btn_cancel_collect)
                            .addOnClickListener(R.id.oqs_btn_go_buy)
                            .addOnClickListener(R.id.cl_container)
                            .addOnClickListener(R.id.oqs_btn_similar)
                            .setText(R.id.tv_title, this.title)
                            .setText(R.id.tv_price, ConvertUtil.convertPrice(price))
                }
            }

            is BradeLiaMachineProduct -> {
                with(machine) {
                    // This uses the rounded loader, unlike the Machine branch, and skips loading
                    // when image is empty.
                    if (!TextUtils.isEmpty(machine.image)) {
                        LoadImageUtils.loadRoundImage(helper.getView(R.id.iv_content), machine.image)
                    }
                    // on_sales 0 shows the sold-out mask and hides the buy button, price and price
                    // label. Any other value does the reverse. The sale date, similar button and
                    // reserve badge are always hidden for these rows.
                    helper.setVisible(R.id.oqs_btn_go_buy, machine.on_sales != 0)
                            .setVisible(R.id.tv_sale_date, false)
                            .setVisible(R.id.oqs_btn_similar, false)
                            .setVisible(R.id.iv_label_reserve, false)
                            .setVisible(R.id.tv_mask, machine.on_sales == 0)
                            .setText(R.id.tv_mask, "已售罄")
                            .setText(R.id.tv_title, machine.title)
                            .setVisible(R.id.tv_price, machine.on_sales != 0)
                            .setVisible(R.id.tv_price_label, machine.on_sales != 0)
                            .setText(R.id.tv_price, ConvertUtil.convertPrice(machine.selling_price))
                    helper.addOnClickListener(R.id.oqs_btn_cancel_collect)
                            .addOnClickListener(R.id.oqs_btn_go_buy)
                            .addOnClickListener(R.id.cl_container)
                            .addOnClickListener(R.id.oqs_btn_similar)
                }
            }
            else -> {
            }

        }

        // This runs for every item type, including the empty else branch. setGone with false makes
        // each of these views GONE.
        helper.setGone(R.id.tv_cancel_collect, false).setGone(R.id.tv_find_relate, false).setGone(R.id.tv_play_egg, false)
        // With 5 items, position 4 equals data.size - 1, so only that row hides its divider.
        helper.setVisible(R.id.view_bottom_ge, helper.adapterPosition != data.size - 1)

    }
}
