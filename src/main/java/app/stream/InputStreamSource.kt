/*
 * Wraps a java.io.InputStream as a Source. Each read checks the timeout, then copies bytes from
 * the stream straight into the sink buffer's tail segment. A read never copies more than the space
 * left in that segment, and it updates the buffer size.
 */
package app.stream

import java.io.IOException
import java.io.InputStream

/**
 * 从{@link InputStream}中读取字节以填充Segments。
 */
internal class InputStreamSource(
    private val input: InputStream,
    private val timeout: Timeout
) : Source {

    override fun read(sink: Buffer, byteCount: Long): Long {
        if (byteCount == 0L) return 0L
        if (byteCount < 0) throw IllegalArgumentException("byteCount < 0: $byteCount")

        try {
            timeout.throwIfReached()
            val tail = sink.writableSegment(1)
            // With a tail limit of 8000 and a byteCount of 500, only 192 bytes are requested, so
            // the copy stays within the segment's 8192-byte array.
            val maxToCopy = minOf(byteCount, (8192 - tail.limit).toLong()).toInt()

            val bytesRead = input.read(tail.data, tail.limit, maxToCopy)
            if (bytesRead == -1) {
                // 未读到数据时归还空的segment
                if (tail.pos == tail.limit) {
                    sink.head = tail.pop()
                    SegmentPool.recycle(tail)
                }
                return -1
            }
            tail.limit += bytesRead
            sink.setSize(sink.getSize() + bytesRead)
            return bytesRead.toLong()
        } catch (e: AssertionError) {
            if (StreamErrors.isIoError(e)) throw IOException(e)
            throw e
        }
    }

    /** 关闭底层的{@link InputStream}}。 */
    override fun close() = input.close()

    override fun timeout() = timeout

    override fun toString() = "source($input)"
}
