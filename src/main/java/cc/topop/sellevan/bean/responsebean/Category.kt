/*
 * Serializable id and title category used as a tab-strip item; a null title gives an empty label.
 */
package cc.topop.sellevan.bean.responsebean

import cc.topop.sellevan.ui.widget.PagerSlidingTabStrip2
import java.io.Serializable

class Category : Serializable, PagerSlidingTabStrip2.Data {
    var id: Int? = null
    var title: String? = null
    override fun getTitleName(): String {
        return title ?: ""
    }
}
