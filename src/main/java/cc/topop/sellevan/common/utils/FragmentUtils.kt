package cc.topop.sellevan.common.utils

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object FragmentUtils {

    /**
     * Puts [fragment] into [containerId], replacing what is there.
     */
    @JvmStatic
    @JvmOverloads
    fun replaceFragment(fragmentManager: FragmentManager, @IdRes containerId: Int, fragment: Fragment, tag: String? = null) {
        fragmentManager.beginTransaction()
            .replace(containerId, fragment, tag)
            .commitAllowingStateLoss()
    }

    /**
     * Adds [fragment] to an empty [containerId]; a container that already holds a fragment (after a
     * re-creation) keeps it.
     */
    @JvmStatic
    fun initFragment(fragmentManager: FragmentManager, @IdRes containerId: Int, fragment: Fragment) {
        if (fragmentManager.findFragmentById(containerId) != null) return
        fragmentManager.beginTransaction()
            .add(containerId, fragment)
            .commitAllowingStateLoss()
    }
}
