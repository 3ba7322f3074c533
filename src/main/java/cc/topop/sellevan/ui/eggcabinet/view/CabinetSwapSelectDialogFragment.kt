/*
 * Shows a bottom-sheet list of products from the cabinet item's source pool so the user can pick
 * the ones they would swap it for. initView creates the three presenters and wires the views. It
 * then loads the candidates through the box presenter when source_type is 16, and through the egg
 * presenter otherwise. Both load callbacks fill the adapter, leaving out the cabinet item's own
 * product. Selection lives in each row's isSelect flag, and updateSelectState recomputes the
 * counter, confirm button and select-all box from those flags. setCabinetProduct and setModifyMode
 * must run before the view is built, because initView reads both.
 */
package cc.topop.sellevan.ui.eggcabinet.view

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.BradeLiaSwapRequest
import cc.topop.sellevan.bean.local.enumtype.RefreshType
import cc.topop.sellevan.bean.responsebean.CabinetDetailProduct
import cc.topop.sellevan.bean.responsebean.EggDetailResponseBean
import cc.topop.sellevan.bean.responsebean.ExchangePointDetailResponse
import cc.topop.sellevan.common.rx.RxBus
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.SystemBarUtils
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.base.view.fragment.core.BaseBottomDialogFragment
import cc.topop.sellevan.ui.swap.contract.SwapPresenter
import cc.topop.sellevan.ui.swap.contract.SwapView
import cc.topop.sellevan.ui.swap.model.SwapModel
import cc.topop.sellevan.ui.swap.presenter.SwapPresenterImpl
import cc.topop.sellevan.ui.eggcabinet.view.adapter.CabinetSwapSelectAdapter
import cc.topop.sellevan.ui.eggcabinet.view.adapter.OnSelectChangeListener
import cc.topop.sellevan.ui.eggplay.contract.CabinetProductPresenter
import cc.topop.sellevan.ui.eggplay.contract.EggPlayView
import cc.topop.sellevan.ui.eggplay.model.EggPlayModel
import cc.topop.sellevan.ui.eggplay.presenter.EggPlayPresenterImpl
import cc.topop.sellevan.ui.machinebox.contract.MachineBoxPresenter
import cc.topop.sellevan.ui.machinebox.contract.MachineBoxView
import cc.topop.sellevan.ui.machinebox.model.MachineBoxModel
import cc.topop.sellevan.ui.machinebox.presenter.MachineBoxPresenterImpl
import cc.topop.sellevan.ui.widget.DefaultEmptyView
import cc.topop.sellevan.ui.widget.GachaButtonView
import cc.topop.sellevan.ui.widget.SelectCheckView

/**
 * @Description: 柜内交换选择心愿框
 */
class CabinetSwapSelectDialogFragment : BaseBottomDialogFragment(), EggPlayView, MachineBoxView, SwapView {

    /**
     * Assigned only through setCabinetProduct; its product_id is excluded from the list, and its
     * source_id and source_type decide which presenter loads the candidates.
     */
    var cabinetProduct: CabinetDetailProduct? = null
        private set
    /**
     * Null behaves like false everywhere, since every check compares with == true.
     */
    var modifyMode: Boolean? = null
        private set
    val adapter = CabinetSwapSelectAdapter()
    /**
     * Stays null until initView runs; updateSelectState tolerates that through safe calls.
     */
    private var confirmButton: GachaButtonView? = null
    /**
     * Lateinit presenters are created at the start of initView, so any callback that uses them
     * before then would throw.
     */
    lateinit var swapPresenter: SwapPresenter
    lateinit var presenter: CabinetProductPresenter
    lateinit var machineBoxPresenter: MachineBoxPresenter

    override fun initView() {
        val eggPlayModel = EggPlayModel()
        presenter = EggPlayPresenterImpl(this, eggPlayModel)
        val machineBoxModel = MachineBoxModel()
        machineBoxPresenter = MachineBoxPresenterImpl(this, machineBoxModel)
        val swapModel = SwapModel()
        swapPresenter = SwapPresenterImpl(this, swapModel)

        val close = mContentView.findViewById<ImageView>(R.id.iv_cabinet_swap_select_close)
        val allSelect = mContentView.findViewById<SelectCheckView>(R.id.scv_select)
        val selectText = mContentView.findViewById<TextView>(R.id.tv_cabinet_swap_select_text)
        confirmButton = mContentView.findViewById<GachaButtonView>(R.id.gbv_button)
        val data = mContentView.findViewById<RecyclerView>(R.id.rv_cabinet_swap_selcet_data)
        val cl = mContentView.findViewById<ConstraintLayout>(R.id.cl_data)
        // Posting defers the resize until the layout has been attached; the height is the screen
        // minus both system bars, for example 2400 − 80 − 120 = 2200 px.
        cl?.post {
            cl?.layoutParams?.height = DensityUtil.getScreenH(context) - SystemBarUtils.getStatusBarHeight(context) - SystemBarUtils.getNavigationBarHeight(context)
        }
        if (modifyMode == true) confirmButton?.text = "确认修改" else confirmButton?.text = "选好了"
        data.layoutManager = GridLayoutManager(context, 3)
        data.addItemDecoration(GridItemDecoration.Builder(context)
                .color(resources.getColor(R.color.gacha_interal_line))
                .size(resources.getDimension(R.dimen.gacha_interval_medium).toInt())
                .build())
        data.adapter = adapter
        // Throws if the fragment has no context at this point.
        adapter.setEmptyView(DefaultEmptyView(context!!))
        // The toggle reads the box's current selected state: a selected box clears every row,
        // otherwise every row is marked. The check mark for the marked case is set afterwards by
        // updateSelectState, and only if the list is non-empty.
        allSelect?.setOnClickListener {
            if (allSelect.isSelected) {//已全选
                adapter.data.forEach {
                    it.isSelect = false
                }
                allSelect.setChecked(false)
            } else {//未全选
                adapter.data.forEach {
                    it.isSelect = true
                }
            }
            adapter.notifyDataSetChanged()
            updateSelectState(allSelect, selectText)
        }
        // The reported boolean is ignored; the count is rebuilt from all rows on every change.
        adapter.setOnSelectChangeListener(object : OnSelectChangeListener {
            override fun onSelectChanged(isSelected: Boolean) {
                updateSelectState(allSelect, selectText)
            }
        })
        // Runs against the still-empty adapter, so the button starts grey and disabled until rows
        // load and one is picked.
        updateSelectState(allSelect, selectText)
        // consume clicks on the content area
        mContentView?.setOnClickListener { }
        confirmButton?.setOnClickListener {
            // Rows whose isSelect is null count as not selected.
            val selectRequire = adapter.data?.filter {
                it.isSelect == true
            }
            // In modify mode the request goes out and the dialog stays open until onSwapSuccess.
            // Without a cabinet product id nothing is sent.
            if (modifyMode == true) {
                cabinetProduct?.id?.let { itemId ->
                    swapPresenter.modifySwap(BradeLiaSwapRequest(cabinetProduct?.id, selectRequire?.map { it.id }))
                }
            } else {
                // Otherwise the chosen wishes, the cabinet product and the mode are handed to the
                // commit dialog, and this one closes.
                val swapCommitDialogFragment = CabinetSwapCommitDialogFragment()
                swapCommitDialogFragment.wishList = selectRequire
                swapCommitDialogFragment.cabinetProduct = cabinetProduct
                swapCommitDialogFragment.modifyFlag = modifyMode
                swapCommitDialogFragment.showDialog(activity as BaseActivity)
                dismissAllowingStateLoss()
            }
        }
        close.setOnClickListener { dismissAllowingStateLoss() }

        //获取心愿交换列表
        cabinetProduct?.source_id?.let {
            if (cabinetProduct?.source_type == 16) {
                machineBoxPresenter.getBoxDetail(it)
            } else {
                cabinetProduct?.source_id?.let { id ->
                    presenter.getEggDetail(id)
                }
            }
        }

    }


    /**
     * Wraps its content; the visible height comes from the posted resize of cl_data.
     */
    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getLayout(): Int {
        return R.layout.dialog_fragment_cabinet_swap_select
    }

    /**
     * Returns this so the setters can be chained before showing the dialog.
     */
    fun setCabinetProduct(cabinetProduct: CabinetDetailProduct?): CabinetSwapSelectDialogFragment {
        this.cabinetProduct = cabinetProduct
        return this
    }

    fun setModifyMode(modifyMode: Boolean?): CabinetSwapSelectDialogFragment {
        this.modifyMode = modifyMode
        return this
    }

    /**
     * With 5 rows and 2 selected, the text reads 全选(已选2款), the button is yellow and enabled, and
     * the box is unchecked in normal weight. With 5 of 5 selected, the box is checked and the text
     * is bold. With 0 rows, the button is grey and disabled and the box stays unchecked.
     */
    private fun updateSelectState(scv_select: SelectCheckView, tv_cabinet_swap_select_text: TextView) {
        val size = adapter.data.filter {
            it.isSelect ?: false
        }.size
        tv_cabinet_swap_select_text.text = "全选(已选${size}款)"
        if (size == 0) {
            confirmButton?.showColorType(GachaButtonView.TYPE_COLOR.TYPE_GRAY_LIGHT)
            confirmButton?.setEnabled(false)
        } else {
            confirmButton?.showColorType(GachaButtonView.TYPE_COLOR.TYPE_YELLOW)
            confirmButton?.setEnabled(true)
        }

        if (size == adapter.data.size && size != 0) {
            scv_select.setChecked(true)
            tv_cabinet_swap_select_text.typeface = Typeface.DEFAULT_BOLD
        } else {
            scv_select.setChecked(false)
            tv_cabinet_swap_select_text.typeface = Typeface.DEFAULT
        }
    }

    /**
     * The posted RefreshType differs by mode so that subscribers can tell a modification from a
     * new swap; the dialog closes in both cases.
     */
    override fun onSwapSuccess() {
        if (modifyMode == true) {
            ToastUtils.showShortToast("修改成功")
            RxBus.getDefault().post(RefreshType.BradeLiaSwapModifySuccess)
        } else {
            RxBus.getDefault().post(RefreshType.BradeLiaSwapSuccess)
        }
        dismissAllowingStateLoss()
    }

    /**
     * setNewData replaces the rows, so any earlier selection is dropped.
     */
    override fun onEggDetailLoaded(responseBean: EggDetailResponseBean) {
        adapter.setNewData(responseBean.products?.filter {
            it.id != cabinetProduct?.product_id
        })
    }

    /**
     * Exchange-point products are copied into egg ProductsBean objects so the adapter handles a
     * single row type. A null stock becomes 0, and the cabinet item's own product is filtered out
     * as in onEggDetailLoaded.
     */
    override fun onExchangeDetailLoaded(mMangHeBoxDetailProducts: ExchangePointDetailResponse) {
        var detailResponse = mMangHeBoxDetailProducts.products?.map {
            val eggProductsBean = EggDetailResponseBean.ProductsBean()
            eggProductsBean.id = it.id
            eggProductsBean.image = it.image
            eggProductsBean.name = it.name
            eggProductsBean.exist = it.exist
            eggProductsBean.stock = it.stock ?: 0
            return@map eggProductsBean
        }
        detailResponse = detailResponse?.filter {
            it.id != cabinetProduct?.product_id
        }
        adapter.setNewData(detailResponse)
    }

    /**
     * Several implemented view interfaces supply onError, so Kotlin requires naming one; this
     * picks EggPlayView's version.
     */
    override fun onError(type: Int, error: String?) {
        super<EggPlayView>.onError(type, error)
    }
}
