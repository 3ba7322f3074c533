/*
 * Binds a mixed list of items into rows: reward tiers, probability rows, draw records, rank
 * entries, titles and recommendation cards, each keyed by its item type. The init block maps each
 * type to a layout, and convert reads the item's type and passes it to a bind helper or an inline
 * branch that casts it to its model class. Two mutable fields, showTotal and totalDraws, are read
 * at bind time and change counts, colors and labels. Rows already on screen pick up new values
 * only when they are bound again. Row position also feeds the output: rank number and color come
 * from adapterPosition, and probability rows draw edge lines at the first and last positions.
 */
package cc.topop.sellevan.ui.yifan.view.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.BlockTitle
import cc.topop.sellevan.bean.local.OqiDetailType
import cc.topop.sellevan.bean.responsebean.Product
import cc.topop.sellevan.bean.responsebean.YiFanRankListRes
import cc.topop.sellevan.bean.responsebean.YiFanRecord
import cc.topop.sellevan.common.ext.setBackGround
import cc.topop.sellevan.common.ext.setDynamicCount
import cc.topop.sellevan.common.ext.viewExt.setPaddingLeft
import cc.topop.sellevan.common.ext.viewExt.setPaddingRight
import cc.topop.sellevan.common.ext.viewExt.visibleOrGone
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.GachaSpannableStringBuilder
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.TimeUtils
import cc.topop.sellevan.ui.widget.GachaUserAvatarView
import cc.topop.sellevan.ui.widget.RewardTextView
import cc.topop.sellevan.ui.widget.RoundImageView
import cc.topop.sellevan.ui.yifan.ouqi.adapter.OuQiRecomdAdapter2

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.freddy.silhouette.widget.button.SleTextButton

import com.chad.library.adapter.base.entity.MultiItemEntity

import java.math.BigDecimal

class OqiDetailAdapter2 : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(mutableListOf()) {

    /**
     * When true, product and reward rows with level_kind <= 0 show only the total amount instead
     * of quantity/amount, and record rows change their icon visibility, name color and reward tag.
     */
    var showTotal = false
    /**
     * Read only by bindRewardRange, where a level_kind 3 product whose start and end both equal
     * this value gets the fixed last-draw label instead of a range.
     */
    var totalDraws = 0

    /**
     * TYPE_HEADER_RANK and TYPE_TIP_TITLE share one title layout; TYPE_TIP_TITLE is bound in
     * convert, while TYPE_HEADER_RANK has no branch there and keeps its inflated layout content.
     */
    init {
        addItemType(OqiDetailType.TYPE_ITEM_REWARD, R.layout.item_oqi_reward2)
        addItemType(OqiDetailType.TYPE_ITEM_PRO, R.layout.item_oqi_probability)
        addItemType(OqiDetailType.TYPE_ITEM_RECORD, R.layout.item_oqi_record)
        addItemType(OqiDetailType.TYPE_FOOT, R.layout.item_oqi_foot)
        // This type number is given as a literal; convert matches the same literal and binds the
        // row through OuQiRecomdAdapter2.bindBox.
        addItemType(3, R.layout.item_oqi_detail_recomd)
        addItemType(OqiDetailType.TYPE_TITLE, R.layout.item_oqi_detail_block_title)
        addItemType(
            OqiDetailType.TYPE_RELATED_RECOMD,
            R.layout.item_oqi_detail_related_title
        )
        addItemType(
            OqiDetailType.TYPE_HEADER_RANK,
            R.layout.item_oqi_detail_rank_list_title
        )
        addItemType(
            OqiDetailType.TYPE_ITEM_RANK,
            R.layout.item_oqi_detail_rank_list
        )
        addItemType(
            OqiDetailType.TYPE_TIP_TITLE,
            R.layout.item_oqi_detail_rank_list_title
        )
    }

    /**
     * Row model for a tip title; convert writes its tip into tipsTitle.
     */
    data class YiFanRecordTitleTip(val tip: String) : MultiItemEntity {
        override fun getItemType(): Int {
            return OqiDetailType.TYPE_TIP_TITLE
        }
    }

    /**
     * Row model for the related-recommendation title. convert has no branch for its type, so tip
     * is never read here, and the row shows its layout as inflated.
     */
    data class YiFanRecommendTitleTip(val tip: String? = null) : MultiItemEntity {
        override fun getItemType(): Int {
            return OqiDetailType.TYPE_RELATED_RECOMD
        }
    }

    /**
     * Dispatches on the item's type. Branches that hard-cast (tip title, rank) throw
     * ClassCastException if an item reports the type but is another class. Helpers using as? skip
     * binding silently instead.
     */
    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        val viewType = item.getItemType()
        // Passed as the rank background color for any position other than 1, 2 or 3.
        val errorColor = -1
        when (viewType) {
            OqiDetailType.TYPE_ITEM_REWARD -> {
                bindRewardRange(helper, item)
            }
            OqiDetailType.TYPE_ITEM_PRO -> {
                bindProduct(helper, item)
            }
            OqiDetailType.TYPE_ITEM_RECORD -> {
                bindRecord(helper, item)
            }
            3 -> {
                // Both margin casts below require these views to sit directly in a
                // ConstraintLayout, or the cast throws. The white card and zero margins are set
                // before bindBox, which then fills the row's content.
                helper.getView<CardView>(R.id.contentCard).setCardBackgroundColor(Color.WHITE)
                helper.getView<SleTextButton>(R.id.tv_mask_msg).layoutParams.let {
                    (it as ConstraintLayout.LayoutParams).setMargins(0, 0, 0, 0)
                }
                helper.getView<RoundImageView>(R.id.iv_content).layoutParams.let {
                    (it as ConstraintLayout.LayoutParams).setMargins(0, 0, 0, 0)
                }
                OuQiRecomdAdapter2.bindBox(helper, item)
            }
            OqiDetailType.TYPE_TITLE -> {
                bindBlockTitle(helper, item)
            }
            OqiDetailType.TYPE_TIP_TITLE -> {
                val titleTip = item as YiFanRecordTitleTip
                helper.setText(R.id.tipsTitle, titleTip.tip)
            }
            OqiDetailType.TYPE_ITEM_RANK -> {
                val rankBean = item as YiFanRankListRes.YiFanRankListBean
                // The rank shown is the row's position in the whole adapter list, so it counts any
                // rows before the rank entries. A rank entry at position 1 shows "1" and takes the
                // first color below.
                helper.setText(R.id.rankNum, helper.adapterPosition.toString())
                helper.setText(R.id.rankName, rankBean.user?.nickname)
                helper.setText(
                    R.id.rankDraw,
                    "当前${rankBean.drawNum}抽"
                )
                helper.getView<GachaUserAvatarView>(R.id.rankImg).setData(rankBean.user)
                helper.getView<SleTextButton>(R.id.rankBg)
                    .setColor(
                        when (helper.adapterPosition) {
                            1 -> Color.parseColor("#FFC800")
                            2 -> Color.parseColor("#80FFC800")
                            3 -> Color.parseColor("#4DFFC800")
                            else -> errorColor
                        }
                    )

            }
        }
    }


    private fun bindProduct(helper: BaseViewHolder, item: MultiItemEntity) {
        (item as? Product)?.let {
            LoadImageUtils.loadImageCenterCrop(helper.getView(R.id.proImg), it.image)
            helper.setText(R.id.proRewardName, it.name)
            // Example: quantity 3, amount 10 gives "3/10", 4 characters, so 12f. With showTotal
            // and amount 100 it becomes "总量 100", 6 characters, so 9f.
            var titleNumber = "${it.quantity}/${it.amount}"
            if (showTotal && it.level_kind <= 0) {
                titleNumber = "总量 ${it.amount}"
            }
            helper.getView<TextView>(R.id.proRewardNum)
                .apply {
                    text = titleNumber
                    if (titleNumber.length > 5) {
                        textSize = 9f
                    } else {
                        textSize = 12f
                    }
                }
            helper.getView<RewardTextView>(R.id.tv_pro_reward).apply {
                setRewardText(it.level_name, it.level_color, it.level_transparency_rate)
            }
            @Suppress("NAME_SHADOWING")
            val probability =
                BigDecimal(it.probability.toString()).multiply(BigDecimal("100")).toDouble()
            val probabilityText = probability.toString()
            var shownText = probabilityText
            // The value is padded to two decimals when it has one, e.g. 5.0 gives "5.00%". A value
            // whose toString uses exponent form has no second part before the dot split, and parts[1]
            // would throw.
            val parts = probabilityText.split(".")
            if (parts[1].length == 1) {
                shownText = "${shownText}0"
            }
            helper.setText(
                R.id.proRewardPro,
                "${shownText}%"
            )
                .setVisible(R.id.topline, helper.adapterPosition == 0)
                .setVisible(R.id.bottom_line, helper.adapterPosition == data.size - 1)
        }
    }

    private fun bindRecord(helper: BaseViewHolder, item: MultiItemEntity) {
        // Hard cast: an item of the record type that is not a YiFanRecord throws here.
        val record = item as YiFanRecord
        helper.getView<ImageView>(R.id.iv_record_chou).apply {
            // Draw types 3 to 7 each map to a fixed icon. Any other value gives -1, which skips
            // setImageResource and hides the icon.
            val resId = when (record.draw_type) {
                7 -> {
                    R.mipmap.oqs_icon_chou50
                }
                6 -> {
                    R.mipmap.oqs_icon_chou20
                }
                5 -> {
                    R.mipmap.oqs_icon_chou5
                }
                4 -> {
                    R.mipmap.oqs_icon_chouall
                }
                3 -> {
                    R.mipmap.oqs_icon_chou10
                }
                else -> -1
            }
            if (resId != -1) {
                setImageResource(resId)
            }
            // Shown only for a known draw type, and then only when showTotal is false or the
            // record has level_kind > 0. Example: draw_type 5, showTotal true, level_kind 0 leaves
            // it gone.
            visibleOrGone(
                (resId != -1
                        && record.level_kind > 0
                        && showTotal
                        || (resId != -1 && !showTotal))
            )
        }

        helper.getView<TextView>(R.id.tv_record_detail)
            .apply {
                text =
                    "${record.lottery_range_start}-${record.lottery_range_end}抽中共购买${record.lottery_counts}抽"
                // The range text is written for every record but hidden when lottery_counts is 0.
                visibleOrGone(record.lottery_counts != 0)
            }
        // An id of -1 marks a placeholder row. It stays INVISIBLE so it still takes space, and the
        // binding after this point is skipped. The icon and detail text above are still set.
        if (record.id == -1L) {
            helper.itemView.visibility = View.INVISIBLE
            return
        }
        // Recycled rows may have been placeholders before, so visibility is reset here on every
        // real record.
        helper.itemView.visibility = View.VISIBLE
        if (record.user?.is_vip == true) {
            helper.setTextColor(
                R.id.tv_user,
                mContext.resources.getColor(R.color.gacha_color_membership_card_red)
            )
            helper.setVisible(R.id.iv_vip, true)
        } else {
            helper.setTextColor(R.id.tv_user, mContext.resources.getColor(R.color.black))
            helper.setVisible(R.id.iv_vip, false)
        }
        helper.setText(R.id.tv_user, record.user?.nickname)
            .setText(R.id.tv_product, record.name)
            .setText(R.id.tv_time, TimeUtils.getShortTimeBySecond(record.create_at))
        // Special rewards always use #FCA043. Other records use it only for level 1 to 4 with
        // showTotal false, and #63B8FF otherwise.
        if (record.isSpecialReward().not()) {
            if (record.level in 1..4 && !showTotal) {
                helper.setTextColor(R.id.tv_product, Color.parseColor("#FCA043"))
            } else {
                helper.setTextColor(R.id.tv_product, Color.parseColor("#63B8FF"))
            }
        } else {
            helper.setTextColor(R.id.tv_product, Color.parseColor("#FCA043"))
        }
        helper.getView<RewardTextView>(R.id.tv_reward).apply {
            setRewardText(record.level_name, record.level_color, record.level_transparency_rate)
        }
        helper.getView<TextView>(R.id.tv_record_detail).apply {
            setTextColor(Color.parseColor(record.level_color))
        }
        // With showTotal false, tv_reward's visibility is not touched here and keeps whatever the
        // layout or an earlier bind left.
        if (showTotal) {
            helper.setGone(R.id.tv_reward, record.isSpecialReward())
        }
        val userAvatar = helper.getView<GachaUserAvatarView>(R.id.gacha_user_avatar_view)
        // Special rewards show the avatar, the top tip and the time. Other records hide the avatar
        // and top tip and remove the time view.
        if (record.isSpecialReward()) {
            userAvatar.setVisibility(View.VISIBLE)
            userAvatar.setData(record.user)
            helper.setVisible(R.id.tv_top_tip, true)
            helper.setGone(R.id.tv_time, false)
        } else {
            userAvatar.setVisibility(View.GONE)
            helper.setVisible(R.id.tv_top_tip, false)
            helper.setGone(R.id.tv_time, true)
        }
        helper.getView<TextView>(R.id.tv_get).apply {
            // An index of -1 gives the plain label. Otherwise, for index 12, the text names
            // "第12抽", and that substring is colored #FCA043. level_kind 0 uses the plain wording
            // and other kinds the extra-reward wording.
            if (record.lottery_index != -1) {
                val index = "第${record.lottery_index}抽"
                val txt = (if (record.level_kind == 0) {
                    " 在 $index 获得"
                } else {
                    " 在 $index 额外获得"
                })
                text = GachaSpannableStringBuilder(txt)
                    .setSpanAllIndexForColorSpan(Color.parseColor("#FCA043"), index).build()
            } else {
                text = " 获得"
            }
        }
    }

    private fun bindRewardRange(helper: BaseViewHolder, item: MultiItemEntity) {
        (item as? Product)?.let { product ->
            LoadImageUtils.loadImageCenterCrop(helper.getView(R.id.iv_content), product.image)
            helper.getView<RewardTextView>(R.id.tv_reward).let { rewardTextView ->
                rewardTextView.setRewardText(
                    product.level_name,
                    product.level_color,
                    product.level_transparency_rate
                )
            }
            helper.getView<SleTextButton>(R.id.tvRewardRange).let {
                // Any exception while setting the label or its background is caught and dropped,
                // so the row keeps binding the views that follow.
                runCatching {
                    // Kind 4 gets a fixed label. Kind 3 with start == end == totalDraws gets the
                    // last-draw label. All other cases show the start-end range. Example: start
                    // 80, end 80, totalDraws 80 gives the last-draw label, but totalDraws 100
                    // gives "80-80抽中随机".
                    it.text = when {
                        (item as? Product)?.level_kind == 4 -> "本场抽数最多可获得"
                        else -> {
                            if ((item as? Product)?.level_kind == 3) {
                                if ((item as? Product)?.start == (item as? Product)?.end) {
                                    if ((item as? Product)?.start == totalDraws) {
                                        "最后一抽必得"
                                    } else {
                                        "${(item as? Product)?.start}-${(item as? Product)?.end}抽中随机"
                                    }
                                } else {
                                    "${(item as? Product)?.start}-${(item as? Product)?.end}抽中随机"
                                }
                            } else {
                                "${(item as? Product)?.start}-${(item as? Product)?.end}抽中随机"
                            }

                        }

                    }
                    it.setBackGround(product.level_kind)
                }
            }
            // The range label and the opened marks apply only to level_kind > 0. rewardStatus also
            // shows whenever processing is true, and its taps go to the adapter's child-click
            // listener.
            helper.setVisible(R.id.tvRewardRange, product.level_kind > 0)
                .setVisible(
                    R.id.rewardStatus,
                    product.processing ||
                            (product.quantity == product.amount && product.level_kind > 0)
                )
                .addOnClickListener(R.id.rewardStatus)
                .setVisible(
                    R.id.iv_reward_opened,
                    (product.quantity <= 0) && product.level_kind > 0
                )
                .setVisible(
                    R.id.tv_reward_opened,
                    (product.quantity <= 0) && product.level_kind > 0
                )
            // Follows the same showTotal rule as the probability rows: with showTotal and
            // level_kind <= 0, only the total amount is shown.
            helper.getView<TextView>(R.id.tv_remain)
                .setDynamicCount(
                    if (showTotal && product.level_kind <= 0) {
                        "总量 ${
                            product.amount
                        }"
                    } else {
                        "剩余 ${(product.quantity)}/${product.amount}"
                    }
                )
        }
    }

    /**
     * Items that are not a BlockTitle leave the row unbound. The 12dp horizontal padding is
     * converted to pixels with the row's own context on each bind.
     */
    private fun bindBlockTitle(helper: BaseViewHolder, item: MultiItemEntity) {
        (item as? BlockTitle)?.let { bt ->
            helper.itemView.setPaddingLeft(
                DensityUtil.dip2px(
                    helper.itemView.context,
                    12f
                )
            )
            helper.itemView.setPaddingRight(
                DensityUtil.dip2px(
                    helper.itemView.context,
                    12f
                )
            )
            // A null or empty showMoreText hides the see-more mask. Its taps still reach the
            // adapter's child-click listener when it is shown.
            helper.setVisible(
                R.id.view_see_more_mask,
                bt.showMoreText?.isNotEmpty() ?: false
            )
                .setText(R.id.tv_title, bt.title)
                .addOnClickListener(R.id.view_see_more_mask)
        }
    }
}
