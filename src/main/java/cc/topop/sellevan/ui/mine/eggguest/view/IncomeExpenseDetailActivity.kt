/*
 * Shows the user's income and expense log as a paged list, with pull-to-refresh and
 * scroll-to-load-more, both served by IncomeExpensePresenter. init sets up the title and back
 * button, builds the adapter, creates the presenter and then asks for the first page. Pages arrive
 * in onDataLoaded and failures in showError. The end of the list is found by comparing a page's
 * length with the presenter's page size, and that check needs the presenter to be an
 * IncomeExpensePresenterImpl.
 */
package cc.topop.sellevan.ui.mine.eggguest.view

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.IncomeExpenseDetailResponseBean
import cc.topop.sellevan.common.utils.AppActivityManager
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.income.expense.contract.IncomeExpensePresenter
import cc.topop.sellevan.ui.income.expense.contract.IncomeExpenseView
import cc.topop.sellevan.ui.income.expense.model.IncomeExpenseModel
import cc.topop.sellevan.ui.income.expense.presenter.IncomeExpensePresenterImpl
import cc.topop.sellevan.ui.mine.eggguest.view.adapter.IncomeExpenseDetailAdapter
import cc.topop.sellevan.ui.widget.refresh.GachaSwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.android.synthetic.main.activity_income_expense_detail.*

class IncomeExpenseDetailActivity : BaseActivity(), IncomeExpenseView {

    override fun getTrackPageName(): String {
        return resources.getString(R.string.income_expense_detail)
    }

    override fun setLayout(): Int {
        return R.layout.activity_income_expense_detail
    }

    var adapter: IncomeExpenseDetailAdapter? = null
    lateinit var mPresenter: IncomeExpensePresenter

    // Reads the type of the tapped log entry and shows a fixed toast for types 3, 4 and 5. Any
    // other type does nothing.
    class ItemClickListener : BaseQuickAdapter.OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
            val detailBean =
                adapter.data[position] as IncomeExpenseDetailResponseBean.EarnLogsBean
            when (detailBean.type) {
                3 -> {
                    ToastUtils.showShortToast("提现到奇趣盒余额")
                }
                4 -> {
                    ToastUtils.showShortToast("提现到微信钱包")
                }
                5 -> {
                    ToastUtils.showShortToast("提现到银行卡")
                }
            }
        }
    }

    private fun initRecyclerView() {
        adapter = IncomeExpenseDetailAdapter()

        recycler_view.layoutManager = LinearLayoutManager(this)
        adapter?.bindToRecyclerView(recycler_view)
        adapter?.setEmptyView(R.layout.no_data_empty_view)
        // Load-more is tied to recycler_view, so scrolling to its end calls loadMoreData, which
        // asks the presenter for the next page.
        adapter?.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            loadMoreData()
        }, recycler_view)

        adapter?.onItemClickListener = ItemClickListener()

        swipe_refresh_layout.setOnRefreshListener { refreshData() }
    }

    private fun loadMoreData() {
        mPresenter.getDetailList(true)
    }

    private fun refreshData() {
        mPresenter.getDetailList(false)
    }

    private fun initClick() {
        iv_left.setOnClickListener {
            AppActivityManager.getAppManager().finishActivity()
        }

        tv_title.text = resources.getString(R.string.expense_detail)
    }

    override fun init(savedInstanceState: Bundle?) {
        initClick()

        initRecyclerView()

        // The presenter is created after the adapter is bound, because refreshData on the next
        // line immediately starts a request whose result fills that adapter.
        mPresenter = IncomeExpensePresenterImpl(this, IncomeExpenseModel())
        refreshData()
    }

    // On any error the spinner stops. Only when a load-more is in flight is it marked failed, so
    // the footer does not stay in its loading state.
    override fun showError(msg: String) {
        super.showError(msg)
        finishRefresh(findViewById<GachaSwipeRefreshLayout>(R.id.swipe_refresh_layout)!!)
        if (adapter?.isLoading == true) {
            adapter?.loadMoreFail()
        }
    }

    override fun onDataLoaded(
        incomeExpenseResponse: IncomeExpenseDetailResponseBean,
        loadMore: Boolean
    ) {
        val refreshLayout =
            findViewById<GachaSwipeRefreshLayout>(R.id.swipe_refresh_layout)!!
        finishRefresh(refreshLayout)

        if (loadMore) {
            // On load-more, a null logs list adds nothing. Load-more ends when the page is
            // shorter than the page size, otherwise it is re-enabled for the next page.
            val moreLogs = incomeExpenseResponse.logs.orEmpty()
            adapter?.addData(moreLogs)
            // For example, with a page size of 20, a page of 12 logs ends load-more, while a page
            // of exactly 20 keeps it enabled.
            if (moreLogs.size < (mPresenter as IncomeExpensePresenterImpl).getPageSize()) {
                adapter?.loadMoreEnd()
            } else {
                adapter?.setEnableLoadMore(true)
                adapter?.loadMoreComplete()
            }
        } else {
            val logs = incomeExpenseResponse.logs
            logs?.let {
                adapter?.setNewData(it)

                // On refresh, a null logs list leaves the current rows untouched. With a page size
                // of 20, a first page of 5 logs disables load-more. A first page of 20 logs
                // enables it, and so does an empty page, because the size > 0 check fails.
                if (logs.size > 0 && logs.size < (mPresenter as IncomeExpensePresenterImpl).getPageSize()) {
                    adapter?.setEnableLoadMore(false)
                } else {
                    adapter?.setEnableLoadMore(true)
                }
            }
        }
    }
}
