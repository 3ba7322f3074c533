/*
 * Binds each first-deposit reward tier to one row, made of a prize button and a horizontal strip
 * holding a coin entry, a plus icon and one cell per prize item. The button's background, text and
 * clickability come from the tier status and three adapter-wide flags. The flags are set through
 * setReceived, setDeposited and setHasReceivableTask and are read only inside convert, so they
 * must be set before rows are bound, or the rows rebound afterwards. Button taps go through the
 * base adapter's child-click registration, while taps on prize images go to
 * mDay7ProductClickListener as a RafflePrize built from the item.
 */
package cc.topop.sellevan.ui.noob.adapter

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.FirstDepositStatus
import cc.topop.sellevan.bean.responsebean.NoobDepositTask
import cc.topop.sellevan.bean.responsebean.NoobDepositTaskItem
import cc.topop.sellevan.bean.responsebean.RafflePrize
import cc.topop.sellevan.common.ext.gachaRuncatching
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.LoadImageUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import cc.topop.sellevan.ui.noob.adapter.ButtonBackgrounds
import cc.topop.sellevan.ui.noob.adapter.Day7ProductClickListener

class NoobFirstDepositAdapter : BaseQuickAdapter<NoobDepositTask, BaseViewHolder>(R.layout.item_noob_first_deposit_prize) {
    /**
     * Receives prize-image taps; while it is null, those taps do nothing.
     */
    var mDay7ProductClickListener: Day7ProductClickListener? = null

    /**
     * When true, convert applies the disabled background to every button after the status branch
     * has run, so this flag overrides whatever that branch chose.
     */
    private var isRechargeMode: Boolean = false
    /**
     * Together with isGiftClaimed, this flag is read only in the STATUS_UNFINISH branch of
     * convert: if either is true, an unfinished tier's button is disabled and gets no click
     * registration.
     */
    private var isGiftLocked: Boolean = false
    private var isGiftClaimed: Boolean = false

    /** The first-deposit gift was received: every button turns into a disabled recharge label. */
    fun setReceived(received: Boolean) { isRechargeMode = received }

    /** The user has deposited already, so unfinished tiers can no longer be recharged. */
    fun setDeposited(deposited: Boolean) { isGiftLocked = deposited }

    /** Some tier is receivable or received, so the other unfinished tiers are closed. */
    fun setHasReceivableTask(has: Boolean) { isGiftClaimed = has }

    /** While locked, taps on the prize buttons do nothing. */
    fun isLocked(): Boolean = isRechargeMode

    /**
     * Builds one prize cell with the give marker visible and the item image loaded; i is the
     * item's position in prize_items and is passed through to the image click.
     */
    private fun createItemView(
        i: Int,
        item: NoobDepositTaskItem,
        helper: BaseViewHolder,
    ): View {
        // The layout is inflated with a null parent, so the root's own layout params are not
        // applied; convert supplies LinearLayout params when it adds the view.
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.item_noob_first_deposit_prize_item, null)
        val tvGive = view.findViewById<ImageView>(R.id.iv_give)!!
        val ivImage = view.findViewById<ImageView>(R.id.iv_image)!!
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)!!
        tvGive.visibility = View.VISIBLE
        LoadImageUtils.loadImage(ivImage, item.item_image)
        // For example, an item titled "Card" with quantity 2 is captioned "Card x 2".
        tvTitle.text = "${item.item_title} x ${item.quantity}"

        ivImage.setOnClickListener {
            onItemImageClick(i, item, it)
        }
        return view
    }

    /**
     * Uses the same cell layout as the prize items but hides the give marker and shows a fixed
     * coin icon; when the task is null, 0 is passed to ConvertUtil.convertPrice.
     */
    private fun createCoinView(item: NoobDepositTask?): View {
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.item_noob_first_deposit_prize_item, null)
        val tvGive = view.findViewById<ImageView>(R.id.iv_give)!!
        val ivImage = view.findViewById<ImageView>(R.id.iv_image)!!
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)!!
        tvGive.visibility = View.GONE
        LoadImageUtils.loadImage(ivImage, R.mipmap.oqs_icon_coin)
        tvTitle.text = "欧币 x ${ConvertUtil.convertPrice(item?.require_gold ?: 0L)}"
        return view
    }

    /**
     * Rebuilds the same "title x quantity" caption shown in the cell as the prize name, so the
     * listener receives the visible text along with the image and index.
     */
    private fun onItemImageClick(index: Int, item: NoobDepositTaskItem, view: View) {
        gachaRuncatching {
            mDay7ProductClickListener?.onClick(
                index,
                RafflePrize(prize_name = "${item.item_title} x ${item.quantity}", prize_image = item.item_image)
            )
        }
    }

    override fun convert(holder: BaseViewHolder?, item: NoobDepositTask?) {
        // 设置背景
        holder?.getView<View>(R.id.v_bg)?.background =
            ButtonBackgrounds.base(mContext)
        // 按钮状态
        holder?.getView<TextView>(R.id.tv_get_prize)?.let { itemView ->
            itemView.setOnClickListener(null)
            // The button's listener is cleared just before this point, so a recycled row is
            // clickable only if this bind registers it again. Only the receivable case and an open
            // unfinished case register tv_get_prize; for any other status the else branch leaves
            // the background and text from the previous bind.
            when (item?.status) {
                FirstDepositStatus.STATUS_RECEIVE -> {
                    itemView.background = ButtonBackgrounds.disabled(mContext)
                    itemView.text = "已领取"
                }

                FirstDepositStatus.STATUS_RECEIVE_ENABLE -> {
                    itemView.background = ButtonBackgrounds.enabled(mContext)
                    holder.addOnClickListener(R.id.tv_get_prize)
                    itemView.text = "领取奖励"
                }

                FirstDepositStatus.STATUS_UNFINISH -> {
                    // When the gift is locked or claimed, the tier stays visible with its recharge
                    // amount but gets the disabled background and no click registration.
                    if (isGiftLocked || isGiftClaimed) {
                        itemView.background = ButtonBackgrounds.disabled(mContext)
                    } else {
                        itemView.background = ButtonBackgrounds.enabled(mContext)
                        holder.addOnClickListener(R.id.tv_get_prize)
                    }
                    if (item != null) {
                        itemView.text = "充值 ${ConvertUtil.convertPrice(item.require_gold)}元"
                    }
                }

                else -> {}
            }
            // This block runs after the status branch so that it wins: every row turns disabled,
            // and any tier not yet received, including a receivable one, shows the recharge
            // amount. Click registration from the branch above is left in place; isLocked()
            // reports this mode to the code that handles the clicks.
            if (isRechargeMode) {
                itemView.background = ButtonBackgrounds.disabled(mContext)
                if (item?.status == FirstDepositStatus.STATUS_RECEIVE) {
                    itemView.text = "已领取"
                } else if (item != null) {
                    itemView.text = "充值 ${ConvertUtil.convertPrice(item.require_gold)}元"
                }
            }
        }

        // 奖品列表（+欧币）
        holder?.getView<LinearLayout>(R.id.ll_prizes_layout)?.let { prizesLayout ->
            prizesLayout.removeAllViews()
            // The strip is cleared just before this point and then rebuilt on every bind, in the
            // order coin entry, plus icon, then prize items, so a recycled row never keeps another
            // tier's prize views.
            val coinView = createCoinView(item)
            prizesLayout.addView(
                coinView,
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                    gravity = Gravity.TOP
                    leftMargin = prizesLayout.resources.getDimension(R.dimen.dp_5).toInt()
                    topMargin = prizesLayout.resources.getDimension(R.dimen.gacha_interval_medium).toInt()
                }
            )
            // The plus icon sits lower than the cells, with a dp_40 top margin against
            // gacha_interval_medium, and has a dp_5 margin on both sides.
            prizesLayout.addView(
                ImageView(mContext).apply {
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                    setImageResource(R.mipmap.gacha_icon_noob_deposit_plus)
                },
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    gravity = Gravity.TOP
                    leftMargin = prizesLayout.resources.getDimension(R.dimen.dp_5).toInt()
                    topMargin = prizesLayout.resources.getDimension(R.dimen.dp_40).toInt()
                    rightMargin = prizesLayout.resources.getDimension(R.dimen.dp_5).toInt()
                }
            )
            val items = item?.prize_items as ArrayList<NoobDepositTaskItem>
            // Every item cell gets dp_10 right padding, but only the last one also gets a dp_10
            // right margin. With three items, for example, only the third adds that extra gap
            // before the strip ends.
            for (i in items.indices) {
                createItemView(
                    i,
                    items[i],
                    holder
                ).apply {
                    setPadding(paddingLeft, paddingTop, resources.getDimension(R.dimen.dp_10).toInt(), paddingBottom)
                }.let { itemPV ->
                    prizesLayout.addView(
                        itemPV,
                        LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                            .apply {
                                gravity = Gravity.TOP
                                topMargin = prizesLayout.resources.getDimension(R.dimen.gacha_interval_medium).toInt()
                                if (i == items.size - 1) {
                                    // 最后一项只留右边距
                                    rightMargin = prizesLayout.resources.getDimension(R.dimen.dp_10).toInt()
                                }
                            }
                    )
                }
            }
        }
    }
}
