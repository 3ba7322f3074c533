/*
 * Hosts a GachaSimilarFragment set up from the launching intent's extras, under the title set in
 * titleInit.
 */
package cc.topop.sellevan.ui.mine.collection.view.activity

import androidx.viewbinding.ViewBinding

import cc.topop.sellevan.bean.responsebean.RelateBox
import cc.topop.sellevan.ui.base.model.NewBaseViewModel
import cc.topop.sellevan.ui.base.view.activity.ContainerActivity
import cc.topop.sellevan.ui.mine.collection.view.fragment.GachaSimilarFragment

import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented

@QAPMInstrumented
class OqsSimilarActivity : ContainerActivity<NewBaseViewModel, ViewBinding>(){

    override fun createFragment() : GachaSimilarFragment {
        return  GachaSimilarFragment().apply {
            // A missing or mistyped "data" extra leaves the box null
            relateBox = runCatching { intent.getSerializableExtra("data") as RelateBox }.getOrNull()

            // Without an "is_shop" extra the header is hidden.
            showHeader = intent.getBooleanExtra("is_shop",false)
            // Falls back to 0L when the box is null or has no id.
            shopId = relateBox?.id?:0L
        }
    }
    override fun titleInit() {
        initTitle(title ="找相似")
    }
}
