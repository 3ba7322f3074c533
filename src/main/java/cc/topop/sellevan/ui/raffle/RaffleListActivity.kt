/*
 * Shows a paged raffle list with pull-to-refresh and load-more, on top of RaffleViewModel.
 * Refresh, load-more and every onResume all go through loadData, which requests page mPager. The
 * model answers on one of two LiveData, and their observers pass the result to updateRaffles,
 * which advances mPager, replaces or appends the adapter's items, and closes the matching swipe
 * state.
 */
package cc.topop.sellevan.ui.raffle

import androidx.recyclerview.widget.LinearLayoutManager
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.Raffles
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.databinding.ActivityRaffleListBinding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.raffle.model.RaffleViewModel
import cc.topop.sellevan.ui.recommend.view.adapter.MachineReffleAdapter
import cc.topop.sellevan.ui.widget.DefaultEmptyView
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented

@QAPMInstrumented
class RaffleListActivity(private val layoutId: Int = R.layout.activity_raffle_list) :
    NewBaseVMActivity<RaffleViewModel, ActivityRaffleListBinding>() {
    private val adapter = MachineReffleAdapter()

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView() {
        mBinding().swipeRefreshLayout.setOnRefreshListener { loadData(false) }
        mBinding().swipeRefreshLayout.setOnLoadMoreListener { loadData(true) }
        adapter.applyLayoutParams = false
        mBinding().recycleView.layoutManager = LinearLayoutManager(this)
        mBinding().recycleView.adapter = adapter
        mBinding().recycleView.addItemDecoration(
            GridItemDecoration.Builder(this)
                .setHor(true)
                .size(resources.getDimension(R.dimen.gacha_interval_medium).toInt())
                .setDrawFirstTopLine(true)
                .color(
                    resources.getColor(R.color.oqs_page_bg_color)
                )
                .build()
        )
        adapter.setEmptyView(DefaultEmptyView(this))
    }

    override fun loadData(isMore: Boolean) {
        super.loadData(isMore)
        // mPager, not isMore, decides which LiveData answers: page 0 goes to raffleListRes and any
        // other page to moreRaffleListRes.
        mModel().getRaffleList(mPager)
    }

    override fun onResume() {
        super.onResume()
        // This also runs on first display, so initView makes no separate initial load.
        loadData(false)
    }

    override fun registerObserver() {
        mModel().raffleListRes.observe(
            this
        ) {
            updateRaffles(it!!, false)
        }
        mModel().moreRaffleListRes.observe(
            this
        ) {
            updateRaffles(it!!, true)
        }
    }

    override fun titleInit() {
        initTitle(title = "0\u5143\u62bd\u5956")
    }

    private fun updateRaffles(raffles: Raffles, isLoadMore: Boolean) {
        // Incremented after every response, refresh or load-more, so a response to page n leaves
        // mPager at n+1 for the next request.
        mPager++
        if (isLoadMore) {
            raffles.raffles?.run {
                adapter.addData(this)
            }

            // A null list gives null, which is not false, so a null or empty page ends paging with
            // the no-more-data state, while a page of 3 items keeps load-more enabled.
            if (raffles.raffles?.isNullOrEmpty() == false) {
                mBinding().swipeRefreshLayout.finishLoadMore()
            } else {
                mBinding().swipeRefreshLayout.finishLoadMoreWithNoMoreData()
            }
        } else {
            mBinding().swipeRefreshLayout.finishRefresh()
            adapter.setNewData(raffles.raffles)
        }
    }
}
