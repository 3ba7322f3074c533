// Stand-in for Drake Net 3.x (com.drake.net Get), written from the app's calls: Get<M>(path) { ... } starts the
// request in the calling scope on the IO dispatcher and returns a Deferred of the converted result (File, String or
// ByteArray; see UrlRequest).
package com.drake.net

import com.drake.net.request.UrlRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

inline fun <reified M> CoroutineScope.Get(
    path: String,
    tag: Any? = null,
    noinline block: (UrlRequest.() -> Unit)? = null
): Deferred<M> = async(Dispatchers.IO) {
    val request = UrlRequest(path, "GET")
    request.tag(tag)
    block?.invoke(request)
    request.execute(M::class.java)
}
