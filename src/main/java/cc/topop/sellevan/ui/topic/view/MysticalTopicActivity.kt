/*
 * Shows a two-column grid of mystical gacha machines with pull-to-refresh and load-more. initView
 * sets up the grid, adapter and swipe listeners, then starts the first load. loadData asks the
 * view model for the page held in the inherited counter mPager. Results come back through the two
 * observers into renderMachines, which ends the refresh or load-more state, fills the adapter and
 * advances mPager.
 */
package cc.topop.sellevan.ui.topic.view

import androidx.recyclerview.widget.GridLayoutManager

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.MysticalMachineContainer
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.databinding.LayoutCommonRecyviewBinding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.gacha.view.GachaListViewModel
import cc.topop.sellevan.ui.recommend.view.adapter.MysticalAdapter

class MysticalTopicActivity(
    private val layoutId: Int = R.layout.layout_common_recyview
) : NewBaseVMActivity<GachaListViewModel, LayoutCommonRecyviewBinding>() {
    lateinit var mAdapter: MysticalAdapter

    private fun onRefresh() {
        loadData(false)
    }

    private fun onLoadMore() {
        loadData(true)
    }

    /**
     * A null machine list leaves the adapter, the refresh or load-more indicator and mPager as
     * they are.
     */
    private fun renderMachines(mMysticalMachineContainer: MysticalMachineContainer, isLoadMore: Boolean) {
        val machines = mMysticalMachineContainer.getMysticalMachines()
        if (machines != null) {
            if (isLoadMore) {
                // An empty load-more page marks the list as having no more data, but the empty
                // list is still appended and mPager still advances.
                if (machines.isNotEmpty()) {
                    mBinding().swipeRefreshLayout.finishLoadMore()
                } else {
                    mBinding().swipeRefreshLayout.finishLoadMoreWithNoMoreData()
                }
                mAdapter.addData(machines)
            } else {
                mBinding().swipeRefreshLayout.finishRefresh()
               mAdapter.setNewData(machines)
            }
            // mPager goes up after every non-null result, whether it came from a refresh or a
            // load-more.
            mPager++
        }
    }

    override fun getLayoutId(): Int = layoutId

    override fun initView() {
        val manager = GridLayoutManager(this, 2)
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // With two spans, a position holding an item takes one span (half the row), while any
            // other position takes both.
            override fun getSpanSize(position: Int): Int {
                // Positions without an item take the full row
                return if (mAdapter.getItem(position) != null) 1 else 2
            }
        }
        mBinding().recyclerView.layoutManager = manager
        mAdapter =
            MysticalAdapter()
        mBinding().recyclerView.adapter = mAdapter
        mBinding().recyclerView.addItemDecoration(
            GridItemDecoration.Builder(this)
                .color(resources.getColor(R.color.gacha_interal_line))
                .setDrawFirstTopLine(true)
                .size(resources.getDimension(R.dimen.gacha_interval_medium).toInt())
                .setHor(true)
                .build()
        )
        mBinding().swipeRefreshLayout.setOnRefreshListener { onRefresh() }
        mBinding().swipeRefreshLayout.setOnLoadMoreListener { onLoadMore() }
        // The first load runs only after mAdapter is assigned, because renderMachines and the span
        // lookup both use it.
        loadData(false)
    }

    override fun loadData(isMore: Boolean) {
        super.loadData(isMore)
        mModel().getMysticalMachines(mPager)
    }




    override fun registerObserver() {
        //获取数据的处理

        //神秘扭蛋机列表
        mModel().mysticalMachineListRes.observe(this) {
            // First-page results replace the adapter's data. The observer below appends load-more
            // pages instead. Both assume non-null values.
            renderMachines(it!!, false)
        }

        mModel().moreMysticalMachineListRes.observe(this) {
            renderMachines(it!!, true)
        }


    }

    override fun titleInit() {
        initTitle(title = "神秘扭蛋机")
    }


}
