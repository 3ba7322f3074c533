/*
 * Lets the user pick one coupon for an order. A sticky "select_coupon" event supplies the order
 * type and condition, then triggers loading the user's coupons. CouponWrapper splits the loaded
 * list into usable and unusable groups, and the list shows each group under a tip header. Tapping
 * an enabled coupon posts it on "select_coupon_result", and back or "不使用" posts null there; either
 * way the screen then closes.
 */
package cc.topop.sellevan.ui.mine.mecoupon.view

import androidx.recyclerview.widget.LinearLayoutManager
import app.coupon.wrapper.CouponWrapper
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.SelectCouponEvent
import cc.topop.sellevan.bean.responsebean.CouponCondition
import cc.topop.sellevan.bean.responsebean.CouponResponseBean
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.databinding.ItemActivityMeCouponSelectBinding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.mine.mecoupon.adapter.MeCouponAdapter
import cc.topop.sellevan.ui.mine.mecoupon.model.CouponViewModel
import cc.topop.sellevan.ui.widget.DefaultEmptyView
import com.jeremyliao.liveeventbus.LiveEventBus
import coupon.CouponClickListener
import coupon.CouponTip
import com.chad.library.adapter.base.entity.MultiItemEntity

public class MeCouponSelectActivity(private val layoutId: Int = R.layout.item_activity_me_coupon_select) :
    NewBaseVMActivity<CouponViewModel, ItemActivityMeCouponSelectBinding>() {

    /**
     * Set from the sticky event. "yifan" and "gahca" select their own partitions; any other value,
     * including this default, falls to the machine partition.
     */
    private var selectType: String? = ""

    private val adapter = MeCouponAdapter()

    /**
     * Stays null until the sticky event arrives, and while it is null showGroupedCoupons draws
     * nothing.
     */
    var couponCondition: CouponCondition? = null

    companion object {
        val keyCondition = "condition"

        val keyResult = "result"

        val keyFromYifan = "fromYifan"

        val keyFromGacha = "fromGacha"

        public val requestCode: Int = 100
    }


    override fun getLayoutId() = layoutId

    override fun initView() {
        // A refresh fetches the whole list again; the observer stops the spinner when the data
        // arrives.
        mBinding().swipeRefreshLayout.setOnRefreshListener {
            mModel().getMineCoupons()
        }
        mBinding().swipeRefreshLayout.setEnableLoadMore(false)
        initList()
    }

    private fun initList() {
        adapter.tipVisible = true
        adapter.mCouponClickListener = object : CouponClickListener {
            override fun onCouponClick(bean: CouponResponseBean.CouponsBean?) {
                bean?.let {
                    // A null coupon, or one whose enable is not true, is ignored and the screen
                    // stays open.
                    if (it.enable == true) {
                        // The result is posted before finish() so that listeners on
                        // "select_coupon_result" receive the chosen coupon.
                        LiveEventBus.get<SelectCouponEvent>("select_coupon_result").post(SelectCouponEvent("result", it, null))
                        finish()
                    }
                }
            }
        }

        this.mBinding().recyData.layoutManager = LinearLayoutManager(this)
        this.mBinding().recyData.adapter = adapter

        this.mBinding().recyData.addItemDecoration(
            GridItemDecoration.Builder(this).size(
                resources.getDimension(R.dimen.gacha_interval_medium).toInt()
            ).color(resources.getColor(R.color.gacha_interal_line))
                .setDrawFirstTopLine(true).build()
        )
        adapter.setEmptyView(DefaultEmptyView(this).showText("暂无可用优惠券"))
    }

    override fun registerObserver() {
        mModel().mineCouponListRes.observe(this) {
            // The spinner is stopped for every response, whether a refresh or the event started
            // the load.
            this.mBinding().swipeRefreshLayout.finishRefresh()
            showGroupedCoupons(it!!)
        }

        // Sticky, so an event posted before this activity started is still delivered. Each event
        // replaces the type and condition and reloads the coupons.
        LiveEventBus.get<SelectCouponEvent>("select_coupon").observeSticky(this) { event ->
            selectType = event.type
            couponCondition = event.couponCondition
            mModel().getMineCoupons()
        }
    }

    public fun showGroupedCoupons(responseBean: CouponResponseBean) {
        // Without a condition the response is dropped and the list keeps its earlier contents.
        if (couponCondition != null) {
            // Split the coupons into usable and unusable ones for the selected order type
            val couponPair = when (selectType) {
                "yifan" -> {
                    CouponWrapper().partitionYifanCoupons(responseBean, couponCondition!!)
                }

                "gahca" -> {
                    CouponWrapper().partitionGachaCoupons(responseBean, couponCondition!!)
                }

                else -> {
                    CouponWrapper().partitionMachineCoupons(responseBean, couponCondition!!)
                }
            }
            // Example: 2 usable and 1 unusable coupon give [usable tip, c1, c2, unusable tip, c3].
            // An empty or null group adds neither a tip nor items, so when both are empty the
            // empty view is shown.
            adapter.setNewData(mutableListOf<MultiItemEntity>().apply {
                couponPair.first?.let {
                    if (it.isNotEmpty()) {
                        add(CouponTip("可用优惠券"))
                        addAll(it)
                    }
                }
                couponPair.second?.let {
                    if (it.isNotEmpty()) {
                        add(CouponTip("不可用优惠券"))
                        addAll(it)
                    }
                }
            })
        }
    }

    override fun titleInit() {
        // Back and "不使用" both hand back no coupon.
        val useNone = {
            LiveEventBus.get<SelectCouponEvent>("select_coupon_result").post(SelectCouponEvent("result", null, null))
            finish()
        }
        initTitle(
            title = "选择优惠券",
            rightText = "不使用",
            backAction = useNone,
            rightClick = useNone
        )
    }

}
