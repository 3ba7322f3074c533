/*
 * Builds a labeled settings row from LayoutMineSettingItemViewBinding, set up from
 * MineSettingItemView XML attributes when it is inflated. The only constructor takes an
 * AttributeSet, reads the title, the right-hand message and the visibility flags, recycles the
 * array, and then applies them to the bound views. The public setters later change single views:
 * divider visibility, title and message text, message color and the count badge.
 */
package cc.topop.sellevan.ui.mine.myinfo.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import cc.topop.sellevan.R
import cc.topop.sellevan.common.ext.viewExt.visibleOrGone
import cc.topop.sellevan.databinding.LayoutMineSettingItemViewBinding

/**
 * Description: 我的详情 Item
 */
class MineSettingItemView : FrameLayout {
    private val binding: LayoutMineSettingItemViewBinding

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        val inflater = LayoutInflater.from(context)
        binding = LayoutMineSettingItemViewBinding.inflate(inflater, this, true)

        // styleable indices: 0 left title, 1 right msg, 2 bottom ge1, 3 bottom ge2, 4 arrow, 5 top ge2
        val array =
            context.obtainStyledAttributes(attributeSet, R.styleable.MineSettingItemView)
        val leftTitle = array.getString(0)
        val rightMag = array.getString(1)
        val topGe2Visible =
            array.getBoolean(5, false)
        val bottomGe1Visible =
            array.getBoolean(2, false)
        val bottomGe2Visible =
            array.getBoolean(3, false)
        // The dividers default to hidden, but the arrow is shown unless the attribute sets it to
        // false.
        val arrowVisible =
            array.getBoolean(4, true)
        array.recycle()
        // set data
        binding.tvLeftTitle.text = leftTitle
        binding.tvRightMsg.text = rightMag
        // controller visible
        binding.tvRightMsg.visibleOrGone(!rightMag.isNullOrEmpty())
        binding.viewTopGe2.visibleOrGone(topGe2Visible)
        binding.viewBottomGe.visibleOrGone(bottomGe1Visible)
        binding.viewBottomGe2.visibleOrGone(bottomGe2Visible)
        binding.ivRightArrow.visibleOrGone(arrowVisible)

    }

    fun setBottomDividerVisible(isShow: Boolean) {
        binding.viewBottomGe.visibleOrGone(isShow)
    }

    fun setSecondBottomDividerVisible(isShow: Boolean) {
        binding.viewBottomGe2.visibleOrGone(isShow)
    }

    fun setLeftTitle(content: String?) {
        // A null value becomes an empty string, so the previous title is cleared.
        binding.tvLeftTitle.text = content ?: ""
    }

    fun setMsgCount(count: Int) {
        // The badge is hidden only for 0. Any other count, including a negative one, is shown as
        // its decimal text; for example, 12 is shown as "12".
        binding.tvSettingMessage.visibleOrGone(count != 0)
        binding.tvSettingMessage.text = count.toString()
    }

    fun setRightMsg(content: String?) {
        binding.tvRightMsg.text = content ?: ""
    }

    fun setRightMsgTextColor(content: Int) {
        binding.tvRightMsg.setTextColor(content)
    }
}
