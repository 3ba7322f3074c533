/*
 * Lists the new-player tabs with their display titles and maps each one to the NoobMainAcitivity
 * key that is used to match the requested default tab.
 */
package cc.topop.sellevan.ui.noob.widget

import cc.topop.sellevan.ui.noob.view.NoobMainAcitivity

enum class TabType(val tabTitle: String) {
    MACHINE("免费扭蛋"),
    DEPOSIT("首充礼包"),
    CHECKIN("七日福利"),
    VIP("VIP奖励"),
    ACHIEVE("成就奖励");

    val routerParams
        get() = when (this) {
            MACHINE -> NoobMainAcitivity.KEY_MACHINE
            DEPOSIT -> NoobMainAcitivity.KEY_DEPOSIT
            CHECKIN -> NoobMainAcitivity.KEY_CHECKIN
            VIP -> NoobMainAcitivity.KEY_VIP
            ACHIEVE -> NoobMainAcitivity.KEY_ACHIEVE
        }

}
