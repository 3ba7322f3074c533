/*
 * Exposes order-related API calls for the order screens. Each method passes an mApiService call
 * and its result LiveData to requestNet, always with the same true flag. Callers observe the five
 * LiveData fields to receive order lists, cancel and pay results, and logistics details.
 */
package cc.topop.sellevan.ui.mine.order.model

import androidx.lifecycle.MutableLiveData
import cc.topop.sellevan.bean.base.BaseBeanNoData
import cc.topop.sellevan.bean.responsebean.LogisticResponseBean
import cc.topop.sellevan.bean.responsebean.MineOrderResponseBean
import cc.topop.sellevan.bean.responsebean.PayOrderResponse
import cc.topop.sellevan.ui.base.model.NewBaseViewModel

class MineOrderViewModel : NewBaseViewModel() {

    val mineOrderListRes = MutableLiveData<MineOrderResponseBean>()
    val moreMineOrderListRes = MutableLiveData<MineOrderResponseBean>()
    val cancelOrderRes = MutableLiveData<BaseBeanNoData>()
    val payOrderRes = MutableLiveData<PayOrderResponse>()
    val orderExpressDetailRes = MutableLiveData<LogisticResponseBean>()

    /**
     * A cursor of 0 is a first load and posts to mineOrderListRes. Any other cursor, such as 20,
     * posts to moreMineOrderListRes, so observers get first pages and follow-up pages on separate
     * streams.
     */
    fun getMineOrderList(status: Int, cursor: Int) {
        requestNet(
            true,
            { mApiService.getOrders(status, cursor) },
            if (cursor == 0) mineOrderListRes else moreMineOrderListRes
        )
    }

    fun getOrderExpressDetail(logisticNo: Long) {
        requestNet(
            true,
            { mApiService.getOrderExpress(logisticNo) },
            orderExpressDetailRes
        )
    }

    fun toCancelOrder(orderId: Int) {
        requestNet(
            true,
            { mApiService.cancelOrder(orderId) },
            cancelOrderRes
        )
    }

    fun toPayOrder(orderId: Long) {
        requestNet(
            true,
            { mApiService.payOrder(orderId) },
            payOrderRes
        )
    }


}
