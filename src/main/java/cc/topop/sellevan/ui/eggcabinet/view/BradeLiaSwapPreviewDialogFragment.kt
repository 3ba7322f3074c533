/*
 * Shows one existing swap as a bottom dialog and lets the user cancel it or change it. initView
 * builds the two presenters, binds views and buttons, and requests the swap detail by swapId; the
 * presenters answer through the SwapView and SwapListView callbacks below. showSwapDetail fills
 * the image, name and wished-product grid. Cancel asks for confirmation and then calls cancelSwap.
 * Modify loads the cabinet product, opens CabinetSwapSelectDialogFragment in modify mode and
 * closes this dialog. setSwapId must run before initView, because swapId is read there to start
 * loading.
 */
package cc.topop.sellevan.ui.eggcabinet.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.CabinetDetailProductResponse
import cc.topop.sellevan.bean.responsebean.BradeLiaMachine
import cc.topop.sellevan.bean.responsebean.SwapDetailResponse
import cc.topop.sellevan.bean.responsebean.SwapMachineListResponse
import cc.topop.sellevan.bean.responsebean.SwapShopResponse
import cc.topop.sellevan.bean.responsebean.SwapUserResponse
import cc.topop.sellevan.common.utils.DlgFragmentBuilder
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.base.view.fragment.core.BaseBottomDialogFragment
import cc.topop.sellevan.ui.base.view.fragment.core.BaseDialogFragment
import cc.topop.sellevan.ui.cabinet.contract.CabinetDetailPresenter
import cc.topop.sellevan.ui.cabinet.contract.SwapListView
import cc.topop.sellevan.ui.cabinet.contract.SwapPresenter
import cc.topop.sellevan.ui.cabinet.contract.SwapView
import cc.topop.sellevan.ui.cabinet.model.CabinetDetailModel
import cc.topop.sellevan.ui.cabinet.model.SwapModel
import cc.topop.sellevan.ui.cabinet.presenter.CabinetDetailPresenterImpl
import cc.topop.sellevan.ui.cabinet.presenter.SwapPresenterImpl
import cc.topop.sellevan.ui.bradelia.adapter.MyToysStoreAdapter
import cc.topop.sellevan.ui.machinebuy.view.OnCabinetRefreshListener
import cc.topop.sellevan.ui.widget.AlertDialogFragment2

/**
 * Implements both view contracts so both presenters can report back to the same dialog; most
 * overrides below only forward to the interfaces' default bodies.
 */
class BradeLiaSwapPreviewDialogFragment: BaseBottomDialogFragment(), SwapListView, SwapView {

    /**
     * Only forwards to the base class; it adds no cleanup of its own.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    lateinit var swapDetailPresenter: SwapPresenter
    lateinit var cabinetDetailPresenter: CabinetDetailPresenter
    /**
     * Stays null until setSwapId is called. Its private setter means only setSwapId changes it.
     * While it is null, nothing loads and the cancel and modify actions do nothing.
     */
    var swapId: Long? = null
        private set
    /**
     * Invoked only from onSwapSuccess, after this dialog has been dismissed.
     */
    private var refreshCallback: OnCabinetRefreshListener? = null

    lateinit var productNameView: TextView
    lateinit var contentImageView: ImageView
    lateinit var wantSwapTipView: TextView

    /**
     * Returns this so the caller can chain it with setRefreshCallback before showing the dialog.
     */
    fun setSwapId(swapId: Long): BradeLiaSwapPreviewDialogFragment {
        this.swapId = swapId
        return this
    }

    fun setRefreshCallback(refreshCallback: OnCabinetRefreshListener?): BradeLiaSwapPreviewDialogFragment {
        this.refreshCallback = refreshCallback
        return this
    }

    override fun getLayout(): Int {
        return R.layout.dialog_fragment_bradelia_swap_preview
    }

    override fun initView() {
        // Both presenters receive this fragment as their view, so their results come back through
        // the overrides in this class.
        swapDetailPresenter = SwapPresenterImpl(this, SwapModel())
        cabinetDetailPresenter = CabinetDetailPresenterImpl(this, CabinetDetailModel())

        val closeView: ImageView? = mContentView.findViewById(R.id.iv_bradelia_close)
        productNameView = mContentView.findViewById<TextView>(R.id.tv_product_nane)
        contentImageView = mContentView.findViewById<ImageView>(R.id.iv_content)
        wantSwapTipView = mContentView.findViewById<TextView>(R.id.tv_want_swap_in)

        val recyclerView: RecyclerView? = mContentView.findViewById(R.id.rv_want_get)

        val cancelView: TextView? = mContentView.findViewById(R.id.gv_swap_cancel)
        val modifyView: TextView? = mContentView.findViewById(R.id.gv_swap_modify)

        recyclerView?.layoutManager = GridLayoutManager(context, 3)
        // storeAdapter is a property initializer, so it already exists when initView runs, even
        // though it is declared further down.
        recyclerView?.adapter = storeAdapter
        recyclerView?.addItemDecoration(GridItemDecoration.Builder(context)
            .setDrawFirstTopLine(true)
            .color(resources.getColor(R.color.oqs_color_white))
            .size(resources.getDimension(R.dimen.gacha_interval_medium).toInt())
            .build())

        closeView?.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // Opens a second confirm dialog; this dialog stays open while the user decides.
        cancelView?.setOnClickListener {
            AlertDialogFragment2()
                .setTitleTxt("撤销交换")
                .setCancelText("取消")
                .setConfirmText("撤销")
                .setCenterMsg("确认撤销交换吗?")
                .setOnAlertBtnListener(object : DlgFragmentBuilder.OnAlertBtnClickListener {
                    override fun onCancelBtnClick(alertDlg: BaseDialogFragment) {
                        alertDlg.dismissAllowingStateLoss()
                    }

                    // When swapId is null, the alert is neither dismissed nor acted on.
                    override fun onConfirmBtnClick(alertDlg: BaseDialogFragment) {
                        swapId?.let {
                            swapDetailPresenter.cancelSwap(it)
                            alertDlg.dismissAllowingStateLoss()
                        }
                    }
                })
                .showDialogFragment(activity as BaseActivity)
        }

        modifyView?.setOnClickListener {
            swapId?.let {
                // The result arrives in onCabinetProductSelected, which replaces this dialog with
                // the select dialog.
                cabinetDetailPresenter.loadCabinetDetailProduct(it)
            }
        }

        // The response arrives through showSwapDetail, which fills the views bound above.
        swapId?.let {
            swapDetailPresenter.loadSwapDetail(it)
        }

        // Consume clicks on the content area
        mContentView.setOnClickListener { }
    }

    private val storeAdapter = MyToysStoreAdapter()

    override fun showSwapDetail(mSwapDetailResponse: SwapDetailResponse) {
        super.showSwapDetail(mSwapDetailResponse)
        mSwapDetailResponse.let {
            LoadImageUtils.loadImage(contentImageView, it.image)
            productNameView.text = it.product_name
            // The count comes from the wished list. For example, two wished products give
            // "想换到(2):", and a null list gives "想换到(0):".
            wantSwapTipView.text = "想换到(${it.wished_product?.size ?: 0}):"

            // The grid is display-only here; items cannot be edited or selected.
            storeAdapter.setEditable(false)
            storeAdapter.setSelectable(false)
            // Each wished product has swap set to true before it reaches the adapter, so the
            // adapter's swap state applies to every cell. A null wished list passes null to
            // setNewData.
            storeAdapter.setNewData(it.wished_product?.map { product ->
                product.swap = true
                product
            })
        }
    }

    /**
     * Passes the loaded product to the select dialog with modify mode on, shows it in the host
     * activity, and then dismisses this preview.
     */
    override fun onCabinetProductSelected(mCabinetDetailProductResponse: CabinetDetailProductResponse, swapId: Int) {
        val cabinetSwapSelectDialogFragment = CabinetSwapSelectDialogFragment()
        cabinetSwapSelectDialogFragment.apply {
            setCabinetProduct(mCabinetDetailProductResponse.product)
            setModifyMode(true)
            (this@BradeLiaSwapPreviewDialogFragment.activity as BaseActivity).let {
                showInActivity(it)
            }
        }
        dismissAllowingStateLoss()
    }

    override fun onSwapDataEmpty() {
        super.onSwapDataEmpty()
    }

    override fun onSwapMachineList(resBean: SwapMachineListResponse) {
        super.onSwapMachineList(resBean)
    }

    override fun onSwapMachineMatched(
        resBean: SwapMachineListResponse,
        mAppMachine: BradeLiaMachine?,
        refresh: Boolean
    ) {
        super.onSwapMachineMatched(resBean, mAppMachine, refresh)
    }

    /**
     * Dismisses first and then notifies the listener, so the caller can reload its list.
     */
    override fun onSwapSuccess() {
        dismissAllowingStateLoss()
        refreshCallback?.onRefresh()
    }

    override fun onSwapCancelled() {
        super.onSwapCancelled()
    }


    override fun onSwapUserLoaded(resBean: SwapUserResponse) {
        super.onSwapUserLoaded(resBean)
    }

    override fun onSwapShopLoaded(resBean: SwapShopResponse, hasMore: Boolean) {
        super.onSwapShopLoaded(resBean, hasMore)
    }

}
