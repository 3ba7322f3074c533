/*
 * Stand-in for Drake Net's progress bodies (progress.toProgressRequestBody / toProgressResponseBody):
 * wrap an OkHttp body and report the bytes written / read to the listeners.
 */
package progress

import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSink
import okio.BufferedSource
import okio.ForwardingSink
import okio.ForwardingSource
import okio.buffer

/**
 * Each listener is called on every chunk written or read. Net's own progress bodies call a
 * listener at most once per its interval, 500 ms by default, and once more at the end.
 */
fun RequestBody.toProgressRequestBody(listeners: Collection<ProgressListener>): RequestBody {
    val body = this
    return object : RequestBody() {
        override fun contentType(): MediaType? = body.contentType()

        override fun contentLength(): Long = body.contentLength()

        override fun isOneShot(): Boolean = body.isOneShot()

        override fun writeTo(sink: BufferedSink) {
            val total = contentLength()
            var done = 0L
            val counting = object : ForwardingSink(sink) {
                override fun write(source: Buffer, byteCount: Long) {
                    super.write(source, byteCount)
                    done += byteCount
                    listeners.forEach { it.onProgress(done, total, total in 0..done) }
                }
            }.buffer()
            body.writeTo(counting)
            counting.flush()
        }
    }
}

/** complete runs once, when the body has been read to its end. */
fun ResponseBody.toProgressResponseBody(listeners: Collection<ProgressListener>, complete: () -> Unit): ResponseBody {
    val body = this
    return object : ResponseBody() {
        private var done = 0L
        private var ended = false
        private val source: BufferedSource by lazy {
            object : ForwardingSource(body.source()) {
                override fun read(sink: Buffer, byteCount: Long): Long {
                    val read = super.read(sink, byteCount)
                    if (read == -1L) {
                        if (!ended) {
                            ended = true
                            listeners.forEach { it.onProgress(done, contentLength(), true) }
                            complete()
                        }
                    } else {
                        done += read
                        listeners.forEach { it.onProgress(done, contentLength(), false) }
                    }
                    return read
                }
            }.buffer()
        }

        override fun contentType(): MediaType? = body.contentType()

        override fun contentLength(): Long = body.contentLength()

        override fun source(): BufferedSource = source
    }
}
