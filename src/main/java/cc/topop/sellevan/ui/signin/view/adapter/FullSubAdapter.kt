/*
 * Binds each Prize in the list to one full_sub_item row; the prize's title is the only field it
 * writes, into tv_full_sub_title.
 */
package cc.topop.sellevan.ui.signin.view.adapter

import android.widget.TextView

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.Prize

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class FullSubAdapter : BaseQuickAdapter<Prize, BaseViewHolder>(R.layout.full_sub_item) {
    override fun convert(helper: BaseViewHolder, item: Prize) {
        helper.getView<TextView>(R.id.tv_full_sub_title).text=item.title
    }
}
