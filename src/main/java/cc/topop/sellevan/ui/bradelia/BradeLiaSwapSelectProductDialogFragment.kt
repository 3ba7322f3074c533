/*
 * Shows a bottom dialog that lists, in a three-column grid, the products that can be given in
 * exchange for a target product. initView builds the presenter and asks it for the list. The
 * answer comes back through onBradeLiaSwapOutCabinetSuccess, which either fills the adapter or
 * shows the empty view. Tapping an item's container opens a user-selection dialog with both
 * products. When that dialog completes, ProductSelectCompleteListener passes the completion up to
 * this dialog's own listener and dismisses this dialog, so completion travels back along the
 * chain. The with* setters must be called before the dialog is shown.
 */
package cc.topop.sellevan.ui.bradelia

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.SwapMachineListResponse
import cc.topop.sellevan.bean.responsebean.SwapMachineProduct
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.base.view.fragment.core.BaseBottomDialogFragment
import cc.topop.sellevan.ui.eggcabinet.presenter.BradeLiaSwapPresenterImpl
import cc.topop.sellevan.ui.bradelia.adapter.BradeLiaTopicMachineAdapter
import cc.topop.sellevan.ui.widget.DefaultEmptyView
import com.chad.library.adapter.base.BaseQuickAdapter
import cc.topop.sellevan.ui.bradelia.contract.FleaMarketSwapPresenter
import cc.topop.sellevan.ui.bradelia.contract.FleaMarketSwapView
import cc.topop.sellevan.ui.base.view.fragment.core.OnDialogCompleteOptionListener
import cc.topop.sellevan.ui.eggcabinet.model.EggCabinetDataSource

class BradeLiaSwapSelectProductDialogFragment : BaseBottomDialogFragment(), FleaMarketSwapView {

    override fun getLayout(): Int = R.layout.dialog_fragment_bradelia_swap_select_product

    override val windowHeight: Int get() {
        return (DensityUtil.getScreenH(context) * .75).toInt()
    }

    lateinit var mPresenter: FleaMarketSwapPresenter
    private var swapProduct: SwapMachineProduct? = null
    /**
     * The swap type defaults to 1. It is sent with every list request and given to the user dialog
     * as its page.
     */
    private var swapType = 1
    /**
     * The selected user id decides how the list is loaded, and it is also passed to the user
     * dialog as the shop id.
     */
    private var selectedUserId: Long? = null
    private var emptyView: DefaultEmptyView? = null

    /**
     * The adapter is created once per fragment in swap-select mode and is reused whenever new data
     * arrives.
     */
    private val adapter = BradeLiaTopicMachineAdapter().apply {
        setSwapSelectMode(true)
    }

    fun withSwapProduct(mSwapMachineProduct: SwapMachineProduct): BradeLiaSwapSelectProductDialogFragment {
        this.swapProduct = mSwapMachineProduct
        return this
    }

    fun withSelectedUserId(userId: Long?): BradeLiaSwapSelectProductDialogFragment {
        this.selectedUserId = userId
        return this
    }

    fun withSwapType(type: Int): BradeLiaSwapSelectProductDialogFragment {
        this.swapType = type
        return this
    }

    override fun initView() {
        // The presenter is built here with this fragment as its view, so it exists only once
        // initView has run.
        mPresenter = BradeLiaSwapPresenterImpl(this, EggCabinetDataSource())
        emptyView = mContentView.findViewById(R.id.gv_empty)
        val ivClose = mContentView.findViewById<ImageView>(R.id.iv_bradelia_close)
        val gvProductName = mContentView.findViewById<TextView>(R.id.gv_product_name)
        val ivWantSwapIn = mContentView.findViewById<ImageView>(R.id.iv_want_swap_in)
        val rvOutData = mContentView.findViewById<RecyclerView>(R.id.rv_out_data)
        emptyView?.showText("“这里没有可交换出去的扭蛋哟”")
        emptyView?.setImageViewSize(
            resources.getDimension(R.dimen.px_144).toInt(),
            resources.getDimension(R.dimen.px_160).toInt(),
            resources.getDimension(R.dimen.gacha_font_title_1)
        )
        rvOutData?.layoutManager = GridLayoutManager(context, 3)
        rvOutData?.addItemDecoration(
            GridItemDecoration.Builder(context).color(
                resources.getColor(R.color.oqs_color_white)
            )
                .size(resources.getDimension(R.dimen.gacha_interval_medium).toInt())
                .setDrawFirstTopLine(true).build()
        )
        rvOutData?.adapter = adapter
        gvProductName?.text = swapProduct?.product_name
        // The !! throws if the layout lacks iv_want_swap_in.
        LoadImageUtils.loadImage(ivWantSwapIn!!, swapProduct?.image)
        adapter.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
            onItemChildClick(adapter, view, position)
        }
        ivClose?.setOnClickListener { view ->
            onCloseClick(view)
        }
        // With no product id, neither request is made, and the grid and empty view stay as the
        // layout set them.
        val pid = swapProduct?.product_id?.toLong()
        if (pid != null) {
            // With a selected user the products are loaded by cabinet id, otherwise by product id
            if (selectedUserId != null) {
                // If cabinet_id is null or cannot be converted, no request is sent. When it can,
                // the product id argument is null.
                swapProduct?.cabinet_id?.toLong()
                    ?.let { mPresenter.getSwapOutCabinetProducts(null, it, swapType) }
            } else {
                mPresenter.getSwapOutCabinetProducts(pid, null, swapType)
            }
        }
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only clicks on a child whose id is container are handled; clicks on other child views of
        // an item are ignored.
        if (view.id == com.freddy.silhouette.R.id.container) {
            val product = this.adapter.getItem(position)
            // The type check skips any item that is not a SwapMachineProduct, including a null
            // item.
            if (product is SwapMachineProduct) {
                val userDialog = BradeLiaSwapSelectUserDialogFragment()
                    .setPage(swapType)
                // The listener wraps this fragment, so finishing the user dialog also closes this
                // one.
                userDialog.setOnDialogCompleteOptionListener(ProductSelectCompleteListener(this))
                userDialog.setSwapProducts(swapProduct, product)
                    .setShopId(selectedUserId)
                    .showBottomDialogFragment(activity)
            }
        }
    }

    private fun onCloseClick(view: View?) {
        dismissAllowingStateLoss()
    }

    override fun onBradeLiaSwapOutCabinetSuccess(mSwapMachineListResponse: SwapMachineListResponse) {
        super.onBradeLiaSwapOutCabinetSuccess(mSwapMachineListResponse)
        // When the list is null or empty, only the empty view is shown. Any products from an
        // earlier load stay in the adapter.
        if (!mSwapMachineListResponse.products.isNullOrEmpty()) {
            emptyView?.visibility = View.GONE
            adapter.setNewData(mSwapMachineListResponse.products)
        } else {
            emptyView?.visibility = View.VISIBLE
        }
    }

    /**
     * Keeps a reference to the outer fragment so that the completion of the user dialog can reach
     * that fragment's own listener.
     */
    class ProductSelectCompleteListener(private val fragment: BradeLiaSwapSelectProductDialogFragment) :
        OnDialogCompleteOptionListener {

        override fun onDialogComplete() {
            // The outer listener is called before dismissal, while the fragment is still attached.
            fragment.mOnDialogCompleteOptionListener?.onDialogComplete()
            TLog.d("mOnDialogCompleteOptionListener", "mOnDialogCompleteOptionListener -> ${"product"}")
            fragment.dismissAllowingStateLoss()
        }

    }

}
