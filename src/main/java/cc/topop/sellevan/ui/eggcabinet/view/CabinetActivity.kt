/*
 * Hosts the cabinet screen by placing a FragmentEggCabinet2 in the activity's content container
 * after setting a non-full-screen page colour.
 */
package cc.topop.sellevan.ui.eggcabinet.view

import android.os.Bundle
import cc.topop.sellevan.R
import cc.topop.sellevan.common.ext.setNoFullScreen
import cc.topop.sellevan.ui.base.view.activity.BaseActivity

class CabinetActivity : BaseActivity() {

    override fun setLayout(): Int = R.layout.activity_cabinet

    override fun init(bundle: Bundle?) {
        setNoFullScreen(
            color = R.color.oqs_page_bg_color
        )
        // commitAllowingStateLoss lets the replace go through even after state is saved, and any
        // exception from the transaction is only printed, so the activity stays open with an empty
        // container.
        try {
            supportFragmentManager.beginTransaction().replace(R.id.content_container, FragmentEggCabinet2())
                .commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
