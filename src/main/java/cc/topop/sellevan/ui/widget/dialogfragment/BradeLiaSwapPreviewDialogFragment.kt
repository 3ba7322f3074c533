/*
 * Shows one cabinet's swap offer in a bottom dialog: the product image and name, and a read-only
 * three-column grid of the products wished for in exchange. Two presenters are built in initView.
 * The swap presenter loads the detail and cancels the swap. The cabinet-detail presenter fetches
 * the item for a modify. Presenter results arrive through the view-interface callbacks below. A
 * confirmed cancel ends in onBradeLiaSwapCancel, which closes this dialog and asks the caller to
 * refresh. A modify ends in onGetCabinetItemDetailSuccess, which opens the swap-select dialog in
 * place of this one. The cabinet id must be set with setData before the view is built.
 */
package cc.topop.sellevan.ui.widget.dialogfragment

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
import cc.topop.sellevan.ui.base.view.fragment.core.BaseBottomDialogFragment
import cc.topop.sellevan.ui.base.view.fragment.core.BaseDialogFragment
import cc.topop.sellevan.ui.eggcabinet.presenter.CabinetDetailPresenterImpl
import cc.topop.sellevan.ui.eggcabinet.presenter.BradeLiaSwapPresenterImpl
import cc.topop.sellevan.ui.bradelia.adapter.MyToysStoreAdapter
import cc.topop.sellevan.ui.machinebuy.view.OnCabinetRefreshListener
import cc.topop.sellevan.ui.widget.AlertDialogFragment2
import cc.topop.sellevan.ui.eggcabinet.contract.CabinetDetailPresenter
import cc.topop.sellevan.ui.eggcabinet.contract.CabinetDetailView
import cc.topop.sellevan.ui.eggcabinet.contract.BradeLiaSwapPresenter
import cc.topop.sellevan.ui.eggcabinet.contract.BradeLiaSwapView
import cc.topop.sellevan.ui.eggcabinet.model.CabinetDetailModel
import cc.topop.sellevan.ui.eggcabinet.model.EggCabinetDataSource

class BradeLiaSwapPreviewDialogFragment : BaseBottomDialogFragment(),
    CabinetDetailView, BradeLiaSwapView {

    val mAdapter = MyToysStoreAdapter()


    /**
     * Null until setData is called; every request below is skipped while it is null.
     */
    var mCabinetId: Long? = null
    lateinit var mProductTextView: TextView
    lateinit var mWantSwapInTip: TextView
    lateinit var mIvContent: ImageView
    lateinit var mSwapDetailPresenter: BradeLiaSwapPresenter
    lateinit var mCabinetDetailPresenter: CabinetDetailPresenter
    var mRefreshListener: OnCabinetRefreshListener? = null
    var mSwapDetailResponse: SwapDetailResponse? = null

    /**
     * Returns this so calls can be chained. initView reads the id only once, to start the detail
     * load, so a later call changes only what the cancel and modify buttons send.
     */
    fun setData(cabinetID: Long): BradeLiaSwapPreviewDialogFragment? {
        mCabinetId = cabinetID
        return this
    }

    fun setOnRefreshListener(listener: OnCabinetRefreshListener?): BradeLiaSwapPreviewDialogFragment? {
        mRefreshListener = listener
        return this
    }

    override fun getLayout(): Int {
        return R.layout.dialog_fragment_bradelia_swap_preview
    }

    override fun initView() {
        // Both presenters are lateinit and assigned only here, so no presenter call may run before
        // initView.
        mSwapDetailPresenter = BradeLiaSwapPresenterImpl(this, EggCabinetDataSource())
        mCabinetDetailPresenter =
            CabinetDetailPresenterImpl(this, CabinetDetailModel())
        val bradeLiaClose = mContentView.findViewById<ImageView>(R.id.iv_bradelia_close)
        mProductTextView = mContentView.findViewById(R.id.tv_product_nane)!!
        mIvContent = mContentView.findViewById(R.id.iv_content)!!
        mWantSwapInTip = mContentView.findViewById(R.id.tv_want_swap_in)!!
        val recyclerView = mContentView.findViewById<RecyclerView>(R.id.rvProductList)
        val cancelSwap = mContentView.findViewById<TextView>(R.id.gv_swap_cancel)
        val modifySwap = mContentView.findViewById<TextView>(R.id.gv_swap_modify)
        // The views are looked up with safe calls, so a layout without one of these ids skips that
        // view's setup instead of throwing.
        recyclerView?.apply {
            layoutManager = GridLayoutManager(this@BradeLiaSwapPreviewDialogFragment.context, 3)
            adapter = mAdapter
            addItemDecoration(
                GridItemDecoration.Builder(this@BradeLiaSwapPreviewDialogFragment.context)
                    .setDrawFirstTopLine(true)
                    .color(this@BradeLiaSwapPreviewDialogFragment.resources.getColor(R.color.oqs_color_white))
                    .size(this@BradeLiaSwapPreviewDialogFragment.resources.getDimension(R.dimen.gacha_interval_medium).toInt())
                    .build()
            )
        }
        bradeLiaClose?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        cancelSwap?.setOnClickListener {
            // The cancel runs only after the user confirms in this alert. On success the presenter
            // calls onBradeLiaSwapCancel on this dialog.
            AlertDialogFragment2()
                .setTitleTxt("撤销交换")
                .setCancelText("取消")
                .setConfirmText("撤销")
                .setCenterMsg("确认撤销交换吗?")
                .setOnAlertBtnListener(object : DlgFragmentBuilder.OnAlertBtnClickListener {
                    override fun onCancelBtnClick(alertDlg: BaseDialogFragment) {
                        alertDlg.dismissAllowingStateLoss()
                    }

                    override fun onConfirmBtnClick(alertDlg: BaseDialogFragment) {
                        // If no id was set, confirming does nothing and the alert stays open,
                        // since dismissal happens only through onBradeLiaSwapCancel on this
                        // dialog.
                        val cabinetId = mCabinetId ?: return
                        mSwapDetailPresenter?.cancelSwap(cabinetId)
                    }
                }).let { (it as BaseDialogFragment).showDialogFragment(activity) }

        }
        // A missing id makes the click do nothing. Otherwise the fetched item comes back through
        // onGetCabinetItemDetailSuccess.
        modifySwap?.setOnClickListener {
            val cabinetId = mCabinetId ?: return@setOnClickListener
            mCabinetDetailPresenter.getCabinetItemDetail(cabinetId)
        }

        // Starts the only detail load. Without an id the dialog keeps the layout's default
        // content.
        mCabinetId?.let { mSwapDetailPresenter.getBradeLiaSwapCabinetDetail(it) }

        // Swallow clicks on the content view
        mContentView.setOnClickListener { }
    }


    override fun onBradeLiaSwapOutCabinetSuccess(response: SwapMachineListResponse) {
        super.onBradeLiaSwapOutCabinetSuccess(response)
    }

    /**
     * Fills every view from the response and keeps the response for later use. For example, two
     * wished products make the tip show a count of 2, and a null list shows 0.
     */
    override fun onBradeLiaSwapCabinetDetailSuccess(data: SwapDetailResponse) {
        super.onBradeLiaSwapCabinetDetailSuccess(data)
        mSwapDetailResponse = data
        LoadImageUtils.loadImage(mIvContent, data.image)
        mProductTextView.text = data.product_name
        mWantSwapInTip.text = "想换到(${data.wished_product?.size ?: 0}):"
        // Both flags are set before the data is handed over, so the grid never offers selection or
        // editing.
        mAdapter.setSelectable(false)
        mAdapter.setEditable(false)
        // setSwap(true) is called on each wished product, and map returns the same objects in a
        // new list. A null list stays null and is passed as is.
        val wishedProducts = data.wished_product?.map {
            it.setSwap(true)
            return@map it
        }
        mAdapter.setNewData(wishedProducts)
    }

    override fun onGetSwapDataSuccess(
        response: SwapMachineListResponse,
        machine: BradeLiaMachine?,
        isClearCabinet: Boolean
    ) {
        super.onGetSwapDataSuccess(response, machine, isClearCabinet)
    }

    override fun onBradeLiaSwapCabinetSuccess() {
        super.onBradeLiaSwapCabinetSuccess()
    }

    override fun onBradeLiaSwapCancel() {
        // Runs only after a cancel succeeds. Dismissal comes first, and the refresh listener is
        // optional.
        dismissAllowingStateLoss()
        mRefreshListener?.onRefresh()
    }


    override fun onGetCabinetItemDetailSuccess(
        data: CabinetDetailProductResponse,
        position: Int
    ) {
        // Opens the select dialog with the fetched product and modify enabled, then closes this
        // preview so only one of the two is left on screen.
        CabinetSwapSelectDialogFragment().setCabinetProduct(data.product)
            .setModifySwapEnable(true)
            .showBottomDialogFragment(activity)
        dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
