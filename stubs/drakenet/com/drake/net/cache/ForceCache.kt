// Stand-in for Drake Net 3.x (com.drake.net.cache.ForceCache): a disk cache of whole responses, keyed by method and
// URL, that ignores HTTP cache headers; get() rebuilds a stored response, put() stores a successful one.
package com.drake.net.cache

import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.io.File
import java.security.MessageDigest

/**
 * The cache writes plain files and never limits or evicts them, unlike Net, whose forced cache is
 * built on the DiskLruCache of the OkHttp Cache it is given and so stays within that cache's size.
 */
class ForceCache(private val directory: File) {

    private fun key(request: Request): String {
        val digest = MessageDigest.getInstance("MD5").digest((request.method + " " + request.url).toByteArray())
        return digest.joinToString("") { "%02x".format(it) }
    }

    @Synchronized
    fun get(request: Request): Response? {
        val key = key(request)
        val meta = File(directory, "$key.meta")
        val body = File(directory, "$key.body")
        if (!meta.exists() || !body.exists()) return null
        val lines = meta.readLines()
        if (lines.size < 3) return null
        val headers = Headers.Builder()
        lines.drop(3).forEach { line ->
            val colon = line.indexOf(':')
            if (colon > 0) headers.add(line.substring(0, colon), line.substring(colon + 1))
        }
        val built = headers.build()
        return Response.Builder()
            .request(request)
            .protocol(Protocol.get(lines[0]))
            .code(lines[1].toInt())
            .message(lines[2])
            .headers(built)
            .body(body.readBytes().toResponseBody(built["Content-Type"]?.toMediaTypeOrNull()))
            .build()
    }

    /** Stores a successful response and returns one that can still be read. */
    @Synchronized
    fun put(response: Response): Response {
        val body = response.body ?: return response
        if (!response.isSuccessful) return response
        val bytes = body.bytes()
        directory.mkdirs()
        val key = key(response.request)
        File(directory, "$key.body").writeBytes(bytes)
        val meta = StringBuilder()
            .append(response.protocol.toString()).append('\n')
            .append(response.code).append('\n')
            .append(response.message.replace('\n', ' ')).append('\n')
        response.headers.forEach { (name, value) -> meta.append(name).append(':').append(value).append('\n') }
        File(directory, "$key.meta").writeText(meta.toString())
        return response.newBuilder().body(bytes.toResponseBody(body.contentType())).build()
    }
}
