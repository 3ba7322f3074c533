/*
 * Hosts an OqsCommonFragment whose arguments come from the "params" intent extra. The extra is
 * parsed from JSON into a map. The map supplies the title and the tags.
 */
package cc.topop.sellevan.ui.yifan.ouqi.view.activity

import androidx.viewbinding.ViewBinding

import cc.topop.sellevan.common.ext.jsonToParams
import cc.topop.sellevan.ui.base.model.NewBaseViewModel
import cc.topop.sellevan.ui.base.view.activity.ContainerActivity
import cc.topop.sellevan.ui.yifan.ouqi.view.fragment.OqsCommonFragment

class OuQiActivity : ContainerActivity<NewBaseViewModel, ViewBinding>() {
    override fun titleInit() {

    }

    /**
     * The field is lateinit and throws if it is read before initView assigns it, which is why that
     * assignment comes before super.initView().
     */
    override fun createFragment() = mOqsCommonFragment
    private lateinit var mOqsCommonFragment: OqsCommonFragment
    override fun initView() {
        val map: HashMap<String, String> =
            intent?.getStringExtra("params")?.jsonToParams()
                ?: HashMap()
        // Title fallback order: with {tag: "A", title: "B"}, the title is "A"; it is empty when
        // all three keys are absent.
        val title = map["sTag"] ?: map["tag"] ?: map["title"] ?: ""
        initTitle(title = title)
        // Only the presence of the key matters; its value is ignored.
        val hashOuQi = map.containsKey("couponId")
        mOqsCommonFragment = OqsCommonFragment.newInstance(map["tag"], map["sTag"], map, hashOuQi, null)

        super.initView()
    }

}
