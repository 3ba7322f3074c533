/*
 * Holds a nullable list of product tips along with two required Int counters, display_lave_times
 * and tips_lave_times.
 */
package cc.topop.sellevan.bean.responsebean

import androidx.annotation.Keep

@Keep
data class BoxCellTipsResponse (val tips: List<BoxCellProductTip>?,
                                val display_lave_times: Int,
                                val tips_lave_times: Int
)
