package cc.topop.sellevan.common.utils

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Shows one fragment of a set in a container: the first call adds it, later calls hide the one
 * shown and show the chosen one, so each keeps its state.
 */
class FragmentSwitcher {

    private var current: Fragment? = null

    fun switchFragment(fragmentManager: FragmentManager, fragment: Fragment, tag: String?, @IdRes containerId: Int) {
        if (fragment === current) return
        val transaction = fragmentManager.beginTransaction()
        current?.let { transaction.hide(it) }
        if (fragment.isAdded) transaction.show(fragment) else transaction.add(containerId, fragment, tag)
        transaction.commitAllowingStateLoss()
        current = fragment
    }
}
