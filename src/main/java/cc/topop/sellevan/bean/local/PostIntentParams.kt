package cc.topop.sellevan.bean.local

import cc.topop.sellevan.bean.local.enumtype.PostGroupType
import java.io.Serializable

/** What a post list / post screen is opened for: a machine, a topic, or a show-off post. */
data class PostIntentParams(
    var machineId: Long? = null,
    var img: String? = null,
    var topic: String? = null,
    var posttype: Int? = null,
    var postDesc: String? = null,
    var post_topic_id: String? = null,
    var title: String? = null,
    var group: PostGroupType? = null
) : Serializable {
    var sourceType: Int? = null

    companion object {
        const val INTENT_KEY_PARAMS = "INTENT_KEY_PARAMS"
    }
}
