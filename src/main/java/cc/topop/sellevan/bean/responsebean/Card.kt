/*
 * A generic content card: image, title, text, target uri, image and swap lists, and tips, with a
 * snap-up flag and time.
 */
package cc.topop.sellevan.bean.responsebean

data class Card(
    var image: String? = null,
    var listData: String? = null,
    var target_uri: String? = null,
    var desc: String? = null,
    var snap_up: Boolean = false,
    var snap_up_time: Long = 0L,
    var title: String? = null,
    var images: MutableList<String>? = null,
    var content: String? = null,
    var swap: MutableList<String>? = null,
    var tips: String? = null
)
