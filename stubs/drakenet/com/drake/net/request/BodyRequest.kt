// Stand-in for Drake Net 3.x (com.drake.net.request.BodyRequest), written from the app's calls: a request that
// carries a body (data/http/RequestBody.kt sets it as JSON), sent like any UrlRequest.
package com.drake.net.request

import okhttp3.RequestBody

open class BodyRequest(path: String, method: String) : UrlRequest(path, method) {

    var body: RequestBody? = null

    override fun requestBody(): RequestBody? = body
}
