package cc.topop.sellevan.bean.responsebean

import cc.topop.sellevan.bean.local.enumtype.RarityType

data class EggDetailResponseBean(
    var machine: Machine? = null,
    var products: MutableList<ProductsBean>? = null,
    var mLocalMachines: MutableList<LocalMachine>? = null,
    var machine_float_icon: FloatIcon? = null
) {
    /** Images of every product, in list order, for the buy page gallery. */
    val machineBuyProductImgList: List<String>?
        get() = products?.mapNotNull { it.image }

    /** True when some product of the machine is sold as a preorder. */
    fun isPreOrder(): Boolean = products?.any { it.isPreOrder() } == true

    /** True when every product of the machine is sold as a preorder. */
    fun isPreAllOrder(): Boolean = !products.isNullOrEmpty() && products!!.all { it.isPreOrder() }

    class ProductsBean {
        var id: Long = 0L
        var name: String? = null
        var image: String? = null
        var level_name: String = ""
        var level_color: String = ""
        var level_transparency_rate: Float = 1.0f
        var luck: Int = 0
        // fen
        var price: Int = 0
        var preorder_price: Int = 0
        var status: Int = 0
        var limit: Int = 0
        var stock: Int = 0
        var rarity: RarityType? = null
        var predict_info: String? = null
        var isNowProduct: Boolean = false
        var free_shipping_quantity: Int? = null
        var bought_num: Int = 0
        var exist: Boolean? = null

        /** Status 1 marks a product sold before it is in stock. */
        fun isPreOrder(): Boolean = status == STATUS_PRE_ORDER

        fun getPayMoney(count: Int): Int = price * count

        fun getPreOrderMoney(count: Int): Int = preorder_price * count

        /** What is still due for count products once the preorder deposit is paid. */
        fun getFillingMoney(count: Int): Int = (price - preorder_price) * count

        var is_allow_sell: Boolean? = null
        var reserve: Boolean = false
        /** Checked in the cabinet swap selection list. */
        var isSelect: Boolean = false

        companion object {
            const val STATUS_PRE_ORDER = 1
        }
    }
}
