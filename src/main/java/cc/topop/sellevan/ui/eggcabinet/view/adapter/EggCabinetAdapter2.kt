/*
 * Shows cabinet products as a single row type, with the view holder class picked from cabinetType
 * and bound with the shared cabinetLevels. Helpers turn the RecyclerView's first and last visible
 * adapter positions into data indexes by removing the header count, then read each visible
 * product's pager or id. updateProducts uses the visible ids to copy fresh state fields from a new
 * product list onto the matching items and redraws each changed row. Only rows on screen are
 * refreshed; items off screen keep their old state.
 */
package cc.topop.sellevan.ui.eggcabinet.view.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.enumtype.CabinetType
import cc.topop.sellevan.bean.responsebean.CabinetLevels
import cc.topop.sellevan.bean.responsebean.EggCabinetResponseBean
import cc.topop.sellevan.common.utils.RecycleViewManagerUtils
import cc.topop.sellevan.ui.eggcabinet.view.holder.DontWantBuyViewHolder
import cc.topop.sellevan.ui.eggcabinet.view.holder.EggCabinetViewHolder2
import cc.topop.sellevan.ui.eggcabinet.view.holder.PlaceOrderViewHolder
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity

class EggCabinetAdapter2 :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(mutableListOf<MultiItemEntity>()) {
    /**
     * Read only when a holder is created, so holders already built keep their class. Null or
     * TYPE_CABINET gives EggCabinetViewHolder2.
     */
    var cabinetType: CabinetType? = CabinetType.TYPE_CABINET

    /**
     * Passed to every bindItem call and may be null.
     */
    var cabinetLevels:CabinetLevels?=null

    init {
        // Type 3 is the only registered type; any other view type goes to the base class.
        addItemType(3, R.layout.item_egg_cabinet_new)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
       return when (viewType) {
           // All three holders inflate the same layout; for example, TYPE_PLACE_ORDER gives a
           // PlaceOrderViewHolder.
           3 ->
               return when (cabinetType) {
                   CabinetType.TYPE_DONT_WANT_BUY -> DontWantBuyViewHolder(getItemView(R.layout.item_egg_cabinet_new,parent))
                   CabinetType.TYPE_PLACE_ORDER -> PlaceOrderViewHolder(getItemView(R.layout.item_egg_cabinet_new,parent))
                   else -> EggCabinetViewHolder2(getItemView(R.layout.item_egg_cabinet_new,parent))
               }


           else -> super.onCreateDefViewHolder(parent, viewType)
        }
    }

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        // A null item also returns here, since its item type reads as null and is not 3.
        if(item?.itemType!=3)
            return
        item.let {
            // A type-3 item that is not a ProductsBean is not bound.
            if (it !is EggCabinetResponseBean.ProductsBean) {
                return
            }
            when (helper) {
                is EggCabinetViewHolder2 -> {
                    helper.bindItem(mContext, it,cabinetLevels)
                    // The lock icon is registered for the adapter's child-click callback.
                    // setClickable runs after this because registering a click listener makes the
                    // view clickable again; items that are selling end up with a lock that cannot
                    // be clicked.
                    helper.addOnClickListener(R.id.iv_lock)
                    helper.getView<ImageView>(R.id.iv_lock).setClickable(!it.isSelling())

                }
                is DontWantBuyViewHolder -> {
                    helper.bindItem(mContext, it,cabinetLevels)
                }
                is PlaceOrderViewHolder -> {
                    helper.bindItem(mContext, it,cabinetLevels)
                }
            }
        }
    }

    /**
     * 获取当前显示的pager数组
     */
    fun getVisiblePagers(recyview: RecyclerView): List<Int> {
        val visibleFirstAndLastPosition =
            RecycleViewManagerUtils().getVisibleFirstAndLastPosition(recyview)
        val pagerList: MutableList<Int> = mutableListOf()
        // Both visible adapter positions count, less the header count to give data indexes. Indexes
        // outside the data (the footer, or a negative one when nothing is visible) are skipped.
        for (i in visibleFirstAndLastPosition.first - headerLayoutCount..visibleFirstAndLastPosition.second - headerLayoutCount) {
            if (i in data.indices) {
                pagerList.add((data[i] as EggCabinetResponseBean.ProductsBean).pager)
            }
        }
        return pagerList.toList()
    }

    fun getVisibleIds(recyview: RecyclerView): List<Long> {
        val visibleFirstAndLastPosition =
            RecycleViewManagerUtils().getVisibleFirstAndLastPosition(recyview)
        val ids = mutableListOf<Long>()
        for (i in visibleFirstAndLastPosition.first - headerLayoutCount..visibleFirstAndLastPosition.second - headerLayoutCount) {
            if (i in data.indices) {
                // runCatching skips an item that is not a ProductsBean instead of throwing, so a
                // failed cast drops that id.
                runCatching {
                    val item = data[i] as EggCabinetResponseBean.ProductsBean
                    ids.add(item.id)
                }
            }
        }
        return ids.toList()
    }

    /**
     * 用新数据刷新当前可见的商品状态
     */
    fun updateProducts(cabinetList:List<EggCabinetResponseBean.ProductsBean>,recyview: RecyclerView){
        // An empty list returns early without reading the visible range.
        if(cabinetList.isEmpty())return
        // Only ids on screen are updated. For example, with one header and visible positions 0 to
        // 5, data indexes 0 to 4 are checked.
        val ids = getVisibleIds(recyview)
        ids.forEach { id->
            cabinetList.firstOrNull { it.id == id }?.apply {
                    // Both lookups take the first match, so only the first item with a duplicate
                    // id is updated.
                    data.firstOrNull { it is EggCabinetResponseBean.ProductsBean && it.id == this.id }?.also {
                        val productsBean = it as EggCabinetResponseBean.ProductsBean
                        val index = data.indexOf(it)
                        // Only these eight state fields are copied; fields such as name and image
                        // keep their old values.
                        productsBean.isSellable = this.isSellable
                        productsBean.state = this.state
                        productsBean.origin_state = this.origin_state
                        productsBean.predict_time = this.predict_time
                        productsBean.predict_info = this.predict_info
                        productsBean.isConsignable = this.isConsignable
                        productsBean.isSwappable = this.isSwappable
                        productsBean.expires = this.expires
                        // Adds the header count to turn the data index into an adapter position;
                        // for example, index 4 with one header redraws position 5.
                        this@EggCabinetAdapter2.notifyItemRangeChanged(headerLayoutCount + index, 1)
                    }
                }
        }
    }
}
