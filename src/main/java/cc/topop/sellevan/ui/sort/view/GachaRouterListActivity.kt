/*
 * Opens a titled container page for a goods list, parsing its parameters from a JSON string extra.
 */
package cc.topop.sellevan.ui.sort.view

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import cc.topop.sellevan.common.ext.jsonToParams
import cc.topop.sellevan.ui.base.model.NewBaseViewModel
import cc.topop.sellevan.ui.base.view.activity.ContainerActivity
import cc.topop.sellevan.ui.home.GachaFilterFragment

/**
 * 分类列表的综合列表页路由
 * */
class GachaRouterListActivity : ContainerActivity<NewBaseViewModel, ViewBinding>() {
    private var params: HashMap<String, String>? = null
    private var title: String = ""

    override fun titleInit() {
        // createFragment passes this map on, so the fragment gets null if the extra is missing or
        // titleInit has not yet run.
        params = intent.getStringExtra("JUMP_SORT_DETAIL_BEAN")?.jsonToParams()
        title = params?.get("title") ?: "商品列表"
        initTitle(title = title)
    }

    override fun createFragment(): Fragment {
        return GachaFilterFragment.newInstance(params)
    }
}
