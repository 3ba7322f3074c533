/*
 * Lays out egg result products in either one row or two to three rows inside
 * egg_result_content_layout. setData picks the layout by list size. Up to three items go to
 * view_single_line; larger lists go to the multi-line container, split across view_multi_line_one
 * and view_multi_line_two, plus view_multi_line_three above ten items. Every row gets the same
 * child click listener, which forwards the tapped ImageView with the shared mMapping to
 * mOnItemClickListener. getCurSingleViews applies the same size thresholds to return the rows in
 * use.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.EggDetailResponseBean
import cc.topop.sellevan.common.utils.TLog

class EggResultContentView @JvmOverloads constructor(context: Context,attrs: AttributeSet? = null,defStyleAttr: Int = 0) : LinearLayout(context,attrs,defStyleAttr) {
    var mOnItemClickListener: OnItemClickListener? = null
    interface OnItemClickListener{
        fun onItemClick(clickedView:ImageView,mapping:SparseArray<ImageView>)
    }
    private val TAG = EggResultContentView::class.java.name
    /**
     * The same array is handed to every row's setData and to every click callback.
     */
    private val mMapping = SparseArray<ImageView>()
    /**
     * A single instance serves all rows, so the outer listener always receives the same mMapping,
     * whichever row was tapped.
     */
    private val mChildeViewClickListener = object : EggResultItemSingleLineView.OnItemClickListener{
        override fun onItemClick(clickedView: ImageView) {
            mOnItemClickListener?.onItemClick(clickedView,mMapping)
        }

    }
    init {
        orientation = HORIZONTAL
        LayoutInflater.from(context).inflate(R.layout.egg_result_content_layout,this,true)
    }
    /**
     * Returns null for a null list. Otherwise it returns one view for 0 to 3 items, two for 4 to
     * 10, and three above 10; for example, 13 items give all three multi-line rows.
     */
    fun getCurSingleViews(dataList: List<EggDetailResponseBean.ProductsBean>?):ArrayList<EggResultItemSingleLineView>?{
        dataList ?: return null
        val resultList = ArrayList<EggResultItemSingleLineView>()
        if (dataList.size <= 3){
            resultList.add(findViewById<EggResultItemSingleLineView>(R.id.view_single_line)!!)
        }
        else{
            resultList.add(findViewById<EggResultItemSingleLineView>(R.id.view_multi_line_one)!!)
            resultList.add(findViewById<EggResultItemSingleLineView>(R.id.view_multi_line_two)!!)
            if (dataList.size > 10)
            resultList.add(findViewById<EggResultItemSingleLineView>(R.id.view_multi_line_three)!!)
        }
        return resultList
    }
    /**
     * A null list leaves every row as it was. The size thresholds match getCurSingleViews, so both
     * agree on which rows are in use.
     */
    fun setData(dataList: List<EggDetailResponseBean.ProductsBean>?,productCountMap: HashMap<Int,Int>, isFromYiFanDetail: Boolean){

        dataList?.let {
            TLog.d(TAG,"dataListSize= ${it.size}")
            if (it.size <= 3){
                findViewById<EggResultItemSingleLineView>(R.id.view_single_line)!!.let {singleView ->
                    singleView.visibility = View.VISIBLE
                }
                findViewById<ConstraintLayout>(R.id.con_multi_container)!!.let {
                    it.visibility = View.GONE
                }
                // One item gets dp_50 top and dp_30 bottom padding. Two or three items, or an
                // empty list, get dp_71 and dp_55.
                if (it.size == 1){
                    findViewById<EggResultItemSingleLineView>(R.id.view_single_line)!!.setPadding(
                        0,resources.getDimensionPixelOffset(R.dimen.dp_50),
                        0,resources.getDimensionPixelOffset(R.dimen.dp_30))
                }
                else{
                    findViewById<EggResultItemSingleLineView>(R.id.view_single_line)!!.setPadding(
                        0,resources.getDimensionPixelOffset(R.dimen.dp_71),
                        0, resources.getDimensionPixelOffset(R.dimen.dp_55))
                }

                // The listener is set before setData, so the row already has it while binding its
                // items.
                findViewById<EggResultItemSingleLineView>(R.id.view_single_line)!!.mOnItemClickListener = mChildeViewClickListener
                findViewById<EggResultItemSingleLineView>(R.id.view_single_line)!!.setData(it,productCountMap,mMapping,0,false, isFromYiFanDetail)
            }
            else{
                findViewById<EggResultItemSingleLineView>(R.id.view_single_line)!!.let {
                    it.visibility = View.GONE
                }
                findViewById<ConstraintLayout>(R.id.con_multi_container)!!.let {
                    it.visibility = View.VISIBLE
                }
                // 多行显示时，按行拆分数据
                val remainderIResult: Int = it.size %2 //余数
                // halfCount is capped at 5, so each of the first two rows takes at most five
                // items. For 4 to 10 items the cap never applies, because size / 2 is at most 5.
                var halfCount=  Math.min(it.size / 2,5)

                // Up to ten items, an odd count puts the extra item in the first row: 7 items give
                // halfCount 3, so the first row takes indices 0 until 4. Above ten, both remainder
                // branches are the same and the first row is always indices 0 until 5.
                var firstDataList = if(it.size>10){
                    if (remainderIResult == 0){
                        it.subList(0, halfCount)
                    }
                    else{
                        it.subList(0,halfCount)
                    }
                }
                else{
                    if (remainderIResult == 0){
                        it.subList(0, halfCount)
                    }
                    else{
                        it.subList(0,halfCount+1)
                    }
                }

                // The second row starts where the first row ended. For example, 7 items give
                // indices 4 until 7, and 10 items give 5 until 10. Above ten items, the second row
                // is always indices 5 until 10.
                var secondDataList =if(it.size>10){
                     var twoRowsEnd= Math.min(it.size,10)
                     if (remainderIResult == 0){
                         it.subList(halfCount, twoRowsEnd)
                     }
                     else{
                         it.subList(halfCount,twoRowsEnd)
                     }
                 }
                 else{
                     if (remainderIResult == 0){
                         it.subList(halfCount, it.size)
                     }
                     else{
                         it.subList(halfCount + 1,it.size)
                     }
                 }
                // Only lists longer than ten get a third row, which holds everything from index 10
                // on; for example, 13 items give indices 10 until 13. Both remainder branches are
                // the same.
                var thirdDataList = if (it.size>10){
                    var twoRowsEnd= Math.min(it.size,10)
                    if (remainderIResult == 0){
                        it.subList(twoRowsEnd, it.size)
                    }else{
                        it.subList(twoRowsEnd, it.size)
                    }
                }
                else{
                    null
                }

                TLog.d(TAG,"dataListSize firstDataList${firstDataList?.size}")
                TLog.d(TAG,"dataListSize secondDataList${secondDataList?.size}")
                // firstDataList comes from subList and is never null here, so this block always
                // runs in the multi-line case.
                firstDataList?.let {
                    findViewById<EggResultItemSingleLineView>(R.id.view_multi_line_one)!!.mOnItemClickListener = mChildeViewClickListener
                    findViewById<EggResultItemSingleLineView>(R.id.view_multi_line_one)!!.setData(it,productCountMap,mMapping,0,true, isFromYiFanDetail)
                }
                secondDataList?.let {
                    findViewById<EggResultItemSingleLineView>(R.id.view_multi_line_two)!!.mOnItemClickListener = mChildeViewClickListener
                    // The start offset is the first row's size, for example 4 for 7 items and 5
                    // for 10, so this row continues from where the first row ended.
                    findViewById<EggResultItemSingleLineView>(R.id.view_multi_line_two)!!.setData(it,productCountMap,mMapping,firstDataList?.size!!,true, isFromYiFanDetail)
                }
                thirdDataList?.let {
                    findViewById<EggResultItemSingleLineView>(R.id.view_multi_line_three)!!.mOnItemClickListener = mChildeViewClickListener
                    // The offset passed here is the first and second row sizes added together.
                    // For 13 items it is 10.
                    findViewById<EggResultItemSingleLineView>(R.id.view_multi_line_three)!!.setData(it,productCountMap,mMapping,firstDataList?.size!! + secondDataList?.size!!,true, isFromYiFanDetail)
                }
            }


        }
    }
}
