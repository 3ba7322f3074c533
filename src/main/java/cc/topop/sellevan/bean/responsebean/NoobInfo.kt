/*
 * Pairs a fragment count and optional ShareData with the NoobTabStatus switches, which default to
 * all off.
 */
package cc.topop.sellevan.bean.responsebean

data class NoobInfo(
    var fragment_quantity: Int = 0,
    var share_data: ShareData? = null,
    var tab_status: NoobTabStatus = NoobTabStatus()
)
