package cc.topop.sellevan.ui.widget

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Turns received data into the rows a multi-type list adapter shows.
 */
interface DataGenerating<T> {
    fun generate(datas: List<T>): MutableList<MultiItemEntity>
}
