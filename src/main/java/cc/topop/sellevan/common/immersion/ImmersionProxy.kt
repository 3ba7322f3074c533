package cc.topop.sellevan.common.immersion

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Follows a fragment's lifecycle and visibility (pager hint, hidden state) and applies the
 * owner's immersion bar each time the fragment is shown to the user.
 */
class ImmersionProxy(private val fragment: Fragment) {

    private val owner: ImmersionOwner = fragment as ImmersionOwner

    /** True once the fragment's activity exists, so the bar can be applied. */
    private var isActivityCreated = false

    /** The bar is applied once per visible period; it is cleared when the fragment is hidden. */
    private var isApplied = false

    fun onCreate(savedInstanceState: Bundle?) {
        isApplied = false
    }

    fun onActivityCreated(savedInstanceState: Bundle?) {
        isActivityCreated = true
        applyIfVisible()
    }

    fun onResume() {
        applyIfVisible()
    }

    fun onPause() {
        isApplied = false
    }

    fun onDestroy() {
        isActivityCreated = false
        isApplied = false
    }

    fun onHiddenChanged(hidden: Boolean) {
        isApplied = false
        if (!hidden) applyIfVisible()
    }

    fun setUserVisibleHint(isVisibleToUser: Boolean) {
        isApplied = false
        if (isVisibleToUser) applyIfVisible()
    }

    private fun applyIfVisible() {
        if (!isActivityCreated || isApplied) return
        @Suppress("DEPRECATION")
        if (fragment.isHidden || !fragment.userVisibleHint) return
        if (owner.isImmersionBarEnabled()) {
            owner.initImmersionBar()
            isApplied = true
        }
    }
}
