/*
 * Hosts FragmentEggCabinet2 in the content container; the topic-post string extra is only logged.
 */
package cc.topop.sellevan.ui.eggcabinet.view

import android.os.Bundle
import cc.topop.sellevan.R
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.ui.base.view.activity.BaseActivity

class TopicCabinetActivity : BaseActivity() {
    override fun setLayout() = R.layout.activity_cabinet

    override fun init(saveInstanceState: Bundle?) {
        val extra=intent.getStringExtra("ROUTER_TOPIC_POST_CONTENT")
        TLog.d(TAG,"content=$extra")
        try {
            // commitAllowingStateLoss lets the swap go through even after state is saved; any
            // exception is printed, not rethrown.
            supportFragmentManager?.beginTransaction()
                    ?.replace(R.id.content_container, FragmentEggCabinet2())
                    ?.commitAllowingStateLoss()
        }catch (e :Exception){
            e.printStackTrace()
        }
    }
}
