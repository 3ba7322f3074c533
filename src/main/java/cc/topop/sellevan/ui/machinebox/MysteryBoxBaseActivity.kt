/*
 * Drives a blind-box selection screen; concrete subclasses supply the trial flag, the current
 * cell, the product ids and pay handling. init reads the intent, builds the views and the
 * machine-box, coupon and function-card presenters, then requests the cell box, the product list
 * and the valid coupons. Results come back through the view callbacks implemented here, which
 * reorder the shared adapter list and update the card counters. In trial mode, card use and hints
 * run locally against MachineBoxTryController; in real mode they go through presenter calls, and
 * the answers arrive in onTipCardUsed, onDisplayCardUsed and onBoxTipsLoaded. A one-second RxJava
 * timer, restarted on resume and on each loaded cell, shows the time left, polls the queue and
 * offers to leave once time runs out.
 */
package cc.topop.sellevan.ui.machinebox

import android.net.Uri
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.MachineBoxBuyResultSuccessEvent
import cc.topop.sellevan.bean.local.MachineBoxSelectEvent
import cc.topop.sellevan.bean.local.MachineBoxTryController
import cc.topop.sellevan.bean.responsebean.BoxCardUseResponse
import cc.topop.sellevan.bean.responsebean.BoxCellIntentData
import cc.topop.sellevan.bean.responsebean.BoxCellTipsResponse
import cc.topop.sellevan.bean.responsebean.CouponCondition
import cc.topop.sellevan.bean.responsebean.CouponResponseBean
import cc.topop.sellevan.bean.responsebean.CouponValidList
import cc.topop.sellevan.bean.responsebean.FunctionCardPurchasingRightsResponse
import cc.topop.sellevan.bean.responsebean.FunctionCardsResponse
import cc.topop.sellevan.bean.responsebean.MangHeCellBoxResponse
import cc.topop.sellevan.bean.responsebean.MangHeProduct
import cc.topop.sellevan.bean.responsebean.MangHeProductsResponse
import cc.topop.sellevan.bean.responsebean.PlayEggResponseBean
import cc.topop.sellevan.common.rx.RxBus
import cc.topop.sellevan.common.utils.AppActivityManager
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.DlgFragmentBuilder
import cc.topop.sellevan.common.utils.SharkUtils
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.common.utils.check.GachaCheckUtils
import cc.topop.sellevan.common.utils.mta.MtaTargetType
import cc.topop.sellevan.bean.local.TrackData
import cc.topop.sellevan.common.utils.statistics.UMengStatistics
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.base.view.fragment.core.BaseDialogFragment
import cc.topop.sellevan.ui.function.contract.FunctionCardListener
import cc.topop.sellevan.ui.function.contract.FunctionCardPresenter
import cc.topop.sellevan.ui.function.model.FunctionCardRepository
import cc.topop.sellevan.ui.function.presenter.FunctionCardPresenterImpl
import cc.topop.sellevan.ui.mine.mecoupon.contract.CouponListView
import cc.topop.sellevan.ui.mine.mecoupon.contract.CouponPresenter
import cc.topop.sellevan.ui.mine.mecoupon.model.CouponModel
import cc.topop.sellevan.ui.mine.mecoupon.presenter.CouponPresenterImpl
import cc.topop.sellevan.common.callback.ImageClickListener
import cc.topop.sellevan.ui.machinebox.adapter.SimpleBoxAdapter
import cc.topop.sellevan.ui.machinebox.view.BoxLayoutView
import cc.topop.sellevan.ui.machinebox.view.BoxScrollListener
import cc.topop.sellevan.ui.machinebox.view.MachineBoxCardView
import cc.topop.sellevan.ui.machinebox.view.MachinePayDataForBox
import cc.topop.sellevan.ui.machinebox.view.RechargeLayout
import cc.topop.sellevan.ui.machinebox.view.SharkTipView
import cc.topop.sellevan.ui.machinebox.contract.MachineBoxPresenter
import cc.topop.sellevan.ui.machinebox.contract.MachineBoxView
import cc.topop.sellevan.ui.machinebox.model.MachineBoxRepository
import cc.topop.sellevan.ui.machinebox.presenter.MachineBoxPresenterImpl
import cc.topop.sellevan.ui.widget.AlertDialogFragment2
import cc.topop.sellevan.ui.widget.GachaButtonView
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * The base class calls the abstract members from its click handlers and presenter callbacks, so
 * they can be invoked as soon as init has wired the views.
 */
abstract class MysteryBoxBaseActivity : BaseActivity(),
    FunctionCardListener, MachineBoxView, CouponListView {

    override fun setLayout(): Int {
        return R.layout.activity_mystery_box
    }

    override fun getNavigationBottomColor(): Int? {
        return R.color.oqs_color_white
    }

    /**
     * Set once from the intent extras in parseIntentData; calls that need a box id send 0 when it
     * is null.
     */
    var boxId: Long? = null
        private set
    var cellId: Long? = null
        private set
    /**
     * Also supplies the box image, the title, the card rules read by updateCardCounts and the
     * machine id for the coupon load.
     */
    var intentData: BoxCellIntentData? = null
        private set
    lateinit var adapter: SimpleBoxAdapter
    /**
     * Replaced by copies, not changed in place: the select button copies in the current balance
     * and onValidCouponsLoaded copies in the coupons. While it is null, both copies leave it null.
     */
    var payData: MachinePayDataForBox? = null
    lateinit var presenter: MachineBoxPresenter
    lateinit var couponPresenter: CouponPresenter
    /**
     * Absolute expiry in epoch seconds; startCountdown subtracts the current time from it to get
     * the seconds left.
     */
    private var expireTimestamp = 0L
    var cellBoxResponse: MangHeCellBoxResponse? = null
        private set
    private var couponValidList: CouponValidList? = null
    /**
     * Set once the expiry dialog has been shown. Later timer ticks keep arriving below zero, and
     * this flag stops them from showing the dialog again.
     */
    var isSelectBoxQueued = false
    private var disposable: Disposable? = null
    /**
     * Filled by onTipRightsLoaded, with displayText filled by onShowRightsLoaded; both are shown
     * as the description in the card dialogs.
     */
    var tipText = ""
        private set
    var displayText = ""
        private set
    var productsResponse: MangHeProductsResponse? = null
    /**
     * Only set in real mode. While it is null, the remaining-times checks treat both counts as 0,
     * so card and shake actions report "used up" until the tips have loaded.
     */
    var tipsResponse: BoxCellTipsResponse? = null
        private set

    /**
     * Clears the not_me and yet_me marks on every product in place and redraws the list, so a
     * newly shown cell starts without hints.
     */
    private fun resetProductFlags() {
        if (adapter.data.size > 0) {
            val newData = mutableListOf<MangHeProduct>()
            adapter.data.forEach {
                it.not_me = false
                it.yet_me = false
                newData.add(it)
            }
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Asks the presenter to move away from the cell held in cellBoxResponse; 0 is sent when either
     * id is missing.
     */
    private fun requestCellBoxInfo() {
        presenter.switchCellBox(boxId ?: 0L, cellBoxResponse?.id ?: 0L)
    }

    /**
     * Shared by the shake button and the shake gesture. In trial mode the cell where the display
     * card was used refuses further shakes; otherwise a locally picked product goes to the
     * subclass. Nothing happens while currentCellId is null.
     */
    private fun handleSelectClick() {
        if (isTrial()) {
            currentCellId?.let {
                if (MachineBoxTryController.mTryDisplayCellId == it) {
                    showCardUsedUpTip()
                } else {
                    showPickedProduct(pickProductFromIds())
                }
            }
        } else {
            // A display count of 0 shows the used-up tip; otherwise a product is ruled out locally
            // and the returned value is not used. In both cases the shake request below still goes
            // to the presenter.
            if ((tipsResponse?.display_lave_times ?: 0) == 0) {
                showCardUsedUpTip()
            } else {
                pickProductFromIds()
            }
            presenter.shakeCellBox(cellBoxResponse?.id ?: 0L)
        }
    }

    /**
     * The presenter reports back through onSelectBoxResult with the same closeActivity flag.
     * keepQueue is passed through unchanged, for example true from the expiry dialog's cancel
     * button.
     */
    fun quitSelectBox(closeActivity: Boolean = false, keepQueue: Boolean? = false) {
        presenter.quitSelectBox(
            boxId ?: 0L, cellBoxResponse?.id ?: 0L
            , closeActivity, keepQueue
        )
    }

    /**
     * null hides the timer row; any number, including 0, shows the row with a seconds label.
     */
    private fun updateExpireTime(secondsLeft: Long?) {
        if (secondsLeft == null) {
            findViewById<ConstraintLayout>(R.id.cl_expire_time)?.visibility = View.GONE
        } else {
            findViewById<ConstraintLayout>(R.id.cl_expire_time)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_expire_time)?.text = "剩余时间：${secondsLeft}s"
        }
    }

    /**
     * The cell the subclass currently shows. The trial-mode handlers do nothing while it is null.
     */
    abstract val currentCellId: Long?

    private fun pickProductFromIds(): MangHeProduct? {
        // Walks productIds in order and takes the first matching adapter item whose not_me is
        // still false. It marks that item, moves it to the front, scrolls there and returns it.
        // Example: with ids [5, 7] and product 5 already not_me, product 7 is picked and its name
        // is tipped. A product whose not_me is null is skipped too, because only false passes the
        // check.
        var product: MangHeProduct? = null
        val ids = productIds
        TLog.d("ids->", "ids----> $ids,cellId -> $currentCellId")
        // The box animation plays on every call, even when productIds is null and nothing is
        // picked.
        findViewById<BoxLayoutView>(R.id.box_layout)?.playShake()
        var hasShowNotMeTip = false
        var name: String? = null
        if (ids != null) {
            for (id in ids) {
                // The ids are Int and are compared after widening to Long.
                product = adapter.data.filter { it.product_id == id.toLong() }.getOrNull(0)
                if (product != null && product.not_me == false) {
                    product.not_me = true
                    adapter.data.remove(product)
                    name = product.name
                    adapter.data.add(0, product)
                    adapter.notifyDataSetChanged()
                    findViewById<RecyclerView>(R.id.rv_data)?.smoothScrollToPosition(0)
                    hasShowNotMeTip = true
                    break
                }
            }
            // no product left to rule out: nothing is picked
            if (!hasShowNotMeTip) {
                product = null
            }
            // No eligible product was found, so the fallback tip is shown instead of a product
            // name.
            if (!hasShowNotMeTip) {
                findViewById<SharkTipView>(R.id.shark_tip_view)?.addTip("再摇玩具就损坏咯～")
            } else if (name != null) {
                findViewById<SharkTipView>(R.id.shark_tip_view)?.addTip("这里不是${name}")
            }
        }
        return product
    }

    /**
     * A true isQueue is broadcast on the RxBus as a MachineBoxSelectEvent before the activity
     * possibly closes.
     */
    override fun onSelectBoxResult(closeActivity: Boolean, isQueue: Boolean?) {
        if (isQueue == true) {
            RxBus.getDefault()?.post(MachineBoxSelectEvent(true))
        }
        // When closeActivity is false, the activity still finishes unless
        // getIWHelper().handleBackPressed() returns true. This lets that helper consume a back
        // press first.
        if (closeActivity || !getIWHelper().handleBackPressed()) {
            AppActivityManager.getAppManager().finishActivity()
        }
    }

    /**
     * Shares tv_card_empty_tip with the limit tip; the text stays for 3000 ms before a posted hide
     * runs.
     */
    private fun showCardUsedUpTip() {
        findViewById<TextView>(R.id.tv_card_empty_tip)?.visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_card_empty_tip)?.text = "此盒已使用过显示卡了～"
        findViewById<TextView>(R.id.tv_card_empty_tip)?.postDelayed(
            { hideCardUsedUpTip() },
            3000
        )
    }

    private fun hideCardUsedUpTip() {
        findViewById<TextView>(R.id.tv_card_empty_tip)?.visibility = View.GONE
    }

    private fun showTipLimitReachedTip() {
        findViewById<TextView>(R.id.tv_card_empty_tip)?.visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_card_empty_tip)?.text = "此盒提示卡次数已用尽咯～"
        findViewById<TextView>(R.id.tv_card_empty_tip)?.postDelayed(
            { hideTipLimitTip() },
            3000
        )
    }

    private fun hideTipLimitTip() {
        findViewById<TextView>(R.id.tv_card_empty_tip)?.visibility = View.GONE
    }

    /**
     * Installs the listeners for the swipeable box, back, shake, select and the two card views.
     * The card handlers are chosen by mode here, so isTrial must already return its final value.
     */
    private fun initView() {
        findViewById<BoxLayoutView>(R.id.box_layout)?.mLeftScrollListener =
            object : BoxScrollListener {

                override fun onScrollStart() {
                }

                // Only reacts for the last cell; the message dialog has no buttons and closes
                // itself.
                override fun onLastBoxReached() {
                    if (cellBoxResponse?.is_last == true) {
                        // Shown on the current top activity, which must be a BaseActivity for the
                        // cast to succeed.
                        val dialog = AlertDialogFragment2()
                            .setCenterMsg("已经是最后一盒了咯～")
                            .showCancelBtn(false)
                            .showConfirmBtn(false)
                            .setOnAlertBtnListener(object :
                                DlgFragmentBuilder.OnAlertBtnClickListener {
                                override fun onConfirmBtnClick(alertDlg: BaseDialogFragment) {

                                }

                                override fun onCancelBtnClick(alertDlg: BaseDialogFragment) {

                                }
                            }).showDialogFragment(
                                AppActivityManager.getAppManager().currentActivity() as BaseActivity
                            )
                        // Auto-dismisses after 2000 ms; any throwable from the dismissal is
                        // swallowed.
                        findViewById<BoxLayoutView>(R.id.box_layout)?.postDelayed({
                            try {
                                dialog.dismissAllowingStateLoss()
                            } catch (e: Throwable) {

                            }
                        }, 2000)
                    }
                }

                // Trial mode resets the flags and lets the subclass rebuild its local state. Real
                // mode asks the server for the next cell.
                override fun onNextBox() {
                    if (cellBoxResponse?.is_last != true) {
                        findViewById<SharkTipView>(R.id.shark_tip_view)?.clearTips()
                    }
                    if (isTrial()) {
                        resetProductFlags()
                        refreshTryState()
                        refreshTryCards()
                    } else {
                        requestCellBoxInfo()
                    }
                }

                override fun onScrollCancel() {
                }

                // Trial mode has no server round trip, so the box snaps back here. In real mode,
                // onCellBoxLoaded or showError resets the position.
                override fun onScrollFinish() {
                    if (isTrial()) {
                        findViewById<BoxLayoutView>(R.id.box_layout)?.resetPosition()
                    }
                }
            }
        // An empty string is passed when the intent had no image.
        findViewById<BoxLayoutView>(R.id.box_layout)?.setImageView(intentData?.image ?: "")
        if (isTrial()) {
            findViewById<TextView>(R.id.tv_title)?.text = "试一试"
        } else {
            findViewById<TextView>(R.id.tv_title)?.text = intentData?.name
        }
        // Trial mode closes at once. Real mode first leaves the selection through the presenter
        // and closes when the answer arrives.
        findViewById<ImageView>(R.id.iv_back)?.setOnClickListener {
            if (isTrial()) {
                AppActivityManager.getAppManager().finishActivity()
            } else {
                quitSelectBox(true)
            }
        }
        findViewById<TextView>(R.id.tv_shark)?.setOnClickListener {
            handleSelectClick()
        }
        // Copies the balance that RechargeLayout currently holds into payData before the subclass
        // acts on it. The !! requires recharge_layout to exist in the layout.
        findViewById<GachaButtonView>(R.id.tv_select_it)?.setOnClickListener {
            payData = payData?.copy(
                mBalance = findViewById<RechargeLayout>(
                    R.id.recharge_layout
                )!!.mBalance
            )
            refreshPayData()
        }
        if (isTrial()) {
            findViewById<ConstraintLayout>(R.id.cl_expire_time)?.visibility = View.GONE
        } else {
            findViewById<ConstraintLayout>(R.id.cl_expire_time)?.visibility = View.VISIBLE
        }
        // The trial card handlers work entirely against the static state of
        // MachineBoxTryController and never call the presenter.
        if (isTrial()) {
            findViewById<MachineBoxCardView>(R.id.card_tip)?.setOnClickListener {
                currentCellId?.let {
                    // The controller remembers the cell where a tip was used. Once the display
                    // card has been used on a cell, the tip card is blocked there too.
                    if (MachineBoxTryController.mTryTipCellId == it) {
                        showTipLimitReachedTip()
                    } else if (MachineBoxTryController.mTryDisplayCellId == it) {
                        showCardUsedUpTip()
                    } else {
                        MachineBoxCardDialogFragment().apply {
                            setCardCount(MachineBoxTryController.mTryTipCount)
                            setIconResId(R.mipmap.gacha_icon_box_tip_card)
                            setMessage("使用提示卡")
                            setContentMessage("额外获取一条有效提示")
                            setCardDescMessage(tipText)
                        }.setMachineBoxCardUseButtonClickListener(object :
                                MachineBoxCardUseListener {
                                override fun onClick() {
                                    // The tipped product comes from the controller, not the
                                    // server. If it is null or not in the list, no product is
                                    // marked and the counts are only redrawn.
                                    val tipProductId = MachineBoxTryController.getTipProduct()
                                    findViewById<BoxLayoutView>(R.id.box_layout)?.playShake()
                                    val product = adapter.data.filter { tipProductId != null && it.product_id == tipProductId }
                                        .getOrNull(0)
                                    if (product != null) {
                                        product.not_me = true
                                        adapter.data.remove(product)
                                        val name = product.name
                                        adapter.data.add(0, product)
                                        adapter.notifyDataSetChanged()
                                        findViewById<RecyclerView>(R.id.rv_data)?.smoothScrollToPosition(
                                            0
                                        )
                                        name?.let {
                                            findViewById<SharkTipView>(R.id.shark_tip_view)?.addTip("这里不是${name}")
                                        }
                                        // The controller's count and not-me list are updated only
                                        // when a product was marked and a cell id exists.
                                        val cellId = currentCellId
                                        if (cellId != null) {
                                            MachineBoxTryController.tipAndUpdateCount(cellId)
                                            if (tipProductId != null) {
                                                MachineBoxTryController.tipAndUpdateNotMeList(
                                                    cellId,
                                                    tipProductId
                                                )
                                            }
                                        }
                                    }
                                    // Here `it` is the cell id from the enclosing let, since
                                    // onClick takes no parameter.
                                    updateCardCounts(MachineBoxTryController.getTipCount(it),
                                        MachineBoxTryController.getDisplayCount(it))
                                }
                            }).showDialogFragment(this@MysteryBoxBaseActivity)

                    }
                }
            }
            findViewById<MachineBoxCardView>(R.id.card_show)?.setOnClickListener {
                currentCellId?.let {
                    if (MachineBoxTryController.mTryDisplayCellId == it) {
                        showCardUsedUpTip()
                    } else {
                        MachineBoxCardDialogFragment().apply {
                            setCardCount(MachineBoxTryController.getDisplayCount(it))
                            setMessage("使用显示卡")
                            setContentMessage("直接显示具体款式")
                            setIconResId(R.mipmap.gacha_icon_box_show_card)
                            setCardDescMessage(displayText)
                        }.setMachineBoxCardUseButtonClickListener(object :
                                MachineBoxCardUseListener {
                                override fun onClick() {
                                    // The product comes from the subclass. It is revealed as
                                    // yet_me and its image is shown on the box.
                                    val selected = selectedProduct
                                    TLog.d("display_result", "1 product_name = ${selected?.name}")
                                    val id = selected?.product_id
                                    val product = adapter.data.filter { id != null && it.product_id == id }
                                        .getOrNull(0)
                                    if (product != null) {
                                        product.yet_me = true
                                        adapter.data.remove(product)
                                        val name = product.name
                                        adapter.data.add(0, product)
                                        adapter.notifyDataSetChanged()
                                        findViewById<RecyclerView>(R.id.rv_data)?.smoothScrollToPosition(
                                            0
                                        )
                                        name?.let {
                                            findViewById<SharkTipView>(R.id.shark_tip_view)?.addTip("偷偷告诉你，这里面应该是$name")
                                        }
                                        findViewById<BoxLayoutView>(R.id.box_layout)?.showProductImage(
                                            product.image ?: "",
                                            true
                                        )
                                        val cellId = currentCellId
                                        if (cellId != null) {
                                            MachineBoxTryController.displayUpdateCount(cellId)
                                            if (selected != null) {
                                                MachineBoxTryController.displayAndUpdateYetMeList(
                                                    cellId,
                                                    selected.product_id
                                                )
                                            }
                                        }
                                    }
                                    // After a reveal, the shake button takes its disabled style.
                                    // This only restyles it; the click listener stays attached.
                                    updateSharkButton(false)

                                    updateCardCounts(MachineBoxTryController.getTipCount(it),
                                        MachineBoxTryController.getDisplayCount(it))
                                }
                            }).showDialogFragment(this@MysteryBoxBaseActivity)

                    }
                }
            }
        } else {
            findViewById<MachineBoxCardView>(R.id.card_tip)?.setOnClickListener {
                // The tip card is refused when tips are used up, and also when the display count
                // has reached 0. A null tipsResponse counts as 0 for both.
                if ((tipsResponse?.tips_lave_times ?: 0) == 0) {
                    showTipLimitReachedTip()
                } else if ((tipsResponse?.display_lave_times ?: 0) == 0) {
                    showCardUsedUpTip()
                } else {
                    MachineBoxCardDialogFragment().apply {
                        setCardCount(tipCount)
                        setMessage("使用提示卡")
                        setIconResId(R.mipmap.gacha_icon_box_tip_card)
                        setContentMessage("额外获取一条有效提示")
                        setCardDescMessage(tipText)
                    }.setMachineBoxCardUseButtonClickListener(object :
                            MachineBoxCardUseListener {
                            override fun onClick() {
                                // The presenter's answer arrives in onTipCardUsed.
                                cellBoxResponse?.id?.let {
                                    presenter.useTipCard(it)
                                }
                            }
                        }).showDialogFragment(this@MysteryBoxBaseActivity)

                }
            }
            findViewById<MachineBoxCardView>(R.id.card_show)?.setOnClickListener {
                if ((tipsResponse?.display_lave_times ?: 0) == 0) {
                    showCardUsedUpTip()
                } else {
                    MachineBoxCardDialogFragment().apply {
                        setCardCount(displayCount)
                        setIconResId(R.mipmap.gacha_icon_box_show_card)
                        setMessage("使用显示卡")
                        setContentMessage("直接显示具体款式")
                        setCardDescMessage(displayText)
                    }.setMachineBoxCardUseButtonClickListener(object :
                            MachineBoxCardUseListener {
                            override fun onClick() {
                                // The presenter's answer arrives in onDisplayCardUsed.
                                cellBoxResponse?.id?.let {
                                    presenter.useDisplayCard(it)
                                }
                            }
                        }).showDialogFragment(this@MysteryBoxBaseActivity)

                }
            }
        }
    }

    /**
     * Posted to tv_shark so it has been laid out before its screen position is read. The x and y
     * values go to the guide dialog. checkGuideFirstShow uses the given key to decide whether the
     * block runs.
     */
    private fun showSharkGuideIfNeeded() {
        findViewById<TextView>(R.id.tv_shark)?.post {
            GachaCheckUtils.checkGuideFirstShow(
                this,
                "first_launch_show_mang_he_box_shark"
            ) {
                val lm = IntArray(2)
                findViewById<TextView>(R.id.tv_shark)?.getLocationOnScreen(lm)
                MachineBoxSharkGuideDialogFragment().apply {
                    setTopMargin(lm[0], lm[1])
                }.showDialogFragment(this@MysteryBoxBaseActivity)

            }
        }
    }

    abstract fun isTrial(): Boolean

    /**
     * Reads the serialized "data" extra. The safe cast leaves intentData null when the extra is
     * missing or of another type; then the ids stay null, payData stays null, isLastBox is false
     * and expireTimestamp is 0.
     */
    private fun parseIntentData() {
        intentData = intent.getSerializableExtra("data") as? BoxCellIntentData
        isLastBox = intentData?.isLastBox == true
        boxId = intentData?.box_id
        cellId = intentData?.cell_id
        payData = intentData?.mMachinePayData
        expireTimestamp = intentData?.expire_time ?: 0L
        TLog.d("boxId", "boxId = $boxId")
    }

    /**
     * Makes showNextBoxDialog show the occupied message and hide the next-box button.
     */
    private var isLastBox = false

    /**
     * Cleared by showNextBoxDialog and set again by onCellBoxLoaded. While it is false,
     * startCountdown only disposes the old timer.
     */
    private var countdownEnabled = true

    /**
     * Disposes any running timer first, so the calls from onResume and onCellBoxLoaded never leave
     * two timers ticking. secondsLeft is computed once here and then decremented on each tick:
     * with expireTimestamp 60 s ahead, the ticks show 59, 58 (queue check), 57 and so on. If
     * expireTimestamp is still 0, the start value is far below zero and the first tick takes the
     * expiry branch.
     */
    private fun startCountdown() {
        disposable?.dispose()
        if (!countdownEnabled) {
            return
        }
        var secondsLeft = expireTimestamp - System.currentTimeMillis() / 1000
        Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {
                    // Kept so that stopCountdown, onDestroy and the next startCountdown can end
                    // this subscription.
                    disposable = d
                }

                override fun onNext(aLong: Long) {
                    TLog.d("t----->", "secondsLeft = $secondsLeft ")
                    if (--secondsLeft >= 0) {
                        updateExpireTime(secondsLeft)
                        // The queue is polled on even second counts only, so about every 2 s.
                        if (secondsLeft % 2 == 0L) {
                            presenter.checkQueue(boxId ?: 0L)
                        }
                    } else if (secondsLeft <= -1) {
                        // The timer keeps running after onPause; only the dialog is held back
                        // until a tick arrives while the page is resumed.
                        if (!isSelectBoxQueued && isPageResumed()) {
                            AlertDialogFragment2().setCanceledOnTouchOutside(false)
                                .setCancelText("不需要了")
                                .setCancelBgRes(R.mipmap.gacha_bg_button_green)
                                .setConfirmBgRes(R.mipmap.gacha_bg_button_blue)
                                .setTitleTxt("提示").setConfirmText("重新选盒")
                                .setCenterMsg("等待时间过长，您已被移出队列，请重新选盒")
                                .setOnAlertBtnListener(
                                    QuitSelectAlertListener(
                                        this@MysteryBoxBaseActivity
                                    )
                                )
                                .showDialogFragment(this@MysteryBoxBaseActivity)
                            isSelectBoxQueued = true
                        }
                    }
                }

                override fun onError(e: Throwable) {

                }

            })
    }

    /**
     * Must run before the shake registration and the loads in init, which call into these
     * presenters. Each presenter receives this activity as its view or listener.
     */
    private fun initPresenters() {
        presenter = MachineBoxPresenterImpl(this, MachineBoxRepository())
        couponPresenter = CouponPresenterImpl(this, CouponModel())
        cardPresenter = FunctionCardPresenterImpl(this, FunctionCardRepository())
    }

    /**
     * Only disposes the timer; countdownEnabled must be cleared separately to stop onResume from
     * restarting it.
     */
    private fun stopCountdown() {
        disposable?.dispose()
    }

    /**
     * Uses a horizontal list. Image taps inside an item are forwarded to getIWHelper().show with
     * the clicked view, the view mapping and the URIs.
     */
    private fun initRecyclerView() {
        adapter = SimpleBoxAdapter()
        adapter.mIImageListClickListener = object : ImageClickListener {
            override fun onClick(clickedImage: ImageView, mapping: SparseArray<ImageView>, uris: List<Uri>) {
                getIWHelper().show(clickedImage, mapping, uris)
            }
        }
        findViewById<RecyclerView>(R.id.rv_data)?.layoutManager = LinearLayoutManager(
            this,
            RecyclerView.HORIZONTAL,
            false
        )
        findViewById<RecyclerView>(R.id.rv_data)?.adapter = adapter
    }

    /**
     * Hides the bottom divider and makes the guest icon open the customer service screen.
     */
    private fun initGuestView() {
        findViewById<View>(R.id.view_yifan_detail_bottome_ge)?.visibility = View.GONE
        findViewById<ImageView>(R.id.iv_guest)?.setOnClickListener {
            DIntent.showCustServiceActivity(this, null)
        }
    }

    /**
     * Starts true, so the expiry dialog is allowed before the first onResume; onPause clears it.
     */
    private var resumed = true
    fun isPageResumed(): Boolean {
        return resumed
    }

    override fun onFunctionCardsLoaded(
        fromRefresh: Boolean,
        mFunctionCardsResponse: FunctionCardsResponse
    ) {

    }

    /**
     * Falls back to the card_tip_desc string when the response has no tips text. In real mode the
     * count is the number of rights. Both counters are redrawn with the latest display count as
     * well, so the two rights responses can arrive in either order.
     */
    override fun onTipRightsLoaded(mFunctionCardPurchasingRightsResponse: FunctionCardPurchasingRightsResponse) {
        tipText = mFunctionCardPurchasingRightsResponse.tips
            ?: resources.getString(R.string.card_tip_desc)
        if (!isTrial()) {
            rightsCount = mFunctionCardPurchasingRightsResponse.rights?.size ?: 0
            updateCardCounts(rightsCount, displayRightsCount)
        }
    }

    /**
     * Mirrors onTipRightsLoaded for the display card, falling back to card_show_desc.
     */
    override fun onShowRightsLoaded(mFunctionCardPurchasingRightsResponse: FunctionCardPurchasingRightsResponse) {
        displayText = mFunctionCardPurchasingRightsResponse.tips
            ?: resources.getString(R.string.card_show_desc)
        if (!isTrial()) {
            displayRightsCount = mFunctionCardPurchasingRightsResponse.rights?.size ?: 0
            updateCardCounts(rightsCount, displayRightsCount)
        }
    }

    /**
     * The response id is matched against product_id. On a match, the product is revealed, moved to
     * the front and its image shown; then the cell tips and the display-card rights are reloaded.
     * Without a match or without a loaded cell, nothing is reloaded.
     */
    override fun onDisplayCardUsed(mBoxCardUseResponse: BoxCardUseResponse) {
        val id = mBoxCardUseResponse.id
        val product = adapter.data.filter { it.product_id == id }.getOrNull(0)
        if (product != null) {
            product.yet_me = true
            adapter.data.remove(product)
            val name = product.name
            adapter.data.add(0, product)
            adapter.notifyDataSetChanged()
            findViewById<RecyclerView>(R.id.rv_data)?.smoothScrollToPosition(0)
            name?.let {
                findViewById<SharkTipView>(R.id.shark_tip_view)?.addTip("偷偷告诉你，这里面应该是$name")
            }
            findViewById<BoxLayoutView>(R.id.box_layout)?.showProductImage(
                product.image ?: "",
                true
            )
            val cellId = cellBoxResponse?.id
            if (cellId != null) {
                presenter.loadCellTips(boxId, cellId)
                cardPresenter.loadDisplayCardRights()
            }
        }
    }

    var displayRightsCount = 0
        private set
    var rightsCount = 0
        private set

    /**
     * In real mode, each card is visible only if the intent's boxTipsRule allows it; trial mode
     * leaves visibility alone. The counts are passed on as given, nulls included.
     */
    protected fun updateCardCounts(tipRightsCount: Int?, displayRightsCount: Int?) {
        if (!isTrial()) {
            if (intentData?.boxTipsRule?.allow_tips_card == true) {
                findViewById<FrameLayout>(R.id.card_tip)?.visibility = View.VISIBLE
            } else {
                findViewById<FrameLayout>(R.id.card_tip)?.visibility = View.GONE
            }
            if (intentData?.boxTipsRule?.allow_display_card == true) {
                findViewById<FrameLayout>(R.id.card_show)?.visibility = View.VISIBLE
            } else {
                findViewById<FrameLayout>(R.id.card_show)?.visibility = View.GONE
            }
        }
        findViewById<MachineBoxCardView>(R.id.card_tip)?.setCardCount(tipRightsCount)
        findViewById<MachineBoxCardView>(R.id.card_show)?.setCardCount(displayRightsCount)
    }

    /**
     * Read-only views of the rights counts, used when opening the real-mode card dialogs.
     */
    private val displayCount: Int
        get() = displayRightsCount
    private val tipCount: Int
        get() = rightsCount

    /**
     * The statistics calls are wrapped so that an exception there, for example from price
     * conversion, does not stop the purchase flow. buyCount is set to the number of results before
     * the result screen opens; then a buy-success event is posted and this activity finishes.
     */
    override fun onEggPlayed(mPlayEggResponseBean: PlayEggResponseBean) {
        try {
            UMengStatistics.instance.eventProductBuy(this, 1, mPlayEggResponseBean.price.toInt(),
                MtaTargetType.PAGE_MANGHE)
            UMengStatistics.instance.eventDefault(this, TrackData.Manghe.buyTheMangHe)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mPlayEggResponseBean.buyCount = mPlayEggResponseBean.result?.size ?: 0
        mPlayEggResponseBean.mFromType = 4
        ToastUtils.show(this, "付款成功")
        RxBus.getDefault()?.post(MachineBoxBuyResultSuccessEvent(true))
        DIntent.showEggResultActivity(this, mPlayEggResponseBean)
        AppActivityManager.getAppManager().finishActivity()
    }

    /**
     * Trial mode ignores the response and shows one of each card. In real mode the tips are split
     * into not-me and yet-me product ids and applied through markAndSortProducts. Once a yet-me
     * product exists, both cards turn gray and the shake button takes its disabled style;
     * otherwise both cards and the button are restored.
     */
    override fun onBoxTipsLoaded(mBoxCellTipsResponse: BoxCellTipsResponse) {
        if (isTrial()) {
            updateCardCounts(1, 1)
        } else {
            tipsResponse = mBoxCellTipsResponse
            val notMeProductIds = mBoxCellTipsResponse.tips?.filter { it.isNotMe() }?.map { it.product_id }?.let { ArrayList(it) }
            val yetMeProductIds = mBoxCellTipsResponse.tips?.filter { it.isYetMe() }?.map { it.product_id }?.let { ArrayList(it) }
            val product = markAndSortProducts(notMeProductIds, yetMeProductIds)
            if (product != null) {
                findViewById<MachineBoxCardView>(R.id.card_show)?.setGray(R.mipmap.gacha_icon_box_show_card_gray)
                findViewById<MachineBoxCardView>(R.id.card_tip)?.setGray(R.mipmap.gacha_icon_box_tip_card_gray)
            } else {
                findViewById<MachineBoxCardView>(R.id.card_tip)?.setNoGray(R.mipmap.gacha_icon_box_tip_card)
                findViewById<MachineBoxCardView>(R.id.card_show)?.setNoGray(R.mipmap.gacha_icon_box_show_card)
            }
            updateSharkButton(product == null)
        }
    }

    /**
     * Changes only the text color and background of tv_shark; it does not enable or disable
     * clicks.
     */
    fun updateSharkButton(enable: Boolean) {
        if (enable) {
            findViewById<TextView>(R.id.tv_shark)?.setTextColor(resources.getColor(R.color.gacha_color_border2))
            findViewById<TextView>(R.id.tv_shark)?.setBackgroundResource(R.drawable.gacha_shape_bg_shark)
        } else {
            findViewById<TextView>(R.id.tv_shark)?.setTextColor(resources.getColor(R.color.oqs_color_white))
            findViewById<TextView>(R.id.tv_shark)?.setBackgroundResource(R.drawable.gacha_shape_bg_shark_disable)
        }
    }

    /**
     * expire is the remaining seconds and is turned into an absolute time. Example: expire 120 at
     * epoch second 1,000,000 gives expireTimestamp 1,000,120 and a first label of 120s.
     * countdownEnabled is set back to true here because showNextBoxDialog clears it.
     */
    override fun onCellBoxLoaded(mMangHeCellBoxResponse: MangHeCellBoxResponse) {
        countdownEnabled = true
        cellBoxResponse = mMangHeCellBoxResponse
        TLog.d("box_cell_data", "data -> $mMangHeCellBoxResponse")
        if (!isTrial()) {
            var expireTime = mMangHeCellBoxResponse.expire ?: 0L
            expireTimestamp = (mMangHeCellBoxResponse.expire ?: 0L) + System.currentTimeMillis() / 1000
            updateExpireTime(expireTime)
            startCountdown()
        }
        // Scrolling is turned off for the last box; nothing in this class turns it back on.
        if (mMangHeCellBoxResponse.is_last) {
            findViewById<BoxLayoutView>(R.id.box_layout)?.setCanScroll(false)
        }
        findViewById<BoxLayoutView>(R.id.box_layout)?.resetPosition()
        resetProductFlags()
    }

    /**
     * The shake animation plays before the lookup, even when no product matches. On a match, the
     * product is marked not_me and moved to the front, and the tips and tip-card rights are
     * reloaded.
     */
    override fun onTipCardUsed(mBoxCardUseResponse: BoxCardUseResponse) {
        findViewById<BoxLayoutView>(R.id.box_layout)?.playShake()
        val id = mBoxCardUseResponse.id
        val product = adapter.data.filter { it.product_id == id }.getOrNull(0)
        if (product != null) {
            product.not_me = true
            adapter.data.remove(product)
            val name = product.name
            adapter.data.add(0, product)
            adapter.notifyDataSetChanged()
            findViewById<RecyclerView>(R.id.rv_data)?.smoothScrollToPosition(0)
            name?.let {
                findViewById<SharkTipView>(R.id.shark_tip_view)?.addTip("这里不是${it}")
            }
            val id = cellBoxResponse?.id
            if (id != null) {
                presenter.loadCellTips(boxId, id)
                cardPresenter.loadTipCardRights()
            }
        }
    }

    override fun onCardUseIgnored(mBoxCardUseResponse: BoxCardUseResponse) {

    }

    /**
     * Refreshes the balance and offers the shake guide. In real mode it also restarts the
     * countdown from expireTimestamp unless countdownEnabled was cleared.
     */
    override fun onResume() {
        super.onResume()
        resumed = true
        findViewById<RechargeLayout>(R.id.recharge_layout)?.let { it.refreshBalance() }
        showSharkGuideIfNeeded()
        if (!isTrial()) {
            startCountdown()
        }
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    /**
     * The next-box button is hidden for the last box and when the message contains that literal
     * text. Cancel goes through onBackPressed, which quits the selection. Showing this dialog also
     * stops the countdown and hides the timer until onCellBoxLoaded enables it again.
     */
    override fun showNextBoxDialog(displayMessage: String) {
        AlertDialogFragment2().setCanceledOnTouchOutside(false)
            .setCenterMsg(if (isLastBox) "此盒已被占用" else displayMessage)
            .showCancelBtn(true)
            .setTitleTxt("提示").showConfirmBtn(!this.isLastBox
                    && !displayMessage.contains("未开售") ).setConfirmText("下一盒")
            .setOnAlertBtnListener(object : DlgFragmentBuilder.OnAlertBtnClickListener {
                override fun onCancelBtnClick(alertDlg: BaseDialogFragment) {
                    onBackPressed()
                }

                override fun onConfirmBtnClick(alertDlg: BaseDialogFragment) {
                    findViewById<BoxLayoutView>(R.id.box_layout)?.scrollToNext()
                }

            })
            .showDialogFragment(AppActivityManager.getAppManager().currentActivity() as BaseActivity)
        countdownEnabled = false
        stopCountdown()
        updateExpireTime(null)
    }

    /**
     * Returns the box to its resting position after a failed request, for example a failed switch
     * to the next cell.
     */
    override fun showError(msg: String) {
        super.showError(msg)
        findViewById<BoxLayoutView>(R.id.box_layout)?.resetPosition()
    }

    /**
     * Both buttons quit the selection and close the activity; cancel also passes keepQueue true.
     * Confirm dismisses the dialog itself before quitting.
     */
    private class QuitSelectAlertListener(val act: MysteryBoxBaseActivity) : DlgFragmentBuilder.OnAlertBtnClickListener {
        override fun onConfirmBtnClick(alertDlg: BaseDialogFragment) {
            alertDlg.dismissAllowingStateLoss()
            act.quitSelectBox(closeActivity = true)
        }

        override fun onCancelBtnClick(alertDlg: BaseDialogFragment) {
            act.quitSelectBox(keepQueue = true, closeActivity = true)
        }
    }

    /**
     * Replaces the adapter's list with the loaded products before the subclass reacts to the same
     * response.
     */
    override fun onProductsLoaded(mMangHeProductsResponse: MangHeProductsResponse) {
        productsResponse = mMangHeProductsResponse
        adapter.setNewData(mMangHeProductsResponse.products)
        showProducts(mMangHeProductsResponse)
    }

    abstract fun showProducts(response: MangHeProductsResponse)

    /**
     * Replaces the default back handling: the activity only closes after the presenter answers in
     * onSelectBoxResult.
     */
    override fun onBackPressed() {
        quitSelectBox(true)
    }

    /**
     * The product ids the shake may rule out, tried in list order by pickProductFromIds.
     */
    abstract val productIds: List<Int>?

    abstract fun showPickedProduct(product: MangHeProduct?)

    abstract fun refreshPayData()

    abstract fun refreshTryState()

    abstract fun refreshTryCards()

    /**
     * Ends the countdown subscription so no tick runs after the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }

    override fun onCouponResponse(
        responseBean: CouponResponseBean,
        fromSync: Boolean,
        vcfrom: Int
    ) {

    }

    /**
     * allow_source_type is overridden on a copy of the existing condition. When payData has no
     * condition, a default CouponCondition is used without that override. payData is left
     * unchanged while it is null.
     */
    override fun onValidCouponsLoaded(couponValidList: CouponValidList) {
        this.couponValidList = couponValidList
        payData = payData?.copy(
            mCouponValidList = couponValidList,
            couponCondition = payData?.couponCondition
                ?.copy(
                    allow_source_type = 16
                )
                ?: CouponCondition()
        )
    }

    /**
     * Order matters: the intent fields must be parsed before the views read them and before the
     * loads use boxId, and the presenters must exist before the shake callback and the loads. The
     * shake gesture runs the same handler as the shake button.
     */
    override fun init(savedInstanceState: Bundle?) {
        parseIntentData()
        initGuestView()
        initView()
        initRecyclerView()
        initPresenters()
        SharkUtils.shark(this) {
            handleSelectClick()
        }
        // cellId may still be null here; it is passed on as is, together with the trial flag.
        presenter.loadCellBox(boxId ?: 0L, cellId, isTrial())
        presenter.loadProducts(boxId ?: 0L)
        couponPresenter.loadValidCoupons(intentData?.manghe_machine_id ?: 0L)
        loadData()
    }

    abstract fun loadData()

    /**
     * Example: list [A, B, C, D] with notMe [B, D] and yetMe [C] becomes [C, B, D, A] and returns
     * C. Yet-me items go to the very front, then the not-me items, then the rest in their old
     * order. The returned product is the last yet-me item in list order; if there is one, its
     * image is shown on the box, otherwise the box image from the intent is restored.
     */
    protected fun markAndSortProducts(
        notMePids: List<Long>?,
        yetMePids: List<Long>?,
    ): MangHeProduct? {
        val notMeProducts = mutableListOf<MangHeProduct>()
        val yetMeProducts = mutableListOf<MangHeProduct>()
        var product: MangHeProduct? = null
        for (i in adapter.data.indices) {
            val item = adapter.data[i]
            if (notMePids != null && notMePids.contains(item.product_id)) {
                item.not_me = true
                notMeProducts.add(item)
            }
            if (yetMePids != null && yetMePids.contains(item.product_id)) {
                item.yet_me = true
                yetMeProducts.add(item)
                product = item
            }
        }
        notMeProducts.forEach { adapter.data.remove(it) }
        yetMeProducts.forEach { adapter.data.remove(it) }
        adapter.data.addAll(0, notMeProducts)
        adapter.data.addAll(0, yetMeProducts)
        adapter.notifyDataSetChanged()
        var hasYetProductTip = false
        product?.let {
            TLog.d("mYetProduct", "product_name = ${it.name}")
            findViewById<BoxLayoutView>(R.id.box_layout)?.showProductImage(
                it.image ?: "",
                false
            )
            hasYetProductTip = true
        }
        if (!hasYetProductTip) {
            findViewById<BoxLayoutView>(R.id.box_layout)?.setImageView(
                intentData?.image ?: ""
            )
        }
        return product
    }

    /**
     * The product the subclass considers currently chosen; the trial display card reveals it.
     */
    abstract val selectedProduct: MangHeProduct?

    lateinit var cardPresenter: FunctionCardPresenter
}
