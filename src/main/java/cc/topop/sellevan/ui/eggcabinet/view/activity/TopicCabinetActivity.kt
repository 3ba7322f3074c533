/*
 * Shows FragmentEggCabinet3 in the activity's content container and only logs the topic content
 * extra.
 */
package cc.topop.sellevan.ui.eggcabinet.view.activity

import android.os.Bundle
import cc.topop.sellevan.R
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.eggcabinet.view.fragment.FragmentEggCabinet3

/**
 * 话题蛋柜页面，内容由 FragmentEggCabinet3 展示
 */
class TopicCabinetActivity :BaseActivity() {

    override fun setLayout() = R.layout.activity_cabinet

    override fun init(bundle: Bundle?) {
        // Returns null when the extra is absent, and the log then reads "content=null".
        val content = intent.getStringExtra("ROUTER_TOPIC_POST_CONTENT")
        TLog.d(TAG,"content=$content")
        try {
            // The commit allowing state loss avoids the exception a normal commit throws after
            // state is saved.
            supportFragmentManager.beginTransaction().replace(R.id.content_container, FragmentEggCabinet3())
                .commitAllowingStateLoss()
        }catch (ex: Exception){
            // A failure is only printed, which leaves the container without the fragment.
            ex.printStackTrace()
        }

    }

}
