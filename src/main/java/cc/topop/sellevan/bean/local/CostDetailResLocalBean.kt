package cc.topop.sellevan.bean.local

import cc.topop.sellevan.bean.responsebean.GetFishPointDetailResponseBean
import cc.topop.sellevan.bean.responsebean.WalletResponse

/** One loaded page of a cost detail list (energy, cookie or coin); more = it follows the pages already shown. */
class CostDetailResLocalBean {
    var more: Boolean = false
    var energyBeanList: GetFishPointDetailResponseBean? = null
    var cookieBeanList: GetFishPointDetailResponseBean? = null
    var coinBeanList: WalletResponse? = null
}
