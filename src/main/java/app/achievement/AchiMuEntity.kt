/*
 * Wraps one achievement task as a multi-type list item whose view type is muType.
 */
package app.achievement

import com.chad.library.adapter.base.entity.MultiItemEntity
import cc.topop.sellevan.bean.responsebean.AchieveListRes

data class AchiMuEntity (val muType: Int,
                    val achiTitle: String,
                    var data: AchieveListRes.Task): MultiItemEntity {
    override fun getItemType(): Int {
        return muType
    }


    /**
     * Mutable and outside the constructor, so equals and copy ignore it.
     */
    var position = 0
}
