package cc.topop.sellevan.bean.responsebean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class OuQiBlocks(
    var list: MutableList<MultiItemEntity>? = null
)
