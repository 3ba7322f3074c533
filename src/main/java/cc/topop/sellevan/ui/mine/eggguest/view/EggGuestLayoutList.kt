/*
 * Turns a list of EggListInfo entries into rows, with one MeShareDataItemView per entry showing
 * its title and value. Rows alternate between two background colours, and the whole layout hides
 * itself when the list is null or empty.
 */
package cc.topop.sellevan.ui.mine.eggguest.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.EggListInfo

/**
 * 这是显示数据的列表控制器
 */
class EggGuestLayoutList(context: Context,attributeSet: AttributeSet):LinearLayout(context,attributeSet) {

    /**
     * Each non-null call removes all rows and rebuilds them. A null list only hides the layout and
     * leaves any earlier rows in place.
     */
    fun setData(list: List<EggListInfo>?){
        list?.apply {
            if (this.size==0){
                visibility = View.GONE
            }else{
                visibility = View.VISIBLE
            }
            removeAllViews()
            for(i in 0 until this.size){
                var item = MeShareDataItemView(context)
                item.setData(this[i].value)
                item.setTitle(this[i].title)
                // 设置背景颜色
                if(i%2 ==0){
                    item.setBgColor(R.color.oqs_color_white)
                }else{
                    item.setBgColor(R.color.gray_ge_bg2)
                }
                addView(item,LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT))
            }
        }?:apply {
            visibility = View.GONE
        }
    }
}
