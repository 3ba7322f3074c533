package cc.topop.sellevan.bean.responsebean

import android.net.Uri
import cc.topop.sellevan.bean.local.TopicFilter
import java.io.Serializable

/** A special topic: cover, title and the link it opens. */
data class Topic(
    var id: Long = 0L,
    var title: String? = null,
    var image: String? = null,
    var target_uri: String? = null,
    var filters: List<TopicFilter>? = null,
    var sorts: List<TopicFilter>? = null,
    var type: Int = -1
) : Serializable {
    /** target_uri with the topic title added as its "title" query parameter. */
    fun getTargetUriWithTitle(): String {
        val uri = target_uri.orEmpty()
        if (title.isNullOrEmpty()) return uri
        return Uri.parse(uri).buildUpon().appendQueryParameter("title", title).build().toString()
    }
}
