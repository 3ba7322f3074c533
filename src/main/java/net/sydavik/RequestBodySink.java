/*
 * Sends request body bytes to TnetQuicRequest.sendData. Each write adds to the written count and
 * marks fin once the total reaches expectedLength.
 */
package net.sydavik;

import com.tencent.tquic.impl.TnetQuicRequest;

import java.io.IOException;
import java.io.OutputStream;

import logging.QuicLog;

public class RequestBodySink extends OutputStream {
    public boolean closed = false;
    public TnetQuicRequest request;
    public long expectedLength;
    public long written = 0;

    public RequestBodySink(TnetQuicRequest request, long length) {
        this.request = request;
        this.expectedLength = length;
    }

    @Override
    public void write(byte[] b) throws IOException {
        // This overload and write(int) go through the ranged write, which tracks length and sets
        // fin.
        write(b, 0, b.length);
    }

    @Override
    public void write(int b) {
        // The mask keeps only the low 8 bits of b.
        write(new byte[]{(byte) (b & 0xff)}, 0, 1);
    }

    @Override
    public void write(byte[] buffer, int offset, int count) {
        QuicLog.info("TLog", "write data : offset:" + offset + ",byteCount:" + count + ",data.length:" + buffer.length);

        // Bad arguments are adjusted rather than rejected: a negative offset becomes 0 and a
        // negative count means the whole buffer.
        if (offset < 0) {
            offset = 0;
        }
        if (count < 0) {
            count = buffer.length;
        }

        // An out-of-range slice is dropped without error and is not counted.
        if ((offset + count) > buffer.length) {
            return;
        }
        written += count;
        // With expectedLength 10, writes of 4 then 6 bytes send fin false, then true. If
        // expectedLength is 0 or less, every write sends fin.
        boolean fin = written >= expectedLength;

        // sendData receives an array and a count from its start, so a slice with a nonzero offset
        // is copied first.
        if (offset != 0) {
            byte[] data = new byte[count];
            System.arraycopy(buffer, offset, data, 0, count);
            request.sendData(data, count, fin);
        } else {
            request.sendData(buffer, count, fin);
        }
    }

    @Override
    public void close() {
        // Only sets the flag: nothing is sent, and later writes are still forwarded.
        closed = true;
    }


    @Override
    public String toString() {
        return request + ".outputStream()";
    }
}
