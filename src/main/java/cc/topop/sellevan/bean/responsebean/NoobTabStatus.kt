package cc.topop.sellevan.bean.responsebean

/** Which tabs of the noob zone the server enables (NoobInfo.tab_status). */
data class NoobTabStatus(
    var machine: Boolean = false,
    var deposit: Boolean = false,
    var checkin: Boolean = false,
    var vip: Boolean = false,
    var achieve: Boolean = false
)
