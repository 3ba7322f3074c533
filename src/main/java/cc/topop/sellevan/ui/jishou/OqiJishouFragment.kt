/*
 * Shows a three-column grid of products, loaded page by page through FleaViewModel, with sort and
 * filter taken from a shared filter config. Requests go out through getFleaList and come back on
 * fleaListRes, which replaces the list, or on moreFleaListRes, which appends to it; both advance
 * page. Clicks record selectedPosition, and the like, unlike and delete events later use it to
 * find the row to change, so those events act on the most recently clicked row.
 */
package cc.topop.sellevan.ui.jishou

import androidx.recyclerview.widget.GridLayoutManager
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.requestbean.FleaFavoriteRequest
import cc.topop.sellevan.bean.requestbean.BradeLiaBuyRequest
import cc.topop.sellevan.bean.responsebean.BradeLiaMachineProduct
import cc.topop.sellevan.bean.responsebean.BradeLiaMachineProducts
import cc.topop.sellevan.common.ext.bradeLiaFavorite
import cc.topop.sellevan.common.ext.unBradeLiaFavorite
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.databinding.LayoutFragmentOqiJishouBinding
import cc.topop.sellevan.ui.base.view.fragment.core.NewBaseVmFragment
import cc.topop.sellevan.ui.search.view.adapter.PostSellAdapter
import com.jeremyliao.liveeventbus.LiveEventBus

class OqiJishouFragment(
    private val layoutId: Int = R.layout.layout_fragment_oqi_jishou
) : NewBaseVmFragment<FleaViewModel, LayoutFragmentOqiJishouBinding>() {
    override fun getLayoutId() = layoutId


    private val sellAdapter = PostSellAdapter()
    /**
     * -1 means no row. It is set by item and like clicks and cleared only after a deleteItemPos
     * removal.
     */
    private var selectedPosition = -1

    override fun initView(mViewBinding: LayoutFragmentOqiJishouBinding) {
        // A new sort or filter discards the loaded pages, because resetAndLoad restarts from page
        // 0.
        requireBinding().fleaSort.sortListener = { newSort ->
            sort = newSort
            resetAndLoad()
        }
        requireBinding().fleaSort.filterListener = { filter ->
            extraParams = filter
            resetAndLoad()
        }
        requireBinding().fleaList.layoutManager = GridLayoutManager(context, 3)
        requireBinding().fleaList.adapter = sellAdapter
        requireBinding().fleaList.addItemDecoration(
            GridItemDecoration.Builder(context)
                .size(DensityUtil.dip2px(context, 6f))
                .color(resources.getColor(R.color.oqs_page_bg_color))
                .build()
        )
        mViewBinding.fleaRefresh.setOnRefreshListener { resetAndLoad() }
        // Requests the page that onFleaListLoaded last advanced to: after the first page arrives
        // page is 1, so pulling up asks for page 1, then page 2.
        mViewBinding.fleaRefresh.setOnLoadMoreListener {
            requireViewModel().getFleaList(page, getRequestParams())
        }
        sellAdapter.setOnItemClickListener { _, _, position ->
            (sellAdapter.getItem(position) as BradeLiaMachineProduct).run {
                selectedPosition = position
                DIntent.showPostSaleBuyActivity(
                    requireContext(),
                    BradeLiaBuyRequest(source_id, source_type, product_id)
                )
            }
        }
        sellAdapter.setOnItemChildClickListener { _, view, position ->
            (sellAdapter.getItem(position) as BradeLiaMachineProduct).run {
                if (view.id == R.id.like_layout) {
                    selectedPosition = position
                    // Sends the opposite of is_favorite, so a favorited product is unfavorited;
                    // the fleaLikeRes and fleaUnLikeRes observers apply the outcome to the row at
                    // selectedPosition.
                    requireViewModel().addOrDeleteFleaFavorite(
                        !is_favorite,
                        FleaFavoriteRequest(source_type, source_id, product_id)
                    )
                }
            }
        }
    }

    // Appends the loaded page when [more] is set, otherwise replaces the list
    private fun onFleaListLoaded(bradeLiaMachineProducts: BradeLiaMachineProducts, more: Boolean) {
        // page advances on every load, including an empty load-more that ends paging.
        page += 1
        if (more) {
            if (!bradeLiaMachineProducts.products.isNullOrEmpty()) {
                requireBinding().fleaRefresh.finishLoadMore()
                sellAdapter.addData(bradeLiaMachineProducts.products!!)
            } else {
                requireBinding().fleaRefresh.finishLoadMoreWithNoMoreData()
            }
        } else {
            requireBinding().fleaRefresh.finishRefresh()
            // A refresh replaces all rows, so rows added by load-more are dropped.
            sellAdapter.setNewData(bradeLiaMachineProducts.products)
        }
    }

    override fun initData(mViewModel: FleaViewModel) {

        globalViewModel.getFleaFilterConfig()
        // Each config delivery rebuilds the sort view, reads its current sort and reloads from
        // page 0; in this code the initial list load starts here.
        globalViewModel.filterConfigRes.observe(this) { filterBean ->
            val sortFilterView = requireBinding().fleaSort
            sortFilterView.setSortFilterData(filterBean!!)
            sort = requireBinding().fleaSort.getCurSort()
            resetAndLoad()
        }

        mViewModel.fleaListRes.observe(this) {
            onFleaListLoaded(it!!, false)
        }

        mViewModel.moreFleaListRes.observe(this) {
            onFleaListLoaded(it!!, true)
        }


        mViewModel.fleaLikeRes.observe(this) {
            // Marks the row at selectedPosition as favorited, so it depends on that position still
            // pointing at the liked row.
            sellAdapter.bradeLiaFavorite(requireContext(),selectedPosition)
        }
        mViewModel.fleaUnLikeRes.observe(this) {
            sellAdapter.unBradeLiaFavorite(requireContext(),selectedPosition)
        }
        requireViewModel().refreshBradeLiaRes.observe(this) {
            // Answers refreshBradeLiaItems from onFragmentVisible by removing sold-out rows from
            // the adapter.
            sellAdapter.removeSoldOutProducts()
        }
        // The row at selectedPosition is removed, once; the position is then cleared so a repeated
        // event removes no other row. The event carries no position of its own.
        LiveEventBus.get<Any>("deleteItemPos").observe(this) {
            if (selectedPosition in sellAdapter.data.indices) {
                sellAdapter.remove(selectedPosition)
                selectedPosition = -1
            }
        }
    }

    private fun resetAndLoad() {
        // Resetting page here lets onFleaListLoaded advance it to 1 when the first page arrives.
        page = 0
        requireViewModel().getFleaList(page, getRequestParams())
    }

    override fun onFragmentVisible() {
        super.onFragmentVisible()
        // Only the products currently on screen are sent. Sold-out ones are then dropped through
        // refreshBradeLiaRes.
        requireViewModel().refreshBradeLiaItems(sellAdapter.getVisibleBradeLiaProducts(requireBinding().fleaList))
    }

}
