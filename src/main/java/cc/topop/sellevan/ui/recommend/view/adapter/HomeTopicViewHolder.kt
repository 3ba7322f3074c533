/*
 * Holder for a topic section that exposes its nested RecyclerView, looked up by id once when the
 * holder is built.
 */
package cc.topop.sellevan.ui.recommend.view.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cc.topop.sellevan.R
import com.chad.library.adapter.base.BaseViewHolder

class HomeTopicViewHolder(view: View) : BaseViewHolder(view) {
    val rvData: RecyclerView = getView<RecyclerView>(R.id.rv_data)
}
