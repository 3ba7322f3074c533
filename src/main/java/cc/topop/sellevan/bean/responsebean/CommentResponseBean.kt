/*
 * Serializable response that wraps a nullable list of machine comments.
 */
package cc.topop.sellevan.bean.responsebean

import java.io.Serializable

data class CommentResponseBean(
    var comments: List<MachineComment>? = null
):Serializable
