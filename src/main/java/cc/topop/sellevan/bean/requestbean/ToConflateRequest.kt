package cc.topop.sellevan.bean.requestbean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class ToConflateRequest(
    var conflateId: Int = 0,
    var machineId: Int = 0,
    var list: MutableList<MultiItemEntity>? = null,
    var isFree: Boolean = false
)
