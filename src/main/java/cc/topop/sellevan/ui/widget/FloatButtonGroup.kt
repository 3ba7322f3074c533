/*
 * Keeps one SuspendButton per float icon flag and matches the shown set to each list passed to
 * addFloatButtons. floaticonPosList holds the flags in child order, so a flag's index there serves
 * as the child index for updates and removals; this lines up only while every child was added
 * here. For each icon, a button is added when it is in its time window and not yet shown. A shown
 * one still in its window is updated, and a shown one outside its window or marked isRemove is
 * removed.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import cc.topop.sellevan.bean.responsebean.FloatIcon
import cc.topop.sellevan.common.utils.TLog

/**
 * 浮标组
 */
class FloatButtonGroup : RelativeLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr, 0)

    private val floaticonPosList: ArrayList<String> = ArrayList()

    /**
     * 添加悬浮按钮
     * @param arrayList
     */
    fun addFloatButtons(arrayList: ArrayList<FloatIcon>) {
        arrayList.forEach {
            // Computed once per icon, before the add branch, so a button just added is not also
            // updated in the same pass; a repeated flag later in the list is updated instead.
            var contains = floaticonPosList.contains(it.icon_flag)
            // 起止时间以秒为单位，任一为0时不限时间
            var startTime = it.start_time * 1000L
            var endTime = it.end_time * 1000L
            val currentTimeMillis = System.currentTimeMillis()
            // The window is inclusive at both ends; seconds times 1000 gives milliseconds, so a
            // start of 100 becomes 100000.
            val isShowTime = (currentTimeMillis in startTime..endTime)
            val isShowIcon = if (it.start_time == 0L || it.end_time == 0L) true else isShowTime
            if(isShowIcon and !contains) {
                val floatButton = SuspendButton(context)
                floatButton.layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                )
                floatButton.setData(it)
                this.addView(floatButton)
                floaticonPosList.add(it.icon_flag)
                TLog.e("ssss","add ====  " + it.icon_flag)
            }
            //更新
            if(contains and isShowIcon) {
                TLog.e("ssss","update ====  " + it.icon_flag)
                val childAt = getChildAt(floaticonPosList.indexOf(it.icon_flag))
                (childAt as SuspendButton).updateData(it)
            }
            //移除
            if ((contains && !isShowIcon) or it.isRemove) {
                TLog.e("ssss","remove ====  " + it.icon_flag)
                val index = floaticonPosList.indexOf(it.icon_flag)
                if (index >= 0) {
                    removeViewAt(index)
                    // Removing from the list and the children together keeps later indices
                    // aligned, since both shift down by one.
                    floaticonPosList.remove(it.icon_flag)
                }
            }

        }

    }


}
