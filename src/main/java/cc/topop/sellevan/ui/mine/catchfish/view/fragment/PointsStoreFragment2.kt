/*
 * Shows a vertical list of exchange products below a header that displays the user's info, with
 * back, balance and points controls in the title area. initContentView creates the presenter and
 * requests data right away. The presenter answers through showProducts, which fills the list, and
 * through showUserInfo, which fills the header. setupRecyclerView keeps a reference to the header
 * it adds, so showUserInfo can reach it later. Load-more is disabled, so a refresh reloads both
 * user info and products together.
 */
package cc.topop.sellevan.ui.mine.catchfish.view.fragment

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.topop.sellevan.ui.mine.exchange.model.ExchangeModel
import cc.topop.sellevan.ui.mine.exchange.presenter.ExchangePresenterImpl2
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.ExchangeProduct
import cc.topop.sellevan.bean.responsebean.ExchangeProducts
import cc.topop.sellevan.bean.responsebean.ExperenceResponseBean
import cc.topop.sellevan.bean.responsebean.User
import cc.topop.sellevan.common.ext.viewExt.visible
import cc.topop.sellevan.common.utils.AppActivityManager
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.ui.base.view.fragment.core.BaseRecyFragment
import cc.topop.sellevan.ui.mine.catchfish.view.adapter.PointsStoreAdapter
import cc.topop.sellevan.ui.widget.PointsStoreHeaderView
import cc.topop.sellevan.ui.widget.refresh.GachaSwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import cc.topop.sellevan.ui.mine.exchange.contract.ExchangePresenter
import cc.topop.sellevan.ui.mine.exchange.contract.ExchangeView
import kotlinx.android.synthetic.main.layout_recy_title_common.*

/**
 * 积分商城
 *
 */
class PointsStoreFragment2 : BaseRecyFragment(), ExchangeView {


    // Assigned in initContentView; requestData reads it, so any call to requestData before that
    // assignment throws.
    private lateinit var mExchangePresenter: ExchangePresenter

    // Stays null until setupRecyclerView adds the header, and until then showUserInfo silently
    // drops the data it receives.
    private var headerView: PointsStoreHeaderView? = null

    override val recyclerView2: RecyclerView
        get() = recycler_view

    override val refreshLayout2: GachaSwipeRefreshLayout
        get() = swipe_refresh_layout

    override fun isLoadMoreEnabled(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_recy_title_common
    }

    /**
     * 获取LayoutManager
     */
    override fun getLayoutManager(): LinearLayoutManager {
        return LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    override fun initContentView() {
        super.initContentView()
        con_back.setOnClickListener {
            AppActivityManager.getAppManager().finishActivity()
        }
        // INVISIBLE hides the title but keeps its space in the layout, unlike GONE.
        tv_title.visibility = View.INVISIBLE

        balance_view.visible()
        balance_view.initBalance(false, true)
        points_view.visible()
        points_view.initPoints(true)

        // Must come before requestData on the next line, which calls straight into the presenter.
        mExchangePresenter = ExchangePresenterImpl2(this@PointsStoreFragment2, ExchangeModel())
        requestData(false)

    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return PointsStoreAdapter()
    }

    override fun setupRecyclerView() {
        super.setupRecyclerView()
        context?.let { ctx ->
            (this@PointsStoreFragment2.adapter as PointsStoreAdapter?)?.let { adapter ->
                //添加Header
                val header = PointsStoreHeaderView(ctx)
                headerView = header
                adapter.addHeaderView(header)
                // "查看更多" opens the product's target page
                adapter.setOnItemChildClickListener { _, view, position ->
                    val product = adapter.getItem(position) as ExchangeProduct
                    // Only a TextView whose text contains the label opens the product's page;
                    // clicks on other child views do nothing, and so does a product whose
                    // target_uri is null.
                    if (view is TextView && view.text.contains("查看更多")) {
                        product.target_uri?.let { RouterUtils.startActivity(ctx, it) }
                    }
                }
            }
            // Spaces items by 8 dp, converted to pixels for this context, and draws the gaps in
            // the page background color.
            val divider = GridItemDecoration.Builder(ctx)
                .setHead(true)
                .setHor(true)
                .setBorder(true)
                .size(DensityUtil.dip2px(ctx, 8f))
                .color(ctx.resources.getColor(R.color.oqs_page_bg_color))
                .build()
            recyclerView2.addItemDecoration(divider)
        }
    }

    override fun requestData(isLoadMore: Boolean) {
        super.requestData(isLoadMore)
        // A load-more request only reaches super; a refresh reloads both user info and products.
        if (!isLoadMore) {
            mExchangePresenter.loadUserInfo()
            mExchangePresenter.loadProducts()
        }
    }

    override fun showProducts(dataBean: ExchangeProducts, isLoadMore: Boolean) {
        // A refresh passes true as the second argument, and a load-more passes false.
        setListData(dataBean.products, !isLoadMore)
    }

    override fun showUserInfo(user: User, experenceResponseBean: ExperenceResponseBean) {
        // Both beans go only to the header; the product list is not touched.
        headerView?.setData(user, experenceResponseBean)
    }

}
