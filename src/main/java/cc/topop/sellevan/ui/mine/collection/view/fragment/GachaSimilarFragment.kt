/*
 * Shows a two-column grid of machines recommended for a shop, fetched page by page through the
 * view model, with a header describing a related box. showHeader, shopId and relateBox are set by
 * the caller before use, since the header is bound once in initView and loadData reads shopId on
 * each request. The view model's first-page and more-page streams pass their machines to
 * updateMachineList with the append flag false or true.
 */
package cc.topop.sellevan.ui.mine.collection.view.fragment

import androidx.recyclerview.widget.GridLayoutManager
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.RelateBox
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.databinding.LayoutCommonRecycleFilterBinding
import cc.topop.sellevan.ui.base.view.fragment.oqi.BaseGachaListFragment
import cc.topop.sellevan.ui.machinebuy.model.MachineDetailViewModel
import app.widget.RelateHeadView

class GachaSimilarFragment :
    BaseGachaListFragment<MachineDetailViewModel, LayoutCommonRecycleFilterBinding>() {
    var showHeader: Boolean = false
    var shopId: Long = 0
    var relateBox: RelateBox? = null
    override fun initView(mViewBinding: LayoutCommonRecycleFilterBinding) {
        super.initView(mViewBinding)
        with(requireBinding().recyclerView) {
            addItemDecoration(
                GridItemDecoration.Builder(this@GachaSimilarFragment.context)
                    .size(DensityUtil.dip2px(this@GachaSimilarFragment.context, 8f))
                    .setHead(true)
                    .color(this@GachaSimilarFragment.resources.getColor(R.color.oqs_page_bg_color))
                    .build()
            )
        }
        // The header takes showHeader and relateBox as they are now, so changing them later does
        // not update it.
        adapter?.addHeaderView(RelateHeadView(requireContext()).apply {
            bind(showHeader, relateBox)
        }
        )
        // This keeps the header shown when the list is empty.
        adapter?.setHeaderAndEmpty(true)
    }

    override fun loadData() {
        super.loadData()
        requireViewModel().getShopDetailRecommend(shopId, currentPage)
    }

    override fun createLayoutManager(): GridLayoutManager {
        return GridLayoutManager(this.context, 2)
    }

    override fun initData(mViewModel: MachineDetailViewModel) {
        with(mViewModel) {
            shopDetailRecommendRes.observe(this@GachaSimilarFragment) {
                updateMachineList(it.machines, false)
            }
            moreShopDetailRecommendRes.observe(this@GachaSimilarFragment) {
                updateMachineList(it.machines, true)
            }
        }
        // The first load starts only after both observers are attached.
        refreshData()
    }
}
