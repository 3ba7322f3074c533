/*
 * Pipe reader that can be put into a failed state. Once fail is called, every read overload throws
 * IOException carrying the message, or "stream error" if it is null, even if bytes are still
 * buffered.
 */
package net.sydavik;

import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;

public class ResponseStream extends PipedInputStream {

    public boolean failed = false;
    public String mErrorMsg = null;

    public ResponseStream(PipedOutputStream stream) throws IOException {
        super(stream);
    }

    public final void checkError() throws IOException {
        if (failed) {
            throw new IOException(mErrorMsg == null ? "stream error" : mErrorMsg);
        }
    }

    public void fail(String message) {
        this.failed = true;
        this.mErrorMsg = message;
    }


    @Override
    public synchronized int read() throws IOException {
        checkError();
        return super.read();
    }


    @Override
    public synchronized int read(byte[] buffer, int offset, int count) throws IOException {
        checkError();
        return super.read(buffer, offset, count);
    }


    /**
     * InputStream routes this through read(byte[],int,int), so the error is checked twice, which
     * changes nothing.
     */
    @Override
    public int read(byte[] buffer) throws IOException {
        checkError();
        return super.read(buffer);
    }

}
