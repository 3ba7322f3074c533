/*
 * Carries a nullable list of BaseBeanNoData.ReceiveBean prize entries, null by default.
 */
package cc.topop.sellevan.bean.responsebean

import cc.topop.sellevan.bean.base.BaseBeanNoData

data class NoobDepositReceivePrizes(
    var prizes: MutableList<BaseBeanNoData.ReceiveBean>? = null
)
