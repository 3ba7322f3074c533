/*
 * Holds a row that pairs a nested RecyclerView with a background image, looking both views up once
 * in the constructor so binders can use the fields directly.
 */
package cc.topop.sellevan.ui.recommend.view.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import cc.topop.sellevan.R
import com.chad.library.adapter.base.BaseViewHolder

class HomeMachineBlockLayout(view: View) : BaseViewHolder(view) {
    val rvData: androidx.recyclerview.widget.RecyclerView
    val ivBg: ImageView

    init {
        rvData = getView<RecyclerView>(R.id.rv_data)
        ivBg = getView<ImageView>(R.id.iv_bg)
    }
}
