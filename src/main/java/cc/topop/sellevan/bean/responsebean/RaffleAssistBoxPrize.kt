/*
 * Wraps one optional BaseBeanNoData.ReceiveBean prize, null by default.
 */
package cc.topop.sellevan.bean.responsebean

import cc.topop.sellevan.bean.base.BaseBeanNoData

data class RaffleAssistBoxPrize(
    var prize: BaseBeanNoData.ReceiveBean? = null
)
