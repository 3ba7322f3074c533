/*
 * Holds one cell's image, user and id; only status can change after construction.
 */
package cc.topop.sellevan.bean.responsebean

import androidx.annotation.Keep

import cc.topop.sellevan.bean.local.enumtype.CellStatus

@Keep
data class BoxCell(val image: String?,
                   var status: CellStatus?,
                   val user: User?,
                   val id: Long?
)
