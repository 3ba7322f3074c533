/*
 * V2 creates an OqiHomeFragment whose arguments ask for a back button and carry the launching
 * intent's tag extra, and the status bar tint uses the pink home-top color.
 */
package cc.topop.sellevan.ui.yifan.view

import android.os.Bundle
import cc.topop.sellevan.R
import cc.topop.sellevan.ui.base.view.activity.ContainerActivity
import cc.topop.sellevan.ui.home.OqiHomeFragment

class OqiActivity : ContainerActivity() {

    override fun V2(): OqiHomeFragment {
        val oqiHomeFragment = OqiHomeFragment()
        val bundle = Bundle()
        bundle.putBoolean("isShowBack",true)
        bundle.putString("tag",intent.getStringExtra("tag"))
        oqiHomeFragment.arguments = bundle
        return oqiHomeFragment
    }

    override fun getImmersionBarColor(): Int? = R.color.oqs_color_home_top_bg_pink
}
