/*
 * A TextSwitcher that is its own view factory. Each child comes from the flip item layout, and its
 * inner text view is sized and colored from the attributes read in the constructor. The two public
 * setters load a pair of in and out animations and then call setText, which puts the text on the
 * hidden child and flips to it. getText reads from whichever child is showing.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextSwitcher
import android.widget.TextView
import cc.topop.sellevan.R

class FlipTextView : TextSwitcher, android.widget.ViewSwitcher.ViewFactory {

    /**
     * Applied with COMPLEX_UNIT_PX, so this default is 18 pixels, not 18sp.
     */
    private val TEXT_SIZE = 18.0f
    private val TEXT_COLOR = android.graphics.Color.parseColor("#000000")
    private var view : TextView ? = null
    private var textSize = TEXT_SIZE
    private var textColor = TEXT_COLOR




    constructor(context : Context, attributeSet: AttributeSet?) : super(context, attributeSet) {

        // With no attributes, size and color keep the TEXT_SIZE and TEXT_COLOR defaults.
        attributeSet?.let {

            val array = context.obtainStyledAttributes( it, R.styleable.FlipTextView)
            // Styleable index 1 is the size and index 0 the color; getDimension already returns
            // pixels.
            textSize = array.getDimension(1, TEXT_SIZE)
            textColor = array.getColor(0, TEXT_COLOR)
            array.recycle()

        }
        // Must come after the attributes are read, because setFactory builds both switcher
        // children right away through makeView, which uses textSize and textColor.
        this.setFactory(this)
    }

    fun getText(): CharSequence? {
        // Returns the text of the child currently showing.
        return currentView ?. findViewById<TextView>(R.id.text_view) ?. text
    }

    override fun makeView(): View {
        val view = LayoutInflater.from(context).inflate(R.layout.flip_item_text_view, null,false)
        // The view field keeps only the text view of the most recently made child.
        this.view = view.findViewById<View>(R.id.text_view) as TextView
        this.view ?. setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize)
        this.view ?. setTextColor(textColor)
        // These params go on the inner text view, filling its container with text aligned to the
        // start.
        this.view ?. layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ).apply {
            gravity = Gravity.START
        }
        return view
    }

    fun setTextDownScorllOut(text: String?) {
        // Animations are set before setText so that this change uses them; a later call may swap
        // them for the other direction.
        this.inAnimation =
            AnimationUtils.loadAnimation(context, R.anim.trans_top_to_bottom_in_fast)
        this.outAnimation =
            AnimationUtils.loadAnimation(context, R.anim.trans_top_to_bottom_out_fast)
        this.setText(text)
    }

    fun setTextUpScorllOut(text: String?) {
        this.inAnimation =
            AnimationUtils.loadAnimation(context, R.anim.trans_bottom_to_top_in_fast)
        this.outAnimation =
            AnimationUtils.loadAnimation(context, R.anim.trans_bottom_to_top_out_fast)
        this.setText(text)
    }


}
