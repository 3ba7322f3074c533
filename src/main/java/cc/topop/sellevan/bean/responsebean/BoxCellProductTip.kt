/*
 * A compare value of 1 makes isYetMe true and 2 makes isNotMe true; any other value makes both
 * false.
 */
package cc.topop.sellevan.bean.responsebean

import androidx.annotation.Keep

@Keep
data class BoxCellProductTip (val product_id: Long,
                              val compare: Int,
                              val kind: Int
) {
    fun isYetMe():Boolean = (compare == 1)
    fun isNotMe():Boolean = (compare == 2)
}
