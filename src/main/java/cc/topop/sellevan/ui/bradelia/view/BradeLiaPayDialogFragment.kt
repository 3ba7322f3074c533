/*
 * Shows one flea-market deal in a bottom dialog: cover, names, price, and either a countdown or a
 * presale label, plus a picker for pay channels. The chosen deal and pay type go to an
 * OnCommitListener. Callers set data with bindData and a listener with withCommitListener before
 * the content view is built, because initView reads those fields. initView fills the views and
 * loads the supported pay channels into PayLayout through a callback. onClick blocks presale
 * purchases by users who are not logged in; otherwise it sends a BradeLiaTradeRequest and closes
 * the dialog.
 */
package cc.topop.sellevan.ui.bradelia.view

import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.PayItemBean
import cc.topop.sellevan.bean.requestbean.BradeLiaTradeRequest
import cc.topop.sellevan.bean.responsebean.BradeLiaDealUser
import cc.topop.sellevan.bean.responsebean.BradeLiaMachineProduct
import cc.topop.sellevan.common.ext.toArrayList
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.TimeUtils
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.common.utils.payconfig.PayConfigManager
import cc.topop.sellevan.common.utils.payconfig.PayConfigType
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.base.view.fragment.core.BaseDialogFragment
import cc.topop.sellevan.ui.bradelia.fleamarketwidget.paylayout.PayLayout
import cc.topop.sellevan.ui.widget.GachaCatPawImageView
import cc.topop.sellevan.ui.widget.OqsCommonButtonRoundView

import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented

import cc.topop.sellevan.account.UserManager
import cc.topop.sellevan.ui.base.view.BaseView

@QAPMInstrumented
class BradeLiaPayDialogFragment : BaseDialogFragment(), View.OnClickListener, BaseView {


  private var machineProduct: BradeLiaMachineProduct? = null
  private var dealUser: BradeLiaDealUser? = null
  private var payLayout: PayLayout? = null
  private var commitListener: OnCommitListener? = null
  /**
   * Starts as an empty builder, so initView's isBlank check keeps the layout's own text when no
   * tips are bound.
   */
  private  var pointTips : SpannableStringBuilder = SpannableStringBuilder()
  /**
   * Stores the data that initView and onClick read later, and returns this so it can be chained
   * with withCommitListener.
   */
  fun bindData(machineProduct: BradeLiaMachineProduct?, dealUser: BradeLiaDealUser?, pointTips: SpannableStringBuilder): BradeLiaPayDialogFragment {
    this.machineProduct = machineProduct
    this.dealUser = dealUser
    this.pointTips = pointTips
    return this
  }

  fun withCommitListener(mOnCommitListener: OnCommitListener): BradeLiaPayDialogFragment {
    this.commitListener = mOnCommitListener
    return this
  }

  override fun initView() {
    // Lookups ending in !! throw if the layout lacks the id; the nullable ones are skipped through
    // ?. below.
    val ivCover = mContentView.findViewById<ImageView>(R.id.iv_cover)!!
    val ivClose = mContentView.findViewById<ImageView>(R.id.iv_close)
    val tvProductName = mContentView.findViewById<TextView>(R.id.tv_product_name)
    val tvMachineName = mContentView.findViewById<TextView>(R.id.tv_machine_name)
    val tvReserveTip = mContentView.findViewById<TextView>(R.id.tv_reserve_tip)!!
    val tvTime = mContentView.findViewById<TextView>(R.id.tv_time)!!
    val tvTimeLabel = mContentView.findViewById<TextView>(R.id.tv_time_label)!!
    val tvPayTypeTip = mContentView.findViewById<TextView>(R.id.tv_pay_type_tip)
    val tvSellPrice = mContentView.findViewById<TextView>(R.id.tv_sell_price)
    val commitButton = mContentView.findViewById<OqsCommonButtonRoundView>(R.id.oqs_commit_btn_buy_view)!!
    val bindPhoneGroup = mContentView.findViewById<ConstraintLayout>(R.id.bind_phone_group)
    val pawView = mContentView.findViewById<GachaCatPawImageView>(R.id.gacha_cat_paw_view)!!
    // This local shadows the field, so this.pointTips below refers to the bound tips.
    val pointTips = mContentView.findViewById<TextView>(R.id.pointTips)!!
    if(!this.pointTips.isBlank()){
      pointTips.text = this.pointTips
    }
    payLayout = mContentView.findViewById<PayLayout>(R.id.pay_layout)
    // The host activity must be a BaseActivity or this cast throws. The pay items arrive in a
    // callback and replace whatever PayLayout showed before.
    PayConfigManager().setPayConfigType(PayConfigType.FLEA_MARKET).getPaySupportChannel((activity as BaseActivity)) { payitems: List<PayItemBean> ->
      payLayout?.setPayItems(false, false, false, false, payitems.toArrayList())
    }

    pawView.setDataRaw(machineProduct?.free_shipping_quantity)

    tvPayTypeTip?.setOnClickListener {
      DIntent.showRechargeActivity(context)
    }

    commitButton.setOnClickListener(this)

    // A missing dealUser gives a price of 0.
    val price = ConvertUtil.convertPrice(dealUser?.price ?: 0L).toString()

    tvSellPrice?.text = price
    val currentTime = System.currentTimeMillis()
    val endTime = dealUser?.expire_time?:0L
    // expire_time is in seconds, so it is scaled to milliseconds to match currentTimeMillis; for
    // example, 1700000000 becomes 1700000000000.
    val distanceTime = TimeUtils.getDistanceTime(currentTime, endTime * 1000)
    val preSale = isPreSale()
    // A presale deal shows a fixed label instead of the day/hour/minute countdown.
    if (preSale) {
      tvTime?.text = "预售"
    } else {
      tvTime?.text = "${distanceTime.stringDay}天${distanceTime.stringHour}小时${distanceTime.stringMinute}分"
    }
    tvReserveTip.visibility = View.GONE
    tvTime.visibility = View.VISIBLE
    tvTimeLabel.visibility = View.VISIBLE

    tvMachineName?.text = machineProduct?.source_name
    tvProductName?.text = machineProduct?.product_name
    LoadImageUtils.loadImage(ivCover, machineProduct?.image)

    ivClose?.setOnClickListener { dismissAllowingStateLoss() }

    // The bind-phone row appears only for presale deals when no user is logged in. Tapping it
    // opens phone binding and closes this dialog.
    if (!UserManager.isLogin() && preSale) {
      bindPhoneGroup?.visibility = View.VISIBLE
      bindPhoneGroup?.setOnClickListener {
        DIntent.openBindPhoneNumActivity(context, false)
        dismissAllowingStateLoss()
      }
    } else {
      bindPhoneGroup?.visibility = View.GONE
    }
  }

  private fun isPreSale(): Boolean {
    // Only state values 1 and 2 count as presale; a null dealUser or any other state gives false.
    return dealUser?.state == 1 || dealUser?.state == 2
  }

  override fun onClick(view: View?) {
    if (view?.id == R.id.oqs_commit_btn_buy_view) {
      // Repeats the rule from initView: the user sees a toast and the dialog stays open, with no
      // request sent.
      if (!UserManager.isLogin() && isPreSale()) {
        ToastUtils.showShortToast("购买预售商品请先绑定手机号")
        return
      }
      commitListener?.let {
        // A missing deal id becomes 0, and the pay type is null when PayLayout was not found.
        val dealId = dealUser?.deal_id?:0L
        val bradeLiaTradeRequest = BradeLiaTradeRequest(dealId)
        it.onCommit(bradeLiaTradeRequest, payLayout?.mSelectPayType)
      }
      // Reached after any click on the commit button that passed the check above, whether or not a
      // listener is set.
      dismissAllowingStateLoss()
    }
  }


  override fun onStart() {
    super.onStart()
    // Runs after the dialog exists, so its window is present here. Full width, content height and
    // bottom gravity make it a bottom sheet.
    val window: Window = dialog?.window!!
    val layoutParams: WindowManager.LayoutParams = window.attributes
    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
    // Reassigning the attributes applies the width and height changes to the window.
    window.attributes = layoutParams
    window.attributes.windowAnimations = R.style.BottomDialog
    window.setGravity(Gravity.BOTTOM)
  }

  override fun getLayout(): Int {
    return R.layout.item_dialog_bradelia_pay
  }

  override fun isShowStatusBar(): Boolean
    = false

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
