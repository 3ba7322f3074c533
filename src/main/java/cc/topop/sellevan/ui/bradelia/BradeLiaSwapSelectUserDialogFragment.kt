/*
 * Once the sheet's view is built, it asks the data source for the users who can take the swap and
 * lists them by nickname; a tap on one posts a swap that gives the picked product's cabinet item
 * for that user's deal. The chained setters have to run before the sheet is shown, because
 * initView reads the products and the shop id only once. When the swap succeeds, the sheet opens
 * the result sheet, hands on its completion listener and closes itself. The swapping flag blocks a
 * second request while one is still pending.
 */
package cc.topop.sellevan.ui.bradelia

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.BradeLiaSwapRequest
import cc.topop.sellevan.bean.responsebean.BradeLiaDealUser
import cc.topop.sellevan.bean.responsebean.BradeLiaDetailUserList
import cc.topop.sellevan.bean.responsebean.SwapMachineProduct
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.rx.RxHttpReponseCompat
import cc.topop.sellevan.common.rx.subscriber.ErrorHandlerSubscriber
import io.reactivex.android.schedulers.AndroidSchedulers
import cc.topop.sellevan.ui.base.view.fragment.core.BaseBottomDialogFragment
import cc.topop.sellevan.ui.eggcabinet.model.EggCabinetDataSource
import cc.topop.sellevan.ui.widget.DefaultEmptyView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * The last step of a swap: the users (shops) whose swap offers the wanted product for the picked
 * product; picking one makes the swap and shows its result.
 */
class BradeLiaSwapSelectUserDialogFragment : BaseBottomDialogFragment() {

    override fun getLayout(): Int = R.layout.dialog_fragment_bradelia_swap_select_product

    /**
     * Three quarters of the screen height; for example, a 2000 px screen gives a 1500 px sheet.
     */
    override val windowHeight: Int get() {
        return (DensityUtil.getScreenH(context) * .75).toInt()
    }

    /** The swap type of the page that opened the sheet. */
    private var page: Int = 1
    /**
     * Both products are null until setSwapProducts runs, and any id read from them through ?. is
     * then sent as null.
     */
    private var swapInProduct: SwapMachineProduct? = null
    private var swapOutProduct: SwapMachineProduct? = null
    /**
     * An optional filter that is passed on to the swap-user lookup.
     */
    private var shopId: Long? = null

    /**
     * Returns this, so the setters can be chained when the sheet is built.
     */
    fun setPage(page: Int): BradeLiaSwapSelectUserDialogFragment {
        this.page = page
        return this
    }

    /** [swapIn] is the wanted product, [swapOut] the user's own product given for it. */
    fun setSwapProducts(swapIn: SwapMachineProduct?, swapOut: SwapMachineProduct): BradeLiaSwapSelectUserDialogFragment {
        this.swapInProduct = swapIn
        this.swapOutProduct = swapOut
        return this
    }

    fun setShopId(shopId: Long?): BradeLiaSwapSelectUserDialogFragment {
        this.shopId = shopId
        return this
    }

    /**
     * Each sheet instance makes its own data source for both of its requests.
     */
    private val model = EggCabinetDataSource()

    /** Whether a swap request is in flight. */
    private var swapping = false

    /**
     * Each row uses the platform's one-line list item and shows only the user's nickname.
     */
    private val adapter = object : BaseQuickAdapter<BradeLiaDealUser, BaseViewHolder>(android.R.layout.simple_list_item_1) {
        override fun convert(helper: BaseViewHolder, item: BradeLiaDealUser) {
            helper.setText(android.R.id.text1, item.user?.nickname)
        }
    }

    override fun initView() {
        val emptyView = mContentView.findViewById<DefaultEmptyView>(R.id.gv_empty)
        val gvProductName = mContentView.findViewById<TextView>(R.id.gv_product_name)
        val ivWantSwapIn = mContentView.findViewById<ImageView>(R.id.iv_want_swap_in)
        gvProductName?.text = swapOutProduct?.product_name
        ivWantSwapIn?.let { LoadImageUtils.loadImage(it, swapInProduct?.image) }
        // The empty view starts out visible and stays that way until a non-empty user list
        // arrives, and also when the lookup fails.
        emptyView?.visibility = View.VISIBLE
        mContentView.findViewById<ImageView>(R.id.iv_bradelia_close)?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        val rvUsers = mContentView.findViewById<RecyclerView>(R.id.rv_out_data)
        rvUsers?.layoutManager = LinearLayoutManager(context)
        rvUsers?.adapter = adapter
        // A null item at the tapped position ends the click without sending a request.
        adapter.setOnItemClickListener { _, _, position -> swapWith(adapter.getItem(position) ?: return@setOnItemClickListener) }
        // The wanted product id, the own product's cabinet id and the shop filter select the
        // users; errors go to ErrorHandlerSubscriber and leave the list unchanged.
        model.getSwapUsers(swapInProduct?.product_id, swapOutProduct?.cabinet_id, shopId)
            .compose(RxHttpReponseCompat.compatResultApplication<BradeLiaDetailUserList>())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandlerSubscriber<BradeLiaDetailUserList>(requireContext()) {
                override fun onNext(t: BradeLiaDetailUserList) {
                    // The empty view is shown for an empty list and hidden when there is at least
                    // one user.
                    emptyView?.visibility = if (t.users.isEmpty()) View.VISIBLE else View.GONE
                    adapter.setNewData(t.users)
                }
            })
    }

    /** Gives the picked product (its cabinet item) for the [user]'s swap (deal_id, a cabinet item), then shows what came in. */
    private fun swapWith(user: BradeLiaDealUser) {
        // A tap while a swap is pending is ignored.
        if (swapping) return
        swapping = true
        // The request carries the own cabinet item and a one-element list holding the chosen
        // user's deal_id. The flag is reset only on error; on success the sheet closes, so the
        // flag does not need resetting.
        model.tradeSwap(BradeLiaSwapRequest(swapOutProduct?.cabinet_id, listOf(user.deal_id)))
            .compose(RxHttpReponseCompat.compatResultApplication<Any>())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { swapping = false }
            .subscribe(object : ErrorHandlerSubscriber<Any>(requireContext()) {
                override fun onNext(t: Any) {
                    // The result sheet shows the wanted product, and the forwarded listener lets
                    // the screen behind refresh once that sheet finishes.
                    val result = BradeLiaSwapResultDialogFragment().withSwapProduct(swapInProduct)
                    mOnDialogCompleteOptionListener?.let { result.setOnDialogCompleteOptionListener(it) }
                    result.showBottomDialogFragment(activity)
                    // The sheet closes only after the result sheet is shown; state loss is allowed
                    // in case the activity has already saved its state.
                    dismissAllowingStateLoss()
                }
            })
    }
}
