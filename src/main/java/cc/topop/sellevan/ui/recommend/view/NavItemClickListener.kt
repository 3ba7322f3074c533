package cc.topop.sellevan.ui.recommend.view

import cc.topop.sellevan.bean.responsebean.NavIcon

/** A tap on a navigation icon; true when the listener handled it itself. */
interface NavItemClickListener {
    fun onItemClick(navIcon: NavIcon): Boolean
}
