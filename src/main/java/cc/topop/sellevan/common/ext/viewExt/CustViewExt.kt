/*
 * Extensions that merge sort parameters for a GachaSortLayout and size a view inside a
 * LinearLayout as a progress bar. processData copies the incoming map and lays the bean's mParams
 * over the copy, so the caller's map is left unchanged. Both progress functions set width and
 * margin from startPro/endPro and childWidth. They then reassign layoutParams so the change is
 * applied. The view's layoutParams must be LinearLayout.LayoutParams or the cast throws.
 */
package cc.topop.sellevan.common.ext.viewExt

import android.widget.LinearLayout
import cc.topop.sellevan.ui.sort.view.fragment.SortBean
import cc.topop.sellevan.ui.widget.GachaSortLayout
import android.view.View

fun GachaSortLayout.processData(data: HashMap<String, String>?, bean: SortBean): HashMap<String, String>? {
    var newData :HashMap<String, String>?= null
    if(data!=null){
        newData = HashMap<String,String>()
        for (entry in data){
            newData[entry.key] = entry.value
        }
        if(bean.mParams!=null){
            for (entry in bean.mParams!!){
                val key = entry.key
                val vale = entry.value
                if("tags" == key && newData.containsKey(key)){
                    // For "tags" present in both maps, the bean's value, split and rejoined on
                    // commas, replaces the existing one.
                    bean.mParams!![key]?.split(",")?.joinToString(",")?.let { newData!![key] = it }
                }else{
                    newData[key] = vale
                }
            }
        }

    }else{
        // With null data the bean's own map is returned, not a copy.
        newData = bean.mParams
    }
    return newData
}

/**
 * 设置进度条
 */
fun View.setProgressLinear(startPro:Float,endPro:Float,childWidth:Int) {
    //获取当前状态下宽度布局参数
    val lp = this.layoutParams as LinearLayout.LayoutParams
    //当开始进度大于0.5态时
    if (startPro > endPro / 2) {
        //宽度铺满，用右边距表示剩余进度
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT
        // E.g. startPro 80, endPro 100, childWidth 200 gives marginEnd 40.
        lp.marginEnd = (childWidth * ((endPro - startPro) / endPro)).toInt()

    }
    // 当开始进度不大于0.5态时
    else {
        //当前布局宽度随开始的进度开始变化，范围是0-组件的宽
        lp.width = (childWidth * (startPro / endPro)).toInt()
        lp.marginEnd = 0
    }
    this.layoutParams = lp
}
/**
 *  反进度条
 */
fun View.setReverseProgressLinear(startPro:Float,endPro:Float,childWidth:Int) {
    //获取当前状态下宽度布局参数
    val lp = this.layoutParams as LinearLayout.LayoutParams
    //当开始进度小于0.5态时
    if (startPro < endPro / 2) {
        //宽度铺满，用左边距表示当前进度
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT
        // E.g. startPro 20, endPro 100, childWidth 200 gives marginStart 40.
        lp.marginStart = (childWidth * (startPro / endPro)).toInt()

    }
    // 当开始进度不小于0.5态时
    else {
        //当前布局宽度随开始的进度开始变化，范围是0-组件的宽
        lp.width = (childWidth * ((endPro - startPro) / endPro)).toInt()
        lp.marginStart = 0
    }
    this.layoutParams = lp
}
