/*
 * Pairs an optional Card with its PostCardKind, both null by default.
 */
package cc.topop.sellevan.bean.responsebean

import cc.topop.sellevan.bean.local.enumtype.PostCardKind

data class PostContent(
    var card: Card? = null,
    var kind: PostCardKind? = null
)
