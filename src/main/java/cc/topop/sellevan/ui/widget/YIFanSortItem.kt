/*
 * A compound item that inflates item_yifan_sort into itself and takes its title, description and
 * initial selection from YIFanSortItem XML attributes. The selected state swaps the container
 * background and shows either the check mark or the two divider lines.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cc.topop.sellevan.R

class YIFanSortItem @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {

    init {
        init(attributeSet)
    }

    private fun init(attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.item_yifan_sort, this)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.YIFanSortItem)
        // Attributes are read by raw index, so they depend on the entry order in the YIFanSortItem
        // styleable: 2 is the title, 1 the description and 0 the selected flag, which defaults to
        // false.
        val title = typedArray.getString(2)
        val content = typedArray.getString(1)
        val isSelect = typedArray.getBoolean(0, false)

        findViewById<TextView>(R.id.tv_title)!!.text = title
        findViewById<TextView>(R.id.tv_description)!!.text = content
        // The TypedArray is recycled once its values are copied; setState does not need it.
        typedArray.recycle()
        setState(isSelect)

    }

    /**
     * An empty string hides the arrow label; any other text shows it and sets that text.
     */
    fun setArrowTxt(txt: String) {
        if("" == txt){
            findViewById<StrokeTextView>(R.id.tv_arrow)!!.visibility = GONE
        }else{
            findViewById<StrokeTextView>(R.id.tv_arrow)!!.visibility = VISIBLE
            findViewById<StrokeTextView>(R.id.tv_arrow)!!.text = txt
        }
    }

    fun setState(isSelect: Boolean) {
        // Sets View's selected flag, which Android also passes to child views, then toggles the
        // decorations to match.
        this.isSelected = isSelect
        if (isSelected) {
            findViewById<ConstraintLayout>(R.id.cl_container)!!.setBackgroundResource(R.drawable.gacha_shap_round_yellow)
            findViewById<ImageView>(R.id.iv_select_mark)!!.visibility = VISIBLE
            findViewById<View>(R.id.v_title_line)!!.visibility = GONE
            findViewById<View>(R.id.v_description_line)!!.visibility = GONE
        } else {
            findViewById<ConstraintLayout>(R.id.cl_container)!!.setBackgroundResource(R.drawable.gacha_shap_round_white)
            findViewById<ImageView>(R.id.iv_select_mark)!!.visibility = GONE
            findViewById<View>(R.id.v_title_line)!!.visibility = VISIBLE
            findViewById<View>(R.id.v_description_line)!!.visibility = VISIBLE
        }
    }

    fun setTitle(title: String) {
        // Changes only the title text; the description keeps its XML value.
        findViewById<TextView>(R.id.tv_title)!!.text = title
    }
}
