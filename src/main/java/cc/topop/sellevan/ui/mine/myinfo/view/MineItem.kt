/*
 * Builds a settings row from the ItemOptionDataBinding layout and fills it from MineItem XML
 * attributes. Every constructor calls applyAttributes, which inflates the binding into this view
 * and then applies the icon, title text, bold flag and nav-arrow visibility to the child views.
 * Later, setTitleText, setLinSpaceStyle and setUnreadMessage write straight to the bound views,
 * while the flag setters only change stored fields.
 */
package cc.topop.sellevan.ui.mine.myinfo.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.RelativeLayout
import cc.topop.sellevan.R
import cc.topop.sellevan.databinding.ItemOptionDataBinding

class MineItem : FrameLayout {
    var icon: Int? = null

    var text: String? = null

    private var showNavIcon: Boolean = true

    var lineSpace: Int = 0

    private var bold: Boolean = true

    /**
     * Assigned at the start of applyAttributes, which every constructor calls, so it is set before
     * any public method can use it.
     */
    private lateinit var binding: ItemOptionDataBinding

    constructor(context: Context) : super(context) {
        applyAttributes(null)
    }

    @SuppressLint("CustomViewStyleable", "Recycle")
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        applyAttributes(attrs)
    }

    @SuppressLint("CustomViewStyleable", "Recycle")
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        // Inflating with attachToRoot true adds the layout as this view's child. This must run
        // first, even when attrs is null, because every later step here reads binding.
        binding = ItemOptionDataBinding.inflate(LayoutInflater.from(context), this, true)
        if (attrs != null) {
            // styleable indices: 0 icon, 1 bold title, 2 line space, 3 nav icon, 4 text
            val a = context.obtainStyledAttributes(attrs, R.styleable.MineItem)
            // getResourceId returns 0 when the attribute is absent, and 0 counts as no icon below,
            // so the image is hidden.
            this.icon = a.getResourceId(0, 0)
            this.text = a.getString(4)
            this.showNavIcon = a.getBoolean(3, true)
            this.lineSpace = a.getDimension(
                2,
                resources.getDimension(R.dimen.gacha_space_small_x)
            ).toInt()
            // Passing the current field as the default keeps true when the attribute is not set.
            this.bold = a.getBoolean(1, bold)
            a.recycle()
        }
        if (icon != null && icon != 0) {
            binding.ivImage.visibility = VISIBLE
            binding.ivImage.setImageResource(icon!!)
        } else {
            binding.ivImage.visibility = GONE
        }
        if (bold) {
            binding.tvTitle.typeface = Typeface.DEFAULT_BOLD
        } else {
            binding.tvTitle.typeface = Typeface.DEFAULT
        }
        binding.tvTitle.text = text
        if (showNavIcon) {
            binding.ivNav.visibility = VISIBLE
        } else {
            binding.ivNav.visibility = GONE
        }
    }

    fun isBold(): Boolean {
        return bold
    }

    fun isShowNavIcon(): Boolean {
        return showNavIcon
    }

    fun setShowNavIcon(showNavIcon: Boolean) {
        this.showNavIcon = showNavIcon
    }

    fun setBord(bold: Boolean) {
        this.bold = bold
    }

    /**
     * Sets the same value as the left and right margin of line2. The cast requires line2's parent
     * to be a RelativeLayout, and reassigning layoutParams applies the change.
     */
    fun setLinSpaceStyle(lineSpace: Int) {
        this.lineSpace = lineSpace
        val layoutParam =
            binding.line2.layoutParams as RelativeLayout.LayoutParams
        layoutParam.rightMargin = lineSpace
        layoutParam.leftMargin = lineSpace
        binding.line2.layoutParams = layoutParam
    }

    fun setTitleText(txt: String) {
        this.text = txt
        binding.tvTitle.text = txt
    }

    fun setUnreadMessage(count: Int) {
        // Zero or negative counts hide the badge and leave its text as it was. A count of 5 shows
        // the badge with the text "5".
        if (count <= 0) {
            binding.tvSettingMessage.visibility = GONE
        } else {
            binding.tvSettingMessage.visibility = VISIBLE
            binding.tvSettingMessage.text = count.toString()
        }
    }
}
