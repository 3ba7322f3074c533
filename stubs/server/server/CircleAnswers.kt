/*
 * Part of the backend stand-in (see BackendStandIn): the answers for publishing, topics, buyer shows and reports in the circle.
 */
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartReader
import okhttp3.mockwebserver.MockResponse
import okio.Buffer

/**
 * The circle's own state: the upload credentials handed out, the images uploaded with them (Qiniu's
 * form upload, at the URL in the app's setting qiniu.upload.url), the posts published and the reports
 * sent. The posts of circle_more_posts.json (topic and buyer-show posts) join the posts the stand-in keeps.
 */
internal class CircleState(standIn: BackendStandIn) {
    val tokens = HashSet<String>()
    val uploads = LinkedHashMap<String, ByteArray>()
    val published = ArrayList<String>()
    val more: List<String> = standIn.data("circle_more_posts")?.asJsonObject?.getAsJsonArray("posts")
        ?.map { it.asJsonObject.deepCopy() }?.onEach { standIn.posts[it.get("id").asString] = it }?.map { it.get("id").asString } ?: emptyList()
    val reports = JsonArray()
    var nextPostId = 1001L
}

internal fun BackendStandIn.circleAnswers(call: Call): MockResponse? {
    val circle = state("circle") { CircleState(this) }
    val path = call.path
    return when {
        call.method == "GET" && path == "/oss/v1/cred" -> // the bare credential, no envelope
            raw(gson.toJson(JsonObject().apply { addProperty("token", "upload-" + (circle.tokens.size + 1)); circle.tokens.add(get("token").asString) }))
        call.method == "POST" && path == "/qiniu/upload" -> upload(circle, call)
        call.method == "GET" && path.startsWith("/qiniu/") -> circle.uploads[path.removePrefix("/qiniu/")]
            ?.let { MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(it)) }
            ?: MockResponse().setResponseCode(404)
        call.method == "POST" && path == "/v1/circle/publish" -> publish(circle, call)
        call.method == "GET" && path == "/v1/circle/posts" -> circlePosts(circle, call)
        call.method == "POST" && path.startsWith("/v1/circle/feedBack/") -> report(circle, path.removePrefix("/v1/circle/feedBack/"), call.json)
        else -> null
    }
}

/** Qiniu's form upload: a token handed out by /oss/v1/cred, the key and the file; answers {hash, key}. */
private fun BackendStandIn.upload(circle: CircleState, call: Call): MockResponse {
    val type = call.request.getHeader("Content-Type")?.toMediaType()
    val boundary = type?.parameter("boundary") ?: return MockResponse().setResponseCode(400).setBody("{\"error\":\"not a form upload\"}")
    val fields = HashMap<String, ByteArray>()
    MultipartReader(call.request.body.clone(), boundary).use { reader ->
        while (true) {
            val part = reader.nextPart() ?: break
            val name = part.headers["Content-Disposition"]?.substringAfter("name=\"")?.substringBefore('"') ?: continue
            fields[name] = part.body.readByteArray()
        }
    }
    val token = fields["token"]?.toString(Charsets.UTF_8)
    if (token == null || token !in circle.tokens) return MockResponse().setResponseCode(401).setBody("{\"error\":\"bad token\"}")
    val key = fields["key"]?.toString(Charsets.UTF_8) ?: return MockResponse().setResponseCode(400).setBody("{\"error\":\"no key\"}")
    val file = fields["file"]?.takeIf { it.isNotEmpty() } ?: return MockResponse().setResponseCode(400).setBody("{\"error\":\"no file\"}")
    circle.uploads[key] = file
    return raw(gson.toJson(JsonObject().apply { addProperty("hash", file.contentHashCode().toString(16)); addProperty("key", key) }))
}

/** A new post of the user: its text and the keys of images uploaded before; it joins the circle list. */
private fun BackendStandIn.publish(circle: CircleState, call: Call): MockResponse {
    val req = call.json ?: return envelope(0, "内容不能为空", null)
    val content = req.get("content")?.takeIf { it.isJsonPrimitive }?.asString ?: ""
    val keys = req.getAsJsonArray("images")?.map { it.asString } ?: emptyList()
    if (content.isBlank() && keys.isEmpty()) return envelope(0, "内容不能为空", null)
    if (keys.any { it !in circle.uploads }) return envelope(0, "图片上传失败", null)
    val base = "http://" + call.url.host + ":" + call.url.port + "/qiniu/"
    val post = JsonObject().apply {
        addProperty("id", (circle.nextPostId++).toString())
        add("user", user)
        addProperty("caption", content)
        add("images", JsonArray().apply { keys.forEach { add(base + it) } })
        addProperty("is_like", false)
        add("counts", JsonObject().apply { addProperty("likes", 0); addProperty("comments", 0) })
        addProperty("create_at", System.currentTimeMillis() / 1000)
    }
    posts[post.get("id").asString] = post
    circle.published.add(0, post.get("id").asString)
    return ok(post)
}

/**
 * GET /v1/circle/posts: the posts of GET_v1_circle_posts.json, those published, then the others kept;
 * a topic (with or without its # marks) keeps those whose text tags it (#topic#), machine_id those shown off from that box; a blocked user's posts are left out. One page holds all.
 */
private fun BackendStandIn.circlePosts(circle: CircleState, call: Call): MockResponse {
    val first = data("GET_v1_circle_posts")?.asJsonObject?.getAsJsonArray("posts")?.map { it.asJsonObject.get("id").asString } ?: emptyList()
    val topic = call.url.queryParameter("topic")
    val machine = call.url.queryParameter("machine_id")
    val list = (first + circle.published + circle.more).mapNotNull { post(it) }
        .filter { topic == null || it.get("caption")?.asString?.contains("#${topic.trim('#')}#") == true }
        .filter { machine == null || it.get("machine_id")?.asString == machine }
        .filter { it.getAsJsonObject("user")?.get("id")?.asLong !in blockedUsers }
    val page = call.url.queryParameter("page")?.toIntOrNull() ?: 0
    return ok(JsonObject().apply { add("posts", JsonArray().apply { if (page == 0) list.forEach { add(postView(it)) } }) })
}

/** A report of a post: its type and text (and proof images) are kept. */
private fun BackendStandIn.report(circle: CircleState, postId: String, req: JsonObject?): MockResponse {
    if (post(postId) == null) return envelope(404, "动态不存在", null)
    if (req?.get("itemType")?.takeIf { it.isJsonPrimitive } == null) return envelope(0, "请选择举报类型", null)
    circle.reports.add(req.deepCopy().apply { addProperty("post_id", postId) })
    return envelope(1, "ok", null)
}

/** The reports the server has received: post id, itemType, description, proof. */
fun BackendStandIn.circleReports(): List<JsonObject> = synchronized(this) { state("circle") { CircleState(this) }.reports.map { it.asJsonObject.deepCopy() } }

/** The posts published so far, newest first: their text and image count. */
fun BackendStandIn.publishedPosts(): List<JsonObject> = synchronized(this) {
    val circle = state("circle") { CircleState(this) }
    circle.published.mapNotNull { post(it)?.deepCopy() }
}

/** The images uploaded to the Qiniu stand-in, by key. */
fun BackendStandIn.uploadedImages(): Set<String> = synchronized(this) { state("circle") { CircleState(this) }.uploads.keys.toSet() }
