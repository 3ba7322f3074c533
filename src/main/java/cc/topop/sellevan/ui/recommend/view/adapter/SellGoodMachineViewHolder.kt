/*
 * Holder for a block of three ranked entries, each an image paired with the title at the same
 * index. All six views are looked up once at construction so binders can set them directly.
 */
package cc.topop.sellevan.ui.recommend.view.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cc.topop.sellevan.R
import com.chad.library.adapter.base.BaseViewHolder

class SellGoodMachineViewHolder(view: View) : BaseViewHolder(view) {
    val iv_top_1: ImageView = getView<ImageView>(R.id.iv_top_1)
    val iv_top_2: ImageView = getView<ImageView>(R.id.iv_top_2)
    val iv_top_3: ImageView = getView<ImageView>(R.id.iv_top_3)
    val tv_title_1: TextView = getView<TextView>(R.id.tv_title_1)
    val tv_title_2: TextView = getView<TextView>(R.id.tv_title_2)
    val tv_title_3: TextView = getView<TextView>(R.id.tv_title_3)
}
