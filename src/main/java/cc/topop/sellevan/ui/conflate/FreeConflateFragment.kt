/*
 * Shows a three-column grid of conflate items with three sort tabs, and pages through them with
 * pull to refresh and load more. Each tab click runs selectTab, which changes the tab's state and
 * icon and then asks ConflateViewModel for the first page using the sort code from sortValues.
 * Three LiveData streams write back into the adapter: one replaces the list, one appends a page,
 * and one updates single rows. initView must fill selectedStates, sortValues and tabViews before
 * initData calls selectTab(0). On resume, the rows on screen are fetched again so their stock and
 * start state stay current.
 */
package cc.topop.sellevan.ui.conflate

import android.util.SparseArray
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import cc.topop.sellevan.R
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.databinding.LayoutFreeConflateBinding
import cc.topop.sellevan.ui.base.view.fragment.core.NewBaseVmFragment
import cc.topop.sellevan.ui.widget.DefaultEmptyView

class FreeConflateFragment(private val layoutId: Int = R.layout.layout_free_conflate) : NewBaseVmFragment<ConflateViewModel, LayoutFreeConflateBinding>() {

    /**
     * The tab that was selected before the latest click; selectTab uses it to reset that tab's
     * icon and state.
     */
    private var previousPosition = 0
    /**
     * The index of the active tab, shared as a key by selectedStates, sortValues and tabViews.
     */
    private var selectedPosition = 0
    private val adapter = FreeConflateListAdapter()

    // Per tab: 0 = not selected, 1 = down icon, 2 = up icon
    private val selectedStates = SparseArray<Int?>()
    /**
     * Maps tab index, then state 1 or 2, to the sort code sent to the view model; state 0 has no
     * entry.
     */
    private val sortValues = SparseArray<SparseArray<Int>>()
    private val tabViews = SparseArray<TextView?>()

    private val iconDefault = R.mipmap.icon_conflate_all_gray
    private val iconAsc = R.mipmap.icon_conflate_up_red
    private val iconDesc = R.mipmap.icon_conflate_down_red

    /**
     * When a tab is unselected, clicking it turns it to the down state and resets the tab that was
     * active before. Clicking the active tab toggles it between down and up.
     */
    private fun selectTab(posi: Int) {
        previousPosition = selectedPosition
        selectedPosition = posi

        // A missing key gives null here, not 0, and falls to the else branch without deselecting
        // the previous tab, so initView has to seed every tab with 0.
        val isUnselected = selectedStates[posi] == 0
        val currentState = selectedStates[posi]

        when {
            isUnselected -> {
                tabViews[posi]!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, iconDesc, 0)
                tabViews[posi]!!.isSelected = true
                selectedStates.put(posi, 1)
                // If the same tab is clicked again, this branch is not reached, because its state
                // is already 1 or 2.
                if (previousPosition != posi) {
                    tabViews[previousPosition]!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, iconDefault, 0)
                    selectedStates.put(previousPosition, 0)
                    tabViews[previousPosition]!!.isSelected = false
                }
            }
            currentState == 1 -> {
                tabViews[posi]!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, iconAsc, 0)
                selectedStates.put(posi, 2)
            }
            else -> {
                tabViews[posi]!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, iconDesc, 0)
                selectedStates.put(posi, 1)
            }
        }
        // The first argument is false, so the list is loaded from the first page. For example,
        // clicking tab 1 while tab 0 is active gives state 1 and sort code 0, and a second click
        // gives state 2 and sort code 1.
        requireViewModel().getFreeConflateList(false, currentSortValue())
    }

    /**
     * Needs the active tab's state to be 1 or 2. State 0 has no inner entry, so the second !!
     * would throw.
     */
    private fun currentSortValue() = sortValues[selectedPosition][selectedStates[selectedPosition]!!]!!

    override fun initView(mViewBinding: LayoutFreeConflateBinding) {
        requireBinding().conflateRecy.layoutManager = GridLayoutManager(context, 3)
        requireBinding().conflateRecy.addItemDecoration(
            GridItemDecoration.Builder(context)
            .size(DensityUtil.dip2px(context, 6f))
            .color(0).setHor(true).setBorder(true).build())
        adapter.emptyView = DefaultEmptyView(requireContext())
            .showText("暂无合成相关商品，火速派送中")
        requireBinding().conflateRecy.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            DIntent.showFreeConflateDetailActi(requireContext(), adapter.data[position].fusion_id)
        }
        requireBinding().conflateRefresh.setOnRefreshListener {
            requireViewModel().getFreeConflateList(false, currentSortValue())
        }
        // Load more passes true so the view model appends a page under the current sort.
        requireBinding().conflateRefresh.setOnLoadMoreListener {
            requireViewModel().getFreeConflateList(true, currentSortValue())
        }
        // Every tab starts at state 0, which makes its first click take the unselected branch of
        // selectTab.
        selectedStates.put(0, 0)
        selectedStates.put(1, 0)
        selectedStates.put(2, 0)

        sortValues.put(0, SparseArray<Int>().apply {
            put(1, 4)
            put(2, 5)
        })
        sortValues.put(1, SparseArray<Int>().apply {
            put(1, 0)
            put(2, 1)
        })
        sortValues.put(2, SparseArray<Int>().apply {
            put(1, 2)
            put(2, 3)
        })

        tabViews.put(0, requireBinding().tuijianTv)
        tabViews.put(1, requireBinding().xinTv)
        tabViews.put(2, requireBinding().timeTv)

        requireBinding().tuijianTv.setOnClickListener { selectTab(0) }
        requireBinding().xinTv.setOnClickListener { selectTab(1) }
        requireBinding().timeTv.setOnClickListener { selectTab(2) }

        requireBinding().tuijianTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, iconDefault, 0)
        requireBinding().xinTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, iconDefault, 0)
        requireBinding().timeTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, iconDefault, 0)
    }

    override fun initData(mViewModel: ConflateViewModel) {
        requireViewModel().conflateListRes.observe(this, Observer {
            // A first-page result replaces all rows and ends the refresh animation.
            adapter.setNewData(it.result)
            requireBinding().conflateRefresh.finishRefresh()
        })
        requireViewModel().moreConflateListRes.observe(this, Observer {
            adapter.addData(it.result)
            // The third argument is true exactly when the new page came back empty.
            requireBinding().conflateRefresh.finishLoadMore(0, true, it.result.isEmpty())
        })
        requireViewModel().refreshConflateListRes.observe(this, Observer {
            // Rows fetched again in onResume are swapped in place by fusion id, not by reloading
            // the list.
            adapter.replaceItems(it.result)
        })
        // The observers are registered before this first load. Tab 0 goes to state 1, so the first
        // request uses sort code 4.
        selectTab(0)
    }

    override fun getLayoutId() = layoutId

    override fun onResume() {
        super.onResume()
        val fusionIds = adapter.getVisibleFusionIds(requireBinding().conflateRecy)
        // An empty list, as before any data arrives, sends no request.
        if (fusionIds.isNotEmpty())
            requireViewModel().refreshFreeConflateList(fusionIds)
    }
}
