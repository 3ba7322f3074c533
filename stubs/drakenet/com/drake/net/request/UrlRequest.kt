// Stand-in for Drake Net 3.x (com.drake.net.request.UrlRequest), written from the app's calls: the request that a
// Get { ... } block configures, and its execution over NetConfig.okHttpClient (OkHttp 4): a File result downloads
// the body into the download folder under the chosen file name, a String result reads the body as text.
package com.drake.net.request

import com.drake.net.NetConfig
import com.drake.net.cache.CacheMode
import com.drake.net.exception.ResponseException
import kotlinx.coroutines.Job
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import java.io.File
import kotlin.coroutines.coroutineContext

open class UrlRequest(path: String, private val method: String) {

    private val url: String = if (path.startsWith("http://") || path.startsWith("https://")) path else NetConfig.host + path
    private val builder = Request.Builder()
    private var downloadFileName: String? = null
    private var downloadDir: File? = null

    fun setDownloadFileName(name: String?) {
        downloadFileName = name
    }

    fun setDownloadDir(dir: File?) {
        downloadDir = dir
    }

    fun addHeader(name: String, value: String) {
        builder.addHeader(name, value)
    }

    fun setCacheMode(mode: CacheMode) {
        builder.tag(CacheMode::class.java, mode)
    }

    fun tag(tag: Any?) {
        builder.tag(tag)
    }

    /** The body a POST/PUT sends; a plain url request has none. */
    protected open fun requestBody(): RequestBody? = null

    fun buildRequest(): Request = builder.url(url).method(method, requestBody()).build()

    suspend fun <M> execute(type: Class<M>): M {
        val request = buildRequest()
        val call = NetConfig.okHttpClient.newCall(request)
        coroutineContext[Job]?.invokeOnCompletion { if (it != null) call.cancel() }
        return call.execute().use { response -> convert(response, type) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <M> convert(response: Response, type: Class<M>): M {
        if (!response.isSuccessful) throw ResponseException(response, "HTTP " + response.code)
        val body = response.body ?: throw ResponseException(response, "empty body")
        return when {
            type == File::class.java -> {
                val dir = downloadDir ?: File(NetConfig.app.filesDir, "download")
                dir.mkdirs()
                val name = downloadFileName ?: response.request.url.pathSegments.lastOrNull { it.isNotEmpty() } ?: "download"
                val file = File(dir, name)
                val temp = File(dir, "$name.net-download")
                temp.outputStream().use { out -> body.byteStream().use { it.copyTo(out) } }
                if (file.exists()) file.delete()
                if (!temp.renameTo(file)) throw ResponseException(response, "cannot write $file")
                file as M
            }
            type == String::class.java -> body.string() as M
            type == ByteArray::class.java -> body.bytes() as M
            else -> throw ResponseException(response, "no converter for " + type.name)
        }
    }
}
