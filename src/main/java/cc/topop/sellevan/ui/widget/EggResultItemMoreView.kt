/*
 * Builds one result tile from egg_result_item_more_layout and fills it from a ProductsBean.
 * setData hands the image to LoadImageUtils, writes the name and count text, and sets the corner,
 * unsellable and reserve markers. EggResultItemSingleLineView creates this tile for multi-line
 * rows whose product count is not five. It calls setData once and keeps getContentImageView for
 * click callbacks and its index map.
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

class EggResultItemMoreView@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), EggResultItemSingleLineView.IEggResultItemView {
    init {
        LayoutInflater.from(context).inflate(R.layout.egg_result_item_more_layout, this, true)
    }

    override fun getAnimView(): ImageView {
        // The !! throws NullPointerException if the inflated layout has no view with this id.
        return findViewById(R.id.iv_result_item)!!
    }

    override fun getContentImageView(): ImageView {
        return findViewById(R.id.iv_content)!!
    }

    override fun setData(data: EggDetailResponseBean.ProductsBean, itemCount: String,isFromYiFan:Boolean) {
        LoadImageUtils.loadImageCenterCrop(findViewById<ImageView>(R.id.iv_content)!!, data.image)
        findViewById<TextView>(R.id.tv_name)!!.setText(data.name)
        findViewById<StrokeTextView>(R.id.tv_yifan_num)!!.setStokeText(itemCount)
        // The row passes an empty count when not showing YiFan detail, and that hides the corner
        // label; a non-empty count leaves the label's visibility untouched.
        if (TextUtils.isEmpty(itemCount)) {
            findViewById<ImageView>(R.id.iv_corner_yifan_label)!!.visibility = View.GONE
        }
        // Outside YiFan the unsellable and reserve markers keep whatever visibility the layout
        // gives them.
        if (isFromYiFan){
            // Only an explicit false shows the unsellable text; true, or null if the field allows
            // it, hides it.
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
