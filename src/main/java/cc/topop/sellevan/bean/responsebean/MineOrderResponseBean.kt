package cc.topop.sellevan.bean.responsebean

data class MineOrderResponseBean(
    var address: AddressesBean? = null,
    var create_at: Long = 0L,
    var detail: EggDetailResponseBean? = null,
    var detailCount: Int = 0,
    var expend: String? = null,
    var expend_local: String? = null,
    var express_id: String? = null,
    var freight: String? = null,
    var id: Long = 0L,
    var name: String? = null,
    var orders: MutableList<String>? = null,
    var phone: String? = null,
    var source_type: Int = 0,
    var source_type_local: String? = null,
    var state_name: String? = null,
    var title: String? = null,
    var title_local: String? = null
)
