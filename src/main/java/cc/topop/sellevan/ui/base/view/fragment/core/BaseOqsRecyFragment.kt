/*
 * Base list fragment for boxes. createAdapter builds an OuQiRecomdAdapter2 and routes item taps to
 * a detail screen, and child taps to favouriting or a see-more link. A favourite tap records
 * clickedPosition and asks the view model to add or delete; the addYifanCollect and
 * deleteYifanCollect observers then update that row. showMachines feeds in pages, appending on
 * load-more and replacing on refresh. Each time the fragment becomes visible, the ids of the boxes
 * on screen are sent for refresh, and the refreshYifanRes result updates those boxes in the
 * adapter.
 */
package cc.topop.sellevan.ui.base.view.fragment.core

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.BlockTitle
import cc.topop.sellevan.bean.responsebean.Box
import cc.topop.sellevan.common.ext.unYiFanFavorite
import cc.topop.sellevan.common.ext.yifanFavorite
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.databinding.LayoutCommonRecycleFilterBinding
import cc.topop.sellevan.ui.yifan.ouqi.adapter.OuQiRecomdAdapter2
import com.chad.library.adapter.base.BaseQuickAdapter
import cc.topop.sellevan.account.UserSession
import com.chad.library.adapter.base.entity.MultiItemEntity

abstract class BaseOqsRecyFragment<T : BaseOqsViewModel, V : LayoutCommonRecycleFilterBinding> : NewBaseRecyFilterFragment<T, V>() {

    /**
     * Row of the last favourite toggle, read by the collect observers to know which item to
     * update. Stays -1 until the first tap.
     */
    private var clickedPosition = -1

    /**
     * Observers are registered here, so they are in place before any favourite request or
     * visible-item refresh can post a result.
     */
    override fun initData() {
        observeViewModel()
    }

    override fun createAdapter(): BaseQuickAdapter<*, *>? {
        val quickadapter = OuQiRecomdAdapter2().apply {
            setOnItemClickListener { adapter, view, position ->
                onItemClick(adapter, view, position)
            }
            setOnItemChildClickListener { adapter, view, position ->
                onItemChildClick(adapter, view, position)
            }
        }
        return quickadapter
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Only Box rows open the detail screen; other entries, such as BlockTitle headers, are
        // ignored.
        adapter?.data?.get(position)?.takeIf {
            it is Box
        }?.let {
            it as Box
            DIntent.showYiFanDetailActivity(context, it.id)
        }
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val type = adapter?.data?.get(position)
        when (view?.id) {
            R.id.like_layout -> {
                // Favouriting requires a logged-in user
                if (UserSession.self()) {
                    // Requests the opposite of the current state: a box with is_favorite false is
                    // added, and one with true is deleted.
                    if (type is Box){
                        clickedPosition = position
                        (requireViewModel() as BaseOqsViewModel ).addOrDeleteYifanCollect(type.id, !type.is_favorite)
                    }
                } else {
                    DIntent.showGuideLoginActivity(this@BaseOqsRecyFragment.requireActivity())
                }
            }
            R.id.con_see_more -> {
                // A see-more tap opens the header's target_uri; a header without one does nothing.
                if (type is BlockTitle ){
                    if(type.target_uri != null){
                        RouterUtils.startActivity(this@BaseOqsRecyFragment.requireActivity(),type.target_uri)
                    }
                }

            }
            else -> {

            }
        }

    }

    /**
     * Asks the adapter for the ids of the boxes currently shown in recyclerView. An empty result
     * sends no request.
     */
    fun refreshVisibleItems() {
        adapter?.let {
            (it as? OuQiRecomdAdapter2)?.getVisibleBoxIds(requireBinding().recyclerView)?.let {
                if (it.isNotEmpty()) {
                    (requireViewModel() as BaseOqsViewModel).refreshYifanItems(it)
                }
            }
        }
    }

    override fun createLayoutManager(): LinearLayoutManager {
        return LinearLayoutManager(context)
    }

    /**
     * isMore separates load-more from refresh. For example, a load-more page of 0 items ends
     * paging with the no-more-data footer, while 10 items are appended.
     */
    fun showMachines(machines: List<MultiItemEntity>, isMore: Boolean) {
        val adapter = adapter
        if (adapter is OuQiRecomdAdapter2) {
            if (isMore) {
                if (machines.isEmpty()) {
                    requireBinding().let {
                        it.swipeRefreshLayout.finishLoadMoreWithNoMoreData()
                    }
                } else {
                    requireBinding().let {
                        it.swipeRefreshLayout.finishLoadMore()
                        adapter.addData(machines)
                    }
                }
            } else {
                requireBinding().let {
                    it.swipeRefreshLayout.finishRefresh()
                    // A refresh discards the old rows and shows only this page.
                    adapter.setNewData(machines)
                }
            }
        }
    }

    fun observeViewModel() {
        (requireViewModel() as BaseOqsViewModel).apply {
            // The response carries no position, so the row comes from clickedPosition, which was
            // set when the tap was made.
            addYifanCollect.observe(this@BaseOqsRecyFragment, Observer {
                val adapter = adapter
                if (adapter is OuQiRecomdAdapter2) {
                    adapter.yifanFavorite(context,clickedPosition)
                }
            })

            deleteYifanCollect.observe(this@BaseOqsRecyFragment, Observer {
                val adapter = adapter
                if (adapter is OuQiRecomdAdapter2) {
                    adapter.unYiFanFavorite(context,clickedPosition)
                }
            })

            refreshYifanRes.observe(this@BaseOqsRecyFragment, Observer {
                val adapter = adapter
                if (adapter is OuQiRecomdAdapter2) {
                    // Only the boxes in the response are replaced; the other rows keep their data.
                    adapter.updateBoxes(it.boxes)
                }
            })

        }


    }

    override fun onFragmentVisible() {
        super.onFragmentVisible()
        // Runs each time the fragment becomes visible, so favourite and box data changed on other
        // screens is reloaded for the rows in view.
        refreshVisibleItems()
    }

}
