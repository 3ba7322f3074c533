package cc.topop.sellevan.bean.local

/** Filter of the circle post list; each set field is sent as its own query parameter. */
data class PostListRequest(
    var keyword: String? = null,
    var topic: String? = null,
    var machine_id: Long? = null,
    var source_type: Int? = null,
    var group_type: Int? = null,
    var user_id: Long? = null
) {
    fun convertMap(): HashMap<String, String> {
        val map = HashMap<String, String>()
        keyword?.let { map["keyword"] = it }
        topic?.let { map["topic"] = it }
        machine_id?.let { map["machine_id"] = it.toString() }
        source_type?.let { map["source_type"] = it.toString() }
        group_type?.let { map["group_type"] = it.toString() }
        user_id?.let { map["user_id"] = it.toString() }
        return map
    }
}
