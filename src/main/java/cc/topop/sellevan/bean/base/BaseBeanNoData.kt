package cc.topop.sellevan.bean.base

import cc.topop.sellevan.bean.responsebean.CouponResponseBean
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.Gson

/**
 * The response envelope of a call that returns no payload. It also holds the notice and prize
 * ("receive") types that any response can bring along.
 */
class BaseBeanNoData {
    var code: Int = 0
    var message: String? = null
    var notices: List<NoticeBean>? = null
    var receives: List<ReceiveBean>? = null

    fun success(): Boolean = code == BaseBean.SUCCESS

    data class NoticeBean(
        var title: String? = null,
        var content: String? = null,
        var image: String? = null,
        var current_limit: String? = null
    )

    data class ReceiveBean(
        var title: String? = null,
        var items: MutableList<ItemBean<Any>>? = null,
        var content: String? = null
    ) {
        data class TypeValueBean(
            var id: Long? = null,
            var name: String? = null,
            var title: String? = null,
            var image: String? = null,
            var description: String? = null
        )

        data class ItemBean<T>(
            var type: Int = 0,
            var value: T? = null,
            // A prize group carries its own prizes; BaseBean lifts such groups out as receives.
            var items: MutableList<ItemBean<Any>>? = null
        ) : MultiItemEntity {

            /**
             * The prize value read as the bean its row reads: a coupon's CouponsBean, the others'
             * name/image/description shape. The value arrives untyped, so it goes through JSON.
             */
            val typeValue: Any?
                get() = value?.let { Gson().fromJson(Gson().toJson(it), if (type == TYPE_COUPON) CouponResponseBean.CouponsBean::class.java else TypeValueBean::class.java) }

            override fun getItemType(): Int = type

            data class TypeGachaBean(
                var id: Int? = null,
                var name: String? = null,
                var image: String? = null,
                var description: String? = null
            )

            data class TypePointBean(
                var id: Long? = null,
                var title: String? = null,
                var image: String? = null,
                var points: Int? = null,
                var description: String? = null
            )

            companion object {
                const val TYPE_GACHA = 1
                const val TYPE_COUPON = 2
                const val TYPE_POINT = 3
                const val TYPE_LUCK = 4
                const val TYPE_FRAGMENT = 5
                const val TYPE_GOLE = 6
                const val TYPE_TOOL = 7
                const val TYPE_EXTRA = 8
                const val TYPE_POWER = 9
            }
        }
    }

    companion object {
        /**
         * Each notice becomes a receive of its own (title only), followed by the receives the
         * response brought; nulls give an empty list.
         */
        fun toReciveBean(notices: List<NoticeBean>?, receives: List<ReceiveBean>?): ArrayList<ReceiveBean> {
            val list = ArrayList<ReceiveBean>()
            notices?.forEach { list.add(ReceiveBean(title = it.title)) }
            receives?.let { list.addAll(it) }
            return list
        }
    }
}
