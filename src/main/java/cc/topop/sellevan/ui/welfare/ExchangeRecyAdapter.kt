/*
 * Binds WelfareListBean items to exchange list rows and opens a detail screen when an open,
 * unfinished item is tapped. convert fills each row with either a coupon block or a product image,
 * plus a status label, a name and a price view. getVisiblePagers reads the pager field of the rows
 * on screen. updateGoods swaps changed items into the list by id and refreshes only those rows.
 */
package cc.topop.sellevan.ui.welfare

import android.view.View
import android.widget.ImageView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.WelfareListResponse.WelfareListBean
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.RecycleViewManagerUtils
import cc.topop.sellevan.common.utils.TimeUtils
import cc.topop.sellevan.ui.widget.ExPointMoneyView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ExchangeRecyAdapter : BaseQuickAdapter<WelfareListBean, BaseViewHolder>(R.layout.item_welfare_exchangelist) {
    companion object {

        /**
         * 点击已开放且未结束的商品时跳转到对应详情页
         */
        @JvmStatic
        fun handleItemClick(
            adapter: ExchangeRecyAdapter,
            rvAdapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            val bean = rvAdapter.data[position] as WelfareListBean
            // Items that are not yet open or are already closed ignore the tap, and coupons and
            // goods open different screens.
            if (bean.isOpen && !bean.isClose) {
                if (bean.isCoupon) {
                    DIntent.showExCouponDetailActivity(adapter.mContext, bean.id)
                } else {
                    DIntent.showExProductDetailActivity(
                        adapter.mContext,
                        bean.id,
                        bean.goods_type,
                        0
                    )
                }
            }
        }
    }

    init {
        setOnItemClickListener { adapter, view, position ->
            handleItemClick(this, adapter, view, position)
        }
    }


    override fun convert(helper: BaseViewHolder, item: WelfareListBean) {
        // Each flag pairs a view with the case whose content is filled below: the status label
        // with the three status conditions, the coupon block with coupons, and the image with
        // other goods.
        helper.setGone(
            R.id.goodStatus,
            item.isClose || !item.isOpen || item.isSaledFinished
        )
            .setGone(R.id.couponLayout,item.isCoupon)
            .setGone(R.id.goodImg,!item.isCoupon)
        if (item.isClose) {
            helper.setText(R.id.goodStatus, "已结束")
        }
        if (!item.isOpen) {
            helper.setText(R.id.goodStatus,"兑换时间\n${TimeUtils.getYearMonthDayHourMinTimeBySecond(item.open_time.toLong())}")
        }
        // The checks are not exclusive, so a later match overwrites an earlier text; for example,
        // a closed, sold-out item reads 已售罄, not 已结束.
        if (item.isSaledFinished) {
            helper.setText(R.id.goodStatus, "已售罄")
        }
        if (!item.isCoupon) {
            LoadImageUtils.loadImage(helper.getView<ImageView>(R.id.goodImg), item.image)
        }else{
            helper.setText(R.id.couponNum,item.goods_detail.getConponName())
            helper.setText(R.id.couponDesc,item.goods_detail.getCouponDesc())
                .setText(R.id.couponType,item.goods_detail.getCouponTypeDesc())
                .setGone(R.id.couponflag,!(item.goods_detail.isFreeCoupon() || item.goods_detail.isZheKou()))
                .setGone(R.id.couponlable,item.goods_detail.isZheKou())
        }
        helper.setText(R.id.goodName, item.goods_name)
        helper.getView<ExPointMoneyView>(R.id.goodMoneyView).setData(item.points, item.gold, item.luck, 0, false)
    }

    /**
     * 获取可见项的页码
     * @return 可见页码列表
     */
    fun getVisiblePagers(): List<Int> {
        val utils = RecycleViewManagerUtils()
        val recyclerView = recyclerView
        val positions = utils.getVisibleFirstAndLastPosition(recyclerView)
        val pagers = mutableListOf<Int>()
        // The range is inclusive. runCatching skips positions outside data, and the i >= 0 check
        // skips negative positions. Repeated pager values are kept, so rows 3 to 5 that are all on
        // pager 1 give [1, 1, 1].
        for (i in positions.first.toInt()..positions.second.toInt()) {
            runCatching {
                if (i >=0 ) {
                    pagers.add(data[i].pager)
                }
            }
        }
        return pagers.toList()
    }

    /**
     * 根据id找到对应item并更新数据
     */
    fun updateGoods(goods:ArrayList<WelfareListBean>){
        goods.forEach {
            //找到需要更新的item的index
            val index =  data.indexOfFirst { lit -> lit.id == it.id }
            if(index != -1){
                // Adapter positions count header rows, so with one header a match at data index 2
                // is refreshed at position 3.
                data[index] = it
                //更新
                notifyItemRangeChanged(index + headerLayoutCount,1)
            }
        }
    }
}
