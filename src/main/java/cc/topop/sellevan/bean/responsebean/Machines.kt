package cc.topop.sellevan.bean.responsebean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class Machines(
    var list: MutableList<MultiItemEntity>? = null
)
