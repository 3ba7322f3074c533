/*
 * Lays out one horizontal row of lottery result tiles. setData picks a tile class from the list
 * size and isMultiLine, then fills each tile through IEggResultItemView.setData. It forwards the
 * tile's clicks to mOnItemClickListener, records each content image in the caller's SparseArray at
 * preIndex + i, and adds the tile. Existing children are never removed, so each call appends to
 * what the row already holds.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.EggDetailResponseBean

/**
 * 扭蛋抽赏结果布局
 */
class EggResultItemSingleLineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Receives the clicked tile's content ImageView. While null, clicks do nothing.
     */
    var mOnItemClickListener: OnItemClickListener? = null

    init {
        orientation = HORIZONTAL
    }

    /**
     * An empty list makes 0..-1 an empty range, so nothing is added. Example: isMultiLine with 4
     * products gives four More tiles, each after the first padded 2dp on the left.
     */
    fun setData(dataList: List<EggDetailResponseBean.ProductsBean>, productCountMap: HashMap<Int, Int>, sparseArray: SparseArray<ImageView>, preIndex: Int,isMultiLine:Boolean,isFromYiFanDetail:Boolean) {
        for (i in 0..dataList.size - 1) {
            val item:IEggResultItemView
            var itemView:LinearLayout
            if (isMultiLine){
                // In multi-line mode exactly five products use EggResultItemFiveView; any other
                // count uses More tiles.
                if (dataList.size !=5){
                    item = EggResultItemMoreView(context)
                    itemView=item
                    if (i != 0) {
                        itemView.setPadding(resources.getDimensionPixelOffset(R.dimen.dp_2),0,0,0)

                    }
                }else{
                    item=EggResultItemFiveView(context)
                    itemView=item
                }

            }else {
                // In single-line mode only one product gets the One tile. Every other count, five
                // included, uses Three tiles padded 12dp after the first.
                if (dataList.size==1){
                    item=EggResultItemOneView(context)
                    itemView = item

                }else{
                    item = EggResultItemThreeView(context)
                    itemView = item
                    if (i != 0) {
                        itemView.setPadding(resources.getDimensionPixelOffset(R.dimen.dp_12),0,0,0)

                    }
                }

            }


            val data = dataList[i]
            // Counts are looked up by the product id as Int, and a missing id counts as 0. For
            // example, id 7 mapped to 3 gives "  x3".
            var amount = productCountMap[data.id.toInt()]
            if (amount == null) {
                amount = 0
            }

            var numStr = "${"  x" + amount}"
            // Without YiFan detail the count string is empty, which makes each tile hide its
            // corner label.
            if (!isFromYiFanDetail){
                numStr=""
            }
            item.setData(data,numStr,isFromYiFanDetail)
            itemView.setOnClickListener {
                // The cast holds because itemView and item are the same object.
                mOnItemClickListener?.onItemClick((it as IEggResultItemView).getContentImageView())
            }
            // With the preIndex offset, several rows can share one SparseArray: a second row with
            // preIndex 3 stores keys 3, 4 and 5. append is cheapest when keys arrive in ascending
            // order.
            sparseArray.append(preIndex + i, item.getContentImageView())
            // Five tiles each get width 0 and weight 1, so they split the row equally, with a 2dp
            // left margin after the first. Other sizes keep default params and use the padding set
            // above.
            if (dataList.size!=5){
                addView(itemView)
            }else{
                addView(itemView, LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                var params = itemView.layoutParams as LayoutParams
                if (i!=0){
                    params.leftMargin = resources.getDimensionPixelOffset(R.dimen.dp_2)

                }
                itemView.layoutParams = params

            }

        }
    }

    interface OnItemClickListener {
        fun onItemClick(clickedView: ImageView)
    }

    /**
     * The row stores getContentImageView's result and hands it to the listener, so implementations
     * should return the tile's own content image.
     */
    interface IEggResultItemView {
        fun setData(data: EggDetailResponseBean.ProductsBean, itemCount: String,isFromYiFan:Boolean)
        fun getAnimView(): ImageView
        fun getContentImageView(): ImageView
    }
}
