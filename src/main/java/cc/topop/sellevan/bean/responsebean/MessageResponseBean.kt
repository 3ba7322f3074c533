/*
 * Holds notifications for a multi-item list adapter, which picks each row's layout from the item
 * type a notification derives from its cover and thumbnail.
 */
package cc.topop.sellevan.bean.responsebean

import cc.topop.sellevan.bean.local.MessageNotifyType
import com.chad.library.adapter.base.entity.MultiItemEntity

data class MessageResponseBean(
    var notifications: MutableList<NotificationsBean>? = null
) {
    /**
     * Besides text and link, each notification carries its creation time, comment type and sender.
     */
    data class NotificationsBean(
        var title: String? = null,
        var content: String? = null,
        var cover: String? = null,
        var thumbnail: String? = null,
        var target_uri: String? = null,
        var create_at: Long = 0L,
        var comment_type: Int = 0,
        var from: User? = null
    ) : MultiItemEntity {
        /** 1 shows the cover image, 2 the thumbnail, 0 (neither given) no image. */
        override fun getItemType(): Int = when {
            // Cover wins: with both cover and thumbnail set, only the cover type is returned.
            !cover.isNullOrEmpty() -> MessageNotifyType.NOTIFYBEAN_IMG_TYPE_COVER
            // An empty thumbnail string counts as missing, the same as null.
            !thumbnail.isNullOrEmpty() -> MessageNotifyType.NOTIFYBEAN_IMG_TYPE_THUMB
            else -> MessageNotifyType.NOTIFYBEAN_IMG_TYPE_NO
        }
    }
}
