/*
 * Builds one product card in an egg result row from egg_result_item_five_layout and exposes it
 * through the IEggResultItemView interface declared on EggResultItemSingleLineView. getAnimView
 * and getContentImageView hand out the iv_result_item and iv_content image views. setData loads
 * the product image centre-cropped and shows the name and the item count.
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

class EggResultItemFiveView @JvmOverloads constructor(context: Context,attrs: AttributeSet? = null,defStyleAttr: Int = 0)  : LinearLayout(context,attrs,defStyleAttr), EggResultItemSingleLineView.IEggResultItemView{

    override fun getAnimView(): ImageView {
        return findViewById(R.id.iv_result_item)!!
    }

    override fun getContentImageView(): ImageView {
        return findViewById(R.id.iv_content)!!
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.egg_result_item_five_layout,this,true)
    }

    override fun setData(data: EggDetailResponseBean.ProductsBean,itemCount: String, isFromYiFan :Boolean){
        val ivContent = findViewById<ImageView>(R.id.iv_content)!!
        LoadImageUtils.loadImageCenterCrop(ivContent,data.image)
        findViewById<TextView>(R.id.tv_name)!!.text = data.name

        findViewById<StrokeTextView>(R.id.tv_yifan_num)!!.setStokeText(itemCount)

        // The count goes to the stroke text even when it is empty; an empty or null count also
        // hides the corner label.
        if (TextUtils.isEmpty(itemCount)){
            findViewById<ImageView>(R.id.iv_corner_yifan_label)!!.visibility = View.GONE
        }

        // The not-for-sale text and the reserve icon are only set when isFromYiFan is true;
        // otherwise both keep the visibility they already had.
        if (isFromYiFan){
            // Shown only when is_allow_sell is false; otherwise hidden.
            if (data.is_allow_sell == false){
                findViewById<TextView>(R.id.tv_dissellable)!!.visibility = View.VISIBLE
            }
            else{
                findViewById<TextView>(R.id.tv_dissellable)!!.visibility = View.GONE
            }

            if (data.reserve){
                findViewById<ImageView>(R.id.iv_yifan_reserve)!!.visibility = View.VISIBLE
            }
            else{
                findViewById<ImageView>(R.id.iv_yifan_reserve)!!.visibility = View.GONE
            }
        }


    }
}
