package cc.topop.sellevan.ui.recommend.contract

import cc.topop.sellevan.bean.responsebean.LocalMachineList
import cc.topop.sellevan.bean.responsebean.RankLabels
import cc.topop.sellevan.ui.base.view.BaseView

/** The rank screen (its tabs) and a rank tab's page (its machines); the answers have empty defaults. */
interface RankLabelsListener : BaseView {

    fun showRankLabels(labels: RankLabels) {}

    fun showMachineList(mLocalMachineList: LocalMachineList, isLoadMore: Boolean) {}
}

interface MachineRankPresenter {

    fun loadRankLabels()

    /** The first page of rank [id]'s machines, or the next one with [isLoadMore]. */
    fun loadRankMachines(id: Int, isLoadMore: Boolean)
}
