/*
 * Full-screen popup that searches cabinets by keyword through its own EggCabinetViewModel and
 * shows the results in a three-column grid with pull-to-refresh and load-more. First-page and
 * next-page results arrive on two separate LiveData streams. These are observed forever from
 * onCreate and released in onDismiss. The sell and ship buttons open their lists with the current
 * keyword, and they are enabled only when the last fresh search returned products.
 */
package cc.topop.sellevan.ui.eggcabinet.view

import android.content.Context
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.EggCabinetResponseBean
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.databinding.LayoutEggsearchActivityBinding
import cc.topop.sellevan.ui.eggcabinet.view.adapter.EggCabinetAdapter2
import cc.topop.sellevan.ui.eggcabinet.view.fragment.EggCabinetViewModel
import com.lxj.xpopup.impl.FullScreenPopupView

/**
 * 玩具柜搜索弹窗：按关键词搜索蛋柜（GET /v1/cabinet/search），结果分页显示。
 * allCount is the cabinet total the tab knew when the popup was opened.
 */
class EggSearchPop(context: Context, private val allCount: Int) : FullScreenPopupView(context) {

    /**
     * Bound in onCreate, so it must not be touched before the popup is created.
     */
    private lateinit var binding: LayoutEggsearchActivityBinding
    private val viewModel = EggCabinetViewModel()
    private val adapter = EggCabinetAdapter2()
    /**
     * The last accepted search text. It stays empty until the first search, and while it is empty
     * every load does nothing.
     */
    private var keyword = ""
    /**
     * The next page that load-more asks for. It becomes 1 after a fresh result and goes up by one
     * for each load-more result, even an empty one. For example, a fresh result sets it to 1,
     * load-more then asks for page 1, and that result sets it to 2.
     */
    private var page = 0

    // The popup is not a LifecycleOwner, so the results are observed forever and released on
    // dismiss.
    private val searchObserver = Observer<EggCabinetResponseBean> { showResult(it, false) }
    /**
     * Appends next-page results, whereas searchObserver replaces the list.
     */
    private val moreObserver = Observer<EggCabinetResponseBean> { showResult(it, true) }

    override fun getImplLayoutId(): Int = R.layout.layout_eggsearch_activity

    override fun onCreate() {
        super.onCreate()
        // popupImplView is the inflated view of getImplLayoutId's layout, so the binding wraps
        // that view.
        binding = LayoutEggsearchActivityBinding.bind(popupImplView)
        binding.eggSearchRecy.layoutManager = GridLayoutManager(context, 3)
        binding.eggSearchRecy.adapter = adapter
        binding.ivBack.setOnClickListener { dismiss() }
        binding.tvSearch.setOnClickListener { search() }
        binding.ivSearch.setOnClickListener { search() }
        // Pull-to-refresh reloads page 0, and load-more asks for the current page.
        binding.eggSearchRefsh.setOnRefreshListener { load(0) }
        binding.eggSearchRefsh.setOnLoadMoreListener { load(page) }
        // Selling and shipping open the cabinet lists on the same word once a search found something.
        binding.root.findViewById<View>(R.id.iv_dont_want)!!.setOnClickListener { DIntent.showDontBuyActivity(context, keyword) }
        binding.root.findViewById<View>(R.id.iv_place_order_ship)!!.setOnClickListener { DIntent.showGoBuyActivity(context, keyword) }
        // Both action buttons start disabled until a search returns data.
        enableActions(false)
        // These observers are registered here and removed again in onDismiss.
        viewModel.searchaCabinetListRes.observeForever(searchObserver)
        viewModel.moreSearchCabinetListRes.observeForever(moreObserver)
    }

    /**
     * The observers are removed before super.onDismiss, so no later result reaches the popup's
     * views.
     */
    override fun onDismiss() {
        viewModel.searchaCabinetListRes.removeObserver(searchObserver)
        viewModel.moreSearchCabinetListRes.removeObserver(moreObserver)
        super.onDismiss()
    }

    private fun search() {
        val input = binding.etSearch.text.toString().trim()
        // Blank input only shows a toast, and the previous keyword and results stay as they were.
        if (input.isEmpty()) {
            ToastUtils.showShortToast("请输入要搜索的内容")
            return
        }
        keyword = input
        load(0)
    }

    private fun load(pager: Int) {
        // Before any search, a pull gesture is finished at once so its spinner stops.
        if (keyword.isEmpty()) {
            binding.eggSearchRefsh.finishRefresh()
            binding.eggSearchRefsh.finishLoadMore()
            return
        }
        viewModel.searchaEggCabinet(keyword, pager)
    }

    private fun showResult(bean: EggCabinetResponseBean, isLoadMore: Boolean) {
        // A fresh result resets the page to 1, and a load-more result advances it by one.
        page = if (isLoadMore) page + 1 else 1
        if (isLoadMore) {
            // An empty next page ends load-more with no more data, and a non-empty page is
            // appended.
            if (bean.products.isEmpty()) {
                binding.eggSearchRefsh.finishLoadMoreWithNoMoreData()
            } else {
                binding.eggSearchRefsh.finishLoadMore()
                adapter.addData(bean.products)
            }
        } else {
            binding.eggSearchRefsh.finishRefresh()
            // A fresh result replaces the whole list and enables the actions only if it has
            // products.
            adapter.setNewData(bean.products.toMutableList())
            enableActions(bean.products.isNotEmpty())
        }
    }

    /**
     * Both buttons take the same selected and clickable state from hasData.
     */
    private fun enableActions(hasData: Boolean) {
        listOf(R.id.iv_dont_want, R.id.iv_place_order_ship).forEach {
            binding.root.findViewById<View>(it)!!.isSelected = hasData
            binding.root.findViewById<View>(it)!!.isClickable = hasData
        }
    }
}
