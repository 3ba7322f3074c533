/*
 * Shows a list of coupons that the owner puts into coupons, with pull-to-refresh that asks
 * pageRefresher to reload. initView sets up the list, the divider and the refresh handling, and
 * shows any coupons already assigned. Coupons assigned after that appear only when the owner calls
 * updateList, which also stops the refresh spinner.
 */
package cc.topop.sellevan.ui.mine.mecoupon.view

import androidx.recyclerview.widget.LinearLayoutManager
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.CouponResponseBean
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.databinding.FragmentMeCouponBinding
import cc.topop.sellevan.ui.base.view.fragment.core.NewBaseVmFragment
import cc.topop.sellevan.ui.mine.mecoupon.adapter.MeCouponAdapter
import cc.topop.sellevan.ui.mine.mecoupon.model.CouponViewModel
import cc.topop.sellevan.ui.widget.DefaultEmptyView

public class MeCouponFragment(private val layoutId: Int = R.layout.fragment_me_coupon) :
    NewBaseVmFragment<CouponViewModel, FragmentMeCouponBinding>() {

    /**
     * Passed unchanged to pageRefresher on each pull; this class never changes it, so the owner
     * must set it.
     */
    var pageIndex: Int = 0

    public val adapter: MeCouponAdapter = MeCouponAdapter()

    /**
     * initView and updateList read this value; setting it alone does not redraw the list.
     */
    public var coupons: List<CouponResponseBean.CouponsBean>? = null

    public var pageRefresher: FragmentRefreshListener? = null
    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initData(mViewModel: CouponViewModel) {
    }

    override fun initView(mViewBinding: FragmentMeCouponBinding) {
        mViewBinding.recyData.layoutManager = LinearLayoutManager(context)
        mViewBinding.recyData.adapter = adapter
        mViewBinding.recyData.addItemDecoration(
            GridItemDecoration.Builder(context)
                .size(resources.getDimension(R.dimen.dp_10).toInt())
                .color(resources.getColor(R.color.gacha_interal_line))
                .setDrawFirstTopLine(true)
                .build()
        )

        // Load-more is turned off, so new data arrives only through refresh and updateList.
        mViewBinding.swipeRefreshLayout.setEnableLoadMore(false)
        // Pull-to-refresh asks the owner to reload the current page
        mViewBinding.swipeRefreshLayout.setOnRefreshListener { pageRefresher?.refresh(pageIndex) }
        coupons?.let {
            adapter.setNewData(it)
        }
        adapter.setEmptyView(DefaultEmptyView(requireContext()))
    }

    public fun updateList(){
        adapter.setNewData(coupons)
        // If there is no binding, because the view was never created or was destroyed, the spinner
        // is left alone, but the adapter data is still replaced.
        binding?.swipeRefreshLayout?.finishRefresh()
    }
}
