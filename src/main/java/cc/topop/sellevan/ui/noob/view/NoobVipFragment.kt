/*
 * Shows the list of member levels, loading it through a presenter and refreshing it on a swipe
 * gesture. onLazyInit creates the presenter, wires the refresh layout and sends the first load
 * request, then sets up the list adapter. The presenter answers with showLevels or showError, and
 * each of them stops the refresh spinner, so a pull can be repeated. The presenter has to exist
 * before initRefresh runs, because that method loads at once.
 */
package cc.topop.sellevan.ui.noob.view

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.topop.sellevan.R
import cc.topop.sellevan.account.UserSession
import cc.topop.sellevan.bean.responsebean.ExperenceResponseBean
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.ui.base.view.fragment.core.BaseLazyFragment
import cc.topop.sellevan.ui.mine.experence.contract.ExperiencePresenter
import cc.topop.sellevan.ui.mine.experence.contract.ExperienceView
import cc.topop.sellevan.ui.mine.experence.model.ExperienceModel
import cc.topop.sellevan.ui.mine.experence.presenter.ExperiencePresenterImpl
import cc.topop.sellevan.ui.widget.refresh.GachaSwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter

class NoobVipFragment : BaseLazyFragment(), ExperienceView {

    private var levelAdapter: NoobLevelAdapter? = null
    /**
     * Assigned in onLazyInit; reading it before then throws UninitializedPropertyAccessException,
     * so loadData must not run earlier.
     */
    lateinit var mPresenter: ExperiencePresenter

    override fun getLayoutId(): Int = R.layout.fragment_noob_vip

    override fun onLazyInit() {
        super.onLazyInit()
        // Must come before initRefresh, which calls loadData straight away and so needs the
        // presenter.
        mPresenter = ExperiencePresenterImpl(this, ExperienceModel())
        initRefresh()
        initLevelList()
    }

    private fun initLevelList() {
        levelAdapter = NoobLevelAdapter()
        // The layout manager is set before the adapter is bound, so the list can lay out its rows
        // as soon as data arrives.
        requireView().findViewById<RecyclerView>(R.id.recycler_view)!!.layoutManager = LinearLayoutManager(context)
        levelAdapter?.bindToRecyclerView(requireView().findViewById(R.id.recycler_view))
        // The adapter shows this view in place of rows while its data is empty, for example when
        // the response has no levels.
        levelAdapter?.setEmptyView(R.layout.no_data_empty_view)
        levelAdapter?.onItemClickListener = ItemClickListener()
    }

    private fun initRefresh() {
        requireView().findViewById<GachaSwipeRefreshLayout>(R.id.swipe_refresh_layout)!!.setOnRefreshListener {
            loadData()
        }
        // The first load runs without a pull; later loads come only from the swipe gesture.
        loadData()
    }

    private fun loadData() {
        mPresenter.loadLevels()
    }

    /**
     * A nested class rather than an inner one, so it holds no fragment reference and works only
     * from the adapter passed in. It toasts the first prize title of the tapped level, or an empty
     * string when that title is null. It does nothing when prizes is null or empty.
     */
    class ItemClickListener : BaseQuickAdapter.OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
            val bean = adapter?.data as List<ExperenceResponseBean.LevelsBean>
            if (bean[position].prizes != null && bean[position].prizes!!.size > 0){
                ToastUtils.showShortToast(bean[position].prizes!![0]?.title ?: "")
            }
        }
    }

    override fun showLevels(responseBean: ExperenceResponseBean) {
        finishRefresh(requireView().findViewById<GachaSwipeRefreshLayout>(R.id.swipe_refresh_layout)!!)
        // The level is set before the data so that rows bound by setNewData already see it; with
        // no current user it falls back to 0.
        levelAdapter?.setUserLevel(UserSession.currentUser()?.level ?: 0)
        levelAdapter?.setNewData(responseBean.levels)
    }

    override fun showError(msg: String) {
        super.showError(msg)
        // Runs after the base error handling so the spinner stops on failure as well as on
        // success.
        finishRefresh(requireView().findViewById<GachaSwipeRefreshLayout>(R.id.swipe_refresh_layout)!!)
    }
}
