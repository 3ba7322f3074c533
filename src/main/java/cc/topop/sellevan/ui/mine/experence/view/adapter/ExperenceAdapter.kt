/*
 * Binds a list of level rows, each with a level label, a reached-state icon, a background chosen
 * by the row's place in the list, and a container of prize views. The hosting code passes the
 * user's level in through setUserLevel, and convert compares it with each row's level whenever a
 * row is bound. Subclasses can override isSpecialBackground to swap the three default white
 * backgrounds for the ones DrawableFactory supplies.
 */
package cc.topop.sellevan.ui.mine.experence.view.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.ExperenceResponseBean
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.StringUtils
import cc.topop.sellevan.common.utils.drawable.SimpleDrawable
import cc.topop.sellevan.ui.helper.DrawableFactory

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

open class ExperenceAdapter :
    BaseQuickAdapter<ExperenceResponseBean.LevelsBean, BaseViewHolder>(R.layout.item_experence) {
    /**
     * Level the user has reached. It defaults to 0, so until setUserLevel is called only rows with
     * level 0 or lower show the reached icon.
     */
    private var userLevel: Int = 0

    /**
     * 是否需要特殊背景
     */
    protected open fun isSpecialBackground(): Boolean {
        return false
    }

    /**
     * 生成首尾和中间的背景
     */
    private fun createBackgrounds(isSpecialBg: Boolean): Triple<Drawable, Drawable, Drawable> {
        // The returned triple is ordered first row, middle rows, last row. The default first
        // background puts the radius on its first four corner values and the last background on
        // its last four, so the list reads as one card rounded at both ends.
        val roundSize = mContext.resources.getDimension(R.dimen.gacha_redius_large)
        val firstItemBackground = SimpleDrawable()
            .setSolid(mContext.resources.getColor(R.color.oqs_color_white))
            .setCornerRadii(
                roundSize, roundSize, roundSize, roundSize,
                0f, 0f, 0f, 0f
            )
            .build()

        val normalItemBackground = SimpleDrawable()
            .setSolid(mContext.resources.getColor(R.color.oqs_color_white))
            .setCornerRadii(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
            .build()

        val lastItemBackground = SimpleDrawable()
            .setSolid(mContext.resources.getColor(R.color.oqs_color_white))
            .setCornerRadii(0f, 0f, 0f, 0f, roundSize, roundSize, roundSize, roundSize)
            .build()

        return if (isSpecialBg) {
            DrawableFactory.getCheckInBackgrounds(mContext)
        } else {
            // 返回默认背景
            Triple(
                firstItemBackground,
                normalItemBackground,
                lastItemBackground
            )
        }
    }

    override fun convert(helper: BaseViewHolder, item: ExperenceResponseBean.LevelsBean) {
        helper.itemView.findViewById<TextView>(R.id.tv_vip)?.text = StringUtils.genStrByStringBuilder("VIP", item.level.toString())
        // Example: with userLevel 3, a level 2 or 3 row shows the icon and a level 4 row hides it.
        // Both branches set visibility because the holder may be reused from another row.
        if (userLevel >= item.level) {
            helper.itemView.findViewById<View>(R.id.iv_ok_state)?.visibility = View.VISIBLE
        }else{
            helper.itemView.findViewById<View>(R.id.iv_ok_state)?.visibility = View.GONE
        }
        // layoutPosition counts header views, so subtracting headerLayoutCount gives the index
        // into mData, which the when below compares against 0 and the last index.
        val position = helper.layoutPosition - headerLayoutCount
        val backgrounds = createBackgrounds(isSpecialBackground())
        // 根据是否是首尾项设置不同的背景
        when(position) {
            0 -> {
                helper.itemView.findViewById<View>(R.id.container)?.background = backgrounds.first
                helper.itemView.findViewById<View>(R.id.v_bottom_divide)?.visibility = View.GONE
            }
            mData.size - 1 -> {
                helper.itemView.findViewById<View>(R.id.container)?.background = backgrounds.third
                helper.itemView.findViewById<View>(R.id.v_bottom_divide)?.visibility = View.VISIBLE
            }
            else ->{
                helper.itemView.findViewById<View>(R.id.container)?.background = backgrounds.second
                helper.itemView.findViewById<View>(R.id.v_bottom_divide)?.visibility = View.GONE
            }
        }
        val prizeContainer = helper.itemView.findViewById<LinearLayout>(R.id.prize_container)
        if (prizeContainer != null) {
            // Clearing first keeps prize views from a previously bound item from piling up in a
            // recycled holder.
            prizeContainer.removeAllViews()
            item.prizes?.forEach {
                // Inflating with a null parent drops the layout params of the prize layout's root,
                // which is why addView below supplies WRAP_CONTENT params.
                val prizeView = LayoutInflater.from(prizeContainer.context).inflate(R.layout.item_experence_prize,null)
                val tv = prizeView.findViewById<TextView>(R.id.tv_title)
                val iv =  prizeView.findViewById<ImageView>(R.id.iv_red_bag)
                LoadImageUtils.loadImage(iv!!,it.image)
                tv?.text = it.title
                prizeContainer.addView(prizeView,LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT))
            }
        }
    }

    /**
     * Only stores the level; rows pick it up the next time convert binds them.
     */
    fun setUserLevel(level: Int) {
        userLevel = level
    }
}
