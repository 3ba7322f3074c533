/*
 * Inflates item_count into this FrameLayout at construction, after which setData fills its three
 * TextViews in order with one call.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import cc.topop.sellevan.R

/**
 * <p>描述：显示三段文本的计数控件</p>
 */
class CountView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr) {


    init {
        init()
    }

    private fun init() {
      // The two-argument inflate attaches the layout to this view, so the findViewById calls in
      // setData can resolve the TextViews.
      LayoutInflater.from(context).inflate(R.layout.item_count, this)
    }




    fun setData(first: String,second:String,third:String) {
        findViewById<TextView>(R.id.tv_first)!!.text = first
        findViewById<TextView>(R.id.tv_second)!!.text = second
        findViewById<TextView>(R.id.tv_third)!!.text = third
    }
}
