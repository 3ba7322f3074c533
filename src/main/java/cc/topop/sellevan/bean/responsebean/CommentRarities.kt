/*
 * Serializable holder for a nullable list of machine comments under rarities.
 */
package cc.topop.sellevan.bean.responsebean

import java.io.Serializable

data class CommentRarities(
    var rarities: List<MachineComment>? = null
):Serializable
