package cc.topop.sellevan.bean.local

import cc.topop.sellevan.bean.responsebean.MachineComment

data class CommentContainer(
    var comments: MutableList<MachineComment>? = null
)
