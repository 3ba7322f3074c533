/*
 * Shows the user's achievements as a lazily loaded list. On the first lazy load it builds the
 * adapter and a presenter backed by AchieveModel, wires pull-to-refresh, and requests the data.
 * The presenter answers through showAchieves, which either replaces the list or appends a page.
 * Tapping an item toasts its first prize.
 */
package cc.topop.sellevan.ui.mine.achieve.view

import androidx.recyclerview.widget.LinearLayoutManager

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.Achieve
import cc.topop.sellevan.bean.responsebean.AchievesContainer
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.ui.base.view.fragment.core.BaseLazyFragment
import cc.topop.sellevan.ui.mvp.achieve.contract.AchievePresenter
import cc.topop.sellevan.ui.mvp.achieve.contract.AchieveView
import cc.topop.sellevan.ui.mvp.achieve.model.AchieveModel
import cc.topop.sellevan.ui.mvp.achieve.presenter.AchievePresenterImpl
import cc.topop.sellevan.ui.mine.achieve.adapter.AchieveAdapter

import kotlinx.android.synthetic.main.fragment_achieve.*

class AchieveFragment : BaseLazyFragment(), AchieveView {

    lateinit var mPresenter : AchievePresenter
    lateinit var mAdapter: AchieveAdapter

    override fun getLayoutId(): Int  = R.layout.fragment_achieve

    // Setup waits until this point, so mPresenter and mAdapter are not initialised before the
    // first lazy load. Touching them earlier throws.
    override fun onLazyLoad() {
        super.onLazyLoad()
        initAchieveView()
    }

    private fun initAchieveView() {
        mAdapter = AchieveAdapter()
        mPresenter = AchievePresenterImpl(this, AchieveModel())
        rv_achieve.layoutManager = LinearLayoutManager(context)
        mAdapter.bindToRecyclerView(rv_achieve)
        mAdapter.mOnClickItemListener = AchieveItemClickListener()
        // This layout appears whenever the adapter holds no items.
        mAdapter.setEmptyView(R.layout.no_data_empty_view)
        swipe_refresh_layout.setOnRefreshListener { refreshData() }
        mPresenter.loadAchieves(false)
    }

    private fun refreshData() {
        // A refresh always passes false, so the result replaces the list instead of appending to
        // it.
        mPresenter.loadAchieves(false)
    }

    override fun showAchieves(container: AchievesContainer, isLoadMore: Boolean) {
        finishRefresh(swipe_refresh_layout)
        // For a replacing load, null achieves leave the current rows in place. An empty list
        // clears them and shows the empty view.
        if(!isLoadMore){
            container.achieves?.let {
                mAdapter.setNewData(it)
            }
        }else{
            mAdapter.loadMoreComplete()
            if(container.achieves != null){
                // For a load-more, an empty page ends paging and a non-empty page is appended. A
                // null page only completes the loading state.
                if(container.achieves?.size!! <= 0){
                    mAdapter.loadMoreEnd()
                }else{
                    mAdapter.addData(container.achieves!!)
                }
            }
        }
    }

    private class AchieveItemClickListener : AchieveAdapter.OnClickItemListener {
        override fun onClick(achieve: Achieve) {
            try {
                // A prize titled "Card" with amount 3 shows "Cardx3张". Any exception while
                // building the text is caught, so no toast appears.
                if(achieve.prizes != null && achieve.prizes!!.size > 0){
                    ToastUtils.showShortToast("${achieve.prizes!![0]?.title}x${achieve.prizes!![0].amount}张")
                }
            }catch (e : Exception){

            }
        }
    }
}
