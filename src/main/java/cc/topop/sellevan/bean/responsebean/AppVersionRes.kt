/*
 * A version check result: force and upgrade flags, a tip, and whether to show that tip.
 */
package cc.topop.sellevan.bean.responsebean

data class AppVersionRes(
    var force: Boolean = false,
    var isShowTips: Boolean = false,
    var tip: String? = null,
    var upgrade: Boolean = false
)
