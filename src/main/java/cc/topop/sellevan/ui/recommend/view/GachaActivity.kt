/*
 * Shows the capsule-machine screen by supplying a GachaFragment as the ContainerActivity content
 * and setting up its title.
 */
package cc.topop.sellevan.ui.recommend.view

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import cc.topop.sellevan.ui.base.model.NewBaseViewModel
import cc.topop.sellevan.ui.base.view.activity.ContainerActivity
import cc.topop.sellevan.ui.gacha.view.GachaFragment
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented

/**
 * 扭蛋机 页面
 */
@QAPMInstrumented
class GachaActivity : ContainerActivity<NewBaseViewModel, ViewBinding>() {
    /**
     * Builds a new fragment instance on every call.
     */
    override fun createFragment(): Fragment {
        return GachaFragment()
    }

    override fun titleInit() {
        this.initTitle(false)
    }

}
