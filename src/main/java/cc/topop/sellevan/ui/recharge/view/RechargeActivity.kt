/*
 * Runs a recharge screen where the user either picks a preset deposit from a four-column grid or
 * types a custom amount on a custom keypad, then picks a payment method in a popup and starts
 * payment. Page config from RechargeViewModel fills the banner, card info, deposit list and custom
 * range. PayViewModel supplies tip text and payment results and performs the recharge, while
 * globalViewModel supplies payment methods and user info. The selection lives in two fields that
 * must stay in step: isCustomInput is true on the keypad path, and rechargeState holds the chosen
 * preset and is cleared when the keypad opens.
 */
package cc.topop.sellevan.ui.recharge.view

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.view.KeyEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.PayItemBean
import cc.topop.sellevan.bean.local.enumtype.PayType
import cc.topop.sellevan.bean.responsebean.Deposit
import cc.topop.sellevan.bean.responsebean.PayConfigResponse
import cc.topop.sellevan.bean.responsebean.User
import cc.topop.sellevan.common.ext.getRechargeCardTip
import cc.topop.sellevan.common.ext.showOqsPop
import cc.topop.sellevan.common.ext.toArrayList
import cc.topop.sellevan.common.ext.viewExt.visibleOrGone
import cc.topop.sellevan.common.utils.ChannelUtils
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.common.utils.SPUtils
import cc.topop.sellevan.common.utils.ScrollViewClickListener
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.databinding.ActivityRechargeBinding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.main.model.PayViewModel
import cc.topop.sellevan.ui.pop.RechargePop
import cc.topop.sellevan.ui.recharge.model.RechargeViewModel
import cc.topop.sellevan.ui.recharge.view.adapter.RechargeAdapter2
import cc.topop.sellevan.ui.widget.gachakeybord.GachaKeyBoard
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine
import cc.topop.sellevan.account.UserSession
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

import cc.topop.sellevan.ui.noob.view.RefreshEvent

/**
 * The lifecycle overrides at the bottom only wrap the base calls with QAPM instrumentation begin
 * and end markers.
 */
@QAPMInstrumented
class RechargeActivity(private val layoutId: Int = R.layout.activity_recharge) :
    NewBaseVMActivity<RechargeViewModel, ActivityRechargeBinding>(), GachaKeyBoard.OnGachaKeyClickListener, RechargeAdapter2.InputCallback {
    private lateinit var adapter: RechargeAdapter2
    private var keyBoard: GachaKeyBoard? = null
    private var payConfig: PayConfigResponse? = null
    private var rechargeState: RechargeState? = null
    /**
     * Turned on by onKeyboardShown and off by a preset tap; it decides whether startRecharge reads
     * the text field or rechargeState.
     */
    private var isCustomInput = false
    /**
     * Last custom amount accepted by startRecharge, in the units the user typed; it is multiplied
     * by 100 when sent, so a typed 500 goes out as 50000.
     */
    private var customAmount = 0
    /**
     * Bounds for custom input in typed units; the defaults 200 and 3000 stay in force until
     * customize_rule replaces them in bindPayConfig.
     */
    private var minAmount = 200
    private var maxAmount = 3000

    private val payViewModel: PayViewModel = PayViewModel(this)
    /**
     * Payment methods handed to RechargePop; the list stays empty until the app config arrives in
     * registerObserver.
     */
    private var payItems = ArrayList<PayItemBean>()
    /**
     * Last method picked in the popup, kept so the BUY_AGAIN event can repeat the payment without
     * asking again.
     */
    private var payType: PayType = PayType.getDefaultPayType()

    /**
     * Returns true only when the keyboard still needed hiding and was hidden, so onBackPressed
     * consumes that back press instead of leaving the screen.
     */
    private fun hideKeyBoard(): Boolean {
        mBinding().apply {
            if (keyBoard?.stillNeedOptManually(false) == true) {
                keyBoard?.hideKeyboard()
                return true
            }
            return false
        }
    }

    /**
     * Used by taps outside the input, where nothing should be consumed; it hides the keyboard only
     * if it is showing.
     */
    private fun hideKeyBoardIfNeed() {
        mBinding().apply {
            if (keyBoard?.isShow == true) {
                keyBoard?.hideKeyboard()
            }
        }
    }

    private fun initRecyclerView() {
        // The adapter takes the keyboard at creation, so initView must build keyBoard before
        // calling this, or the adapter gets null.
        adapter = RechargeAdapter2(keyBoard)
        adapter.listener = this
        mBinding().apply {
            // Four columns with 8dp gaps, and the border setting also spaces the outer edges.
            recyDataContent.layoutManager = GridLayoutManager(this@RechargeActivity, 4, GridLayoutManager.VERTICAL, false)
            recyDataContent.addItemDecoration(
                GridItemDecoration.Builder(this@RechargeActivity).size(DensityUtil.dip2px(this@RechargeActivity, 8.0f))
                    .setBorder(true)
                    .setHor(true)
                    .color(Color.TRANSPARENT)
                    .build()
            )
            recyDataContent.adapter = adapter
            // A preset tap ends custom mode: it clears and unfocuses the custom field, deselects
            // every selected row, then selects the tapped row, notifying only the rows that
            // changed.
            adapter.setOnItemClickListener { quickAdapter, _, position ->
                hideKeyBoardIfNeed()
                isCustomInput = false
                adapter.editText?.setText("")
                adapter.editText?.clearFocus()
                adapter.data.forEachIndexed { index, deposit ->
                    if (deposit.isSelected) {
                        deposit.isSelected = false
                        quickAdapter.notifyItemChanged(index)
                    }
                }
                val item = adapter.data[position]
                item?.isSelected = true
                quickAdapter.notifyItemChanged(position)
                // The preset amount is stored unchanged, and the summary shows it through
                // convertPrice.
                rechargeState = RechargeState(item?.amount ?: 0, position)
                mBinding().rechargeCardNum.setText("${ConvertUtil.convertPrice(rechargeState?.mCurrentAccount ?: 0)}")
            }
        }
    }

    private fun initClick() {
        mBinding().apply {
            // Touches on the scroll area and taps on the surrounding containers all just close the
            // keypad.
            this.rechargeScroll.setOnTouchListener(ScrollViewClickListener {
                hideKeyBoardIfNeed()
            })
            this.oqsCommonPayView.setOnClickListener { startRecharge() }
            this.rechargeRoot.setOnClickListener {
                hideKeyBoardIfNeed()
            }
            this.rechargeScroll.setOnClickListener {
                hideKeyBoardIfNeed()
            }
            this.listRoot.setOnClickListener {
                hideKeyBoardIfNeed()
            }

            ivRechargeBanner.setOnClickListener {
                payConfig?.banner?.target_uri?.let {
                    RouterUtils.startActivity(this@RechargeActivity, it)
                }
            }
            rechargeCardTip.setOnClickListener {
                RouterUtils.startActivity(this@RechargeActivity, getRechargeCardTip())
            }

            ivLaxin.setOnClickListener {
                DIntent.showGachaGuestActivity(this@RechargeActivity)
            }
            // The invite entry is hidden whenever ChannelUtils.isExamine() returns true.
            ivLaxin.visibleOrGone(!ChannelUtils.isExamine())

            mineRechargeCardLayout.setOnClickListener {
                // Passes an empty string when the config has no card image yet.
                DIntent.showRechargeCardActi(it.context, payConfig?.image ?: "")
            }
        }
    }

    /**
     * Builds the label followed by the converted gold amount and enlarges only the first character
     * (span 0 to 1) to the 24sp dimension, which getDimension returns in pixels.
     */
    fun updateGoldDisplay(user: User) {
        mBinding().apply {
            val tvStr =
                getResources().getString(R.string.gacha_money_label) + ConvertUtil.convertPrice(user.gold)
            val ssb = SpannableStringBuilder()
            ssb.append(tvStr)
            ssb.setSpan(
                AbsoluteSizeSpan(
                    getResources().getDimension(R.dimen.textsize_24sp)
                        .toInt()
                ),
                0, 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvCurrentMoney.setText(ssb)
        }
    }

    fun bindPayConfig(mPayConfigResponse: PayConfigResponse) {
        this.payConfig = mPayConfigResponse
        // The banner is sized once its bitmap loads, so the layout params are read now and changed
        // inside the callback.
        payConfig?.banner?.let {banner->
           if(banner.image!=null){
               val layoutParams = mBinding().ivRechargeBanner.getLayoutParams() as ConstraintLayout.LayoutParams
               LoadImageUtils.loadImageView(this@RechargeActivity, banner.image!!, object : SimpleTarget<Bitmap>() {
                   override fun onResourceReady(
                       bitmap: Bitmap,
                       glideAnimation: Transition<in Bitmap>?
                   ) {
                       val screenWidth = DensityUtil.getScreenW(this@RechargeActivity)
                       val bitmapHeight = bitmap.getHeight()
                       // The width is scaled to the screen and the height keeps the aspect ratio:
                       // a 750x300 bitmap on a 1080px screen gives a scale of 1.44 and a height of
                       // 432.
                       val scale = screenWidth.toFloat() / bitmap.getWidth().toFloat()
                       layoutParams.width = DensityUtil.getScreenW(this@RechargeActivity)
                       layoutParams.height = (bitmapHeight * scale).toInt()
                       mBinding().ivRechargeBanner.setLayoutParams(layoutParams)
                       mBinding().ivRechargeBanner.setImageBitmap(bitmap)
                   }
               })
           }
        }

        payConfig?.let { config ->
            if (!config.image.isNullOrBlank()) {
                LoadImageUtils.loadImage(mBinding().rechargeCardImg, config.image)
            }
            mBinding().mineRechargeCardNum.setText("${config.card_size}")
            val deposits = config.deposits?.toArrayList()
            // The first deposit is preselected; with a null or empty list, the state holds amount
            // 0 at position 0.
            val firstDeposit = deposits?.firstOrNull()
            firstDeposit?.isSelected = true
            rechargeState = RechargeState(firstDeposit?.amount ?: 0, 0)
            mBinding().rechargeCardNum.setText("${ConvertUtil.convertPrice(rechargeState?.mCurrentAccount ?: 0)}")
            config.customize_rule?.let {
                // If either conversion throws, the custom row is still appended, showing whatever
                // bounds were set before the failure: both defaults, or the new minimum with the
                // default maximum.
                runCatching {
                    minAmount = ConvertUtil.convertPrice(it.gte).toInt()
                    maxAmount = ConvertUtil.convertPrice(it.lte).toInt()
                    deposits?.add(Deposit().apply {
                        customPriceDesc = "$minAmount-${maxAmount}元自定义"
                    })
                }.onFailure {
                    deposits?.add(Deposit().apply {
                        customPriceDesc = "$minAmount-${maxAmount}元自定义"
                    })
                }
            }
            // adapter is lateinit, so this must only run after initRecyclerView.
            adapter.setNewData(deposits)
        }
    }

    fun startRecharge() {
        if (!UserSession.isLogin()) {
            DIntent.showGuideLoginActivity(this@RechargeActivity)
            return
        }

        // The custom path ignores rechargeState and checks the typed text against minAmount and
        // maxAmount in typed units.
        if (isCustomInput) {
            val editText = adapter.editText
            val inputAmount = editText?.getText().toString()
            if (inputAmount.isBlank()) {
                ToastUtils.showCenter(this, "请输入要充值的金额")
                return
            }
            customAmount = inputAmount.toInt()
            if (customAmount < minAmount || customAmount > maxAmount) {
                ToastUtils.showCenter(this, "充值金额超出自定义范围")
                return
            }
        } else if (rechargeState == null) {
            ToastUtils.show(this, "请选择或输入要充值的金额")
            return
        }

        // The flag is written before the popup opens, whether or not the user goes on to pay.
        SPUtils.getInstance().putBoolean("isContinue", true)
        RechargePop(this, payItems) { payType ->
            this.payType = payType
            // Custom input is scaled by 100, while a preset deposit's amount is passed unchanged.
            val amount = if (isCustomInput) customAmount.times(100) else rechargeState?.mCurrentAccount ?: 0
            payViewModel.toRecharge(amount.toLong(), payType)
        }.showOqsPop()
    }


    override fun initView() {
        keyBoard = GachaKeyBoard(
            applicationContext,
            mBinding().layoutKeyBoard,
            R.layout.item_key_board,
            R.id.kv_key_board,
            mBinding().rechargeRoot,
            mBinding().rechargeScroll
        )

        keyBoard?.setOnKeyClickListener(this@RechargeActivity)
        initRecyclerView()
        initClick()
    }


    /**
     * Mirrors the raw typed digits into the summary without convertPrice and warns only above the
     * maximum; a value below the minimum is caught at confirm.
     */
    override fun onPriceInput(num: String) {
        mBinding().rechargeCardNum.setText(num)
        if(num.isNotBlank() && num.toInt() > maxAmount){
            ToastUtils.showCenter(this, "充值金额超出自定义范围")
        }
    }

    override fun onKeyboardShown() {
        //键盘拉起时，初始化所有选中状态并把提示文字置空
        isCustomInput = true
        // Same deselect loop as the preset tap, so no preset row stays highlighted during custom
        // entry.
        adapter.data.forEachIndexed { index, deposit ->
            if (deposit.isSelected) {
                deposit.isSelected = false
                adapter.notifyItemChanged(index)
            }
        }
        mBinding().rechargeCardNum.setText("")
        // Clearing the state keeps startRecharge from falling back to an old preset while in
        // custom mode.
        rechargeState = null
    }
    override fun onBackPressed() {
        if (hideKeyBoard()) return
        super.onBackPressed()
    }


    override fun onDestroy() {
        // The keyboard is released and nulled before super, so later hide calls see null and do
        // nothing.
        keyBoard?.release()
        keyBoard = null
        super.onDestroy()
    }


    data class RechargeState(val mCurrentAccount: Int, val mCurrentPosition: Int)

    override fun getLayoutId(): Int = layoutId

    override fun onKeyClick(keyCode: Int, text: String) {
        // -4 is the keyboard's confirm key
        if (text.isNotBlank() && keyCode == -4) {
            val inputAmount = text.toInt()
            // This checks the keypad's own text, and startRecharge then reads the adapter's field
            // and checks it again.
            if (inputAmount >= minAmount && inputAmount <= maxAmount) {
                startRecharge()
            } else {
                ToastUtils.showCenter(this, "充值金额超出自定义范围")
            }
        }
    }

    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(this::class.java.name)
        super.onResume()
        // Refreshes user info on every resume while logged in.
        if(UserSession.isLogin()){
            globalViewModel.getMineInfo()
        }
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    override fun registerObserver() {
        // The request is fired before the observer is attached; LiveData still delivers the value
        // once this activity is active.
        mModel().getRechargePageConfigInfo()
        mModel().rechargeConfigRes.observe(this) {
            bindPayConfig(it)
        }

        UserSession.userLiveData().observe(this) {
            it?.let {
                updateGoldDisplay(it)
            }
        }

        payViewModel.getAppTipsConfigs()

        payViewModel.tipConfigRes.observe(this) {
            // The movement method makes links inside the tip text clickable.
            mBinding().tvUserTip.setMovementMethod(LinkMovementMethod.getInstance())
            mBinding().tvUserTip.setText(it.rechargeTip)
        }
        globalViewModel.getAppConfig()
        globalViewModel.configRes.observe(this) {
            // Replaces the list reference, which only affects popups opened after this.
            this.payItems = it.rechargePayList
        }

        payViewModel.rechargeSuccessRes.observe(this) {
            ToastUtils.showShortToast("支付成功")
            // Fetches user info again after a successful payment.
            globalViewModel.getMineInfo()
        }

        payViewModel.buyFaileRes.observe(this) {
            tipsPopCheck(it)
        }

        // The key is "BUY_AGAIN" plus the simple class name; each event resends the current amount
        // with the stored payType, without the popup, login check or range check.
        LiveEventBus.get<Boolean>("BUY_AGAIN" + RechargeActivity::class.java.simpleName).observe(this) {
            val amount = if (isCustomInput) customAmount.times(100) else rechargeState?.mCurrentAccount ?: 0
            payViewModel.toRecharge(amount.toLong(), payType)
        }
    }

    override fun titleInit() {
        // A logged-out user is sent to the login guide and this screen closes before the title is
        // built.
        if (!UserSession.isLogin()) {
            DIntent.showGuideLoginActivity(this)
            finish()
            return
        }

        // The right-side "明细" action opens the wallet screen.
        initTitle(false, 0, 0,
            null, "充值", "明细", false, 0, null,null ) {
            DIntent.openWalletActivity(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate so the base setup falls inside the measured span.
        QAPMTraceEngine.startTracing(this::class.java.name)
        super.onCreate(savedInstanceState)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, this::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(this::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(this::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(this::class.java.name)
        super.onStop()
    }

    companion object {
        /** Posted on RxBus after gold was recharged from another page (the new-user deposit), so the new-user pages reload. */
        fun createBusEvent(): RefreshEvent<Boolean> = RefreshEvent(true)
    }
}
