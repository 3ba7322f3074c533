/*
 * Title view that inflates item_help_title and styles its middle text and two side icons from
 * HelpTitle XML attributes. The left icon is mirrored so one drawable faces inward on both sides.
 * Bottom alignment ties both icons' baselines to the text baseline.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cc.topop.sellevan.R

class HelpTitle(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {

    /**
     * Values match the integer read from attribute index 0; only ALIGN_BOTTOM changes layout, and
     * top and center both leave the inflated constraints as they are.
     */
    val ALIGN_TOP: Int = 0
    val ALIGN_CENTER: Int = 1
    val ALIGN_BOTTOM: Int =2

    init {
        LayoutInflater.from(context).inflate(R.layout.item_help_title,this)
        val typedArray=context.obtainStyledAttributes(attributeSet,R.styleable.HelpTitle)
        // Attributes are read by position in R.styleable.HelpTitle: 4 size in pixels, 1 color, 3
        // text, 2 icon, 0 alignment, so reordering that styleable changes which value each read
        // gets.
        val textSize=typedArray.getDimensionPixelSize(4,resources.getDimensionPixelSize(R.dimen.font_large_20))
        val textColor=typedArray.getColor(1,resources.getColor(R.color.gacha_color_font_dark))
        val text=typedArray.getString(3)
        val iconRes=typedArray.getResourceId(2,0)
        val align=typedArray.getInt(0,ALIGN_CENTER)
        typedArray.recycle()
        val  tv_title_middle= R.id.tv_title_middle
        findViewById<TextView>(tv_title_middle)!!.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize.toFloat())
        findViewById<TextView>(tv_title_middle)!!.setText(text)
        findViewById<TextView>(tv_title_middle)!!.setTextColor(textColor)
        // A resource id of 0 means no icon attribute was set, so the icons from the layout stay.
        if (iconRes!=0){
            findViewById<ImageView>(R.id.iv_left_icon)!!.setImageResource(iconRes)
            findViewById<ImageView>(R.id.iv_right_icon)!!.setImageResource(iconRes)
        }
        findViewById<ImageView>(R.id.iv_left_icon)!!.rotationY=180f
        if (align==ALIGN_BOTTOM){//底部对齐
            // With baselineAlignBottom the image's baseline is its bottom edge, so the baseline
            // constraints below put each icon's bottom on the text baseline.
            findViewById<ImageView>(R.id.iv_left_icon)!!.baselineAlignBottom=true
            findViewById<ImageView>(R.id.iv_right_icon)!!.baselineAlignBottom=true
            ((findViewById<ImageView>(R.id.iv_left_icon)!!.layoutParams) as ConstraintLayout.LayoutParams).baselineToBaseline=R.id.tv_title_middle
            ((findViewById<ImageView>(R.id.iv_right_icon)!!.layoutParams) as ConstraintLayout.LayoutParams).baselineToBaseline=R.id.tv_title_middle
        }
    }

    fun setText(text:String){
        val textView=findViewById<TextView>(R.id.tv_title_middle)
        // The safe call makes this a no-op when the title view is not found.
        textView?.setText(text)
    }
}
