/*
 * Shows a paged, filterable list of gacha machines. Tapping a row opens the machine's direct-buy
 * screen, and tapping its like button asks the view model to add or remove a favorite. The add and
 * delete results update the row recorded in clickPosition and write its like state to the local
 * gacha info repository. The repository's list of all gacha info is observed, and its last entry
 * is copied back onto the matching row, which is then redrawn. New pages arrive through
 * updateMachineList, and each time the fragment becomes visible the machines on screen are sent to
 * the view model for refresh.
 */
package cc.topop.sellevan.ui.base.view.fragment.oqi

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.Machine
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.GlobalUtils
import cc.topop.sellevan.data.db.DataBaseUtils
import cc.topop.sellevan.data.db.entity.GachaInfo
import cc.topop.sellevan.databinding.LayoutCommonRecycleFilterBinding
import cc.topop.sellevan.ui.base.view.fragment.core.BaseGachaViewModel
import cc.topop.sellevan.ui.base.view.fragment.core.NewBaseRecyFilterFragment
import cc.topop.sellevan.ui.home.adapter.GachaCommonAdapter
import cc.topop.sellevan.ui.widget.DefaultEmptyView
import com.chad.library.adapter.base.BaseQuickAdapter
import cc.topop.sellevan.account.UserSession

abstract class BaseGachaListFragment<T : BaseGachaViewModel, V : LayoutCommonRecycleFilterBinding> :
    NewBaseRecyFilterFragment<T, V>() {

    override fun createAdapter(): BaseQuickAdapter<*, *>? {
        return GachaCommonAdapter().apply {
            // Opens the direct-buy screen only when the tapped item is a Machine. Other item types
            // do nothing.
            setOnItemClickListener { adapter, _, position ->
                val data = adapter.data[position]
                if (data is Machine) {
                    DIntent.showSwitchTwistEggDirectBuyActivity(requireContext(), data)
                }
            }

            setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.like_layout) {
                    if (UserSession.isLogin()) {
                        // The position is stored before the request so the addCollectRes and
                        // deleteCollectRes observers know which row to change. A second tap before
                        // the reply arrives replaces it.
                        clickPosition = position
                        val it = (adapter.data[position] as Machine)
                        // Sends the inverse of the current flag, so a liked machine is removed
                        // from favorites and an unliked one is added.
                        requireViewModel().addOrDeleteGachaCollect(it.id, !it.is_favorite)
                    } else {
                        DIntent.showGuideLoginActivity(requireActivity())
                    }
                }
            }
        }
    }

    override fun buildRequestParams(): HashMap<String, String> {
        return super.buildRequestParams().apply {
            // Adds the current page number to the parameters built by the parent class.
            put("page", page.toString())
        }
    }

    override fun initView(mViewBinding: LayoutCommonRecycleFilterBinding) {
        super.initView(mViewBinding)
        adapter?.apply {
            emptyView = DefaultEmptyView(requireContext())
        }
        // The count is changed locally by one, for example 5 likes becomes 6. The new state is
        // then saved to the repository, and that save reaches the getAllGachaInfo observer below.
        requireViewModel().addCollectRes.observe(this, Observer {
            val item = adapter?.getItem(clickPosition)
            if (item is Machine) {
                item.favorite += 1
                item.is_favorite = true
                DataBaseUtils.gachaInfoRepository.updateOrInsertGachaInfo(
                    lifecycleScope,
                    GachaInfo(
                        item.id.toString(),
                        item.is_favorite,
                        item.favorite
                    )
                )
            }
        })
        // This mirrors the add observer: the count drops by one and the flag is cleared.
        requireViewModel().deleteCollectRes.observe(this, Observer {
            val item = adapter?.getItem(clickPosition)
            if (item is Machine) {
                item.favorite -= 1
                item.is_favorite = false
                DataBaseUtils.gachaInfoRepository.updateOrInsertGachaInfo(
                    lifecycleScope,
                    GachaInfo(
                        item.id.toString(),
                        item.is_favorite,
                        item.favorite
                    )
                )
            }
        })
        // Only the last entry in the emitted list is applied. Its gacha_id was saved from
        // item.id.toString(), so toLong maps it back to the machine id.
        DataBaseUtils.gachaInfoRepository.getAllGachaInfo()?.observe(this, Observer {
            it.lastOrNull()?.let { info ->
                adapter?.let { gAdapter ->
                    if (gAdapter is GachaCommonAdapter) {
                        gAdapter.data.firstOrNull { (it as Machine).id == info.gacha_id.toLong() }
                            ?.let { gacha ->
                                (gacha as? Machine)?.let { machine ->
                                    machine.favorite = info.gacha_like_count
                                    machine.is_favorite = info.gacha_like
                                    // Adapter positions include header rows. For example, data
                                    // index 2 with one header refreshes position 3.
                                    gAdapter.notifyItemChanged(gAdapter.data.indexOf(machine) + gAdapter.headerLayoutCount)
                                }
                            }
                    }
                }
            }
        })
        requireViewModel().refreshGachaList.observe(this) {
            // A refresh result redraws every row, not only the visible ones.
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * 刷新可见元素
     */
    fun refreshVisibleItems() {
        // The list is null when there is no adapter or the adapter is not a GachaCommonAdapter.
        val list: ArrayList<Machine>? = adapter?.let { adapter ->
            if (adapter is GachaCommonAdapter) {
                adapter.getVisibleMachines(
                    requireBinding().recyclerView
                )
            } else {
                null
            }
        }
        // A null or empty list sends no request.
        if (!list.isNullOrEmpty()) {
            requireViewModel().refreshGachaList(list)
        }
    }

    fun updateMachineList(machines: List<Machine>, isMore: Boolean) {
        // Machines pass through filterShopMachine before the adapter sees them.
        val data = GlobalUtils.filterShopMachine(machines)
        adapter?.let {
            if (it is GachaCommonAdapter) {
                // When more items are loaded, a non-empty page is appended, and an empty page
                // marks the end of the data. Otherwise the current list is replaced.
                if (isMore) {
                    if (!data.isNullOrEmpty()) {
                        requireBinding().swipeRefreshLayout.finishLoadMore()
                        it.addData(data)
                    } else {
                        requireBinding().swipeRefreshLayout.finishLoadMoreWithNoMoreData()
                    }
                } else {
                    // 需要先结束刷新，之后再把数据通过adapter更新
                    requireBinding().swipeRefreshLayout.finishRefresh()
                    it.setNewData(data)
                }
            }
        }
    }

    override fun onFragmentVisible() {
        super.onFragmentVisible()
        // Runs after the parent's visibility handling, so every return to this fragment asks for a
        // refresh of the machines on screen.
        refreshVisibleItems()
    }
}
