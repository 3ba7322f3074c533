package cc.topop.sellevan.ui.gacha.contract

import cc.topop.sellevan.bean.responsebean.NoobMachine
import cc.topop.sellevan.bean.responsebean.NoobTasks
import cc.topop.sellevan.bean.responsebean.RaffleAssistBoxPrize
import cc.topop.sellevan.ui.base.view.BaseView

/**
 * A screen showing the noob gacha machine: its tasks, the machine and the prize of a draw. Each
 * screen overrides the callbacks it shows; a draw result reaches onDrawSuccess, which by default
 * hands it to showRaffleAssistBoxPrize.
 */
interface MachineView : BaseView {

    fun showTasks(tasks: NoobTasks) {}

    fun showMachine(machine: NoobMachine) {}

    fun showRaffleAssistBoxPrize(mRaffleAssistBoxPrize: RaffleAssistBoxPrize) {}

    fun onDrawSuccess(mRaffleAssistBoxPrize: RaffleAssistBoxPrize) {
        showRaffleAssistBoxPrize(mRaffleAssistBoxPrize)
    }
}

interface GachaPresenter {

    /** Reloads the machine and its tasks. */
    fun loadData()

    fun loadMachine()

    fun loadTasks()

    /** Draws once on the machine. */
    fun play()
}
