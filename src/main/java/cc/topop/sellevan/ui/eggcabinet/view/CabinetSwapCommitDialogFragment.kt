/*
 * Bottom dialog for confirming a swap of a cabinet product against a wish list. The caller sets
 * the modify flag, the product and the wish list through the chaining with-methods before the
 * dialog is shown, because initView reads them. initView builds a SwapPresenterImpl, sets the
 * titles, wires the buttons and asks the presenter for the swap detail. The presenter then calls
 * back onSwapDetailLoaded to fill the cost, description and link. Confirming calls either
 * modifySwap or publishSwap, and onSwapSuccess posts a RefreshType event on RxBus and closes the
 * dialog.
 */
package cc.topop.sellevan.ui.eggcabinet.view

import android.text.style.AbsoluteSizeSpan
import android.widget.ImageView
import android.widget.TextView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.BradeLiaSwapRequest
import cc.topop.sellevan.bean.local.enumtype.RefreshType
import cc.topop.sellevan.bean.responsebean.CabinetDetailProduct
import cc.topop.sellevan.bean.responsebean.EggDetailResponseBean
import cc.topop.sellevan.bean.responsebean.SwapDetailResponse
import cc.topop.sellevan.common.rx.RxBus
import cc.topop.sellevan.common.utils.GachaSpannableStringBuilder
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.ui.base.view.fragment.core.BaseBottomDialogFragment
import cc.topop.sellevan.ui.bradelia.contract.SwapPresenter
import cc.topop.sellevan.ui.bradelia.contract.SwapView
import cc.topop.sellevan.ui.bradelia.model.SwapModel
import cc.topop.sellevan.ui.bradelia.presenter.SwapPresenterImpl

class CabinetSwapCommitDialogFragment : BaseBottomDialogFragment(), SwapView {
    /**
     * Created in initView, so the presenter calls must not be made before the view is set up.
     */
    lateinit var mPresenter: SwapPresenter
    var wishList: List<EggDetailResponseBean.ProductsBean>? = null
    var cabinetProduct: CabinetDetailProduct? = null
    var cashUnitView: TextView? = null
    var contentView: TextView? = null
    /**
     * Null is handled like false: only a true value selects the modify texts, calls and events.
     */
    var modifyFlag: Boolean? = null
    var descToGoView: TextView? = null

    fun withModifyFlag(modifyFlag: Boolean?): CabinetSwapCommitDialogFragment {
        this.modifyFlag = modifyFlag
        return this
    }

    fun withCabinetProduct(cabinetProduct: CabinetDetailProduct?): CabinetSwapCommitDialogFragment {
        this.cabinetProduct = cabinetProduct
        return this
    }

    fun withWishList(filter: List<EggDetailResponseBean.ProductsBean>): CabinetSwapCommitDialogFragment {
        wishList = filter
        return this
    }

    /**
     * Picks the toast and RxBus event by modifyFlag, so listeners can tell a modification from a
     * new publish, then closes the dialog even if state was saved.
     */
    override fun onSwapSuccess() {
        if (modifyFlag == true) {
            ToastUtils.showShortToast("修改成功")
            RxBus.getDefault()?.post(RefreshType.BradeLiaSwapModifySuccess)
        } else {
            ToastUtils.showShortToast("发布成功")
            RxBus.getDefault()?.post(RefreshType.BradeLiaSwapSuccess)
        }
        dismissAllowingStateLoss()
    }

    override fun onSwapDetailLoaded(mSwapDetailResponse: SwapDetailResponse) {
        // The updates are posted to the content view, so they run on its UI thread; if
        // mContentView is null, nothing is shown.
        mContentView?.post {
            // A modification always shows a cost of 0. Otherwise use_point is used, so 5 gives "5
            // 小饼干", with the size span set on the text "5" at the 18sp dimension.
            val unit = if (modifyFlag == true) "0" else mSwapDetailResponse.use_point.toString()
            cashUnitView?.text = GachaSpannableStringBuilder("$unit 小饼干")
                .setSpan(AbsoluteSizeSpan(resources.getDimension(R.dimen.textsize_18sp).toInt()), unit)
                .build()
            contentView?.text = "${mSwapDetailResponse.getDescription()}"
            descToGoView?.setOnClickListener {
                // The link is opened only when href is non-null; otherwise the click does nothing.
                mSwapDetailResponse.href?.let {
                    RouterUtils.startActivity(context, it)
                }
            }
        }
    }

    override fun initView() {
        val confirmView = mContentView.findViewById<TextView>(R.id.tv_cabinet_swap_commit_dialog_commit)
        val closeView = mContentView.findViewById<ImageView>(R.id.iv_cabinet_swap_commit_dialog_close)
        cashUnitView = mContentView.findViewById(R.id.tv_cabinet_swap_commit_cash_unit)
        contentView = mContentView.findViewById(R.id.tv_cabinet_swap_commit_dialog_content)
        descToGoView = mContentView.findViewById(R.id.tv_desc_to_go)
        // The presenter receives this fragment as its view, which is how the onSwap callbacks
        // arrive here.
        mPresenter = SwapPresenterImpl(this, SwapModel())

        closeView?.setOnClickListener { dismissAllowingStateLoss() }
        val title = mContentView.findViewById<TextView>(R.id.tv_cabinet_swap_commit_dialog_title)
        if (modifyFlag == true) {
            title?.text = "确认修改交换"
            confirmView?.text = "确认修改"
        } else {
            title?.text = "确认发布交换"
            confirmView?.text = "确认发布"
        }

        confirmView?.setOnClickListener {

            TLog.d(
                "cabinet_request",
                "cabinet_id = ${cabinetProduct?.id} , wish_list = ${wishList?.map { it.id }?.toString()}"
            )
            if (modifyFlag == true) {
                // In modify mode the request is sent only when the product has an id; a null id
                // makes the click do nothing.
                cabinetProduct?.id?.let { flea_market_id ->
                    mPresenter.modifySwap(
                        BradeLiaSwapRequest(
                            cabinetProduct?.id,
                            wishList?.map { it.id })
                    )
                }
            } else {
                // Publishing sends the request even when the product or its id is null.
                mPresenter.publishSwap(BradeLiaSwapRequest(cabinetProduct?.id, wishList?.map { it.id }))
            }
        }
        // A missing product id is sent to the presenter as 0L.
        mPresenter.loadSwapDetail(cabinetProduct?.id ?: 0L)

        // Swallow clicks on the content area
        mContentView?.setOnClickListener { }
    }

    override fun getLayout(): Int = R.layout.dialog_fragment_cabinet_swap_commit

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
