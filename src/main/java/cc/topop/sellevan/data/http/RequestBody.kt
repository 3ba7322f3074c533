/*
 * Helpers that serialize a value with Gson and set it as a JSON request body.
 */
package cc.topop.sellevan.data.http

import com.google.gson.Gson
import okhttp3.RequestBody.Companion.toRequestBody
import com.drake.net.request.MediaConst
import com.drake.net.request.BodyRequest

/**
 * Replaces any body already set on the request.
 */
fun BodyRequest.setJsonBody(body: Any) {
    val requestBaseBody = Gson().toJson(body)
    this.body = requestBaseBody.toRequestBody(MediaConst.JSON)
}

/**
 * The pairs become a JSON object through toMap, so for duplicate keys such as ("a" to 1, "a" to 2)
 * the later pair wins.
 */
fun BodyRequest.setJsonPairs(vararg body: Pair<String, Any>) {
    val requestBaseBody = Gson().toJson(body.toMap())
    this.body = requestBaseBody.toRequestBody(MediaConst.JSON)
}
