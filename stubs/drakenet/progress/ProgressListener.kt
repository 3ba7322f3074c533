/*
 * Stand-in for Drake Net's transfer progress listener (progress.ProgressListener): told the bytes moved
 * so far and the body's length (-1 when unknown).
 */
package progress

interface ProgressListener {
    fun onProgress(doneBytes: Long, totalBytes: Long, finished: Boolean)
}
