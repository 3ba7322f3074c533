/*
 * Shows a paged, pull-to-refresh list of account records in one of three modes chosen by
 * ConsumeDetailType. In COIN_TYPE the wallet adapter is attached, and a month picker and a filter
 * popup narrow the request; replies arrive on the two wallet streams. COOKIE_TYPE and LUCK_TYPE
 * share the fish point adapter and its two detail streams. Every request goes through loadData,
 * which resets page on refresh, and each reply handler advances page, so replies decide which page
 * the next load-more asks for. In COIN_TYPE, initClick must run before the first loadData because
 * it sets date.
 */
package cc.topop.sellevan.ui.welfare

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.Filter
import cc.topop.sellevan.bean.responsebean.GetFishPointDetailResponseBean
import cc.topop.sellevan.bean.responsebean.WalletResponse
import cc.topop.sellevan.common.ext.removeEndWord
import cc.topop.sellevan.common.ext.showOqsPop
import cc.topop.sellevan.common.ext.viewExt.gone
import cc.topop.sellevan.common.ext.viewExt.visible
import cc.topop.sellevan.databinding.FragmentConsumeBinding
import cc.topop.sellevan.ui.base.view.fragment.core.NewBaseVmFragment
import cc.topop.sellevan.ui.mine.catchfish.view.adapter.FishPointDetailAdapter
import cc.topop.sellevan.ui.mine.wallet.ConsumeDetailActivity
import cc.topop.sellevan.ui.mine.wallet.WalletAdapter
import cc.topop.sellevan.ui.pop.FilterPop
import cc.topop.sellevan.ui.widget.DefaultEmptyView
import com.lxj.xpopup.enums.PopupPosition
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import java.util.Calendar

/**
 * The layout id defaults to fragment_consume and is returned by getLayoutId. The type fixes, for
 * the fragment's whole life, which adapter is used, which request loadData makes and whether the
 * coin filter bar is shown.
 */
class ConsumeDetailFragment(
                            private val layoutId: Int = R.layout.fragment_consume,
                            val type: ConsumeDetailType
) :
    NewBaseVmFragment<ConsumeDetailViewModel, FragmentConsumeBinding>() {
    override fun getLayoutId(): Int = layoutId

    /**
     * showMonth fills this by joining year and month with no separator or padding, so 2019 and 3
     * give "20193". Only COIN_TYPE reads it, and reading it before showMonth runs throws.
     */
    lateinit var date: String
    /**
     * Holds the comma-joined values from the filter popup and is sent as bizType; null means no
     * filter.
     */
    private var filterText: String? = null
    private val walletAdapter = WalletAdapter()
    /**
     * Receives true only in LUCK_TYPE.
     */
    private val fishPointAdapter: FishPointDetailAdapter = FishPointDetailAdapter(type == ConsumeDetailType.LUCK_TYPE)

    /**
     * Captured once when the fragment is created.
     */
    private val calendar = Calendar.getInstance()
    private val currentYear = calendar[Calendar.YEAR]
    /**
     * Calendar.MONTH is zero-based, so one is added to get 1 to 12.
     */
    private val currentMonth = calendar[Calendar.MONTH] + 1
    private var selectedYear: String = currentYear.toString()
    /**
     * Kept without the "月" suffix, so the suffix can be appended both for display and for finding
     * the picker index.
     */
    private var selectedMonth: String = currentMonth.toString()
    /**
     * First year offered by the month picker; the list runs from here to the current year
     * inclusive.
     */
    private val startYear = 2019
    /**
     * Replaced by the wallet actions reply. FilterPop reads it at click time, so it is still empty
     * if tapped before that reply.
     */
    private var filterList = arrayListOf<Filter>()

    override fun initView(mViewBinding: FragmentConsumeBinding) {
        requireBinding().recyclerView.layoutManager = LinearLayoutManager(requireContext())
        requireBinding().recyclerView.adapter =
            if (type == ConsumeDetailType.COIN_TYPE) walletAdapter else fishPointAdapter
        walletAdapter.setEmptyView(DefaultEmptyView(requireContext()))
        fishPointAdapter.setEmptyView(DefaultEmptyView(requireContext()))
        // Pull-down restarts from page 0. Pull-up keeps the page counter as the last reply handler
        // left it.
        mViewBinding.swipeRefreshLayout.setOnRefreshListener {
            loadData(isLoadMore = false)
        }
        mViewBinding.swipeRefreshLayout.setOnLoadMoreListener {
            loadData(isLoadMore = true)
        }
        if (type == ConsumeDetailType.COIN_TYPE) {
            mViewBinding.coinFilterLayout.visible()
            // Runs before the first loadData below because it sets date, which the COIN_TYPE
            // request reads.
            initClick()
        } else {
            mViewBinding.coinFilterLayout.gone()
        }

        loadData(isLoadMore = false)
    }

    override fun initData(mViewModel: ConsumeDetailViewModel) {
        // Each request kind has its own stream, so the stream tells the handler whether to replace
        // or append.
        mViewModel.rechargeWalletInfoListRes.observe(this) { response ->
            handleWalletInfo(isLoadMore = false, walletResponse = response)
        }
        mViewModel.moreRechargeWalletInfoListRes.observe(this) { response ->
            handleWalletInfo(isLoadMore = true, walletResponse = response)
        }

        if (type == ConsumeDetailType.COIN_TYPE) {
            // Filter options are only fetched in the mode where the filter bar is shown.
            mViewModel.getWalletActions()
        }
        requireViewModel().walletActionsRes.observe(this){
            filterList = it.filterList
        }

        // COOKIE_TYPE and LUCK_TYPE replies share these streams; handleFishPointDetail picks the
        // list field by type.
        mViewModel.detailListRes.observe(this) { responseBean ->
            handleFishPointDetail(isLoadMore = false, responseBean = responseBean)

        }
        mViewModel.moreDetailListRes.observe(this) { responseBean ->
            handleFishPointDetail(isLoadMore = true, responseBean = responseBean)
        }
    }

    private fun loadData(isLoadMore: Boolean) {
        // Load-more sends whatever page the last reply left. A refresh reply moves page to 1 and
        // one load-more reply moves it to 2, so the next request asks for page 2.
        if (!isLoadMore) {
            page = 0
        }
        when (type) {
            ConsumeDetailType.COIN_TYPE -> {

                requireViewModel().getWalletInfoList(currentPage = page, date = date,bizType = filterText)
            }
            ConsumeDetailType.COOKIE_TYPE -> {
                requireViewModel().getFishPointDetailList(currentPage = page)
            }
            ConsumeDetailType.LUCK_TYPE -> {
                requireViewModel().getEnergyDetailList(currentPage = page)
            }
        }

    }

    private fun initClick() {
        if (activity is ConsumeDetailActivity) requireBinding().coinFilterLayout.setBackgroundColor(-1)
        showMonth(selectedYear, selectedMonth)
        requireBinding().tvWalletFilter.setOnClickListener { v: View? ->
            FilterPop(requireContext(), filterList) { result: HashMap<String, Any> ->
                filterText = if (result.isEmpty()) null else ""
                // The filter icon and label show the selected state while any value is chosen.
                requireBinding().ivWalletFilter.isSelected = result.size > 0
                requireBinding().tvWalletFilter.isSelected = result.size > 0
                // Each value is appended to "" followed by a comma, so A and B give "A,B," before
                // removeEndWord. HashMap iteration order is unspecified, so the order of the
                // values is not fixed.
                for (key in result.entries) {
                    filterText += (key.value.toString() + ",")
                }
                filterText = filterText?.removeEndWord(",")
                // A changed filter restarts paging from page 0.
                loadData(isLoadMore = false)
            }.showOqsPop(popupPosition = PopupPosition.Right)
        }
        // The year and month lists and the picker are rebuilt on each tap.
        val onClickListener = View.OnClickListener { v: View? ->
            val mYears: ArrayList<String> = ArrayList()
            val instance = Calendar.getInstance()
            for (year in startYear..instance[Calendar.YEAR]) {
                mYears.add(year.toString())
            }
            val mMonths: MutableList<List<String>> = ArrayList()
            for (s in mYears) {
                // Only the year equal to the creation-time currentYear is cut to months 1 through
                // currentMonth.
                if (s == currentYear.toString()) {
                    val monthInnerList: MutableList<String> = java.util.ArrayList()
                    for (month in 1..currentMonth) {
                        monthInnerList.add(month.toString() + "月")
                    }
                    mMonths.add(monthInnerList)
                } else {
                    mMonths.add(listOf("1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月","9月",
                        "10月", "11月", "12月"))
                }
            }
            val pvOptions = OptionsPickerBuilder(
                requireContext()
            ) { options1: Int, options2: Int, option3, v ->
                selectedYear = mYears[options1]
                // Strips the "月" suffix, so "10月" becomes "10", to match the stored form of
                // selectedMonth.
                selectedMonth = mMonths[options1][options2].substring(0,mMonths[options1][options2].indexOf("月"))
                showMonth(selectedYear, selectedMonth)
                // A new month restarts paging from page 0.
                loadData(isLoadMore = false)
            }.setTitleText("")
                .setDividerColor(
                    resources.getColor(R.color.gacha_interal_line)
                )
                .setTextColorCenter(
                    Color.BLACK
                ).setSubmitColor(
                    resources.getColor(R.color.gacha_color_black)
                ).setCancelColor(
                    resources.getColor(R.color.gacha_color_black)
                ).setTitleBgColor(
                    resources.getColor(R.color.oqs_color_white)
                ).setBgColor(
                    resources.getColor(R.color.oqs_color_white)
                ).setContentTextSize(20).build<String>()
            // Preselects the current choice. The month label is rebuilt with "月" so that indexOf
            // matches the picker's text.
            pvOptions.setSelectOptions(
                mYears.indexOf(selectedYear),
                mMonths[mYears.indexOf(selectedYear)].indexOf("${selectedMonth}月")
            )
            pvOptions.setPicker(mYears, mMonths)
            pvOptions.show()
        }
        requireBinding().tvMonth.setOnClickListener(onClickListener)
    }


    private fun handleFishPointDetail(
        isLoadMore: Boolean,
        responseBean: GetFishPointDetailResponseBean
    ) {
        // COOKIE_TYPE reads logs and LUCK_TYPE reads log from the same response type.
        val list =
            if (type == ConsumeDetailType.COOKIE_TYPE) responseBean.logs else responseBean.log
        if (isLoadMore) {
            // An empty or null page ends load-more, yet page is still advanced below.
            if (list.isNullOrEmpty()) {
                requireBinding().swipeRefreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                // The old last row is rebound so it shows its divider again.
                val previousLast = fishPointAdapter.data.size - 1
                fishPointAdapter.addData(list)
                // Skipped when the list had no rows, where previousLast is -1. The header count is
                // added because adapter positions include header rows.
                if (previousLast >= 0) {
                    fishPointAdapter.notifyItemChanged(previousLast + fishPointAdapter.headerLayoutCount)
                }
                requireBinding().swipeRefreshLayout.finishLoadMore()
            }
        } else {
            requireBinding().swipeRefreshLayout.finishRefresh()
            // Refresh replaces all rows with the new list.
            fishPointAdapter.setNewData(list)
        }
        // Advanced after every reply, refresh included, so a refresh reply leaves page at 1 for
        // the next load-more.
        page++
    }


    private fun handleWalletInfo(isLoadMore: Boolean, walletResponse: WalletResponse) {
        if (isLoadMore) {
            // The old last row is rebound so it shows its divider again.
            val previousLast = walletAdapter.data.size - 1
            walletAdapter.addData(walletResponse.wallet_logs)
            // The old last row is rebound only when rows already existed and new rows arrived.
            if (previousLast >= 0 && !walletResponse.wallet_logs.isNullOrEmpty()) {
                walletAdapter.notifyItemChanged(previousLast + walletAdapter.headerLayoutCount)
            }
            // An empty or null page tells the layout that no more data remains.
            if (walletResponse.wallet_logs.isNullOrEmpty()) requireBinding().swipeRefreshLayout.finishLoadMoreWithNoMoreData()
            else requireBinding().swipeRefreshLayout.finishLoadMore()
        } else {
            requireBinding().swipeRefreshLayout.finishRefresh()
            walletAdapter.setNewData(walletResponse.wallet_logs)
        }
        // Same paging rule as the fish point handler: page is advanced after every reply.
        page++
    }

    private fun showMonth(mYear: String, mMonth: String) {
        // Sets both the request date and the label, so "2019" and "3" give the date "20193" and
        // the label 2019年3月.
        date = mYear + mMonth
        requireBinding().tvMonth.text = "$mYear" + "年" + "$mMonth" + "月"
    }
}
