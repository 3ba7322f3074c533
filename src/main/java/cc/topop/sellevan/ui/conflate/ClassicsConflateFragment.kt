/*
 * Shows a three-column grid of items with pull-to-refresh, load-more and three sort tabs. Each tab
 * click moves that tab's state in checkStates (0 unselected, 1 descending icon, 2 ascending icon),
 * and sortOrders turns the selected tab's state into the sort type sent to the view model.
 * initView must fill checkStates, sortOrders and sortLabels before initData calls
 * selectSortTab(0), which sends the first request. Results come back on three LiveData streams:
 * replacing the list, appending a page, and updating visible items in place after a resume.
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
import cc.topop.sellevan.databinding.LayoutClassicsConflateBinding
import cc.topop.sellevan.ui.base.view.fragment.core.NewBaseVmFragment
import cc.topop.sellevan.ui.widget.DefaultEmptyView

class ClassicsConflateFragment(
    private val layoutId : Int = R.layout.layout_classics_conflate
) : NewBaseVmFragment<ConflateViewModel, LayoutClassicsConflateBinding>() {
    override fun getLayoutId() = layoutId


    private val conflateAdapter = ConflateListAdapter()
    private val checkStates = SparseArray<Int>()
    private val sortOrders = SparseArray<SparseArray<Int>>()
    private val sortLabels = SparseArray<TextView>()

    private val grayIcon = R.mipmap.icon_conflate_all_gray
    private val upIcon = R.mipmap.icon_conflate_up_red
    private val downIcon = R.mipmap.icon_conflate_down_red

    /**
     * Looks up the selected tab's state in that tab's map, e.g. tab 0 in state 1 gives 4 and in
     * state 2 gives 5. The maps have no key 0, so this needs the selected tab to be in state 1 or
     * 2, as selectSortTab leaves it.
     */
    private val currentSortType : Int // 当前排序方式，默认推荐排序
        get() {
            return sortOrders[selectedPosition][checkStates[selectedPosition]]
        }

    private var selectedPosition = 0 // 当前选中的Pos
    private var previousPosition = 0 // 上次选中的Pos

    /**
     * Example for tab 1: first click goes 0→1 with the down icon and sort 0, next click 1→2 with
     * the up icon and sort 1, then back to 1. Picking another tab resets the old one to gray and
     * state 0.
     */
    private fun selectSortTab(posi : Int) {
        previousPosition = selectedPosition
        selectedPosition = posi
        // True when the clicked tab is currently unselected.
        val offset = if (checkStates[posi] == 0) true else false
        /**切换排序图标与状态*/
        when {
            offset -> {
                sortLabels[posi].setCompoundDrawablesWithIntrinsicBounds(0, 0, downIcon, 0)
                sortLabels[posi].isSelected = true
                checkStates.put(posi, 1)
                when {
                    // On the first call previous and current are both 0, so nothing is reset.
                    previousPosition != posi -> {
                        sortLabels[previousPosition].setCompoundDrawablesWithIntrinsicBounds(0, 0, grayIcon, 0)
                        checkStates.put(previousPosition, 0)
                        sortLabels[previousPosition].isSelected = false
                    }
                }
            }
            checkStates[posi] == 1 -> {
                sortLabels[posi].setCompoundDrawablesWithIntrinsicBounds(0, 0, upIcon, 0)
                checkStates.put(posi, 2)
            }
            else -> {
                sortLabels[posi].setCompoundDrawablesWithIntrinsicBounds(0, 0, downIcon, 0)
                checkStates.put(posi, 1)
            }
        }
        // Every click reloads from the first page (false means not load-more) with the new sort
        // type.
        requireViewModel().getConflateList(false, currentSortType)
    }

    override fun initView(binding: LayoutClassicsConflateBinding) {
        requireBinding().conflateRecy.layoutManager =
            GridLayoutManager(context, 3)
        requireBinding().conflateRecy.addItemDecoration(
            GridItemDecoration.Builder(context)
                .size(
                    DensityUtil.dip2px(
                        context,
                        6f
                    )
                )
                .color(0)
                .setHor(true)
                .setBorder(true)
                .build()
        )
        conflateAdapter.setEmptyView(
            DefaultEmptyView(requireContext())
                .showText(
                    "暂无合成相关商品，火速派送中"
                )
        )
        requireBinding().conflateRecy.adapter = conflateAdapter
        // Opens the detail screen using the fusion_id of the clicked item, taken from the
        // adapter's data at that position.
        conflateAdapter.setOnItemClickListener { adapter, view, position ->
            val intentEx =
                DIntent
            intentEx.showConflateDetailActi(requireContext(), this.conflateAdapter.data[position].fusion_id)
        }

        requireBinding().conflateRefresh.setOnRefreshListener {
            requireViewModel().getConflateList(false, currentSortType)
        }
        // Load-more passes true to fetch the next page under the same sort type.
        requireBinding().conflateRefresh.setOnLoadMoreListener {
            requireViewModel().getConflateList(true, currentSortType)
        }

        // All tabs start unselected so that the first selectSortTab(0) takes the selection branch.
        checkStates.put(0, 0)
        checkStates.put(1, 0)
        checkStates.put(2, 0)

        /**0是未选中状态，1显示降序图标，2显示升序图标；值为请求使用的排序类型*/
        val recommendSortMap = SparseArray<Int>().also {
            it.put(1, 4)
            it.put(2, 5)
        }
        val newSortMap = SparseArray<Int>().also {
            it.put(1, 0)
            it.put(2, 1)
        }
        val timeSortMap = SparseArray<Int>().also {
            it.put(1, 2)
            it.put(2, 3)
        }
        // Keys 0 to 2 match the tab indices used by sortLabels and the click listeners.
        sortOrders.put(0, recommendSortMap)
        sortOrders.put(1, newSortMap)
        sortOrders.put(2, timeSortMap)

        sortLabels.put(0 , requireBinding().tuijianTv)
        sortLabels.put(1 , requireBinding().xinTv)
        sortLabels.put(2 , requireBinding().timeTv)

        requireBinding().tuijianTv.setOnClickListener { selectSortTab(0) }
        requireBinding().xinTv.setOnClickListener { selectSortTab(1) }
        requireBinding().timeTv.setOnClickListener { selectSortTab(2) }
        requireBinding().tuijianTv.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            grayIcon,
            0
        )
        requireBinding().xinTv.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            grayIcon,
            0
        )
        requireBinding().timeTv.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            grayIcon,
            0
        )
    }

    override fun initData(viewModel: ConflateViewModel) {
        requireViewModel().conflateListRes.observe(this, Observer {
            conflateAdapter.setNewData(it.result)
            requireBinding().conflateRefresh.finishRefresh()
        })
        requireViewModel().moreConflateListRes.observe(this, Observer {
            conflateAdapter.addData(it.result)
            // An empty page ends load-more with the no-more-data flag set.
            requireBinding().conflateRefresh.finishLoadMore(0, true, it.result.isEmpty())
        })
        requireViewModel().refreshConflateListRes.observe(this, Observer {
            conflateAdapter.refreshItems(it.result)
        })

        // Runs after the observers are registered, so the first result, requested with sort type
        // 4, is received.
        selectSortTab(0)
    }

    override fun onResume() {
        super.onResume()
        // Only the ids of items now on screen are re-requested; nothing is sent when none are
        // visible.
        val needRefreshIDs = conflateAdapter.getVisibleFusionIds(requireBinding().conflateRecy)
        if (needRefreshIDs.isNotEmpty()) {
            requireViewModel().refreshConflateList(needRefreshIDs)
        }
    }
}
