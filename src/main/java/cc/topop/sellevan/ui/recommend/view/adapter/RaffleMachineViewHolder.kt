/*
 * Holder that exposes the section's nested RecyclerView, resolved by id once at construction so
 * the binding code can set its adapter directly.
 */
package cc.topop.sellevan.ui.recommend.view.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cc.topop.sellevan.R
import com.chad.library.adapter.base.BaseViewHolder

class RaffleMachineViewHolder(view: View) : BaseViewHolder(view) {
    val recyclerView: androidx.recyclerview.widget.RecyclerView?
    init{
        recyclerView = getView<RecyclerView>(R.id.recycle_raffle)
    }
}
