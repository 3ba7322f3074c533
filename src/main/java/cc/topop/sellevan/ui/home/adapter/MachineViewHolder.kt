/*
 * Fills one machine cell through a chain of bind calls, each returning the holder, driven by
 * bindMachine from a LocalMachine and its DescribeMachine. Order in the chain matters.
 * bindComingSale first hides both badge views and the sale layout, so bindBadges must run after
 * it. bindPrice and bindDiscount both write tv_cut_price. Snap-sale state and countdown text come
 * from the device clock at bind time and stay the same until the row is bound again.
 * setOnItemClickListener is wired separately and reports taps with the position it was given.
 */
package cc.topop.sellevan.ui.home.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.DescribeMachine
import cc.topop.sellevan.bean.responsebean.LocalMachine
import cc.topop.sellevan.bean.responsebean.Machine
import cc.topop.sellevan.bean.responsebean.SnapSale
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.TimeUtils

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder

class MachineViewHolder(view: View) : BaseViewHolder(view) {

    /** A tap on the row reports this machine and position to the listener. */
    fun setOnItemClickListener(
        listener: cc.topop.sellevan.common.callback.AdapterListener.OnMachineClickListener?,
        machine: LocalMachine,
        position: Int
    ): MachineViewHolder {
        // The machine and position are captured at call time, so the listener must be set again on
        // each bind or taps report an earlier row. A null listener makes taps do nothing.
        itemView.setOnClickListener { listener?.onClickMachine(machine, position) }
        return this
    }

    fun bindMachine(mLocalMachine: LocalMachine?): MachineViewHolder {
        // A null LocalMachine leaves every view as a recycled row last showed it. A null machine
        // inside it still runs the chain, with nulls and false flags.
        mLocalMachine?.let {
            val machine = it.machine
            val descMachine = it.descMachine
            this.bindImage(machine?.head)
                    .bindTitle(machine?.title)
                    .bindPrice(machine)
                    .bindDiscount(machine)
                    .bindComingSale(machine)
                    .bindBadges(machine)
                    .bindMangHe(machine?.isMangHeMachine ?:false)
                    .bindLike(descMachine)
                    .bindShop(machine?.is_shop ?: false)
            // A null machine fails the comparison with false, so the collect label stays hidden.
            setVisible(R.id.iv_machine_collect_label,  machine?.is_shop == false && machine?.is_collect == true)

        }

        return this
    }

    /**
     * 绑定模块
     */
    fun bindImage(imgUrl: String?): MachineViewHolder {
        // A null or empty URL skips loading, cancels a pending load and clears the previous image of
        // a recycled view.
        if (!TextUtils.isEmpty(imgUrl))
            LoadImageUtils.loadImage(getView(R.id.iv_content), imgUrl)
        else
            getView<ImageView>(R.id.iv_content)?.let { Glide.with(it.context).clear(it); it.setImageDrawable(null) }
        return this
    }

    fun bindShop(isShop: Boolean): MachineViewHolder {
        return this
    }

    /**
     * 绑定盲盒订制
     */
    fun bindMangHe(isMangHe: Boolean): MachineViewHolder {
        // Only the blind-box tip depends on the flag, while the sell-all mask is hidden on every
        // bind.
        getView<TextView>(R.id.tv_machine_box_tip)?.run {
            visibility = if (isMangHe) View.VISIBLE else View.GONE
        }
        getView<TextView>(R.id.tv_manghe_sell_all_mask)?.run {
            visibility = View.GONE
        }

        return this
    }

    fun bindDiscount(machineBean: Machine?): MachineViewHolder {
        machineBean?.run {
            // This is the same rule as the adapter's bindCutPrice: an active snap sale hides the
            // label, and otherwise the label needs is_discount and a nonzero discount_value.
            if (isSnapSaleActive(snap_sale)) {
                getView<View>(R.id.tv_cut_price).visibility = View.GONE
                return this@MachineViewHolder
            }
            if (this.is_discount && this.discount_value != 0) {
                setText(R.id.tv_cut_price, (itemView.context.resources.getString(R.string.cut_price) + "-" + (ConvertUtil.convertPrice(this.discount_value))))
                getView<View>(R.id.tv_cut_price).visibility = View.VISIBLE
            } else {
                getView<View>(R.id.tv_cut_price).visibility = View.GONE
            }
        }

        return this
    }

    fun bindLike(descMachineBeans: DescribeMachine?): MachineViewHolder {
        // A null DescribeMachine leaves the like icon, color and count from the previous bind.
        descMachineBeans?.run {
            if (this.is_favorite) {
                //已关注
                setImageResource(R.id.iv_like, R.mipmap.oqs_icon_favorite)
                getView<TextView>(R.id.tv_like_num)?.setTextColor(getView<TextView>(R.id.tv_like_num).resources.getColor(R.color.oqs_color_red))

            } else {
                //未关注
                setImageResource(R.id.iv_like, R.mipmap.gacha_item_icon_dislike)
                getView<TextView>(R.id.tv_like_num)?.setTextColor(getView<TextView>(R.id.tv_like_num).resources.getColor(R.color.oqs_color_black))

            }
            setText(R.id.tv_like_num, "" + this.favorite)
        }

        return this
    }

    fun bindComingSale(machineBean: Machine?): MachineViewHolder {
        machineBean?.run {
            // Every call first sets both badges and the sale layout to hidden and the time text to
            // visible, so a recycled view starts clean before one branch reopens the layout.
            val con_saleLayout = getView<ConstraintLayout>(R.id.con_comming_sale)
            getView<View>(R.id.iv_badge_reserve)?.visibility = View.GONE
            getView<View>(R.id.iv_badge_new)?.visibility = View.GONE
            con_saleLayout?.visibility = View.GONE
            getView<TextView>(R.id.tv_coming_sale_time)?.visibility = View.VISIBLE


            // Branches are tried in order: a non-shop machine with zero residue wins over an
            // upcoming opening, which wins over a snap sale. A shop machine with zero residue
            // falls through to the later checks. With product_residue true the text shows the
            // next-opening string; otherwise it shows the sold-out string.
            if (!this.is_shop && this.residue_quantity == 0) {
                //卖完,分为下期待续/已卖完 两种模式
                if (product_residue) {
                    //下期待续
                    con_saleLayout?.visibility = View.VISIBLE
                    getView<TextView>(R.id.tv_coming_sale_time)?.text = con_saleLayout?.context?.getString(R.string.next_clock_open)
                } else {
                    //已卖完
                    con_saleLayout?.visibility = View.VISIBLE
                    getView<TextView>(R.id.tv_coming_sale_time)?.text = con_saleLayout?.context?.getString(R.string.bag_already_saled)
                }
            } else if (this.isGoingSell) {
                //即将开售
                con_saleLayout?.visibility = View.VISIBLE
                getView<TextView>(R.id.tv_coming_sale_time)?.text = TimeUtils.getMonthDayHourMinTimeBySecond(this.open_time) + " 开售"

            } else if (this.snap_sale != null) {
                // Any non-null snap_sale reaches this branch, active or not, and bindCountdown
                // decides the text or hides the layout again.
                con_saleLayout?.visibility = View.VISIBLE
                bindCountdown(con_saleLayout, this)
            }
        }
        return this
    }

    fun bindPrice(machineBean: Machine?): MachineViewHolder {
        machineBean?.run {
            val tv = getView<TextView>(R.id.tv_snap_sale)
            // tv_snap_sale is hidden first, so only the active branch shows the struck-through
            // original price.
            tv?.visibility = View.GONE
            // During an active sale, tv_price shows the snap price and tv_snap_sale shows the
            // original price struck through. tv_cut_price is hidden here, and bindDiscount hides
            // it again later in the chain.
            if (isSnapSaleActive(this.snap_sale)) {
                val snap_sale = this.snap_sale!!
                val originPrice = ConvertUtil.convertPrice(snap_sale.normal_price!!)
                val snapPrice = ConvertUtil.convertPrice(snap_sale.snap_price!!)
                getView<View>(R.id.tv_cut_price).visibility = View.GONE
                tv?.visibility = View.VISIBLE
                val spannableString = SpannableString("原价:" + tv?.resources?.getString(R.string.gacha_money_label) + originPrice)
                spannableString.setSpan(StrikethroughSpan(), 0, spannableString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                tv?.text = spannableString
                val spannable = SpannableStringBuilder(tv?.resources?.getString(R.string.gacha_money_label) + snapPrice)
                // The size span covers only the first character, the start of gacha_money_label,
                // and sets it to the gacha_font_title_1 dimension in pixels.
                spannable.setSpan(AbsoluteSizeSpan(getView<TextView>(R.id.tv_price).context.resources.getDimensionPixelSize(R.dimen.gacha_font_title_1)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                setText(R.id.tv_price,spannable)
            } else {
                val priceText = ConvertUtil.convertPrice(this.price)
                val spannable = SpannableStringBuilder(tv?.resources?.getString(R.string.gacha_money_label) + priceText)
                spannable.setSpan(AbsoluteSizeSpan(getView<TextView>(R.id.tv_price).context.resources.getDimensionPixelSize(R.dimen.gacha_font_title_1)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                setText(R.id.tv_price,spannable)
            }
        }
        return this
    }


    private fun bindCountdown(conSaleLayout: ConstraintLayout?, machineBean: Machine) {
        // Missing times default to 0, which lies in the past, so a snap sale without times ends in
        // the hidden branch.
        val startTime = machineBean.snap_sale?.start_at ?: 0L
        val endTime = machineBean.snap_sale?.end_at ?: 0L
        getView<TextView>(R.id.tv_coming_sale_time).run {
            // Times are in seconds and are compared with the clock divided by 1000. For example,
            // start_at 1000 at clock second 900 shows a start countdown for a gap of 100. After
            // end_at the layout is hidden.
            if (startTime > System.currentTimeMillis() / 1000) {
                text = "距离抢购开始" + TimeUtils.getGapTime2(startTime - System.currentTimeMillis() / 1000)
            } else if (endTime > System.currentTimeMillis() / 1000) {
                text = "距离抢购结束" + TimeUtils.getGapTime2(endTime - System.currentTimeMillis() / 1000)
            } else {
                conSaleLayout?.visibility = View.GONE
            }
        }

    }

    fun bindTitle(title: String?): MachineViewHolder {
        // A null or empty title leaves the text a recycled view had before.
        if (!TextUtils.isEmpty(title))
            setText(R.id.tv_title, title)

        return this
    }

    fun isSnapSaleActive(snapSale: SnapSale?): Boolean {
        // This is the same check as the adapter's copy: times in seconds, strict bounds, and
        // start_at and end_at read with !! once both prices are present.
        return snapSale != null && snapSale?.snap_price != null && snapSale?.normal_price != null
                && (snapSale?.start_at!!) * 1000 < System.currentTimeMillis() && (snapSale?.end_at!!) * 1000 > System.currentTimeMillis()
    }

    fun bindBadges(machineBean: Machine?): MachineViewHolder {
        machineBean ?: return this@MachineViewHolder
        // Only the first matching case applies, so a new badge wins over reserve. In that case
        // iv_badge_reserve keeps the GONE set earlier by bindComingSale.
        when {
            machineBean.isBadgeNew() -> {
                getView<View>(R.id.iv_badge_new)?.visibility = View.VISIBLE
                @Suppress("DEPRECATION") setImageResource(R.id.iv_badge_new, R.mipmap.gacha_item_badge_new)
            }
            machineBean.isBadgeReserve() -> {
                getView<View>(R.id.iv_badge_reserve)?.visibility = View.VISIBLE
                @Suppress("DEPRECATION") setImageResource(R.id.iv_badge_reserve, R.mipmap.gacha_icon_badge_reserve)
                getView<ImageView>(R.id.iv_badge_reserve)?.clearColorFilter()
            }
            machineBean.isUnBadgeReserve() -> {
                getView<View>(R.id.iv_badge_reserve)?.visibility = View.VISIBLE
                @Suppress("DEPRECATION") setImageResource(R.id.iv_badge_reserve, R.mipmap.gacha_icon_badge_reserve)
                // The unreserved state reuses the reserve icon, tinted gray. The reserve branch
                // clears the filter, so a recycled view does not keep the tint.
                getView<ImageView>(R.id.iv_badge_reserve).setColorFilter(getView<ImageView>(R.id.iv_badge_reserve).resources.getColor(R.color.gacha_color_font_gray_light))
            }
            else -> {
                getView<View>(R.id.iv_badge_reserve)?.visibility = View.GONE
            }
        }

        // tv_machine_buy is shown exactly for shop machines.
        if (machineBean.is_shop) {
            getView<View>(R.id.tv_machine_buy)?.visibility = View.VISIBLE
        } else {
            getView<View>(R.id.tv_machine_buy)?.visibility = View.GONE
        }
        return this
    }

}
