/*
 * V2 configures an OqiDetailFragment from the launching intent. Back presses go first to that
 * fragment's image watcher, and the screen closes only when the watcher does not consume them.
 */
package cc.topop.sellevan.ui.yifan.view

import androidx.fragment.app.Fragment
import cc.topop.sellevan.ui.base.view.activity.ContainerActivity
import cc.topop.sellevan.ui.widget.imagewatcher.ImageWatcherHelper
import cc.topop.sellevan.ui.yifan.view.fragment.OqiDetailFragment

class YiFanDetailActivity2 : ContainerActivity() {

    override fun V2(): Fragment {
        val oqiHomeFragment = OqiDetailFragment()
        // Without the extra, the fragment's own C3() value is kept as the id.
        val id = intent.getIntExtra("JUMP_YIFAN_ID",oqiHomeFragment.C3().toInt())
        // A missing extra gives false, and only the exact string latest gives true.
        val redirect = intent.getStringExtra("redirect") == "latest"
        oqiHomeFragment.F3(id)
        oqiHomeFragment.G3(redirect)
        return oqiHomeFragment
    }

    override fun isImmersionBarEnabled(): Boolean = true

    override fun onBackPressed() {
        val f = U2()
        if (f != null) {
            val oqiDetailFragment = f as OqiDetailFragment
            val helper: ImageWatcherHelper? = oqiDetailFragment.B3()
            if (helper == null || !helper.handleBackPressed()) {
                super.onBackPressed()
            }
        }
    }
}
