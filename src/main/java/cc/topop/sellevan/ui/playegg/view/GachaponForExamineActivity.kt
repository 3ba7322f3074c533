/*
 * An activity variant of the machine-buy screen that hides the normal message area and fills an
 * examine message view instead, driving three extra presenters created in init. onResume asks the
 * coupon presenter for valid coupons when logged in, and onGetCouponValidSuccess caches them;
 * showPayDialog later hands that cache to the pay dialog. When the base load fails, onLoadFinished
 * asks the machine detail presenter, and the onGetEggDetailSuccess callback binds the detail and
 * fills the examine view. onConfirmPay calls preparePlay, the pay dialog's confirm button calls
 * playEgg, and onPlayEggSuccess shows the result dialog and records a purchase event.
 */
package cc.topop.sellevan.ui.playegg.view

import android.os.Bundle

import cc.topop.sellevan.bean.local.MachinePayData
import cc.topop.sellevan.bean.local.enumtype.AllowCouponType
import cc.topop.sellevan.bean.requestbean.PlayEggRequestBean
import cc.topop.sellevan.bean.responsebean.CouponCondition
import cc.topop.sellevan.bean.responsebean.CouponValidList
import cc.topop.sellevan.bean.responsebean.EggDetailResponseBean
import cc.topop.sellevan.bean.responsebean.LocalMachine
import cc.topop.sellevan.bean.responsebean.LocalMachineList
import cc.topop.sellevan.bean.responsebean.PlayEggResponseBean
import cc.topop.sellevan.common.ext.viewExt.gone
import cc.topop.sellevan.common.ext.viewExt.visible
import cc.topop.sellevan.common.utils.mta.MtaTargetType
import cc.topop.sellevan.common.utils.statistics.UMengStatistics
import cc.topop.sellevan.ui.base.view.fragment.core.BaseDialogFragment
import cc.topop.sellevan.ui.machinebuy.view.MachineBuyActivity2
import cc.topop.sellevan.ui.machinebuy.view.MachineBuyPriceInfo
import cc.topop.sellevan.ui.playegg.view.fragment.PlayEggDlgFragment2
import cc.topop.sellevan.ui.playegg.view.widget.MachineReserveTipView
import cc.topop.sellevan.ui.widget.ExamineProductDetailMsgView
import cc.topop.sellevan.ui.yifan.view.NewYiFanBuyResultDialog

import cc.topop.sellevan.ui.mine.mecoupon.contract.CouponPresenter
import cc.topop.sellevan.ui.mine.mecoupon.contract.CouponView
import cc.topop.sellevan.ui.mine.mecoupon.model.CouponRepository
import cc.topop.sellevan.ui.mine.mecoupon.presenter.CouponPresenterImpl

import playeggcontract.EggDetailView
import playeggcontract.EggDrawView

import playeggmodel.MachineDetailModel
import playeggmodel.PlayEggModel

import playeggpresenter.MachineDetailPresenter
import playeggpresenter.PlayEggPresenter

import cc.topop.sellevan.ui.playegg.view.fragment.PlayConfirmListener
import cc.topop.sellevan.ui.playegg.view.widget.MachinePaySelectInfo

import request.RequestHelper

import cc.topop.sellevan.account.UserManager

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 需要审核的扭蛋页面。
 */
class GachaponForExamineActivity : MachineBuyActivity2(), EggDrawView,
    EggDetailView, CouponView {
    /**
     * Stays null until onGetCouponValidSuccess runs, so a logged-out user or a failed request
     * leaves showPayDialog passing null as machinePayType.
     */
    private var couponValidList: CouponValidList? = null
    /**
     * Used only in onResume to request valid coupons for eggId.
     */
    private var statisticsPresenter: CouponPresenter? = null
    private var playEggPresenter: PlayEggPresenter? = null
    private var machineDetailPresenter: MachineDetailPresenter? = null

    /**
     * The collect toggle sends -1 as the position, so onCollectSuccess and onCancelCollectSuccess
     * can tell this page's button apart from list-item collects.
     */
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        mMachineBuyViewHolder?.normalMsgLayout?.gone()
        mMachineBuyViewHolder?.normalMsgView?.gone()
        mMachineBuyViewHolder?.examineMsgView?.visible()
        mMachineBuyViewHolder?.examineMsgView?.setMOnCollectViewClickListener { isCollect ->
            if (isCollect) {
                mPresenter.collect(eggId, -1)
            } else {
                mPresenter.cancelCollect(eggId, -1)
            }
        }
        // All three presenters take this activity as their view and stay null until init, so the
        // ?. calls elsewhere do nothing before init has run.
        statisticsPresenter = CouponPresenterImpl(
            this,
            CouponRepository()
        )
        playEggPresenter = PlayEggPresenter(
            this, PlayEggModel()
        )
        machineDetailPresenter= MachineDetailPresenter(this,MachineDetailModel())
    }

    override fun onLoadFinished(isSuccess: Boolean) {
        // Only a failed base load triggers the machine detail request; on success nothing more
        // happens here.
        if (!isSuccess) {
            machineDetailPresenter?.getMachineDetail(eggId)
        }
    }

    override fun onConfirmPay() {
        playEggPresenter?.preparePlay(eggId)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the cached coupon list is refreshed after returning to the
        // page; logged-out users keep the previous cache.
        if (UserManager.isLogin()) {
            statisticsPresenter?.getCouponValid(eggId)
        }
    }

    override fun onGetEggDetailSuccess(eggDetailResponseBean: EggDetailResponseBean) {
        super.bindEggDetail(eggDetailResponseBean)
        // The free-shipping panel is shown only when the config has free_shipping_quantity, and it
        // is hidden when that value is null or the config request fails.
        mMachineBuyViewHolder?.examineProductDetailView?.let { examineProductDetailMsgView->
            RequestHelper.getConfigs(this, {
                it.free_shipping_quantity?.let {
                    examineProductDetailMsgView.visible()
                    examineProductDetailMsgView.setData(it)
                } ?: run {
                    examineProductDetailMsgView.gone()
                }
            }, HideDetailOnErrorAction(examineProductDetailMsgView))
        }
        mMachineBuyViewHolder?.examineMsgView?.apply {
            // With title "A" and 3 products this gives "A 全3款 "; with an empty product list it
            // gives just "A".
            var eggMessage =
                eggDetailResponseBean.machine?.title + eggDetailResponseBean.products?.let { if (it.isEmpty()) "" else " 全${it.size}款 " }
            val eggPrice = eggDetailResponseBean.machine?.price
            val residueQuantity = eggDetailResponseBean.machine?.residue_quantity
            // The first matching flag wins, in the order reserve, box plus bag, box, bag, share.
            // For example, is_box and is_bag both true give the box-bag tip, not the box tip. The
            // reserve tip adds predict_info on a new line when it is non-null, and null is used
            // when no flag matches.
            val realResidueQuantity =if(eggDetailResponseBean.machine?.reserve == true){
                MachineReserveTipView.getReserveTip(this@GachaponForExamineActivity,false)+if(eggDetailResponseBean.machine?.predict_info==null) "" else "\n${eggDetailResponseBean.machine?.predict_info}"
            }else if(eggDetailResponseBean.machine?.is_box == true && eggDetailResponseBean.machine?.is_bag == true){
                MachineReserveTipView.getBoxBagTip(this@GachaponForExamineActivity,false)
            }else if(eggDetailResponseBean.machine?.is_box == true){
                MachineReserveTipView.getBoxTip(this@GachaponForExamineActivity,false)
            }else if(eggDetailResponseBean.machine?.is_bag == true){
                MachineReserveTipView.getBagTip(this@GachaponForExamineActivity,false)
            }else if(eggDetailResponseBean.machine?.is_share == true){
                MachineReserveTipView.getShareTip()
            }else{
                null
            }

            setData(
                eggMessage,
                eggPrice,
                residueQuantity, realResidueQuantity,
                eggDetailResponseBean.machine?.is_favorite ?: false,
                eggDetailResponseBean.machine?.favorite ?: 0

            )
        }
    }

    /**
     * productList is ignored; both prices are the machine price, or 0 when it is missing.
     */
    override fun getPriceInfo(productList: List<EggDetailResponseBean.ProductsBean>?): MachineBuyPriceInfo {
        return MachineBuyPriceInfo(eggDetailResponse?.machine?.price ?: 0, eggDetailResponse?.machine?.price ?: 0,true)
    }

    override fun onGetCouponValidSuccess(couponValidList: CouponValidList) {
       this.couponValidList=couponValidList
    }

    // position 为 -1 时对应本页收藏按钮发起的请求
    override fun onCollectSuccess(position: Int) {
        // The count is updated locally from mCurCollectCount instead of being refetched, e.g. 10
        // becomes 11. Any other position is handled by the base class.
        if (position == -1) {
            mMachineBuyViewHolder?.examineMsgView?.let {
                it.setData(isFavorite = true, favoriteCount = it.mCurCollectCount + 1)
            }
        } else {
            super.onCollectSuccess(position)
        }
    }

    override fun onCancelCollectSuccess(position: Int) {
        // Mirrors onCollectSuccess: a count of 10 becomes 9 locally, and other positions go to the
        // base class.
        if (position == -1) {
            mMachineBuyViewHolder?.examineMsgView?.let {
                it.setData(isFavorite = false, favoriteCount = it.mCurCollectCount - 1)
            }
        } else {
            super.onCancelCollectSuccess(position)
        }
    }

    override fun onPlayEggSuccess(playEggResponseBean: PlayEggResponseBean, eggAllPrice: Int) {
        NewYiFanBuyResultDialog.newInstance(
            playEggResponseBean, false
        ).showDialogFragment(this)
            .setOnDismissListener(object : BaseDialogFragment.OnDismissListener {
                override fun onDismiss() {
                }
            })
        // The statistics event is sent only when the machine price is known, passing eggAllPrice
        // together with that price.
        eggDetailResponse?.machine?.price?.let { price ->
            UMengStatistics.getInstance().eventProductBuy(
                this.applicationContext, eggAllPrice, price, MtaTargetType.PAGE_NIUDAN
            )
        }
    }

    /**
     * The dialog gets the machine price (or 0) and the cached coupon list; the coupon type
     * defaults to disallowed when missing. The coupon condition fixes count at 1 and uses eggId as
     * machineId.
     */
    override fun showPayDialog(eggDetailResponseBean: EggDetailResponseBean) {
        PlayEggDlgFragment2()
            .setPayData(MachinePayData(
                eggDetailResponseBean.machine?.price?:0,
                0,
                 machinePayType = couponValidList,
                allowPayCouponType = eggDetailResponseBean.machine?.allow_coupon_type ?: AllowCouponType.TYPE_COUPON_DISALLOW,
                isAllowPayCoupon = true,
                couponCondition = CouponCondition(machineCategoryId = eggDetailResponseBean.machine?.isAllowUseCommonCoupon, machineId = eggId, count = 1),
                supportPayChannels = eggDetailResponseBean.machine?.support_pay_channels,
                targetMiniPay = eggDetailResponseBean.machine?.target_mini_pay
            ))
            .setDismissListener(object : BaseDialogFragment.OnDismissListener {
                override fun onDismiss() { }
            })
            .setOnPlayConfirmBtnClickListener(object : PlayConfirmListener {
                override fun onConfirmBtnClick(playEggInfo: MachinePaySelectInfo, v: BaseDialogFragment) {
                    // couponId?.toLong() keeps null when no coupon was picked, so the request
                    // carries no coupon; the pay type and channel come straight from the dialog's
                    // selection.
                    playEggPresenter?.playEgg(eggId, PlayEggRequestBean(playEggInfo.payType, playEggInfo.payChannel,couponId = playEggInfo.couponId?.toLong() ))
                }

                override fun onClose() {
                }
            })
            .showIn(this)
    }

    override fun onGetProductGatherSuccess(dataList: List<MultiItemEntity>) {
        // Only LocalMachine items are kept, and other kinds of MultiItemEntity are dropped without notice.
        val localMachineList1= mutableListOf<LocalMachine>().apply {
            dataList.forEach {
                if (it is LocalMachine) {
                    add(it)
                }
            }
        }
        // If dataList holds no LocalMachine, an empty LocalMachineList is still passed to the
        // base.
        super.addLocalMachineSuccess(LocalMachineList(localMachineList1), false)
    }

    /**
     * Passed to RequestHelper.getConfigs as the error callback; any Throwable hides the
     * free-shipping view so it shows no data from an earlier bind.
     */
    private class HideDetailOnErrorAction(val mEXamineProductDetailMsgView: ExamineProductDetailMsgView) : Function1<Throwable, Unit>{
        override fun invoke(p1: Throwable) {
            mEXamineProductDetailMsgView.gone()
        }
    }

}
