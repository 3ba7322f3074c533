/*
 * Wraps a mutable list of comments that starts empty, never null.
 */
package cc.topop.sellevan.bean.local

data class CommentContainer(
    var comments: MutableList<CommentBean> = mutableListOf()
)
