/*
 * Name and value pair shown as a tab-strip item; a null name gives an empty title.
 */
package cc.topop.sellevan.bean.local

import cc.topop.sellevan.ui.widget.PagerSlidingTabStrip2

class TopicFilter : PagerSlidingTabStrip2.Data {
    var name: String? = null
    var value: String? = null
    override fun getTitleName(): String {
        return name ?: ""
    }
}
