/*
 * Shows a bottom-sheet grid of products the user can pick for a swap against the held product in
 * mProductBean, then either submits the choice or hands it to a commit dialog. initView creates
 * three presenters and loads candidates through one of them: getMangheProgress when source_type is
 * 16, otherwise getSwapDetail. Both success callbacks drop the held product before filling the
 * adapter. Selection lives only in each item's isSelect flag, and showAllSelectState recomputes
 * the counter label, button state and select-all check after every change. setCabinetProduct and
 * setModifySwapEnable must run before the dialog is shown, because initView reads both.
 */
package cc.topop.sellevan.ui.widget.dialogfragment

import android.graphics.Typeface
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.BradeLiaSwapRequest
import cc.topop.sellevan.bean.local.enumtype.RefreshType
import cc.topop.sellevan.bean.responsebean.CabinetDetailProduct
import cc.topop.sellevan.bean.responsebean.EggDetailResponseBean
import cc.topop.sellevan.bean.responsebean.ExchangePointDetailResponse
import cc.topop.sellevan.common.mvi_core.FlowBus
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.SystemBarUtils
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.base.view.fragment.core.BaseBottomDialogFragment
import cc.topop.sellevan.ui.eggcabinet.presenter.BradeLiaSwapPresenterImpl
import cc.topop.sellevan.ui.eggcabinet.view.adapter.CabinetSwapSelectAdapter
import cc.topop.sellevan.ui.widget.DefaultEmptyView
import cc.topop.sellevan.ui.widget.GachaButtonView
import cc.topop.sellevan.ui.widget.SelectCheckView
import kotlinx.coroutines.launch
import cc.topop.sellevan.ui.machinebox.contract.MachineProgressPresenter
import cc.topop.sellevan.ui.machinebox.contract.MachineBoxActionListener
import cc.topop.sellevan.ui.eggcabinet.contract.BradeLiaSwapPresenter
import cc.topop.sellevan.ui.eggcabinet.contract.BradeLiaSwapView
import cc.topop.sellevan.ui.eggcabinet.model.EggCabinetDataSource
import cc.topop.sellevan.ui.eggcabinet.contract.CabinetSwapPresenter
import cc.topop.sellevan.ui.eggcabinet.contract.EggDrawView
import cc.topop.sellevan.ui.machinebox.presenter.ProgressPresenterImpl
import cc.topop.sellevan.ui.eggcabinet.view.adapter.SwapSelectListener
import cc.topop.sellevan.ui.eggcabinet.model.CabinetSwapModel
import cc.topop.sellevan.ui.eggcabinet.presenter.CabinetSwapPresenterImpl
import cc.topop.sellevan.ui.machinebox.model.MangHeProgressModel

/**
 * Implements three view interfaces so each presenter created in initView can call back into this
 * dialog with its results.
 */
class CabinetSwapSelectDialogFragment : BaseBottomDialogFragment(), EggDrawView, MachineBoxActionListener,
        BradeLiaSwapView {
    /**
     * Assigned in initView; using it earlier throws an uninitialized-property exception.
     */
    internal lateinit var mPresenter: CabinetSwapPresenter
    var mProductBean: CabinetDetailProduct? = null
    /**
     * Every check compares with true, so null behaves like false (non-modify mode).
     */
    var isModifySwap: Boolean? = null
    /**
     * Its items' isSelect flags are the only selection state; everything shown about the selection
     * is derived from them.
     */
    val mAdapter = CabinetSwapSelectAdapter()
    var mCommitTextView: GachaButtonView? = null
    internal lateinit var mMachineBoxMangHePresenter: MachineProgressPresenter
    internal lateinit var mSwapPresenter: BradeLiaSwapPresenter
    override fun getLayout(): Int {
        return R.layout.dialog_fragment_cabinet_swap_select
    }

    /**
     * The dialog wraps its content, but cl_data is then forced to a fixed height below, so the
     * sheet ends up nearly full-screen.
     */
    override val windowHeight: Int
        get() = WindowManager.LayoutParams.WRAP_CONTENT

    override fun initView() {
        mPresenter = CabinetSwapPresenterImpl(this, CabinetSwapModel())
        mMachineBoxMangHePresenter =
                ProgressPresenterImpl(this, MangHeProgressModel())
        mSwapPresenter = BradeLiaSwapPresenterImpl(this, EggCabinetDataSource())
        val closeView = mContentView.findViewById<ImageView>(R.id.iv_cabinet_swap_select_close)!!
        val mAllSelectView = mContentView.findViewById<SelectCheckView>(R.id.scv_select)!!
        val mSelectTextView = mContentView.findViewById<TextView>(R.id.tv_cabinet_swap_select_text)!!
        mCommitTextView = mContentView.findViewById<GachaButtonView>(R.id.gbv_button)
        val rvSelectData = mContentView.findViewById<RecyclerView>(R.id.rv_cabinet_swap_selcet_data)!!
        val cl_data = mContentView.findViewById<ConstraintLayout>(R.id.cl_data)
        // Posted so the layout params exist once the view is attached. Height is screen height
        // minus the status and navigation bars, e.g. 2400 - 80 - 120 = 2200 px.
        cl_data?.post {
            cl_data.layoutParams.height = DensityUtil.getScreenH(context) - SystemBarUtils.getStatusBarHeight(context) - SystemBarUtils.getNavigationBarHeight(context)
        }
        if (isModifySwap == true) {
            mCommitTextView?.text = "确认修改"
        } else {
            mCommitTextView?.text = "选好了"
        }
        rvSelectData.layoutManager = GridLayoutManager(context, 3)
        rvSelectData.addItemDecoration(
                GridItemDecoration.Builder(context)
                        .color(resources.getColor(R.color.gacha_interal_line))
                        .size(resources.getDimension(R.dimen.gacha_interval_medium).toInt())
                        .build()
        )
        rvSelectData.adapter = mAdapter
        // Throws if the fragment has no context at this point.
        mAdapter.emptyView = DefaultEmptyView(context!!)

        // Toggles between clearing every item (and unchecking) when the view reports selected, and
        // marking every item otherwise.
        mAllSelectView?.setOnClickListener {
            if (mAllSelectView.isSelected) {
                mAdapter.data.forEach {
                    it.isSelect = false
                }
                mAllSelectView.isChecked = false
            } else {
                mAdapter.data.forEach {
                    it.isSelect = true
                }
            }
            // Rebinds all rows so their checkmarks match the flags, then recomputes the summary
            // and button.
            mAdapter.notifyDataSetChanged()
            showAllSelectState(mAllSelectView, mSelectTextView)
        }
        // The allSelected argument is ignored; the state is recomputed from the adapter data
        // instead.
        mAdapter.listener = (object : SwapSelectListener {
            override fun onSelect(allSelected: Boolean) {
                showAllSelectState(mAllSelectView, mSelectTextView)
            }
        })
        // Runs before any data arrives, so the counter starts at 0 and the commit button starts
        // disabled.
        showAllSelectState(mAllSelectView, mSelectTextView)
        mContentView?.setOnClickListener { }
        // In modify mode the new selection is submitted directly and the dialog closes in
        // onBradeLiaSwapCabinetSuccess; otherwise a commit dialog takes over and this one closes
        // at once.
        mCommitTextView?.setOnClickListener {
            val selectList = mAdapter.data?.filter {
                it.isSelect == true
            }
            if (isModifySwap == true) {
                // Submits only when the held product has an id; the request carries that id and
                // the ids of all selected items.
                mProductBean?.id?.let {
                    mSwapPresenter.submitSwap(BradeLiaSwapRequest(mProductBean?.id, selectList?.map {
                        it.id
                    }))
                }
            } else {
                selectList?.let {
                    // Passes the selection, held product and mode on to the commit dialog, which
                    // takes over the flow.
                    val dialog = CabinetSwapCommitDialogFragment().setSelectData(it)
                            .setProductData(mProductBean)
                            .setModifySwapEnable(isModifySwap)
                    dialog.showBottomDialogFragment(activity)
                }
                dismissAllowingStateLoss()
            }
        }
        closeView.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // If source_id is null nothing is loaded and the grid shows its empty view.
        mProductBean?.source_id?.toLong()?.let { source_id ->
            if (mProductBean?.source_type == 16) {
                mMachineBoxMangHePresenter.getMangheProgress(source_id)
            } else {
                mProductBean?.source_id?.toLong()?.let { mPresenter.getSwapDetail(it) }
            }
        }
    }

    /**
     * Counts selected items and derives three things from that count: the label text, the commit
     * button colour and enablement, and the select-all check and label weight.
     */
    private fun showAllSelectState(mAllSelectView: SelectCheckView, mSelectTextView: TextView) {
        val selectList = mAdapter.data.filter {
            it.isSelect == true
        }
        // For example, 2 selected items gives "全选(已选2款)".
        mSelectTextView.text = "全选(已选${selectList.size}款)"
        // An empty selection greys out and disables commit, so submitSwap and the commit dialog
        // are reached only with at least one item.
        if (selectList.isEmpty()) {
            mCommitTextView?.showColorType(GachaButtonView.TYPE_COLOR.TYPE_GRAY_LIGHT)
            mCommitTextView?.isEnabled = false
        } else {
            mCommitTextView?.showColorType(GachaButtonView.TYPE_COLOR.TYPE_YELLOW)
            mCommitTextView?.isEnabled = true
        }
        // An empty list is not treated as all selected: 0 of 0 leaves the box unchecked, while 3
        // of 3 checks it and bolds the label.
        if (selectList.size == mAdapter.data.size && selectList.isNotEmpty()) {
            mAllSelectView.isChecked = true
            mSelectTextView.typeface = Typeface.DEFAULT_BOLD
        } else {
            mAllSelectView.isChecked = false
            mSelectTextView.typeface = Typeface.DEFAULT
        }
    }

    /**
     * Returns this so calls can be chained before the dialog is shown.
     */
    fun setCabinetProduct(product: CabinetDetailProduct?): CabinetSwapSelectDialogFragment {
        mProductBean = product
        return this
    }

    fun setModifySwapEnable(isModify: Boolean?): CabinetSwapSelectDialogFragment {
        isModifySwap = isModify
        return this
    }

    /**
     * Called by the swap presenter after submitSwap succeeds. A toast is shown only in modify
     * mode, and the matching RefreshType is posted on the "OQS_CABINET_EVENT" channel.
     */
    override fun onBradeLiaSwapCabinetSuccess() {
        val refreshType: RefreshType
        if (isModifySwap == true) {
            ToastUtils.showShortToast("修改成功")
            refreshType = RefreshType.BradeLiaSwapModifySuccess
        } else {
            refreshType = RefreshType.BradeLiaSwapSuccess
        }
        lifecycleScope.launch {
            FlowBus.with<RefreshType>("OQS_CABINET_EVENT")
                    .post(refreshType)
        }
        dismissAllowingStateLoss()
    }

    /**
     * Removes the held product (matched by product_id) from the candidates, so it can't be swapped
     * for itself.
     */
    override fun onGetEggDetailSuccess(responseBean: EggDetailResponseBean) {
        val data = responseBean.products?.filter {
            it.id != mProductBean?.product_id
        }
        mAdapter.setNewData(data)
    }


    /**
     * Converts each entry into an EggDetailResponseBean.ProductsBean so the same adapter shows
     * both sources. A null stock becomes 0, and the held product is filtered out as above.
     */
    override fun onGetMangheProgressSuccess(mMangHeBoxDetailProducts: ExchangePointDetailResponse) {
        val data = mMangHeBoxDetailProducts.products?.map {
            EggDetailResponseBean.ProductsBean().apply {
                exist = it.exist
                id = it.id
                image = it.image
                stock = it.stock ?: 0
                name = it.name
            }
        }?.filter {
            it.id != mProductBean?.product_id
        }
        mAdapter.setNewData(data)
    }
}
