/*
 * Single callback with no arguments or result, named for returning to the top.
 */
package cc.topop.sellevan.common.callback

interface OnScrollTopListener {
    fun onScrollTop()
}
