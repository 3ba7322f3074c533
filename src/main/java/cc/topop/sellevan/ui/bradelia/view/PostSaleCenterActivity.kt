/*
 * Hosts an OqiJishouFragment as this activity's content. The fragment's arguments set isShowBack
 * to true and forward the launching intent's "tag" extra. The activity's own title is set up with
 * its back button hidden.
 */
package cc.topop.sellevan.ui.bradelia.view

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import cc.topop.sellevan.ui.base.model.NewBaseViewModel
import cc.topop.sellevan.ui.base.view.activity.ContainerActivity
import cc.topop.sellevan.ui.jishou.OqiJishouFragment
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented

@QAPMInstrumented
class PostSaleCenterActivity : ContainerActivity<NewBaseViewModel, ViewBinding>() {
    override fun createFragment(): OqiJishouFragment {
        return OqiJishouFragment().apply {
            this.arguments = Bundle().apply {
                putBoolean("isShowBack", true)
                // This puts null when the intent has no "tag" extra.
                putString("tag", intent.getStringExtra("tag"))
            }
        }
    }

    override fun titleInit() {
        initTitle(showBack = false)
    }
}
