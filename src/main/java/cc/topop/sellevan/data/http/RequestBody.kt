package cc.topop.sellevan.data.http

import com.google.gson.Gson
import okhttp3.RequestBody.Companion.toRequestBody
import request.ContentTypes
import request.RequestParam

fun RequestParam.setJsonBody(body: Any) {
    // Serializes the whole object as the JSON request body.
    val requestBaseBody = Gson().toJson(body)
    this.setRequestBody(requestBaseBody.toRequestBody(ContentTypes.jsonMediaType()))
}

fun RequestParam.setJsonPairs(vararg body: Pair<String, Any>) {
    // Duplicate keys collapse, with the last pair winning. For example, ("a",1),("a",2) sends
    // {"a":2}.
    val requestBaseBody = Gson().toJson(body.toMap())
    this.setRequestBody(requestBaseBody.toRequestBody(ContentTypes.jsonMediaType()))
}
