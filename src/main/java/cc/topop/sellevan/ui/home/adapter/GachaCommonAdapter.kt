/*
 * Binds a multi-type RecyclerView list of machine entries. The init block maps item types to
 * layouts, and convert fills each common cell from a Machine, handing the badge and cut-price
 * labels to bindBadges and bindCutPrice. updateMachines swaps LocalMachine entries in place by
 * machine id and refreshes only those rows. getVisibleMachines collects the Machine items now on
 * screen. Every move between a RecyclerView position and an mData index adds or subtracts
 * headerLayoutCount, since header rows take the first positions.
 */
package cc.topop.sellevan.ui.home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.type.CommonRecyItemType
import cc.topop.sellevan.bean.responsebean.LocalMachine
import cc.topop.sellevan.bean.responsebean.Machine
import cc.topop.sellevan.bean.responsebean.SnapSale
import cc.topop.sellevan.common.ext.viewExt.visible
import cc.topop.sellevan.common.ext.viewExt.visibleOrGone
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.RecycleViewManagerUtils
import cc.topop.sellevan.common.utils.TimeUtils

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import com.chad.library.adapter.base.entity.MultiItemEntity

class GachaCommonAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(ArrayList()) {

    init {
        addItemType(CommonRecyItemType.TYPE_ITEM_FIRST_TOP2, R.layout.layout_item_common_ge_t_common)
        addItemType(CommonRecyItemType.TYPE_COMMON, R.layout.item_gacha_all_common)
        // Type 104 shares the common cell layout and is filled by the same convert branch as
        // TYPE_COMMON.
        addItemType(104, R.layout.item_gacha_all_common)
    }

    fun onMachineBound(machine : Machine) {}

    /**
     * Both flags are read on every convert call and passed to bindCommon together with the row's
     * position.
     */
    var showSelected: Boolean = false
    var enableAnimation: Boolean = true

    /**
     * A null machine leaves all three views as they were. The reserve and unreserved states show
     * the same icon here. The collect label needs a non-shop machine whose is_collect equals true.
     */
    fun bindBadges(helper: BaseViewHolder, machineBean: Machine?) {
        machineBean?.run {
            if (isBadgeNew()) {
                helper.getView<View>(R.id.iv_badge_new).visibility = View.VISIBLE
                @Suppress("DEPRECATION") helper.setImageResource(R.id.iv_badge_new, R.mipmap.gacha_item_badge_new)
            } else {
                helper.getView<View>(R.id.iv_badge_new).visibility = View.GONE
            }
            if (isBadgeReserve()) {
                helper.getView<View>(R.id.iv_badge_reserve).visibility = View.VISIBLE
                @Suppress("DEPRECATION") helper.setImageResource(R.id.iv_badge_reserve, R.mipmap.gacha_icon_badge_reserve)
            } else if (isUnBadgeReserve()) {
                helper.getView<View>(R.id.iv_badge_reserve).visibility = View.VISIBLE
                @Suppress("DEPRECATION") helper.setImageResource(R.id.iv_badge_reserve, R.mipmap.gacha_icon_badge_reserve)
            } else {
                helper.getView<View>(R.id.iv_badge_reserve).visibility = View.GONE
            }
            helper.setVisible(R.id.iv_machine_collect_label,  !is_shop && is_collect == true)
        }

    }

    /**
     * 用localMachine更新mDatas里面对应的Machine，并且单独更新这个item
     * @param datas 需要更新的machine
     */
    fun updateMachines(datas: MutableList<LocalMachine>) {
        // For each incoming entry, only the first LocalMachine in mData with the same machine id
        // is replaced, and entries with no match are skipped. A missing id on both sides also
        // counts as a match, since null equals null. Example: a match at index 3 with one header
        // refreshes adapter position 4.
        for (machine in datas) {
            mData.withIndex().firstOrNull {
                it.value is LocalMachine && (it.value as LocalMachine).machine?.id == machine.machine?.id
            }?.run {
                mData[index] = machine
                notifyItemRangeChanged(index + headerLayoutCount, 1)
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity?) {
        // This is the row's index in mData; for example, adapter position 5 with two headers gives
        // 3.
        val actualPos: Int = helper.adapterPosition - headerLayoutCount
        val type = item?.itemType

        // Item types outside these branches, and common-type items that are not a Machine, bind
        // nothing and keep whatever a recycled view last showed.
        when {
            type == CommonRecyItemType.TYPE_COMMON || type == 104 -> {
                if (item is Machine) {
                    //普通机柜
                    val view: View = helper.getView<View>(R.id.iv_content2)
                    visible(view)
                    LoadImageUtils.loadImage(helper.getView<ImageView>(R.id.iv_content2), item.head)
                    helper.setText(R.id.tv_content, item.title)
                    // Concatenating with an empty string turns the favorite count into text.
                    helper.getView<TextView>(R.id.tv_like_count).text = "" + item.favorite
                    helper.getView<TextView>(R.id.tv_like_count).isSelected = item.is_favorite
                    helper.getView<ImageView>(R.id.iv_like).isSelected = item.is_favorite

                    // The type tip appears only for shop machines, and its text is always the
                    // direct-buy string.
                    helper.getView<TextView>(R.id.tv_type_tip).visibleOrGone(item.is_shop)
                    helper.getView<TextView>(R.id.tv_type_tip).text = mContext.getString(R.string.direct_buy)
                    helper.setText(R.id.tv_price, ConvertUtil.convertPrice(item.price).toString())
                    // Taps on like_layout go to the adapter's child click listener rather than the
                    // row click.
                    helper.addOnClickListener(R.id.like_layout)
                    bindCommon(helper, actualPos, showSelected, enableAnimation)
                    bindBadges(helper, item)
                    bindCutPrice(helper,item)
                    // The sold-out and tips texts are set even while hidden, and the sold-out
                    // wording depends only on is_shop.
                    helper.setVisible(R.id.buhuo_status,item.is_sell_out)
                    helper.setVisible(R.id.tipsLayout,item.isOpenMoreNow())
                    helper.setVisible(R.id.tipsTv1,item.isOpenMoreNow())
                    helper.setText(R.id.tipsTv2,TimeUtils.getMonthDayHourMinTimeBySecond(item.open_time) +"开售")
                    helper.setText(R.id.buhuo_status,if(item.is_shop) "已售罄"  else "补货中")
                }
            }
            // An empty-type cell takes no machine data. Its con_container is passed to setGone
            // with false, and the row still goes through bindCommon.
            item?.itemType== CommonRecyItemType.TYPE_ITEM_EMPTY -> {
                helper.setGone(R.id.con_container, false)
                bindCommon(helper, actualPos, showSelected, enableAnimation)
            }
            else -> {
            }
        }
    }

    /**
     *  获取当前recyclerview所有可见Machine数据
     */
    fun getVisibleMachines(rvData: RecyclerView): ArrayList<Machine> {
        // The range is inclusive of both ends, and the positions come from the RecyclerView, so
        // they include header rows and are shifted by headerLayoutCount before indexing mData.
        val visibleFirstAndLastPosition = RecycleViewManagerUtils().getVisibleFirstAndLastPosition(rvData)
        // A position whose lookup throws is skipped inside runCatching, so header positions that
        // map to a negative index add nothing. With one header and positions 0 to 3, indices -1 to
        // 2 are tried. A reversed range yields an empty list.
        val visibleMachine = ArrayList<Machine>()

        (visibleFirstAndLastPosition.first..visibleFirstAndLastPosition.second).forEach {
            runCatching {
                getItem(it - headerLayoutCount)?.run {
                    if (this is Machine) visibleMachine.add(this)
                }
            }

        }
        return visibleMachine
    }


    companion object {
        fun bindCommon(helper: BaseViewHolder, actualPos: Int, showSelected: Boolean = false,enableAnimation:Boolean = true) {
        }
    }

    fun bindCutPrice(helper: BaseViewHolder, machineBean: Machine?) {
        machineBean?.run {
            // An active snap sale keeps the label hidden and skips the discount check below, as
            // MachineViewHolder.bindDiscount returns early at this
            // point.
            if (isSnapSaleActive(this.snap_sale)) {
                helper.getView<View>(R.id.tv_cut_price).visibility = View.GONE
                return
            }

            // The label needs both is_discount and a nonzero discount_value, so a discount flagged
            // with value 0 stays hidden.
            if (this.is_discount && this.discount_value != 0) {
                helper.setText(R.id.tv_cut_price, mContext.resources.getString(R.string.cut_price) + "-" + (ConvertUtil.convertPrice(this.discount_value)))
                helper.getView<View>(R.id.tv_cut_price).visibility = View.VISIBLE
            } else {
                helper.getView<View>(R.id.tv_cut_price).visibility = View.GONE
            }
        }

    }

    /**
     * start_at and end_at are in seconds and are multiplied by 1000 to compare with the
     * millisecond clock. Both bounds are strict, so start_at 100 counts as active only after
     * 100000 ms. Once both prices are present, start_at and end_at are read with !!, so they must
     * be set.
     */
    fun isSnapSaleActive(snapSale: SnapSale?): Boolean {
        return snapSale != null && snapSale?.snap_price != null && snapSale?.normal_price != null
                && (snapSale?.start_at!!) * 1000 < System.currentTimeMillis() && (snapSale?.end_at!!) * 1000 > System.currentTimeMillis()
    }
}
