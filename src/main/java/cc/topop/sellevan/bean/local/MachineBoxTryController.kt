/*
 * Singleton that keeps the blind-box try state for each machine cell. initTryData rebuilds mData
 * from a box detail response and resets the shared counters. After that, the display, tip and
 * shake helpers find a cell by id in mData and fill its lists. The display and tip counts and cell
 * ids are kept once for the whole machine, so the cellId argument of the count getters is not
 * used. sellList spans all cells, so setShowTargetProduct skips products already chosen for
 * another cell until destroyData clears it.
 */
package cc.topop.sellevan.bean.local

import cc.topop.sellevan.bean.local.enumtype.CellStatus
import cc.topop.sellevan.bean.responsebean.MangHeBoxDetailResponse
import cc.topop.sellevan.bean.responsebean.MangHeProduct

object MachineBoxTryController {

    val mData: ArrayList<MachineBoxBig> = arrayListOf()
    var mTryDisplayCount = 0
    var mTryTipCount = 0
    var mTryDisplayCellId: Long = 0L
    var mTryTipCellId: Long = 0L
    var mTryNotMeProduct: Long? = null

    /**
     * Gives an int from 0 up to maxSize minus one. For maxSize 0 it gives 0, which getOrNull at
     * the call sites turns into null.
     */
    private fun getRandomIndex(maxSize: Int): Int {
        return (Math.random() * maxSize).toInt()
    }

    fun destroyData() {
        for (box in mData) {
            box.data?.mTryNotMeList?.clear()
            box.data?.mTryYetMeList?.clear()
            box.data?.mShakeNotMeProductList?.clear()
        }
        // sellList is shared by every cell, so it is cleared once, after the loop.
        sellList.clear()
    }

    fun displayAndUpdateYetMeList(cellId: Long, productId: Long) {
        mData.find { cellId == it.id }?.data?.mTryYetMeList?.add(productId)
    }

    //方法副作用：更新展示次数， 和展示的cellid
    fun displayUpdateCount(cellId: Long) {
        mTryDisplayCellId = cellId
        mTryDisplayCount--
    }

    //获取展示次数
    fun getDisplayCount(cellId: Long): Int {
        return mTryDisplayCount
    }

    //获取展示手倒的列表
    fun getDisplayYetMeList(cellId: Long?): ArrayList<Long>? {
        return mData.find { cellId != null && cellId == it.id }?.data?.mTryYetMeList
    }

    //获取尝试的次数
    fun getTipCount(cellId: Long): Int {
        return mTryTipCount
    }

    //获取尝试的列表
    fun getTipNotMeList(cellId: Long?): ArrayList<Long>? {
        return mData.find { cellId != null && cellId == it.id }?.data?.mTryNotMeList
    }

    fun getTipProduct(): Long? {
        return mTryNotMeProduct
    }

    //获取tab的其余tips产品列表
    fun getTryShakeNotMeProductList(cellId: Long): ArrayList<Int>? {
        return mData.find { cellId == it.id }?.data?.mShakeNotMeProductList
    }

    //方法副作用 根据盲盒详情初始化每个格子的数据
    fun initTryData(boxDetail: MangHeBoxDetailResponse) {
        mData.clear()
        boxDetail.machine?.cell?.forEach {
            val key = it.id
            val value = MachineBoxTryData().apply {
                mTryShakeCount = boxDetail.tips_rule?.shake_times ?: 0
            }
            // These resets run inside the per-cell loop, so a machine with no cells leaves the
            // counters and ids as they were.
            mTryDisplayCount = 1
            mTryTipCount = 1
            mTryDisplayCellId = 0L
            mTryTipCellId = 0L
            mTryNotMeProduct = null
            mData.add(MachineBoxBig(key, value))
        }
    }

    //方法副作用 生成摇一摇排除的产品列表，并设置mTryNotMeProduct
    fun initTryShakeNotMeProductList(
        cellId: Long,
        products: List<MangHeProduct>?,
        targetId: Long
    ): List<Int>? {
        val tryData = mData.find { cellId == it.id }?.data

        // Picks at random among the products other than the target that are not in list yet.
        fun fillRandomProducts(list: MutableList<Int>?): MangHeProduct? {
            return products?.filter {
                it.product_id != targetId && list?.contains(it.product_id.toInt()) == false
            }?.let { it.getOrNull(getRandomIndex(it.size)) }
        }

        var shakeNotMeList = mData.find { cellId == it.id }?.data?.mShakeNotMeProductList

        var cur: MangHeProduct? = null
        // The list is filled only while it is empty. Later calls for the same cell return the
        // stored list and leave mTryNotMeProduct unchanged. An unknown cell gives a null size,
        // skips the block and returns null.
        if (shakeNotMeList?.size == 0) {
            // Example: with shake_times 2, two random non-target ids are added. If no candidate is
            // left, 0 is added, and that 0 then counts as taken for the next draw.
            for (i in 0 until (tryData?.mTryShakeCount ?: 1)) {
                cur = fillRandomProducts(shakeNotMeList)
                shakeNotMeList?.add(cur?.product_id?.toInt() ?: 0)
            }

            // One more product, distinct from the ones just listed and from the target, becomes
            // the tip product; it is null when none remain.
            cur = fillRandomProducts(shakeNotMeList)
            mTryNotMeProduct = cur?.product_id?.toLong()
        }

        return shakeNotMeList
    }

    val sellList = arrayListOf<Long?>()

    //方法副作用，为格子选定一个未售出的展示产品并记入sellList
    fun setShowTargetProduct(cellId: Long?, products: List<MangHeProduct>?): MangHeProduct? {
        val machineBoxBig = mData.find { cellId == it.id }
        // The first call for a cell picks and caches its product. Later calls return the cached
        // one, even if a different products list is passed.
        if (machineBoxBig?.product == null) {
            val mangHeProduct =
                products?.filter { it.product_id !in sellList }
                    ?.let { it.getOrNull(getRandomIndex(it.size)) }
            mangHeProduct?.product_id?.let { sellList.add(it) }

            return mangHeProduct.also {
                machineBoxBig?.product = it
            }

        } else {
            return machineBoxBig?.product
        }
    }

    fun tipAndUpdateCount(cellId: Long) {
        mTryTipCount--
        mTryTipCellId = cellId
    }

    fun tipAndUpdateNotMeList(cellId: Long, productId: Long) {
        mData.find { cellId == it.id }?.data?.mTryNotMeList?.add(productId)
    }

    fun setSellProduct(cellId: Long?) {
        // A null or unknown cellId leaves every cell's status unchanged.
        mData.find { cellId != null && cellId == it.id }?.status = CellStatus.BoxCellStatusSold
    }

}
