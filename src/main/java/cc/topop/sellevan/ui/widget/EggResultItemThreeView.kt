/*
 * Result tile inflated from egg_result_item_three_layout. EggResultItemSingleLineView uses it in
 * single-line rows with any count other than one, padding each tile after the first 12dp on the
 * left. setData passes the image to LoadImageUtils, fills name and count, and updates the corner,
 * unsellable and reserve markers. getContentImageView supplies the view the row indexes and
 * reports on click.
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

class EggResultItemThreeView@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), EggResultItemSingleLineView.IEggResultItemView {
    init {
        LayoutInflater.from(context).inflate(R.layout.egg_result_item_three_layout, this, true)
    }

    override fun getAnimView(): ImageView {
        // Looked up on every call; !! throws if the layout lacks this id.
        return findViewById(R.id.iv_result_item)!!
    }

    override fun getContentImageView(): ImageView {
        return findViewById(R.id.iv_content)!!
    }

    override fun setData(data: EggDetailResponseBean.ProductsBean, itemCount: String,isFromYiFan:Boolean) {
        LoadImageUtils.loadImageCenterCrop(findViewById<ImageView>(R.id.iv_content)!!, data.image)
        findViewById<TextView>(R.id.tv_name)!!.setText(data.name)
        findViewById<StrokeTextView>(R.id.tv_yifan_num)!!.setStokeText(itemCount)
        // The row sends an empty count outside YiFan detail, which hides the corner label here. A
        // non-empty value leaves the label as it is.
        if (TextUtils.isEmpty(itemCount)) {
            findViewById<ImageView>(R.id.iv_corner_yifan_label)!!.visibility = View.GONE
        }
        // The two markers change only for YiFan results; otherwise they stay as the layout sets
        // them.
        if (isFromYiFan){
            // An explicit false is needed to show the unsellable text. Every other value hides it.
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
