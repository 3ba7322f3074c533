/*
 * Runs the trial ("试一试") version of the machine box page on top of MachineBoxBaseActivity, with
 * the top-bar icons, collected count, recharge and discount hidden. Tapping a cell opens a trial
 * cell screen through DIntent, passing pay and tip data built from the box detail. When that flow
 * posts a MachineBoxTryResultSuccessEvent, the cell id goes into soldCellIds, and each later
 * processDetail call marks those cells sold and all others on sale. MachineBoxTryController is
 * seeded from the first detail and cleared in onDestroy.
 */
package cc.topop.sellevan.ui.machinebox

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.MachineBoxTryController
import cc.topop.sellevan.bean.local.MachineBoxTryEndSuccessEvent
import cc.topop.sellevan.bean.local.MachineBoxTryResultSuccessEvent
import cc.topop.sellevan.bean.local.enumtype.AllowCouponType
import cc.topop.sellevan.bean.local.enumtype.CellStatus
import cc.topop.sellevan.bean.responsebean.BoxCell
import cc.topop.sellevan.bean.responsebean.BoxCellIntentData
import cc.topop.sellevan.bean.responsebean.CouponCondition
import cc.topop.sellevan.bean.responsebean.IntentBoxTipRule
import cc.topop.sellevan.bean.responsebean.MangHeBoxDetailResponse
import cc.topop.sellevan.common.rx.RxBus
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.ui.mine.collection.contract.CollectionView
import cc.topop.sellevan.ui.machinebox.contract.MachineBoxActionListener
import cc.topop.sellevan.ui.machinebox.view.MachineBoxBaseActivity
import cc.topop.sellevan.ui.machinebox.view.MachineBoxCatView
import cc.topop.sellevan.ui.machinebox.view.MachinePayDataForBox
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class MachineBoxTryActivity : MachineBoxBaseActivity(), CollectionView, MachineBoxActionListener {

    /**
     * 是否页面 data 初始化
     */
    private var dataInitialized = false

    /**
     * 已卖出的试一试盒子 id
     */
    private val soldCellIds = ArrayList<Long>()

    /**
     * Returns the list itself, not a copy, so the RxBus subscriber and processDetail work on the
     * same ids.
     */
    fun getSoldCellIds(): ArrayList<Long> = soldCellIds

    /**
     * These are fixed answers to the base class's mode queries: reserve, expanded category and
     * sell-all are on, the collected, recharge and discount parts are hidden, and scrolling is
     * off.
     */
    override fun isReserveMode(): Boolean = true

    override fun isCatExpanded(): Boolean {
        return true
    }

    override fun isSellAllMode(): Boolean {
        return true
    }

    override fun isCollectedHidden(): Boolean {
        return true
    }

    override fun isRechargeHidden(): Boolean {
        return true
    }

    override fun isDiscountHidden(): Boolean {
        return true
    }

    override fun canScroll(): Boolean {
        return false
    }

    /**
     * Shows a fixed prompt in the spot where the base page shows its collected count.
     */
    override fun updateCollectedView() {
        findViewById<TextView>(R.id.tv_left_box)?.text = resources.getString(R.string.please_select_box)
    }

    override fun init(savedInstanceState: Bundle?) {
        // This must be read before super.init so the base setup already has the box id; a missing
        // "box_id" extra gives 0.
        boxId = intent.getIntExtra("box_id", 0).toLong()
        super.init(savedInstanceState)
        findViewById<MachineBoxCatView>(R.id.mbcv_box_cat)?.showLoading()
    }

    override fun initTopBar() {
        findViewById<ImageView>(R.id.iv_coll_list)?.visibility = View.GONE
        findViewById<ImageView>(R.id.iv_post_relate)?.visibility = View.GONE
        findViewById<ImageView>(R.id.iv_tab_cabinet)?.visibility = View.GONE
    }

    override fun initBottomBar() {
        findViewById<TextView>(R.id.tv_machine_box_title)?.text = "试一试"
    }

    override fun processDetail(detail: MangHeBoxDetailResponse): MangHeBoxDetailResponse {
        // The guard makes sure MachineBoxTryController is seeded only from the first detail this
        // activity gets; later reloads do not seed it again.
        if (!dataInitialized) {
            MachineBoxTryController.initTryData(detail)
            dataInitialized = true
        }

        // Status comes only from soldCellIds and not from the server. For example, with cells 1,
        // 2, 3 and soldCellIds [2], cell 2 becomes Sold and cells 1 and 3 become Sale. The status
        // is written onto the existing cell objects.
        detail.machine?.cell?.also {
            it.map { mangHeCell ->
                if (getSoldCellIds().contains(mangHeCell.id)) {
                    mangHeCell.status = CellStatus.BoxCellStatusSold
                } else {
                    mangHeCell.status = CellStatus.BoxCellStatusSale
                }
                mangHeCell
            }
        }
        return detail
    }

    override fun initData() {
        val rxBus = RxBus.getDefault()
        // The subscription is bound to the activity lifecycle. Each trial result event adds its
        // cell id, and the next processDetail turns that cell Sold. Errors and completion are
        // ignored.
        rxBus?.toObservable(MachineBoxTryResultSuccessEvent::class.java)
            ?.compose(bindToLifecycle())
            ?.subscribe(object : Observer<MachineBoxTryResultSuccessEvent> {

                override fun onNext(event: MachineBoxTryResultSuccessEvent) {
                    getSoldCellIds().add(event.cellId)
                }

                override fun onError(e: Throwable) {

                }

                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {
                }
            })

        val rxBusResult = RxBus.getDefault()
        // MachineBoxTryEndObserver closes this activity once an end event arrives.
        rxBusResult?.toObservable(MachineBoxTryEndSuccessEvent::class.java)
            ?.subscribe(MachineBoxTryEndObserver())
    }

    override fun onCellClick(detail: MangHeBoxDetailResponse, boxCell: BoxCell) {
        val machine = detail.machine

        val cellId = machine?.id
        val cellImage = machine?.cell_image
        val machineName = machine?.name
        val boxId = machine?.box_id
        val id = boxCell.id
        val cellEndTime = machine?.end_time
        // When the machine is absent, the price falls back to 0 and the coupon type to disallowed.
        val price = machine?.price?.toInt() ?: 0
        val allowCoupon = machine?.allow_coupon_type ?: AllowCouponType.TYPE_COUPON_DISALLOW
        val allowCommonCoupon =
            machine?.allow_coupon_type?.isAllowUseCommonCoupon()
        val allow_distribution = machine?.id
        val typeCoupon =
            CouponCondition(allowCommonCoupon, null, allow_distribution, null)
        val supportPayChannels = machine?.support_pay_channels
        val target_mini_pay = machine?.target_mini_pay
        val payData =
            MachinePayDataForBox(
                price,
                0,
                null,
                allowCoupon,
                true,
                typeCoupon,
                supportPayChannels,
                target_mini_pay
            )
        // This is true only when exactly one cell is still on sale. For example, three cells with
        // two Sold gives true, while zero or two on sale gives false. It stays false when there is
        // no machine or no cell list.
        var isSingleCell = false
        machine?.cell?.also {
            isSingleCell = it.filter { cell ->
                cell.status == CellStatus.BoxCellStatusSale
            }.size == 1
        }

        val ruleBean = detail.tips_rule
        // The tip-card flag defaults to false and is passed twice into IntentBoxTipRule.
        val allowTipCard = machine?.allow_tips_card ?: false
        val boxTipRule = IntentBoxTipRule(ruleBean, allowTipCard, allowTipCard)
        DIntent.showMachineBoxCellTryActivity(
            this,
            BoxCellIntentData(
                cellId,
                cellImage,
                machineName,
                boxId,
                id,
                cellEndTime,
                payData,
                isSingleCell,
                boxTipRule
            )
        )
    }

    override fun onDestroy() {
        // Runs after the base teardown and clears the shared trial data, so a new trial page
        // starts again from initTryData.
        super.onDestroy()
        MachineBoxTryController.destroyData()
    }
}
