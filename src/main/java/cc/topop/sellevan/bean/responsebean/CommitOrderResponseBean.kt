/*
 * Holds the id returned for a committed order, defaulting to 0.
 */
package cc.topop.sellevan.bean.responsebean

class CommitOrderResponseBean(
    var id: Long = 0
)
