/*
 * Hosts the main screen: a horizontal pager of tab fragments whose set and order come from a
 * server bottom-menu config, refreshed on every resume and tab change. registerObserver wires
 * LiveData and event-bus observers. Menu config rebuilds the pager, app config drives an agreement
 * and privacy version check, and login events lead to WeChat-binding and returning-user prompts.
 * Agreement versions pass from the config observer through two fields to the agreeUser observer,
 * which stores them per user. Exiting takes a second back press within two seconds, and lifecycle
 * overrides wrap their super calls in performance instrumentation marks.
 */
package cc.topop.sellevan.ui.main.view

import android.os.Bundle
import android.view.KeyEvent
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.enumtype.FragmentType
import cc.topop.sellevan.bean.responsebean.AppBottomMenuRes
import cc.topop.sellevan.common.ext.showOqsPop
import cc.topop.sellevan.common.lifecycleObserver.BindWxObserver
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.GlobalUtils
import cc.topop.sellevan.common.utils.InitUtils
import cc.topop.sellevan.common.utils.SPUtils
import cc.topop.sellevan.common.utils.check.GachaCheckUtils
import cc.topop.sellevan.common.utils.thirdlogin.ThirdLoginUtils
import cc.topop.sellevan.databinding.ActivityMainBinding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.eggcabinet.view.fragment.FragmentEggCabinet3
import cc.topop.sellevan.ui.gacha.view.GachaFragment
import cc.topop.sellevan.ui.home.OqiHomeFragment
import cc.topop.sellevan.ui.jishou.OqiJishouFragment
import cc.topop.sellevan.ui.main.model.MainViewModel
import cc.topop.sellevan.ui.mine.myinfo.view.FragmentMine2
import cc.topop.sellevan.ui.noob.view.NoobTipDialogFragment
import cc.topop.sellevan.ui.noob.view.UserBackTipDialogFragment
import cc.topop.sellevan.ui.pop.TipsPop
import cc.topop.sellevan.ui.welfare.WelfareFragment
import cc.topop.sellevan.ui.widget.AppBottomMenuLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine
import cc.topop.sellevan.account.UserSession
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor for
 * the system to call, while subclasses may pass another layout.
 */
open class MainActivity(
    private val layoutId: Int = R.layout.activity_main,
) : NewBaseVMActivity<MainViewModel, ActivityMainBinding>() {
    /**
     * Pager pages, in bottom-menu config order; cleared and refilled by setupBottomMenu and read
     * by the adapter by position.
     */
    private val fragments = ArrayList<Fragment>()
    /**
     * Versions being reported, set just before toAgreeReport so the agreeUser observer can store
     * the values that were sent.
     */
    private var userAgreementVersion = 0
    private var privacyPolicyVersion = 0
    /**
     * True while the privacy contract dialog is open, so repeated config emissions do not stack a
     * second dialog.
     */
    private var privacyPromptShowing = false

    /**
     * Starting at 0 makes the first back press always count as too slow, since now minus 0 exceeds
     * 2000 ms, so it shows the toast.
     */
    private var lastBackPressTime: Long? = 0
    /**
     * Lets the very first data refresh run without the 500 ms delay used afterwards.
     */
    private var firstRefresh = true

    override fun getLayoutId(): Int = layoutId

    override fun initView() {
        // Horizontal paging only; swiping is turned off later, so pages change through the bottom
        // menu.
        mBinding().mainFragmentVp.orientation = ViewPager2.ORIENTATION_HORIZONTAL
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, javaClass.name)
        // While the "popWindowShow" flag is set, back goes to the default handling, so a showing
        // popup is not mistaken for an exit attempt.
        val popShow = SPUtils.getInstance().getBoolean("popWindowShow", false);
        if (keyCode == KeyEvent.KEYCODE_BACK && !popShow) {  //确定按下退出键
            lastBackPressTime?.let {
                // Example: a press at 10000 ms is recorded; a press at 11500 ms (1500 ms apart)
                // exits, while one at 12500 ms shows the toast again and resets the time.
                if (System.currentTimeMillis() - it > 2000) {
                    Toast.makeText(this@MainActivity, "再按一次退出程序", Toast.LENGTH_SHORT).show()
                    lastBackPressTime = System.currentTimeMillis()
                } else {
                    InitUtils.appExit()
                    System.exit(0)
                }
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(javaClass.name)
        super.onResume()
        // Runs on each resume, so returning from any other screen reloads config, menu and
        // counters.
        refreshTotalData()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    override fun registerObserver() {
        // Each new menu config rebuilds the whole pager and bottom menu.
        UserSession.appBottomMenuRes.observe(this) {
            setupBottomMenu(it)
        }
        globalViewModel.getAppVerison()
        globalViewModel.appVerRes.observe(this) {
            GlobalUtils.appVersionCheck(it, this)
        }
        // A session already logged in at start gets the same WeChat check as a fresh login.
        if (UserSession.isLogin()) {
            checkWechatBind()
        }
        mModel().getNoobPrizeConfig()
        mModel().noobConfigRes.observe(this) {
            // Saves the promo images and target for other screens, and shows the newcomer dialog
            // only to users who are not logged in.
            SPUtils.getInstance().putString("noobUnLoginImg", it.rewards.before_img)
            SPUtils.getInstance().putString("noobLoginImg", it.rewards.after_img)
            SPUtils.getInstance().putString("noobLoginUri", it.rewards.target_uri)
            if (!UserSession.isLogin()) {
                NoobTipDialogFragment(this).showOqsPop()
            }
        }
        LiveEventBus.get<String>("SHOW_NOOB_RECEIVE_POP").observe(this) {
            lifecycleScope.launch {
                delay(300)
                NoobTipDialogFragment(this@MainActivity).showOqsPop()
            }
        }
        LiveEventBus.get<Boolean>("LOGIN_STATE_CHANGE").observe(this) {
            if (it!!) {
                checkWechatBind()
                // A completed login brings the main screen back, closing the login screens above it.
                DIntent.showMainActivityByLogin(this)
            }
        }
        // Runs once the report succeeds, and stores versions under keys suffixed with the user id,
        // so each account keeps its own accepted versions; the reported flag is not per user.
        mModel().agreeUser.observe(this){
            SPUtils.getInstance()
                .putInt("user_agreement_version" + UserSession.userId(), userAgreementVersion)
            SPUtils.getInstance()
                .putInt("privacy_policy_version" + UserSession.userId(), privacyPolicyVersion)
            SPUtils.getInstance()
                .putBoolean("report_user_or_privacy" ,true)

        }

        globalViewModel.configRes.observe(this) {
            if (UserSession.isLogin() && !privacyPromptShowing) {
                // Before anything has been reported on this device, the current versions are
                // reported at once without a dialog, and the check ends there.
                if (!SPUtils.getInstance()
                    .getBoolean("report_user_or_privacy" ,false)
                ) {
                    privacyPolicyVersion = it.privacy_policy_version
                    userAgreementVersion= it.user_agreement_version
                    mModel().toAgreeReport(it.user_agreement_version, it.privacy_policy_version)
                    return@observe
                }
                val savedUserAgreementVersion = SPUtils.getInstance()
                    .getInt("user_agreement_version" + UserSession.userId(), -1)
                val savedPrivacyPolicyVersion = SPUtils.getInstance()
                    .getInt("privacy_policy_version" + UserSession.userId(), -1)
                // Example: the server sends agreement version 3 while 2 is stored, so the dialog
                // opens; the versions are reported only after the user accepts.
                if (it.user_agreement_version != savedUserAgreementVersion || savedPrivacyPolicyVersion != it.privacy_policy_version) {
                    privacyPromptShowing = true
                    GachaCheckUtils.showPrivacyContractDialog(this) {
                        privacyPromptShowing = false
                        privacyPolicyVersion = it.privacy_policy_version
                        userAgreementVersion= it.user_agreement_version
                        mModel().toAgreeReport(it.user_agreement_version, it.privacy_policy_version)

                    }
                }
            }
        }
    }

    private fun checkBackData() {
        mModel().getBackUserConfig()
        // checkWechatBind runs on every login event, so this guard keeps repeated calls from
        // adding duplicate observers to backUserRes.
        if (!mModel().backUserRes.hasObservers()) {
            mModel().backUserRes.observe(this) {
                // Each float icon with a non-blank image opens its own dialog, so several icons
                // give several popups.
                it.float_icons.forEach { res ->
                    if (!res.pop_image.isNullOrBlank()) {
                        UserBackTipDialogFragment(this).setImageAndTarget(res.pop_image.orEmpty(), res.uri.orEmpty()).showOqsPop()
                    }
                }

            }
        }
    }

    private fun checkWechatBind() {
        // The bind prompt shows only for unbound accounts, but checkBackData below runs either
        // way.
        if (!UserSession.isWxBound()) {
            TipsPop(
                this,
                centerMsg = resources.getString(R.string.not_bind_weixin),
                confirmText = "绑定",
                confirmLis = {
                    BindWxObserver(this)
                    ThirdLoginUtils.wechatAuth()
                },
            ).showOqsPop()
        }
        checkBackData()
    }

    private fun setupBottomMenu(res: AppBottomMenuRes) {
        fragments.clear()
        // Each config id maps to one fragment type; ids that buildType maps to null add no page.
        res.config.forEach {
            val type = FragmentType.buildType(it.id)
            when (type) {
                FragmentType.TYPE_HOME -> fragments.add(OqiHomeFragment())
                FragmentType.TYPE_WELFARE -> fragments.add(WelfareFragment())
                FragmentType.TYPE_JISHOU -> fragments.add(OqiJishouFragment())
                FragmentType.TYPE_GACHA -> fragments.add(GachaFragment())
                FragmentType.TYPE_CABINET -> fragments.add(FragmentEggCabinet3())
                FragmentType.TYPE_MINE -> fragments.add(FragmentMine2())
                null -> Unit
            }
        }
        // Keeps every page alive off screen, so switching tabs does not recreate fragments.
        mBinding().mainFragmentVp.offscreenPageLimit = fragments.size
        mBinding().mainFragmentVp.isUserInputEnabled = false
        mBinding().mainBottomMenu.bindWithViewPager(
            mBinding().mainFragmentVp, res.config, fragmentChangeListener)
        // A new adapter is set on every rebuild, and it serves the fragments just created.
        mBinding().mainFragmentVp.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }
            override fun getItemCount(): Int {
                return fragments.size
            }
        }
    }


    private val fragmentChangeListener = object : AppBottomMenuLayout.OnFragmentChange {
        // Welfare and mine tabs use light status-bar text, all others dark text; the data then
        // refreshes, as on resume.
        override fun onChange(type: FragmentType?) {
            when (type) {
                FragmentType.TYPE_WELFARE, FragmentType.TYPE_MINE -> {
                    initTitle(false, statusBarDarkFont = false)
                }
                else -> {
                    initTitle(false, statusBarDarkFont = true)
                }
            }
            refreshTotalData()
        }
    }

    private fun refreshTotalData() {
        // App config is requested at once, and the other requests after the delay.
        globalViewModel.getAppConfig()
        lifecycleScope.launch {
            // 0 ms on the first call, 500 ms on later calls; the flag is cleared only after the
            // first delay ends.
            delay(if (firstRefresh) 0 else 500)
            firstRefresh = false
            mModel().getAppMenu()
            globalViewModel.getAppGrayConfig()
            globalViewModel.getMyCabinetCount()
            globalViewModel.getTotalMessageCount()
            globalViewModel.getMineInfo()
        }
    }

    override fun titleInit() {
        initTitle(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate so the setup inside it is timed, and the end mark
        // follows it.
        QAPMTraceEngine.startTracing(this.javaClass.name)
        super.onCreate(savedInstanceState)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onRestart() {
        // Restart, start and stop all call their hooks around super in the same way, so the
        // measured span covers the base class work.
        QAPMAppInstrumentation.activityRestartBeginIns(javaClass.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(javaClass.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(javaClass.name)
        super.onStop()
    }
}
