/*
 * Maps loading effects from a fragment's ViewModel onto the host activity's loading indicator. On
 * a BaseVMActivity host it calls showLoading or hideLoading, and on any other host it calls
 * showLoading or dismissLoading, which requires that host to be a BaseActivity.
 */
package cc.topop.sellevan.ui.base.view.fragment.core

import cc.topop.sellevan.common.mvi_core.BasePageEffect
import cc.topop.sellevan.common.mvi_core.UIEffect
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.base.view.activity.BaseVMActivity
import kotlinx.coroutines.flow.FlowCollector

internal class EffectCollector(
    private val fragment: BaseVMFragment<*, *>
) : FlowCollector<UIEffect> {
    override suspend fun emit(value: UIEffect) {
        // Effects are matched by equality against the two BasePageEffect values, and every other
        // effect is ignored here.
        if (value == BasePageEffect.ShowLoading) {
            if (fragment.requireActivity() is BaseVMActivity<*, *>) {
                (fragment.requireActivity() as BaseVMActivity<*, *>).showLoading()
            } else {
                (fragment.requireActivity() as BaseActivity).showLoading()
            }
        } else if (value == BasePageEffect.CloseLoading) {
            if (fragment.requireActivity() is BaseVMActivity<*, *>) {
                (fragment.requireActivity() as BaseVMActivity<*, *>).hideLoading()
            } else {
                (fragment.requireActivity() as BaseActivity).dismissLoading()
            }
        }
    }
}
