/*
 * Shows the user's coupons on three ViewPager2 tabs: all, common and exclusive. Every tab is fed
 * from the same getMineCoupons response. initView builds the three fragments before setupTabs puts
 * them in a fixed order. The observer then matches each fragment's list index to the tab view at
 * the same index. Any refresh, from a fragment or from onResume, reloads the whole list, and each
 * response resets all three tab labels and fragment lists.
 */
package cc.topop.sellevan.ui.mine.mecoupon.view

import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.view.get
import cc.topop.sellevan.R
import cc.topop.sellevan.common.ext.addOqsTextView
import cc.topop.sellevan.common.ext.bindCommonAdapter
import cc.topop.sellevan.databinding.ActivityMeCouponBinding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.mine.mecoupon.model.CouponViewModel
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import app.coupon.wrapper.CouponWrapper

@QAPMInstrumented
/**
 * 我的优惠券
 */
class MeCouponActivity(@LayoutRes private val layoutId: Int = R.layout.activity_me_coupon) : NewBaseVMActivity<CouponViewModel, ActivityMeCouponBinding>() {
    override fun getLayoutId(): Int {
        return layoutId
    }
    /**
     * Assigned only in initView; reading any of these three before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mDefaltFragment: MeCouponFragment
    lateinit var mCommonFragment: MeCouponFragment
    lateinit var mExclusiveFragment: MeCouponFragment
    /**
     * Order must match the titles and tab views, because registerObserver picks both the filter
     * and the tab label by index.
     */
    private val fragments = ArrayList<MeCouponFragment>()
    private val couponFilter = CouponWrapper()
    override fun initView() {
        mDefaltFragment = MeCouponFragment()
        mDefaltFragment.pageIndex = 0
        // Every page's refresher ignores its index and reloads all coupons, since one response
        // fills all three tabs.
        mDefaltFragment.pageRefresher = (object :FragmentRefreshListener{
            override fun refresh(index: Int) {
                loadCoupons()
            }
        })
        mCommonFragment = MeCouponFragment()
        mCommonFragment.pageIndex = 1
        mCommonFragment.pageRefresher = (object :FragmentRefreshListener{
            override fun refresh(index: Int) {
                loadCoupons()
            }
        })
        mExclusiveFragment = MeCouponFragment()
        mExclusiveFragment.pageIndex = 2
        mExclusiveFragment.pageRefresher = (object :FragmentRefreshListener{
            override fun refresh(index: Int) {
                loadCoupons()
            }
        })
        setupTabs()
    }

    private fun setupTabs() {
        val titles = ArrayList<String>()
        // "(-)" stays as a placeholder until the first response replaces it with a count.
        titles.add("全部(-)")
        titles.add("通用优惠券(-)")
        titles.add("专属优惠券(-)")
        fragments.add(mDefaltFragment)
        fragments.add(mCommonFragment)
        fragments.add(mExclusiveFragment)
        // A limit of 3 matches the page count, so no page is torn down while switching tabs.
        mBinding().vpContent.setOffscreenPageLimit(titles.size)
        mBinding().vpContent.bindCommonAdapter(this, fragments)
        // Tab views are created here in title order, and registerObserver reads them back by
        // position as TextViews.
        mBinding().couponTopTabLayout.addOqsTextView(this, titles)
        ViewPager2Delegate.install(mBinding().vpContent, mBinding().couponTopTabLayout)
    }

    private fun loadCoupons() {
        mModel().getMineCoupons()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so coupons used on another screen are reflected when returning.
        loadCoupons()
    }

    override fun registerObserver() {
        // A response with null coupons gives "全部(0)" and a null list for the first tab. A response
        // with 5 coupons labels it "全部(5)", while the other two counts come from what the filters
        // return.
        mModel().mineCouponListRes.observe(this) {
            val couponAll = it.coupons
            val couponCommon = couponFilter.excludeExclusiveAndLimit(it)
            val couponExclusive = couponFilter.filterExclusiveCoupons(it)
            fragments.forEachIndexed { index, fragment ->
                val tabCouponItem = mBinding().couponTopTabLayout[index] as TextView
                when (index) {
                    0->{
                        tabCouponItem.text = "全部(${couponAll?.size?:0})"
                        fragment.coupons = couponAll
                    }

                    1->{
                        tabCouponItem.text = "通用优惠券(${couponCommon?.size?:0})"
                        fragment.coupons = couponCommon
                    }
                    2->{
                        tabCouponItem.text = "专属优惠券(${couponExclusive?.size?:0})"
                        fragment.coupons = couponExclusive
                    }

                }
                // Called after coupons is assigned, so each fragment redraws with its new list.
                fragment.updateList()
            }
        }
    }
    override fun titleInit() {
        initTitle(title = "优惠券")
    }
}
