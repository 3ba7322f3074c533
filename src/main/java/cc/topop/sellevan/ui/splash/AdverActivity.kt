package cc.topop.sellevan.ui.splash

import cc.topop.sellevan.R
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.databinding.ActivityAdverBinding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.splash.model.AdverViewModel

/**
 * 广告页: shown after the splash. Its view model refreshes the token and loads the app config;
 * once the config has arrived (or the user taps skip) the main screen opens and this one closes.
 */
class AdverActivity(private val layoutId: Int = R.layout.activity_adver) :
    NewBaseVMActivity<AdverViewModel, ActivityAdverBinding>() {

    private var mainOpened = false

    override fun getLayoutId() = layoutId

    override fun titleInit() {
        initTitle(false)
    }

    override fun initView() {
        mBinding().ivJump.setOnClickListener { openMainAndFinish() }
    }

    override fun registerObserver() {
        mModel().configRes.observe(this) {
            openMainAndFinish()
        }
    }

    /** Opens the main screen once, whichever of config and skip comes first. */
    private fun openMainAndFinish() {
        if (mainOpened) return
        mainOpened = true
        DIntent.showMainActivityNewTask(this)
        finish()
    }

    override fun onBackPressed() {
        // The ad screen cannot be left backwards; the app goes on to the main screen.
    }
}
