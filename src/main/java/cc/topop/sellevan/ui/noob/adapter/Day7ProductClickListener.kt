package cc.topop.sellevan.ui.noob.adapter

import cc.topop.sellevan.bean.responsebean.RafflePrize

/** A tap on a prize of the new-user lists (check-in days, first deposit); opens its detail. */
interface Day7ProductClickListener {
    fun onClick(position: Int, prize: RafflePrize)
}
