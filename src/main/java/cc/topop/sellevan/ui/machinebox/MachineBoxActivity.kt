/*
 * Drives the machine box page by filling in the hooks of MachineBoxBaseActivity. It sets up the
 * top bar icons, listens on RxBus for purchase results and page-close requests, and opens the
 * per-cell purchase page when a cell is tapped. Sharing reads the machine data of the inherited
 * detail response, so it only acts once that response has loaded. The remaining overrides return
 * fixed values that leave every optional section of the base page in its default state, with
 * scrolling on.
 */
package cc.topop.sellevan.ui.machinebox

import android.widget.ImageView
import android.widget.TextView

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.MachineBoxBuyResultSuccessEvent
import cc.topop.sellevan.bean.local.MachineBoxSelectEvent
import cc.topop.sellevan.bean.local.enumtype.AllowCouponType
import cc.topop.sellevan.bean.local.enumtype.CellStatus
import cc.topop.sellevan.bean.responsebean.BoxCell
import cc.topop.sellevan.bean.responsebean.BoxCellIntentData
import cc.topop.sellevan.bean.responsebean.CouponCondition
import cc.topop.sellevan.bean.responsebean.IntentBoxTipRule
import cc.topop.sellevan.bean.responsebean.MangHeBoxDetailResponse
import cc.topop.sellevan.common.rx.RxBus
import cc.topop.sellevan.common.utils.AppActivityManager
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.WeChatUtils
import cc.topop.sellevan.common.utils.check.GachaCheckUtils
import cc.topop.sellevan.common.utils.mta.MtaShareTpye
import cc.topop.sellevan.ui.machinebox.view.MachineBoxBaseActivity
import cc.topop.sellevan.ui.machinebox.view.MachinePayDataForBox
import cc.topop.sellevan.ui.mine.collection.contract.CollectionView
import cc.topop.sellevan.ui.machinebox.contract.MachineBoxActionListener

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class MachineBoxActivity : MachineBoxBaseActivity(), CollectionView ,
    MachineBoxActionListener {
    override fun initTopBar() {
        // The two top-bar image views are reused: the first becomes a customer service entry and
        // the second a share button. If either view is missing from the layout, the safe calls
        // skip it.
        findViewById<ImageView>(R.id.iv_post_relate)?.setImageResource(R.mipmap.gacha_icon_customer_yellow)
        findViewById<ImageView>(R.id.iv_post_relate)?. setOnClickListener {
            DIntent.showCustServiceActivity(this, null)
        }
        findViewById<ImageView>(R.id.iv_tab_cabinet)?.setImageResource(R.mipmap.gacha_icon_machine_share)
        findViewById<ImageView>(R.id.iv_tab_cabinet)?.setOnClickListener {
            shareMachine()
        }
    }

    private fun shareMachine() {
        // When the machine sets is_share to true, the share is sent with hasBanner = true;
        // otherwise that argument keeps its default. In both branches nothing is shared while the
        // response or its machine is null.
        if (detailResponse?.machine?.is_share == true) {
            if (detailResponse != null && detailResponse?.machine != null){
                WeChatUtils.share(this, MtaShareTpye.Common, getString(R.string.share_tip),  detailResponse?.machine?.share_data, isArt = false, hasBanner = true)
            }
        }else {
            if (detailResponse != null && detailResponse?.machine != null){
                WeChatUtils.share(this, MtaShareTpye.Common, getString(R.string.share_tip),  detailResponse?.machine?.share_data, isArt = false)
            }
        }
    }


    override fun initData() {
        // Both subscriptions are made each time initData runs, and their Disposable handles are
        // kept in the inherited fields favoriteDisposable and progressDisposable. Errors and
        // completion are ignored, so after an error that stream delivers no further events.
        RxBus.getDefault()?.toObservable(MachineBoxBuyResultSuccessEvent::class.java)
            ?.subscribe(object : Observer<MachineBoxBuyResultSuccessEvent> {
                override fun onComplete() {
                }
                override fun onSubscribe(d: Disposable) {
                    favoriteDisposable = d
                }
                override fun onNext(event: MachineBoxBuyResultSuccessEvent) {
                    // Only a successful purchase reloads the page data; failed results are
                    // dropped.
                    if (event.success){
                        refreshData()
                    }
                }
                override fun onError(e: Throwable) {
                }
            })
        RxBus.getDefault()?.toObservable(MachineBoxSelectEvent::class.java)
            ?.subscribe(object : Observer<MachineBoxSelectEvent> {
                override fun onComplete() {
                }
                override fun onSubscribe(d: Disposable) {
                    progressDisposable = d
                }
                override fun onNext(event: MachineBoxSelectEvent) {
                    if (event.isFinishMachineBoxPage){
                        // Asks the app activity manager to finish by the MachineBoxBaseActivity
                        // class, passing the base class rather than this subclass.
                        AppActivityManager.getAppManager().finishActivity(MachineBoxBaseActivity::class.java)
                    }
                }
                override fun onError(e: Throwable) {
                }
            })
    }

    override fun onCellClick(mMangHeBoxDetailResponse: MangHeBoxDetailResponse, boxCell: BoxCell) {
        // The cell page opens only after the login check passes. Missing machine fields fall back
        // to defaults: price becomes 0, the coupon type becomes TYPE_COUPON_DISALLOW and both
        // tips-card flags become false. Balance starts at 0 with no coupon list. The boolean after
        // the pay data is true only when exactly one cell has BoxCellStatusSale status. For
        // example, cells whose statuses are sale, other and sale count 2 and give false, and a
        // null cell list also gives false.
        return GachaCheckUtils.checkLogin(this) {
            DIntent.showMachineBoxCellActivity(
                this,
                BoxCellIntentData(
                    mMangHeBoxDetailResponse.machine?.id,
                    mMangHeBoxDetailResponse.machine?.cell_image,
                    mMangHeBoxDetailResponse.machine?.name,
                    mMangHeBoxDetailResponse.machine?.box_id,
                    boxCell.id,
                    mMangHeBoxDetailResponse.machine?.end_time,
                    MachinePayDataForBox(
                        mMangHeBoxDetailResponse.machine?.price?.toInt() ?: 0,
                        mBalance = 0,
                        mCouponValidList = null,
                        allowCouponType = mMangHeBoxDetailResponse.machine?.allow_coupon_type?:AllowCouponType.TYPE_COUPON_DISALLOW,
                        isSelectCoupon = true,
                        couponCondition = CouponCondition(
                            mMangHeBoxDetailResponse.machine?.allow_coupon_type?.isAllowUseCommonCoupon(),
                            null,
                            mMangHeBoxDetailResponse.machine?.id, null),
                        support_pay_channels = mMangHeBoxDetailResponse.machine?.support_pay_channels,
                        miniTargetUri = mMangHeBoxDetailResponse.machine?.target_mini_pay
                    ),
                    mMangHeBoxDetailResponse.machine?.cell?.count { it.status == CellStatus.BoxCellStatusSale } == 1,
                    IntentBoxTipRule(
                        mMangHeBoxDetailResponse.tips_rule,mMangHeBoxDetailResponse.machine?.allow_tips_card?:false,
                        mMangHeBoxDetailResponse.machine?.allow_tips_card?:false)
                )
            ) }
    }

    override fun initBottomBar() {
    }

    override fun canScroll(): Boolean {
        return true
    }

    override fun processDetail(mMangHeBoxDetailResponse: MangHeBoxDetailResponse): MangHeBoxDetailResponse {
        // Hands the response on unchanged; this page applies no extra processing.
        return mMangHeBoxDetailResponse
    }

    override fun updateCollectedView() {
        // Always shows the change-box label, whatever the collected state.
        findViewById<TextView>(R.id.tv_left_box)?.text = resources.getString(R.string.left_change_box)
    }

    /**
     * This flag and the ones after it keep the collected, recharge and discount areas visible and
     * leave sell-all, reserve and expanded-category modes off.
     */
    override fun isCollectedHidden(): Boolean {
        return false
    }

    override fun isSellAllMode(): Boolean {
        return false
    }

    override fun isReserveMode(): Boolean {
        return false
    }

    override fun isRechargeHidden(): Boolean {
        return false
    }

    override fun isDiscountHidden(): Boolean {
        return false
    }

    override fun isCatExpanded(): Boolean {
        return false
    }
}
