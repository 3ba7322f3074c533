/*
 * Holds comment and like counts, both starting at zero.
 */
package cc.topop.sellevan.bean.responsebean

data class Counts(
    var comments: Int = 0,
    var likes: Int = 0
)
