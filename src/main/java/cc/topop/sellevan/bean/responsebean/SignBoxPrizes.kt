/*
 * Holds a nullable list of ReceiveBean box prizes, null by default.
 */
package cc.topop.sellevan.bean.responsebean

import cc.topop.sellevan.bean.base.BaseBeanNoData

data class SignBoxPrizes(
    var box_prizes: MutableList<BaseBeanNoData.ReceiveBean>? = null
)
