/*
 * Opens a SwapBuyFragment inside a container activity and sets it up from the intent extras.
 * source_id, default 0, becomes the cabinet id. source_type, default 1, becomes the page index.
 * tab_position, default 0, is turned into the swap type by PostSaleSwapType.buildType.
 */
package cc.topop.sellevan.ui.bradelia.view

import androidx.viewbinding.ViewBinding
import cc.topop.sellevan.bean.local.enumtype.PostSaleSwapType
import cc.topop.sellevan.ui.base.model.NewBaseViewModel
import cc.topop.sellevan.ui.base.view.activity.ContainerActivity
import cc.topop.sellevan.ui.bradelia.view.fragment.SwapBuyFragment

class SwapBuyActivity2 : ContainerActivity<NewBaseViewModel, ViewBinding>() {

    override fun createFragment(): SwapBuyFragment {
        return SwapBuyFragment().apply {
            this.setCabinetId(intent.getIntExtra("source_id", 0).toLong())
            this.setPageIndex(intent.getIntExtra("source_type", 1))
            this.setSwapType(PostSaleSwapType.buildType(intent.getIntExtra("tab_position", 0)))
        }
    }
}
