/*
 * Base for grid lists of BradeLiaMachineProduct items shown through a PostSellAdapter. Tapping an
 * item opens the purchase screen; tapping its like area either toggles the favorite through the
 * view model or, when logged out, opens the login guide. The tapped index is kept in clickPosition
 * so that the later like and unlike results update that same row. Subclasses pass each loaded page
 * to updateMachines. Each time the fragment becomes visible, it asks the view model to recheck the
 * visible items, and the reply removes sold-out products.
 */
package cc.topop.sellevan.ui.base.view.fragment.oqi

import androidx.recyclerview.widget.GridLayoutManager
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.requestbean.FleaFavoriteRequest
import cc.topop.sellevan.bean.requestbean.BradeLiaBuyRequest
import cc.topop.sellevan.bean.responsebean.BradeLiaMachineProduct
import cc.topop.sellevan.common.ext.bradeLiaFavorite
import cc.topop.sellevan.common.ext.unBradeLiaFavorite
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.databinding.LayoutCommonRecycleFilterBinding
import cc.topop.sellevan.ui.base.view.fragment.core.NewBaseRecyFilterFragment
import cc.topop.sellevan.ui.jishou.FleaViewModel
import cc.topop.sellevan.ui.search.view.adapter.PostSellAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import cc.topop.sellevan.account.UserSession

abstract class BaseBradeLiaListFragment<T : FleaViewModel, V : LayoutCommonRecycleFilterBinding> :
    NewBaseRecyFilterFragment<T, V>() {

    /**
     * 创建适配器.
     */
    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return PostSellAdapter().apply {
            setOnItemClickListener { adapter, _, i ->
                val info = runCatching { adapter.getItem(i) as BradeLiaMachineProduct }.getOrNull()
                if (info != null) {
                    DIntent.showPostSaleBuyActivity(
                        requireContext(),
                        BradeLiaBuyRequest(
                            info.source_id,
                            info.source_type,
                            info.product_id
                        )
                    )
                }
            }
            setOnItemChildClickListener { adapter, v, i ->
                when (v.id) {
                    R.id.like_layout -> {
                        if (UserSession.isLogin()) {
                            //喜欢/取消喜欢
                            clickPosition = i
                            val item = (adapter as BaseQuickAdapter<*, *>).data[i] as BradeLiaMachineProduct
                            // Passes the opposite of is_favorite, so the same button adds a
                            // favorite when it is unset and removes it when it is set.
                            requireViewModel().addOrDeleteFleaFavorite(
                                !item.is_favorite,
                                FleaFavoriteRequest(
                                    item.source_type,
                                    item.source_id,
                                    item.product_id
                                )
                            )

                        } else {
                            // 去登录
                            DIntent.showGuideLoginActivity(requireActivity())
                        }
                    }
                }
            }
        }
    }

    override fun createLayoutManager(): GridLayoutManager {
        // Three columns per row.
        return GridLayoutManager(context, 3)
    }

    override fun initView(mViewBinding: LayoutCommonRecycleFilterBinding) {
        super.initView(mViewBinding)
        //跳蚤市场点赞的结果
        requireViewModel().fleaLikeRes.observe(this) {
            // Each result only restyles the row at clickPosition. It does nothing if the adapter
            // is not a PostSellAdapter.
            adapter?.let {
                (it as? PostSellAdapter)?.bradeLiaFavorite(requireContext(), clickPosition)
            }
        }

        //跳蚤市场取消点赞的结果
        requireViewModel().fleaUnLikeRes.observe(this) {
            adapter?.let {
                (it as? PostSellAdapter)?.unBradeLiaFavorite(requireContext(), clickPosition)
            }
        }

        //跳蚤市场刷新的结果
        requireViewModel().refreshBradeLiaRes.observe(this) {
            adapter?.let { adapter ->
                (adapter as? PostSellAdapter)?.removeSoldOutProducts()
            }
        }
    }

    /**
     * isMore marks a next-page load. An empty next page ends paging with no-more-data and keeps
     * the current rows. A non-empty page is appended. A first page or refresh replaces every row.
     * Nothing happens unless the adapter is a PostSellAdapter.
     */
    fun updateMachines(machines: List<BradeLiaMachineProduct>, isMore: Boolean) {
        adapter?.let {
            if (it is PostSellAdapter) {
                if (isMore) {
                    if (machines.isEmpty()) {
                        requireBinding().swipeRefreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        requireBinding().swipeRefreshLayout.finishLoadMore()
                        it.addData(machines)
                    }
                } else {
                    requireBinding().swipeRefreshLayout.finishRefresh()
                    it.setNewData(machines)
                }
            }
        }
    }


    /**
     * 当Fragment可见时调用.
     */
    override fun onFragmentVisible() {
        super.onFragmentVisible()
        // Sends only the products currently on screen to refreshBradeLiaItems. Its reply arrives
        // through refreshBradeLiaRes, which then drops sold-out products from the adapter.
        adapter?.let { adapter ->
            if (adapter is PostSellAdapter) {
                requireViewModel().refreshBradeLiaItems(
                    adapter.getVisibleBradeLiaProducts(
                        requireBinding().recyclerView
                    )
                )
            }
        }
    }
}
