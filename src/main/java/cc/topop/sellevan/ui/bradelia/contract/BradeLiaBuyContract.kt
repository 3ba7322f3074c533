package cc.topop.sellevan.ui.bradelia.contract

import cc.topop.sellevan.bean.responsebean.BradeLiaMachine
import com.chad.library.adapter.base.entity.MultiItemEntity

/** The post-sale (寄售) list of one cabinet item: the sellers of it, then other recommendations. */
interface BradeLiaBuyView {

    fun showBradeLiaData(
        postSaleDataList: List<MultiItemEntity>,
        otherRecomdDataList: List<MultiItemEntity>,
        machine: BradeLiaMachine?
    ) {}

    /** A further page of other recommendations, appended to the list. */
    fun showOtherRecomd(otherRecomdList: List<MultiItemEntity>) {}
}

interface BradeLiaBuyPresenter {

    fun getBradeLiaBuyData(cabinetId: Long, page: Int?, isLoadMore: Boolean)
}
