package cc.topop.sellevan.bean.responsebean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class LocalMachineList(
    var list: MutableList<MultiItemEntity>? = null,
    var mLocalMachines: MutableList<String>? = null
)
