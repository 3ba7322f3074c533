/*
 * Holds a group header row and writes the given, possibly null, title into tv_title.
 */
package cc.topop.sellevan.ui.topic.adapter

import android.view.View

import com.chad.library.adapter.base.BaseViewHolder
import cc.topop.sellevan.R

class MachineGroupTitleViewHolder(view: View):BaseViewHolder(view) {
    fun bindTitle(title:String?){
        setText(R.id.tv_title,title)
    }
}
