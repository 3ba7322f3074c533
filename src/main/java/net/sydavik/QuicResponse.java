/*
 * Collects a parsed response (status, raw header lines, content length and type) and exposes the
 * body as an okhttp ResponseBody fed through a pipe. The producer calls writeData to push bytes
 * into bodyStream, and the consumer reads them through ResponseStream, wrapped in an Okio
 * BufferedSource. Content length and type must be set before initResponseStream, because the
 * ResponseBody is created then with those values. writeData before initialization only logs. close
 * flushes and closes the pipe at most once, and failStream makes the reader's next read throw. As
 * with any Java pipe, writer and reader need separate threads.
 */
package net.sydavik;

import java.io.IOException;
import java.io.PipedOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import logging.QuicLog;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import okio.Okio;

/**
 * QUIC响应
 */
public class QuicResponse {
    public PipedOutputStream bodyStream;

    public int statusCode;

    // Status line message.
    public String statusMessage;

    /**
     * -1 means unknown and is handed to ResponseBody.create as is.
     */
    public long contentLength = -1;

    public String contentType = "";

    public ResponseBody responseBody;

    public ArrayList<String> headers = new ArrayList<>();

    /**
     * Makes close take effect once even when called from several threads.
     */
    public AtomicBoolean closed = new AtomicBoolean(false);

    /**
     * Counts only bytes that writeData actually pushed into the pipe.
     */
    public long bytesWritten = 0;

    public ResponseStream responseStream;

    public int getStatusCode() {
        return statusCode;
    }

    public ResponseBody getResponseBody() {
        return responseBody;
    }

    public long getContentLength() {
        return contentLength;
    }

    public String getContentType() {
        return contentType;
    }

    public List<String> getHeaders() {
        return headers;
    }


    /**
     * A second call while the pipe is open only logs an error and keeps the existing body.
     */
    public void initResponseStream() throws IOException {
        QuicLog.debug("TLog", "initResponseStream:mContentLength="+contentLength+",mContentType="+contentType);
        if (bodyStream != null) {
            QuicLog.error("TLog", "outputStream had init");
            return;
        }

        bodyStream = new PipedOutputStream();
        responseStream = new ResponseStream(bodyStream);
        BufferedSource in = Okio.buffer(Okio.source(responseStream));
        // A null type is replaced with "" before MediaType.parse, and the field is updated as
        // well.
        if (contentType == null) {
            QuicLog.warn("TLog", "ContentType is null");
            contentType = "";
        }
        responseBody = ResponseBody.create(MediaType.parse(contentType), contentLength, in);

    }


    public void setContentLength(long length) {
        this.contentLength = length;
    }

    public void setContentType(String type) {
        this.contentType = type;
    }

    /**
     * Does nothing before initResponseStream. After it, the next read throws IOException with
     * "stream error:" and the code, but the pipe stays open.
     */
    public void failStream(int errorCode) {
        if (this.responseStream != null) {
            responseStream.fail("stream error:" + errorCode);
        }
    }


    /**
     * The piped write blocks while the pipe buffer is full until the reader drains it, and throws
     * IOException if the reading side is closed or gone.
     */
    public void writeData(byte[] data) throws IOException {

        if (bodyStream != null && data != null) {
            bodyStream.write(data);
            bytesWritten += data.length;
        }else {
            QuicLog.error("TLog","writeData failed");
        }


    }

    public void close() {
        QuicLog.debug("TLog","try closeResponse");

        // After the pipe is closed, the reader gets end of stream once it has drained the buffered
        // bytes. The field is nulled so later writeData calls only log.
        if (bodyStream != null && this.closed.compareAndSet(false, true)) {
            try {
                bodyStream.flush();

            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    QuicLog.debug("TLog","close response stream");
                    bodyStream.close();
                    bodyStream = null;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }


    }
}
