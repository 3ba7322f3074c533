/*
 * Stand-in for Drake Net's request helpers (requests.*): the progress listeners a request carries as
 * tags, and its body as text for the log.
 */
package requests

import okhttp3.Request
import okio.Buffer
import progress.ProgressListener

/** Tag holding a request's upload progress listeners. */
class UploadListeners : ArrayList<ProgressListener>()

/** Tag holding a request's download progress listeners. */
class DownloadListeners : ArrayList<ProgressListener>()

fun Request.uploadListeners(): List<ProgressListener> = tag(UploadListeners::class.java) ?: emptyList()

fun Request.downloadListeners(): List<ProgressListener> = tag(DownloadListeners::class.java) ?: emptyList()

/** At most maxSize bytes of the body as UTF-8 text; null without a body or for a one-shot body. */
fun Request.bodyString(maxSize: Long): String? {
    val body = body ?: return null
    if (body.isOneShot()) return null
    val buffer = Buffer()
    body.writeTo(buffer)
    return buffer.readUtf8(minOf(buffer.size, maxSize))
}
