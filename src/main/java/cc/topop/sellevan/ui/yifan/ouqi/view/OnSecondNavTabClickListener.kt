package cc.topop.sellevan.ui.yifan.ouqi.view

import cc.topop.sellevan.bean.responsebean.OuQiTag

/** A tap on a second-level tag of the yifan list (null: the "all" entry). */
interface OnSecondNavTabClickListener {
    fun onItemClick(tag: OuQiTag?)
}
