package cc.topop.sellevan.bean.responsebean

data class MachineCollectActivity(
    var activity: CollectActivity? = null,
    var prizes: MutableList<ExchangeDetailPrize>? = null
) {
    /** The collect activity a row of the 收集奖专区 shows: its title, "new" mark and the machine it belongs to. */
    data class CollectActivity(
        var is_new: Boolean = false,
        var name: String? = null,
        var machine_id: Long? = null,
        var source_type: Int? = null
    )
}
