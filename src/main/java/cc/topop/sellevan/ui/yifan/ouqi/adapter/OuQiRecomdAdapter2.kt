/*
 * Renders a mixed RecyclerView list of section-title rows, box cards (view type 3) and a bottom
 * footer row. convert picks a binder by itemType and calls the companion's bindBlockTitle or
 * bindBox, which take a holder and an item. The footer type has no binder. getVisibleBoxIds and
 * updateBoxes both convert between adapter positions and data indices by subtracting or adding
 * headerLayoutCount. updateBoxes copies fresh server Box state into matching OuQiClassifyBox
 * entries, then requests rebinds for them.
 */
package cc.topop.sellevan.ui.yifan.ouqi.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.RecommendType
import cc.topop.sellevan.bean.local.BlockTitle
import cc.topop.sellevan.bean.local.type.CommonRecyItemType
import cc.topop.sellevan.bean.responsebean.OuQiClassifyBox
import cc.topop.sellevan.bean.responsebean.Box
import cc.topop.sellevan.common.ext.viewExt.visible
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.RecycleViewManagerUtils
import cc.topop.sellevan.common.utils.TimeUtils

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import com.chad.library.adapter.base.entity.MultiItemEntity



/**
 * 推荐列表适配器
 */
class OuQiRecomdAdapter2 : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(ArrayList<MultiItemEntity>()) {

    /**
     * Each view type gets its own layout; type 3 is the box card, and the footer layout is only
     * inflated because convert has no branch for it.
     */
    init {
        addItemType(RecommendType.BLOCK_TITLE, R.layout.item_recomd_block_title2)
        addItemType(3, R.layout.item_ouqi_common2)
        addItemType(CommonRecyItemType.TYPE_ITEM_LAST_BOTTOM, R.layout.layout_item_common_ge_b)
    }

    /**
     * The two "see more" click listeners are attached on every holder before dispatch, whatever
     * the item type. A null item gets nothing beyond those listeners.
     */
    override fun convert(helper: BaseViewHolder, item: MultiItemEntity?) {
        helper.run {
            // 查看更多点击事件
            addOnClickListener(R.id.con_see_more)
            addOnClickListener(R.id.lookAllBg)
            item?.itemType?.run {
                when (this) {
                    RecommendType.BLOCK_TITLE -> bindBlockTitle(helper, item)
                    3 -> bindBox(helper, item)
                }
            }
        }
    }

    /**
     * Visible positions come from the layout manager and include header rows, so each is shifted
     * by headerLayoutCount before lookup. Example: with one header and rows 0..4 on screen, data
     * indices -1..3 are checked. runCatching swallows any failure on positions that do not map to
     * data, and only OuQiClassifyBox entries contribute ids.
     */
    fun getVisibleBoxIds(rvData: RecyclerView): ArrayList<Long> {
        val visibleFirstAndLastPosition = RecycleViewManagerUtils().getVisibleFirstAndLastPosition(rvData)
        val firstVisibleItemPosition = visibleFirstAndLastPosition.first
        val lastVisibleItemPosition = visibleFirstAndLastPosition.second
        val ids = arrayListOf<Long>()
        for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
            kotlin.runCatching {
                val item = getItem(i - headerLayoutCount)
                if (item is OuQiClassifyBox) {
                    ids.add(item.id)
                }
            }
        }
        return ids
    }



    /**
     * A null list changes nothing. For each incoming box, every data entry with the same id gets
     * its end flag, totals and favourite state overwritten. Its products are then merged by
     * product id.
     */
    fun updateBoxes(mBoxs: List<Box>?) {
        mBoxs?.forEach { box ->
            data.filter { it is OuQiClassifyBox && it.id == box.id }.forEach {
                it as OuQiClassifyBox
                val index = data.indexOf(it)
                it.let {
                    it.is_end = box.is_end
                    it.amount = box.amount
                    it.quantity = box.quantity
                    it.is_favorite = box.is_favorite
                    it.favorite = box.favorite
                    // Products are merged only when both sides have a list. Local products with no
                    // incoming match keep their old amount and quantity.
                    it.products?.run {
                        box.products?.forEach { product ->
                            find { it.id == product.id }?.let {
                                it.amount = product.amount
                                it.quantity = product.quantity
                            }
                        }
                    }
                }
                // Runs once per matched entry. It starts at the row's adapter position and covers
                // mBoxs.size rows. Example: data index 2, one header, three boxes gives positions
                // 3..5.
                notifyItemRangeChanged(index + headerLayoutCount, mBoxs.size)
            }

        }
    }

    /**
     * 赠品
     */
    class RewardAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_oqs_reward) {
        /**
         * Binds each reward string straight into the count text view.
         */
        override fun convert(helper: BaseViewHolder, item: String?) {
            helper.setText(R.id.tv_oqs_reward_count, item)
        }
    }

    companion object {

        /**
         * 绑定title
         */
        fun bindBlockTitle(helper: BaseViewHolder, item: MultiItemEntity) {
            with(item as? BlockTitle ?: return) {
                // In this holder API setGone(id, true) means visible, so "see more" shows only
                // when showMoreText is non-empty. A null text hides it.
                helper.setGone(R.id.con_see_more, showMoreText?.isNotEmpty() == true)
                    .setText(R.id.tv_see_all, showMoreText)
                    .setText(R.id.tv_card_name, title)
                // Only the section with exactly this title gets a 12sp see-all label. Other titles
                // keep the layout's size. Because holders are recycled, a reused holder may still
                // carry the 12sp size.
                if (title == "能量值专场") {
                    helper.getView<TextView>(R.id.tv_see_all).textSize = 12F
                }
            }
        }

        /**
         * 绑定盒子item
         */
        fun bindBox(helper: BaseViewHolder, item: MultiItemEntity) {
            with(item as? OuQiClassifyBox ?: return) {

                //进度条
                with(helper.getView<ProgressBar>(R.id.oqi_list_item_progrss_view)) {
                    // Very small but nonzero progress is drawn as 3 of 100 so a sliver stays
                    // visible. Example: quantity 1, amount 100 is 1%, so the bar shows 3/100.
                    // Quantity 0 shows an empty bar. With amount 0 and quantity above 0, the
                    // percent is infinite and fails the check, so the bar keeps max 0.
                    max = amount
                    progress = quantity
                    val percent = quantity.toFloat() / (amount.toFloat()) * 100
                    if (percent <= 3f && quantity != 0) {
                        max = 100
                        progress = 3
                    }
                }

                //进度文字
                helper.setText(R.id.tv_progress, " ${quantity}/${amount} ")

                //标题
                helper.setText(R.id.tv_content, name)
                    .setText(R.id.tv_price, ConvertUtil.convertPrice(price))
                    .getView<TextView>(R.id.tv_like_count).text = "${favorite ?: 0}"
                // The like count and the heart icon share the selected state from is_favorite. A
                // null favorite count is shown as 0.
                helper.getView<TextView>(R.id.tv_like_count).isSelected = is_favorite
                with(helper.getView<ImageView>(R.id.iv_like)) {
                    isSelected = is_favorite
                }

                //VIP专享
                helper.setGone(R.id.iv_xiangou, is_vip_special)
                // The outline badge is visible only for a non-blank outline; its image is loaded
                // further down.
                helper.setGone(R.id.playCate, outline?.isNullOrBlank() == false)
                //标签
                val tagsLayout = helper.getView<LinearLayout>(R.id.ll_tags)
                // Holders are recycled, so earlier tags are removed first; otherwise labels from a
                // previous box would pile up.
                tagsLayout.removeAllViews()
                createLabelViews(tagsLayout.context, this)
                    .forEach {
                        tagsLayout.addView(it)
                    }
                // Each tag gets a 4dp left margin. If a child's params are not LinearLayout
                // params, runCatching silently stops the loop at that child.
                kotlin.runCatching {
                    //标签左间距
                    for (j in 0 until tagsLayout.childCount) {
                        val view = tagsLayout.getChildAt(j)
                        val params = view.layoutParams as LinearLayout.LayoutParams
                        params.leftMargin = (tagsLayout.context.resources.getDimension(
                            R.dimen.dp_4
                        )).toInt()
                        view.layoutParams = params
                    }
                }
                // The query part is dropped before loading, e.g. "a.png?w=1" loads "a.png".
                // dontTransform skips Glide's scaling transformations.
                if (!outline.isNullOrBlank()) {
                    Glide.with(helper.getView<ImageView>(R.id.playCate))
                        .asBitmap()
                        .load(outline!!.substringBefore("?"))
                        .dontTransform()
                        .into(helper.getView<ImageView>(R.id.playCate))

                }
                // 结束，或者开始
                when {
                    // An ended box takes priority over a not-yet-started one. open_time is in
                    // seconds and becomes milliseconds, e.g. 1000 becomes 1000000.
                    isEnd -> {
                        helper.setGone(R.id.tv_mask_msg, true)
                        helper.setText(R.id.tv_mask_msg, "已结束")
                    }
                    isDoNotStart() -> {
                        helper.setGone(R.id.tv_mask_msg, true)
                        helper.setText(
                            R.id.tv_mask_msg,
                            "开始时间: ${TimeUtils.getTime(open_time.toLong() * 1000)}"
                        )
                    }
                    else -> {
                        helper.setGone(R.id.tv_mask_msg, false)
                    }
                }
                // Taps on the like area reach the adapter's child-click listener, not the row's
                // click.
                helper.addOnClickListener(R.id.like_layout)
                //能量点相关
                if (!isCoinPlay()) {
                    // The cover URL is stored as a view tag, so rebinding the same box skips
                    // reloading the rounded image and avoids a flicker.
                    helper.getView<ImageView>(R.id.iv_content).run {
                        val viewTag = getTag(R.id.tag_energy_list_img)
                        if(viewTag?.toString()!=cover) {
                            LoadImageUtils.loadRoundImage(this, cover, R.dimen.dp_6)
                            setTag(R.id.tag_energy_list_img, cover)
                        }
                        helper.setGone(R.id.tv_price_left_label, false)
                        // There are three cases. Both luck and point above 0 show both values,
                        // with "+" after luck. Luck only hides tv_up. Otherwise only point is
                        // shown, even when it is 0.
                        if (luck > 0 && point > 0) {
                            helper.getView<TextView>(R.id.tv_price).run {
                                visible()
                                text = "${luck}+"
                                val drawableLeft = context.getDrawable(R.mipmap.oqs_icon_energy)
                                // setCompoundDrawables does not size the drawable itself, so
                                // explicit 22dp square bounds are set first.
                                val dp: Int = DensityUtil.dip2px(context, 22f)
                                drawableLeft?.setBounds(0, 0, dp, dp)
                                setCompoundDrawables(drawableLeft, null, null, null)
                            }

                            helper.getView<TextView>(R.id.tv_up).run {
                                visible()
                                text = "${point}"
                                val drawableLeft = context.getDrawable(R.mipmap.oqs_icon_cookie)
                                val dp: Int = DensityUtil.dip2px(context, 22f)
                                drawableLeft?.setBounds(0, 0, dp, dp)
                                setCompoundDrawables(drawableLeft, null, null, null)

                            }
                        } else if (luck > 0) {
                            helper.getView<TextView>(R.id.tv_price).run {
                                visible()
                                text = "${luck}"
                                val drawableLeft = context.getDrawable(R.mipmap.oqs_icon_energy)
                                val dp: Int = DensityUtil.dip2px(context, 22f)
                                drawableLeft?.setBounds(0, 0, dp, dp)
                                setCompoundDrawables(drawableLeft, null, null, null)
                            }
                            helper.setGone(R.id.tv_up, false)

                        } else {
                            helper.getView<TextView>(R.id.tv_up).run {
                                visible()
                                text = "${point}"
                                val drawableLeft = context.getDrawable(R.mipmap.oqs_icon_cookie)
                                val dp: Int = DensityUtil.dip2px(context, 22f)
                                drawableLeft?.setBounds(0, 0, dp, dp)
                                setCompoundDrawables(drawableLeft, null, null, null)
                            }
                            helper.setGone(R.id.tv_price, false)
                        }
                    }
                } else {
                    //奥奇币相关
                    Glide.with(helper.getView<ImageView>(R.id.iv_content))
                        .load(cover)
                        .into(helper.getView<ImageView>(R.id.iv_content))

                    // The coin branch shows the price label and tv_price and hides tv_up. It then
                    // clears any energy icon left on tv_price by an earlier bind of a recycled
                    // holder.
                    helper.setGone(R.id.tv_price_left_label, true)
                        .setGone(R.id.tv_up, false)
                        .setGone(R.id.tv_price, true)

                    helper.getView<TextView>(R.id.tv_price).run {
                        setCompoundDrawables(null, null, null, null)
                    }
                }
            }
        }


        /**
         * Builds one image per label in list order; a box with no labels yields an empty list and
         * an empty tag row.
         */
        fun createLabelViews(context: Context, box: OuQiClassifyBox): MutableList<ImageView> {
            val labels = arrayListOf<ImageView>()
            for (label in box.labels) {
                labels.add(createLabelImage(context, label.color, label.text))
            }

            return labels
        }

        fun createLabelImage(
            context: Context,
            bg: Int,
            text: String
        ): ImageView {
            // The image comes from the bg value used as a drawable resource id, with default
            // layout params.
            return ImageView(context).apply {
                setImageResource(bg)
            }
        }
    }

}
