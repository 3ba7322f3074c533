package cc.topop.sellevan.ui.machinebuy.contract

import cc.topop.sellevan.bean.responsebean.EggDetailResponseBean
import cc.topop.sellevan.bean.responsebean.LocalMachineList
import cc.topop.sellevan.bean.responsebean.PlayEggResponseBean
import cc.topop.sellevan.ui.base.view.BaseView

/**
 * The gacha machine purchase screens (machine page, buy sheet, reserve pay, related / similar
 * lists, presale balance). They come from several versions and name the same answers
 * differently; every name has an empty default and the presenter reports under each.
 */
interface MachineBuyView : BaseView {
    /** The machine with its products. */
    fun onEggDetailLoaded(responseBean: EggDetailResponseBean) {}
    fun onEggDetail(responseBean: EggDetailResponseBean) {}
    fun showEggDetail(responseBean: EggDetailResponseBean) {}

    /** A page of machines (related to / similar to a machine). */
    fun onMachineListLoaded(mMachineList: LocalMachineList, isLoadmore: Boolean) {}
    fun onMachineListResult(entireMachineBean: LocalMachineList, eatInData: Boolean) {}
    fun onMachineList(responseBean: LocalMachineList, isSnapUp: Boolean) {}
    fun onLocalMachineList(localMachineList: LocalMachineList) {}
    fun showLocalMachines(responseBean: LocalMachineList, loaderMore: Boolean) {}
    fun showMachines(responseBean: LocalMachineList, refresh: Boolean) {}
    fun loadMachines(refresh: Boolean) {}

    /** A draw bought from the balance. */
    fun onPlayEggResult(responseBean: PlayEggResponseBean) {}
    fun onPlayEggSuccess(responseBean: PlayEggResponseBean) {}
    fun onBuySuccess(playEggResponseBean: PlayEggResponseBean) {}
    fun showPlayEgg(responseBean: PlayEggResponseBean) {}

    fun onFavoriteResult(position: Int) {}
    fun onUnfavoriteResult(position: Int) {}
    fun favorite(position: Int) {}
    fun unFavorite(position: Int) {}

    /** The presale balance was paid. */
    fun onComplete() {}
}

interface MachineBuyPresenter {
    fun loadEggDetail(machineId: Long)

    /** The machines related to [machineId]; [isLoadMore] asks for the next page. */
    fun loadMachineList(machineId: Long, isLoadMore: Boolean)

    fun getRelateMachines(machineId: Long, isLoadMore: Boolean)

    /** The first page again when [refresh], else the next one. */
    fun getSimilarMachines(machineId: Long, refresh: Boolean)

    /** Buys [count] draws of [machineId] ([productId]: the picked product) from the balance. */
    fun buyProduct(machineId: Long, count: Int, productId: Long, couponId: Int?)

    fun buyMachineProduct(machineId: Long, count: Int, productId: Long, couponId: Int?)

    /** Pays the balance of the presale cabinet item [cabinetId] from the wallet. */
    fun buyCabinet(cabinetId: Long, couponId: Long?)

    fun favoriteMachine(machineId: Long, position: Int)

    fun unfavoriteMachine(machineId: Long, position: Int)
}
