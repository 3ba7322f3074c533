/*
 * Serializable bundle of a filter key and an integer type; the companion codes run from 0 through
 * 4.
 */
package cc.topop.sellevan.bean.local

import cc.topop.sellevan.ui.home.FilterKey
import java.io.Serializable

data class SortIntentParams(val filterKey: FilterKey, val type: Int) : Serializable {
    companion object{
        val TYPE_MACHINE = 0
        val TYPE_OUQI = 1
        val TYPE_CABINET = 2
        val TYPE_BRADELIA = 3
        val TYPE_ENERGY_OUQI = 4
    }
}
