package cc.topop.sellevan.bean.local

data class PostIntentParams(
    var machineId: Long = 0L,
    var img: String? = null,
    var posttype: Int = 0,
    var postDesc: String? = null,
    var title: String? = null,
    var group: String? = null,
    var topic: String? = null,
    var post_topic_id: Long = 0L
)
