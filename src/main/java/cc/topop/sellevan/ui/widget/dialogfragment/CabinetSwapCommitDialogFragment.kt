/*
 * Shows a bottom dialog that confirms either publishing or modifying a swap for one cabinet
 * product. Before the dialog is shown, the chained setters store the product, the selected
 * wish-list items and the modify flag. initView reads all three, so they must be set first.
 * initView wires the views, builds the presenter, picks the title and button text by mode, and
 * requests the swap detail. The presenter then calls back here: the detail callback fills in the
 * cost and description, and the success callback shows a toast, posts a RefreshType on the FlowBus
 * "OQS_CABINET_EVENT" channel and dismisses the dialog.
 */
package cc.topop.sellevan.ui.widget.dialogfragment

import android.text.style.AbsoluteSizeSpan
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.BradeLiaSwapRequest
import cc.topop.sellevan.bean.local.enumtype.RefreshType
import cc.topop.sellevan.bean.responsebean.CabinetDetailProduct
import cc.topop.sellevan.bean.responsebean.EggDetailResponseBean
import cc.topop.sellevan.bean.responsebean.SwapDetailResponse
import cc.topop.sellevan.common.mvi_core.FlowBus
import cc.topop.sellevan.common.utils.GachaSpannableStringBuilder
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.ui.base.view.fragment.core.BaseBottomDialogFragment
import cc.topop.sellevan.ui.eggcabinet.presenter.BradeLiaSwapPresenterImpl

import kotlinx.coroutines.launch

import cc.topop.sellevan.ui.eggcabinet.contract.BradeLiaSwapPresenter
import cc.topop.sellevan.ui.eggcabinet.contract.BradeLiaSwapView

import cc.topop.sellevan.ui.eggcabinet.model.EggCabinetDataSource

class CabinetSwapCommitDialogFragment : BaseBottomDialogFragment(), BradeLiaSwapView {

    /**
     * Assigned in initView. As a lateinit property, reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mPresenter: BradeLiaSwapPresenter
    var mCostView: TextView? = null
    var mDescView: TextView? = null
    var mDescTogo: TextView? = null
    var mProductBean: CabinetDetailProduct? = null
    var mSelectList: List<EggDetailResponseBean.ProductsBean>? = null
    /**
     * Nullable, and only true selects modify mode. Both null and false behave as publish
     * throughout this class.
     */
    var isModifySwap: Boolean? = null

    override fun initView() {
        val mBtnConfirm: TextView? =
            mContentView.findViewById(R.id.tv_cabinet_swap_commit_dialog_commit)
        val mBtnClose: ImageView? =
            mContentView.findViewById(R.id.iv_cabinet_swap_commit_dialog_close)
        mCostView = mContentView.findViewById(R.id.tv_cabinet_swap_commit_cash_unit)
        mDescView = mContentView.findViewById(R.id.tv_cabinet_swap_commit_dialog_content)
        mDescTogo = mContentView.findViewById(R.id.tv_desc_to_go)
        mPresenter = BradeLiaSwapPresenterImpl(this, EggCabinetDataSource())

        if (mBtnClose != null) {
            mBtnClose.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
        val mTitle: TextView? =
            mContentView.findViewById(R.id.tv_cabinet_swap_commit_dialog_title)
        if (isModifySwap ==  true){
            mTitle?.text = "确认修改交换"
            mBtnConfirm?.text = "确认修改"
        }else{
            mTitle?.text = "确认发布交换"
            mBtnConfirm?.text = "确认发布"
        }
        if (mBtnConfirm != null) {
            mBtnConfirm.setOnClickListener {
                TLog.d("cabinet_request","cabinet_id = ${mProductBean?.id} , wish_list = ${mSelectList?.map {
                    it.id
                }.toString()}")
                if (isModifySwap == true){
                    // In modify mode, nothing is sent unless the product and its id are both
                    // non-null. The publish branch below sends even when the id or the list is
                    // null.
                    mProductBean?.let { bean ->
                        bean.id?.let { _ ->
                            mPresenter.modifyBradeLiaSwapCabinet(  BradeLiaSwapRequest(mProductBean?.id,mSelectList?.map { it.id }))
                        }
                    }
                }else{
                    mPresenter.postBradeLiaSwapCabinet(  BradeLiaSwapRequest(mProductBean?.id,mSelectList?.map { it.id }))
                }

            }
        }

        // The detail is requested on every view init. A missing product id falls back to 0L.
        mPresenter.getBradeLiaSwapCabinetDetail(mProductBean?.id ?: 0L)

        // Intercept clicks on the content view
        mContentView?.setOnClickListener {

        }
    }

    override fun getLayout(): Int {
        return R.layout.dialog_fragment_cabinet_swap_commit
    }

    /**
     * Each setter returns this so calls can be chained before showing the dialog.
     */
    fun setProductData(mProductBean: CabinetDetailProduct?): CabinetSwapCommitDialogFragment {
        this.mProductBean = mProductBean
        return this
    }

    fun setModifySwapEnable(isModifySwap : Boolean?): CabinetSwapCommitDialogFragment {
        this.isModifySwap = isModifySwap
        return this
    }

    /**
     * Keeps the list reference. The items are mapped to ids only when confirm is tapped.
     */
    fun setSelectData(filter: List<EggDetailResponseBean.ProductsBean>): CabinetSwapCommitDialogFragment {
        mSelectList = filter
        return this
    }

    override fun onBradeLiaSwapCabinetDetailSuccess(mSwapDetailResponse: SwapDetailResponse) {
        // Posting to the content view defers the view updates to its message queue, so they run on
        // the UI thread.
        mContentView?.post {
            // In modify mode the cost always reads 0. Example: publishing with use_point 30 gives
            // "30 小饼干", with only "30" enlarged to the 18sp size.
            val cost = if (isModifySwap == true) "0" else mSwapDetailResponse.use_point.toString()
            val costString = cost + " 小饼干"
            mCostView?.text  = GachaSpannableStringBuilder(costString).setSpan(
                AbsoluteSizeSpan(resources.getDimension(R.dimen.textsize_18sp).toInt()),
                cost
            ).build()
            mDescView?.text = mSwapDetailResponse.description.toString()
            // The link listener is attached only once the detail arrives. Until then, and whenever
            // href is null, tapping does nothing.
            mDescTogo?.setOnClickListener {
                mSwapDetailResponse.href?.let { href ->
                    RouterUtils.startActivity(context!!, href)
                }
            }
        }

    }

    override fun onBradeLiaSwapCabinetSuccess() {
        // The same branch picks both the toast text and the refresh event, so listeners can tell a
        // modify from a publish.
        val type = if (isModifySwap == true) {
            ToastUtils.showShortToast("修改成功")
            RefreshType.BradeLiaSwapModifySuccess
        } else {
            ToastUtils.showShortToast("发布成功")
            RefreshType.BradeLiaSwapSuccess
        }
        // The post runs in a coroutine. dismissAllowingStateLoss is called as soon as launch
        // returns, without waiting for the post to finish.
        lifecycleScope.launch {
            FlowBus.with<RefreshType>("OQS_CABINET_EVENT").post(type)

        }
        dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
