package cc.topop.sellevan.bean.responsebean

import com.chad.library.adapter.base.entity.MultiItemEntity as c_2

data class TopicList(val topics:ArrayList<Topic>) : c_2 {
    /**
     * 101 is the list item type for this topic list.
     */
    override fun getItemType(): Int = 101
}
