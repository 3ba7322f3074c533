/*
 * Shows a general settings screen with one switch that turns app sound on or off through
 * AudioUtils.
 */
package cc.topop.sellevan.ui.mine.setting.view

import android.os.Bundle

import cc.topop.sellevan.R
import cc.topop.sellevan.common.utils.AudioUtils
import cc.topop.sellevan.ui.base.view.activity.BaseActivity

import kotlinx.android.synthetic.main.activity_common_activity.*

import cc.topop.sellevan.ui.mine.setting.contract.UpdateResultView

class CommonSettingActivity : BaseActivity(), UpdateResultView {

    override fun setLayout(): Int {
        return R.layout.activity_common_activity
    }

    override fun init(savedInstanceState: Bundle?) {
        tv_title?.text = "通用设置"
        // The switch shows "on" when sound is enabled, so isNoSound() is negated.
        switch_button.setSwitchBtnStyle(!AudioUtils.isNoSound())
        // isChecked is ignored. Each change simply toggles the stored sound setting.
        switch_button.mOnCheckChangeListener =
            { buttonView, isChecked -> AudioUtils.switchSound() }
    }




    override fun onPublishSuccess(result: Boolean) {

    }
}
