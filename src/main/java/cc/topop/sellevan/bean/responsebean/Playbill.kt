package cc.topop.sellevan.bean.responsebean

/** The referral poster of MachineGuestResponse: its path under the API host. */
data class Playbill(
    var share_path: String? = null
)
