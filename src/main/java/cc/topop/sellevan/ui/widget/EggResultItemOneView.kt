/*
 * Single-product result tile inflated from egg_result_item_one_layout. EggResultItemSingleLineView
 * uses it when a single-line row holds exactly one product. setData loads the image through
 * LoadImageUtils, sets name and count, and switches the corner, unsellable and reserve markers.
 * The row keeps the view from getContentImageView in its SparseArray and passes it to the click
 * listener.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.EggDetailResponseBean
import cc.topop.sellevan.common.utils.LoadImageUtils

class EggResultItemOneView@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), EggResultItemSingleLineView.IEggResultItemView {
    init {
        LayoutInflater.from(context).inflate(R.layout.egg_result_item_one_layout, this, true)
    }

    override fun getAnimView(): ImageView {
        // Each call repeats the lookup, so it returns the same child view every time; !! fails
        // fast if the id is missing from the layout.
        return findViewById(R.id.iv_result_item)!!
    }
    override fun getContentImageView(): ImageView {
        return findViewById(R.id.iv_content)!!
    }
    override fun setData(data: EggDetailResponseBean.ProductsBean, itemCount: String,isFromYiFan:Boolean) {
        LoadImageUtils.loadImageCenterCrop(findViewById<ImageView>(R.id.iv_content)!!, data.image)
        findViewById<TextView>(R.id.tv_name)!!.setText(data.name)
        findViewById<StrokeTextView>(R.id.tv_yifan_num)!!.setStokeText(itemCount)
        // An empty itemCount hides the corner label. A non-empty itemCount does not force the
        // label visible again.
        if (TextUtils.isEmpty(itemCount)) {
            findViewById<ImageView>(R.id.iv_corner_yifan_label)!!.visibility = View.GONE
        }
        // When isFromYiFan is false, neither marker is touched and both keep their layout
        // visibility.
        if (isFromYiFan){
            // Comparing with false means only a definite false marks the product unsellable.
            if (data.is_allow_sell != false){
                findViewById<TextView>(R.id.tv_dissellable)!!.visibility=View.GONE
            }else{
                findViewById<TextView>(R.id.tv_dissellable)!!.visibility=View.VISIBLE
            }
            if (data.reserve){
                findViewById<ImageView>(R.id.iv_yifan_reserve)!!.visibility=View.VISIBLE
            }else{
                findViewById<ImageView>(R.id.iv_yifan_reserve)!!.visibility=View.GONE
            }
        }

    }

}
