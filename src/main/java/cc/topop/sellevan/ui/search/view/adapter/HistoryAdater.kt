/*
 * Inflates the empty-history layout for every item and binds nothing, because convert leaves each
 * row unchanged.
 */
package cc.topop.sellevan.ui.search.view.adapter

import cc.topop.sellevan.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class HistoryAdater(
) :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_search_empty_history) {

    override fun convert(helper: BaseViewHolder?, item: Any?) {

    }

}
