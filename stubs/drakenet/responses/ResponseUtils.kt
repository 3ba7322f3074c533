/*
 * Stand-in for Drake Net's response helpers (responses.ResponseUtils): the body as text for the log,
 * without using up the bytes the caller reads.
 */
package responses

import okhttp3.Response

object ResponseUtils {
    @JvmStatic
    fun readBody(response: Response, maxSize: Long): String? = try {
        response.peekBody(maxSize).string()
    } catch (e: Exception) {
        null
    }
}
