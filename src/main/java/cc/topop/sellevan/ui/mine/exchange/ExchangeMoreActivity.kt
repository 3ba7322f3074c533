/*
 * Lists exchangeable items for one level in a three-column grid, with pull-to-refresh and paged
 * loading. init builds the presenter and reads the level extra, then sets up the list and refresh
 * views before the first load, because the results go into the adapter. The first load and every
 * refresh request with isLoadMore false, and the adapter's load-more hook requests with true. The
 * presenter replies through showProducts or showError, and both stop the refresh indicator. Each
 * product is unwrapped to its data before it reaches the adapter, and tapping an item opens a
 * coupon or product detail screen chosen by the inner item's class.
 */
package cc.topop.sellevan.ui.mine.exchange

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cc.topop.sellevan.ui.mine.exchange.model.ExchangeModel2
import cc.topop.sellevan.ui.mine.exchange.presenter.ExchangePresenterImpl

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.ExchangeProduct2
import cc.topop.sellevan.bean.responsebean.ExchangeProductData
import cc.topop.sellevan.bean.responsebean.ExchangeProducts2
import cc.topop.sellevan.bean.responsebean.PointsStoreCouponItem
import cc.topop.sellevan.bean.responsebean.PointsStoreProductItem
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.mine.catchfish.view.adapter.PointsStoreAdapter
import cc.topop.sellevan.ui.widget.refresh.GachaSwipeRefreshLayout

import cc.topop.sellevan.ui.mine.exchange.contract.ExchangePresenter2
import cc.topop.sellevan.ui.mine.exchange.contract.ExchangeView2

class ExchangeMoreActivity : BaseActivity(), ExchangeView2 {
    /**
     * Assigned in init; because it is lateinit, any use before init throws.
     */
    lateinit var mPresenter: ExchangePresenter2
    private var adapter: PointsStoreAdapter.StoreInnerAdapter? = null
    /**
     * Read from the level intent extra. 0 means the general list and any other value a VIP-level
     * list; it is sent with every load.
     */
    private var level = 0
    /**
     * On a load-more result, an empty page ends paging and a non-empty one is appended. Any other
     * result replaces the whole list, so an empty first page clears it.
     */
    override fun showProducts(
        mExchangeProducts: ExchangeProducts2,
        isLoadMore: Boolean,
    ) {
        val refreshLayout = findViewById<GachaSwipeRefreshLayout>(R.id.swipe_refresh_layout)
        // Stops the refresh indicator for every result, whether it is the first page or a later
        // one.
        finishRefresh(refreshLayout!!)
        if (isLoadMore) {
            if (mExchangeProducts.products.isEmpty()) {
                adapter?.loadMoreEnd()
            } else {
                adapter?.loadMoreComplete()
                adapter?.let {
                    val tempList = mutableListOf<ExchangeProductData<*>>()
                    for (product in mExchangeProducts.products) {
                        tempList.add(product.data)
                    }
                    it.addData(tempList)
                }
            }
        } else {
            adapter?.let {
                val tempList = mutableListOf<ExchangeProductData<*>>()
                for (product in mExchangeProducts.products) {
                    tempList.add(product.data)
                }
                it.setNewData(tempList)
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        mPresenter = ExchangePresenterImpl(this, ExchangeModel2())
        this.level = intent.getIntExtra("level",0)
        val tv_title = findViewById<TextView>(R.id.tv_title)
        // Level 3, for example, gives the title "VIP3专属". Level 0 gives the general title.
        tv_title?.text = if(this.level == 0) "更多兑换" else "VIP${this.level}专属"

        initRecyclerView()
        initSwipeRefresh()

        loadData()
    }

    private fun initRecyclerView() {
        val rcvView = findViewById<RecyclerView>(R.id.rv_data)!!
        rcvView.layoutManager = GridLayoutManager(this, 3)
        adapter = PointsStoreAdapter.StoreInnerAdapter()
        adapter?.let {
            // The lambda's adapter parameter shadows the field. Only ExchangeProductData items
            // react, and the class of their inner item picks the detail screen.
            it.setOnItemClickListener { adapter, _, position ->
                val listItem = adapter.getItem(position)
                if(listItem is ExchangeProductData<*> && listItem.item is PointsStoreCouponItem){
                    DIntent.showExCouponDetailActivity(this,listItem.id)
                }
                if(listItem is ExchangeProductData<*> && listItem.item is PointsStoreProductItem){
                    // The cast is needed because item is generic. The free-shipping quantity is
                    // passed along with the id and the item type.
                    val productItem = listItem.item as PointsStoreProductItem
                    DIntent.showExProductDetailActivity(this,listItem.id,listItem.item_type.type, productItem.free_shipping_quantity)
                }
            }
        }

        rcvView?.addItemDecoration(
            GridItemDecoration.Builder(this)
                .color(resources.getColor(R.color.oqs_page_bg_color))//颜色
                .size(DensityUtil.dip2px(this, (8f)))
                .setHead(false)
                .setDrawFirstTopLine(true)
                .setHor(true)
                .build()
        )

        adapter?.let {
            // Only the level and the load-more flag are sent, so this activity keeps no page
            // position of its own.
            it.setOnLoadMoreListener {
                mPresenter.loadExchangeProducts(level,true)
            }
        }

        rcvView?.let {
            it.adapter = adapter
        }
    }

    private fun initSwipeRefresh() {
        // Pull-to-refresh reloads through loadData, i.e. as a first-page request that replaces the
        // list.
        findViewById<GachaSwipeRefreshLayout>(R.id.swipe_refresh_layout)?.setOnGachaRefreshListener {
            loadData()
        }
        findViewById<GachaSwipeRefreshLayout>(R.id.swipe_refresh_layout)?.apply {
            setBackgroundColor(resources.getColor(R.color.oqs_page_bg_color))
        }
    }


    private fun loadData() {
        mPresenter.loadExchangeProducts(level,false)
    }

    /**
     * Ends the refresh indicator so that a failed load does not leave it spinning.
     */
    override fun showError(msg: String) {
        super.showError(msg)
        val refreshLayout = findViewById<GachaSwipeRefreshLayout>(R.id.swipe_refresh_layout)
        finishRefresh(refreshLayout!!)
    }

    override fun setLayout(): Int = R.layout.activity_exchange_more
}
