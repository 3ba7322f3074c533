package cc.topop.sellevan.ui.recomdClassify.contract

import cc.topop.sellevan.bean.responsebean.LocalMachineList
import cc.topop.sellevan.ui.mine.collection.contract.CollectionView

/** A gacha category list: pages of machines with their favourite state; favourites through CollectionPresenter. */
interface ClassifyView : CollectionView {

    fun showLocalMachines(mLocalMachineList: LocalMachineList, isLoadMore: Boolean) {}
}
