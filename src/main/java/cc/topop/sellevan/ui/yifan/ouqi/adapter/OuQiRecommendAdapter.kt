/*
 * Binds the rows of a multi-type recommendation list built on BaseMultiItemQuickAdapter. Layouts
 * are registered per item type in init, and convert routes each row by its itemType to one of
 * three binders. Common rows and block titles are bound by functions in the companion ItemBinder,
 * which take the Context and an isYifanBox flag as arguments, so they can be called without an
 * adapter instance. Contend rows are bound by a private method that uses the adapter's own
 * mContext. Taps on registered child views reach whatever item-child click listener is set on the
 * adapter, while a block title handles its own tap by routing to target_uri.
 */
package cc.topop.sellevan.ui.yifan.ouqi.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.RecommendType
import cc.topop.sellevan.bean.local.BlockTitle
import cc.topop.sellevan.bean.responsebean.OuQiClassifyBox
import cc.topop.sellevan.bean.responsebean.Product
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.common.utils.TimeUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity

class OuQiRecommendAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(arrayListOf<MultiItemEntity>()) {

    /**
     * The literal types 2 and 3 must match both the itemType values the items report and the
     * branches in convert, or rows get the wrong layout or stay unbound.
     */
    init {
        addItemType(2, R.layout.item_ouqi_contend)
        addItemType(3, R.layout.item_ouqi_common)
        addItemType(RecommendType.BLOCK_TITLE, R.layout.item_recommand_block_title)
    }

    /**
     * Every function here receives its Context as a parameter, because a companion has no access
     * to the adapter's mContext.
     */
    companion object ItemBinder {
        /**
         * Each branch sets visibility explicitly because recycled holders keep the previous row's
         * state. An ended box wins over one that has not started. open_time is in seconds and is
         * multiplied to milliseconds, so 5 becomes 5000; a null open_time formats 0.
         */
        private fun updateFinishState(box: OuQiClassifyBox, holder: BaseViewHolder) {
            if (box.isEnd) {
                holder.setVisible(R.id.tv_finish, true)
                holder.setText(R.id.tv_finish, "已结束")
            } else {
                if (box.isDoNotStart()) {
                    holder.setVisible(R.id.tv_finish, true)
                    holder.setText(
                        R.id.tv_finish,
                        "开售时间 ${TimeUtils.getTime(box.open_time?.times(1000) ?: 0)}"
                    )
                } else {
                    holder.setVisible(R.id.tv_finish, false)
                }
            }
        }

        @SuppressLint("SetTextI18n")
        fun bindClassifyItem(
            holder: BaseViewHolder?,
            item: MultiItemEntity,
            mContext: Context,
            isYifanBox: Boolean = false
        ) {
            // Items of any other class, or a null holder, leave the row untouched.
            if (item is OuQiClassifyBox && holder != null) {
                val item = item
                val firstAmount = item.first_amount
                val lastAmount = item.last_amount
                // A zero amount hides its description, although the text is still set. With
                // lastAmount 1 the wording says the final single draw; any other value uses the
                // general "last N draws" wording.
                holder.setVisible(R.id.tv_first_desc, firstAmount != 0)
                holder.setVisible(R.id.tv_last_desc, lastAmount != 0)

                holder.setText(R.id.tv_first_desc, "本场First赏前${firstAmount}抽选")
                if (lastAmount == 1) {
                    holder.setText(R.id.tv_last_desc, "本场Last赏最后${lastAmount}抽获得")
                } else {
                    holder.setText(R.id.tv_last_desc, "本场Last赏后${lastAmount}抽选")
                }

                val container = holder.getView<ConstraintLayout>(R.id.container)
                // Only the horizontal padding changes to dp_4, and only for callers passing
                // isYifanBox; the vertical padding is kept.
                if (container != null && isYifanBox) {
                    val dim = mContext.resources.getDimension(R.dimen.dp_4).toInt()
                    container.setPadding(dim, container.paddingTop, dim, container.paddingBottom)
                }

                // These clicks are delivered through the adapter's item-child click callback, not
                // handled here.
                holder.addOnClickListener(R.id.iv_image)
                    .addOnClickListener(R.id.tv_collect_count)
                    .addOnClickListener(R.id.iv_collect_icon)
                    .addOnClickListener(R.id.ll_like)

                // A null favorite count is shown as "0".
                holder.setText(R.id.tv_collect_count, (item.favorite ?: 0).toString())

                val icon = holder.getView<ImageView>(R.id.iv_collect_icon)
                if (item.is_favorite) {
                    icon.setImageResource(R.mipmap.gacha_item_icon_like)
                } else {
                    icon.setImageResource(R.mipmap.gacha_item_icon_dislike)
                }

                val priceStr =
                    SpannableStringBuilder(
                        mContext.resources.getString(R.string.gacha_money_label) + ConvertUtil.convertPrice(
                            item.price
                        )
                    )

                // The span covers index 0 to 1, so only the first character of the string, which
                // comes from gacha_money_label, is drawn at font_large_16.
                priceStr.setSpan(
                    AbsoluteSizeSpan(
                        mContext.resources.getDimension(R.dimen.font_large_16).toInt()
                    ),
                    0,
                    1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )


                holder.setText(R.id.tv_price, priceStr)

                val imageView = holder.getView<ImageView>(R.id.iv_image)
                if (imageView != null) {
                    LoadImageUtils.loadImage(imageView, item.cover)
                }

                // The count reads quantity/amount, for example 30 and 80 give "30/80", and
                // setProgress then fills the bar 30 of a maximum of 80.
                holder.setText(R.id.tv_count, "${item.quantity}" + "/" + item.amount)
                val progressBar = holder.getView<ProgressBar>(R.id.progress)
                if (progressBar != null) {
                    // The box itself chooses which progress drawable to use, through
                    // progressDrawable().
                    progressBar.progressDrawable =
                        mContext.resources.getDrawable(item.progressDrawable())
                }
                holder.setProgress(R.id.progress, item.quantity, item.amount)

                // These are debug logs only; both times are converted from seconds to milliseconds
                // before formatting.
                TLog.d("adapter", "开售时间 starttime->${TimeUtils.getTime(item.start_time * 1000)}")
                TLog.d(
                    "adapter",
                    "开售时间 opentime -> ${TimeUtils.getTime(item.open_time?.times(1000) ?: 0)}"
                )

                updateFinishState(item, holder)

                // at most four prize levels of the normal kind are listed
                item.products?.let {
                    // The container is cleared first, or a recycled row would keep the previous
                    // item's prize tags.
                    val container = holder.getView<LinearLayout>(R.id.ll_yifan_container)
                    container?.removeAllViews()

                    // Only products with level_kind 0 are kept, and combineSameLevel merges them
                    // by level; each entry's value supplies level_name and totalQuantity.
                    val levels = arrayListOf<Product>()
                    for (i in it) {
                        if (i.level_kind == 0) {
                            levels.add(i)
                        }
                    }

                    val c = Product.combineSameLevel(levels)

                    // index keeps counting past four, but views are only inflated while it is
                    // below 4, so six combined levels produce four tags.
                    var index = 0
                    for (i in c) {
                        if (index < 4) {
                            val tag = LayoutInflater.from(mContext)
                                .inflate(R.layout.item_yifan_list_item, container, false) as TextView
                            tag.text = "${i.value.level_name}" + " ：${i.value.totalQuantity}"
                            container?.addView(tag)
                        }
                        index++
                    }
                }

                // Labels are rebuilt on every bind for the same recycling reason as the prize
                // tags.
                val tagContainer = holder.getView<LinearLayout>(R.id.ll_tags)
                tagContainer.removeAllViews()
                for (i in createLabelViews(mContext, item, "#FF00FF")) {
                    tagContainer.addView(i)
                }
                // The margin is applied after addView, so the params are the ones the LinearLayout
                // generated. A failed cast or lookup is swallowed and leaves the tags unspaced.
                try {
                    val count = tagContainer.childCount
                    for (i in 0 until count) {
                        val child = tagContainer.getChildAt(i)
                        val p = child.layoutParams as LinearLayout.LayoutParams
                        p.leftMargin = mContext.resources.getDimension(R.dimen.dp_6).toInt()
                        child.layoutParams = p
                    }
                } catch (e: Throwable) {

                }
            }
        }

        /**
         * Builds one TextView per entry of item.labels, in order; no labels gives an empty list.
         */
        private fun createLabelViews(context: Context, item: OuQiClassifyBox, color: String): List<TextView> {
            val list = arrayListOf<TextView>()

            for (i in item.labels) {
                list.add(createLabelView(context, i.color, i.text))
            }
            return list
        }

        /**
         * Each label gets white text at gacha_font_title_3 in pixels, a rounded rectangle
         * background filled with the label's color int, and padding of dp_9 horizontally and dp_2
         * vertically.
         */
        private fun createLabelView(context: Context, color: Int, text: String?) = TextView(context).apply {
            setTextColor(resources.getColor(R.color.oqs_color_white))
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen.gacha_font_title_3)
            )

            val drawable = GradientDrawable()
            drawable.setColor(color)
            drawable.shape = GradientDrawable.RECTANGLE
            drawable.cornerRadius = resources.getDimension(R.dimen.gacha_redius_small)

            setBackgroundDrawable(drawable)

            val padding_v = resources.getDimension(R.dimen.dp_2).toInt()
            val padding_h = resources.getDimension(R.dimen.dp_9).toInt()

            setPadding(padding_h, padding_v, padding_h, padding_v)

            this.text = text
        }

        @SuppressLint("SetTextI18n")
        fun bindBlockTitle(holder: BaseViewHolder?, item: MultiItemEntity, isYifanBox: Boolean = false) {
            // The holder may be null, so views are fetched with safe calls and every later step
            // tolerates missing views.
            if (item is BlockTitle) {
                val tvMore: TextView? = holder?.getView(R.id.tv_more)
                val ivMore: ImageView? = holder?.getView(R.id.iv_more)
                val tvTitle: TextView? = holder?.getView(R.id.tv_title)

                tvTitle?.text = item.title

                // A null or empty showMoreText hides both the text and the arrow together;
                // otherwise both are shown.
                if (item.showMoreText == null || item.showMoreText == "") {
                    tvMore?.visibility = View.GONE
                    ivMore?.visibility = View.GONE
                } else {
                    tvMore?.text = item.showMoreText
                    tvMore?.visibility = View.VISIBLE
                    ivMore?.visibility = View.VISIBLE
                }

                if (holder != null) {
                    val container = holder.getView<ConstraintLayout>(R.id.container)
                    if (container != null) {
                        container.setBackgroundResource(R.color.gacha_interal_line)

                        // Padding is read through tvMore's resources; if tvMore is missing, the
                        // existing padding values are kept.
                        if (isYifanBox) {
                            container.setPadding(
                                tvMore?.resources?.getDimension(R.dimen.dp_4)?.toInt()
                                    ?: container.paddingLeft,
                                container.paddingTop,
                                tvMore?.resources?.getDimension(R.dimen.dp_4)?.toInt()
                                    ?: container.paddingRight,
                                tvMore?.resources?.getDimension(R.dimen.dp_2)?.toInt()
                                    ?: container.paddingBottom
                            )
                        }

                        // The listener is replaced on every bind and captures this item, so a
                        // recycled row routes to its current target_uri; a null uri makes the tap
                        // do nothing.
                        container.setOnClickListener(View.OnClickListener {
                            if (item.target_uri != null) {
                                RouterUtils.startActivity(container.context, item.target_uri)
                            }
                        })
                    }
                }
            }
        }

    }

    /**
     * A null item or an unregistered type matches no branch and leaves the row unbound.
     */
    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        when (item?.itemType) {
            3 -> bindCommonItem(helper, item)
            RecommendType.BLOCK_TITLE -> bindTitleItem(helper, item)
            2 -> bindContendItem(helper, item)
        }
    }

    /**
     * This binder uses the adapter's mContext rather than a passed Context, so it runs only inside
     * this adapter.
     */
    private fun bindContendItem(helper: BaseViewHolder?, item: MultiItemEntity) {
        if (item is OuQiClassifyBox && helper != null) {
            // Three child views register clicks for the adapter's item-child click callback.
            helper.addOnClickListener(R.id.iv_image)
                .addOnClickListener(R.id.riv_contend)
                .addOnClickListener(2131296565)

            val cover = helper.getView<ImageView>(R.id.iv_image)
            if (cover != null) {
                LoadImageUtils.loadImage(cover, item.cover)
            }

            val contendImage = helper.getView<ImageView>(R.id.riv_contend)
            if (contendImage != null) {
                // The special award image comes through a safe call, so loadImage receives null
                // when there is no specialAwardProduct.
                TLog.d("角逐中", item.specialAwardProduct?.image.toString())
                LoadImageUtils.loadImage(contendImage, item.specialAwardProduct?.image)
            }

            // The price here has a per-draw suffix, and as in the common row only the first
            // character is enlarged.
            val priceStr = SpannableStringBuilder(
                mContext.resources.getString(R.string.gacha_money_label) + ConvertUtil.convertPrice(
                    item.price
                ) + "/次"
            )
            priceStr.setSpan(
                AbsoluteSizeSpan(
                    mContext.resources.getDimension(R.dimen.font_large_16).toInt()
                ),
                0,
                1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            helper.setText(R.id.tv_price, priceStr)

            // The count is prefixed as remaining stock, and the bar uses the same quantity of
            // amount as the common row.
            helper.setText(R.id.tv_count, "剩余${item.quantity}/${item.amount}")
            val progressBar = helper.getView<ProgressBar>(R.id.progress)
            if (progressBar != null) {
                progressBar.progressDrawable =
                    mContext.resources.getDrawable(item.progressDrawable())
            }
            helper.setProgress(R.id.progress, item.quantity, item.amount)
        }
    }

    /**
     * The isYifanBox default false is used, so this adapter's common rows keep their layout
     * padding.
     */
    private fun bindCommonItem(helper: BaseViewHolder?, item: MultiItemEntity) {
        ItemBinder.bindClassifyItem(helper, item, mContext)

    }

    /**
     * Titles here never get the yifan-box padding, because isYifanBox is left at its default.
     */
    private fun bindTitleItem(helper: BaseViewHolder?, item: MultiItemEntity) {
        ItemBinder.bindBlockTitle(helper, item)
    }


}
