package cc.topop.sellevan.common.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import cc.topop.sellevan.bean.responsebean.AppVersionRes
import cc.topop.sellevan.bean.responsebean.BradeLiaPreCheckRes
import cc.topop.sellevan.bean.responsebean.BradeliaConfigRes
import cc.topop.sellevan.bean.responsebean.FilterConfig
import cc.topop.sellevan.bean.responsebean.Machine
import cc.topop.sellevan.common.ext.getEnergyTips
import cc.topop.sellevan.ui.base.view.fragment.core.BaseDialogFragment
import cc.topop.sellevan.ui.home.FilterConfigManager
import cc.topop.sellevan.ui.widget.AlertDialogFragment2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

object GlobalUtils {

    /** Consignment (寄售) switched on by the app config ("show_flea_market"). */
    @JvmStatic
    fun isShowBradeLia(): Boolean = SPUtils.getInstance().getBoolean("show_flea_market", true)

    /** Fusion (合成) switched on by the app config ("show_conflate"). */
    @JvmStatic
    fun isShowConflate(): Boolean = SPUtils.getInstance().getBoolean("show_conflate", true)

    /**
     * The device id for the ad/channel reports: base64 of the IMEI, or of the Android id when no
     * IMEI is available (second = true then).
     */
    @JvmStatic
    val base64IMEI: Pair<String, Boolean>
        get() {
            val context = AppActivityManager.getLastActivity()?.applicationContext
            val imei = DeviceUtils.getDeviceImei(context)
            val isAndroidId = imei == DeviceUtils.UNKNOWN
            val id = if (isAndroidId) DeviceIdUtils.getDeviceId(context) ?: "" else imei
            return Pair(DeviceUtils.base64(id), isAndroidId)
        }

    /**
     * Counts from [total] down to [end] once a second in [scope]: onStart first, onTick with each
     * value, onFinish at the end.
     */
    @JvmStatic
    fun countDownCoroutine(
        total: Int,
        end: Int = 0,
        scope: CoroutineScope,
        onTick: (Int) -> Unit,
        onStart: (() -> Unit)? = null,
        onFinish: (() -> Unit)? = null
    ): Job = scope.launch {
        onStart?.invoke()
        var second = total
        while (isActive && second > end) {
            onTick(second)
            delay(1000)
            second--
        }
        if (isActive) onFinish?.invoke()
    }

    /**
     * Calls [onTick] once a second while [lifecycleOwner] lives.
     */
    @JvmStatic
    fun tickFlow(lifecycleOwner: LifecycleOwner, onTick: () -> Unit): Job =
        lifecycleOwner.lifecycleScope.launch {
            while (isActive) {
                onTick()
                delay(1000)
            }
        }

    /** Draws a laid-out view into a bitmap (for sharing / saving). */
    @JvmStatic
    fun viewConversionBitmap(view: View): Bitmap {
        val width = view.width.coerceAtLeast(1)
        val height = view.height.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    @JvmStatic
    fun copyContentToClipboard(content: String?, context: Context?) {
        SystemUtils.putTextIntoClip(context, content)
        ToastUtils.showShortToast("已复制")
    }

    @JvmStatic
    fun openBrowser(context: Context, url: String) {
        runCatching {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    /** [color] with its alpha replaced by [alpha] (0..1). */
    @JvmStatic
    fun getColorWithAlpha(alpha: Float, color: Int): Int {
        val a = (alpha.coerceIn(0f, 1f) * 255).toInt()
        return Color.argb(a, Color.red(color), Color.green(color), Color.blue(color))
    }

    /** The machines of a recommendation list without the shop (direct-buy) ones. */
    @JvmStatic
    fun filterShopMachine(machines: List<Machine>?): MutableList<Machine> =
        machines?.filterNot { it.is_shop }?.toMutableList() ?: mutableListOf()

    /**
     * Offers the update on [activity] as BaseActivity does for "OQS_APPUPDATE_VENT": a forced one
     * (no cancel), an optional one, or with [showTips] says that this is the latest version.
     */
    @JvmStatic
    @JvmOverloads
    fun appVersionCheck(appVersion: AppVersionRes, activity: Activity, showTips: Boolean = false) {
        when {
            appVersion.force -> DIntent.showAppUpdateActi(activity, mustUpdate = true, content = appVersion.tip)
            appVersion.upgrade -> DIntent.showAppUpdateActi(activity, fromHome = true, content = appVersion.tip)
            showTips -> ToastUtils.show(activity, "您已是最新版本")
        }
    }

    /** The explanation page of energy (能量). */
    @JvmStatic
    fun showEnergyTipPop(context: Context) {
        RouterUtils.startActivity(context, getEnergyTips())
    }
    /**
     * Gate before buying a consigned item, after the pre-check: a blacklisted (not whitelisted) user
     * gets the risk notice; otherwise the cookie fee (when the pre-check asks for it), a high price
     * (over ¥5000) or a price over twice the item's cost is confirmed first; then onPass runs.
     */
    @JvmStatic
    fun checkBuyBradeLia(
        activity: FragmentActivity,
        check: BradeLiaPreCheckRes,
        config: BradeliaConfigRes?,
        price: Long,
        cost: Long,
        onPass: (BradeLiaPreCheckRes) -> Unit
    ) {
        fun confirm(msg: String) = AlertDialogFragment2().apply {
            setCancelText("再想想")
            setConfirmText("继续购买")
            setTitleTxt("提示")
            setCenterMsg(msg)
            setOnAlertBtnListener(object : DlgFragmentBuilder.OnAlertBtnClickListener {
                override fun onCancelBtnClick(dialogFragment: BaseDialogFragment) {
                    dialogFragment.dismissAllowingStateLoss()
                }

                override fun onConfirmBtnClick(dialogFragment: BaseDialogFragment) {
                    onPass(check)
                    dialogFragment.dismissAllowingStateLoss()
                }
            })
        }.showDialogFragment(activity)
        when {
            config != null && config.is_blacklist && !config.is_whitelist -> AlertDialogFragment2().apply {
                setConfirmText("确定")
                showCancelBtn(false)
                setTitleTxt("提示")
                setCenterMsg("系统检测到您的操作存在风险，因此限制了您\n的部分功能，请您尽快联系客服解决问题，以\n                便给您造成不必要的损失。")
            }.showDialogFragment(activity)
            check.is_need -> confirm("由于您近30天内寄售消费大幅高于普通消费，为保证平台交易公正及安全，本次购买需要额外扣除${check.points}个小饼干作为手续费。确认是否继续购买？")
            price > 50000 * 10 -> confirm("该商品寄售价格较高，请您再次确\n     认是否要以￥${ConvertUtil.convertPrice(price)}购买？")
            price > 2 * cost -> confirm("该寄售价格可能大幅高于商品价值，有可能\n      会给您造成损失，确定要购买吗？")
            else -> onPass(check)
        }
    }
    /** Puts the price band filter (the energy band filter when isEnergy) at position of config. */
    @JvmStatic
    @JvmOverloads
    fun addOuqiPirceFilter(config: FilterConfig, position: Int, isEnergy: Boolean = false): FilterConfig =
        FilterConfigManager.getInstance().addOuqiPirceFilter(config, position, isEnergy)
}
