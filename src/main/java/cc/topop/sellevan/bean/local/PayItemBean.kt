/*
 * One pay option: its name, icon id, selected and enabled state, plus several display flags.
 */
package cc.topop.sellevan.bean.local

data class PayItemBean(
    var payName: String = "",
    var paySelected: Boolean = false,
    var payIcon: Int = 0,
    var isEnable: Boolean = false,
    var showNoobTips: Boolean = false,
    var isClick: Boolean = false,
    var showEnergy: Boolean = false,
    var showCookie: Boolean = false
)
