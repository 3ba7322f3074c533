/*
 * Deal response bean in which every field has a default except share_data, which callers must
 * pass.
 */
package cc.topop.sellevan.bean.responsebean

data class BradeLiaMachineDeal(
    val product: BradeLiaMachineProduct? = null,
    val users: List<BradeLiaDealUser>? = null,
    val is_allow_sell: Boolean = false,
    val target_uri: String? =null,
    val share_data: ShareData?

)
