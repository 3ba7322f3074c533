package net.sydavik;

import com.tencent.tquic.impl.TnetQuicRequest;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.net.ProtocolException;
import java.util.Arrays;

import logging.QuicLog;

/**
 * Splits one buffered HTTP/1.x response into status line, headers and body, and stores them in the
 * QuicResponse.
 */
public class StreamParser {

    public final TnetQuicRequest.DataHandler requestWriter;
    public final QuicResponse response;

    public StreamParser(TnetQuicRequest.DataHandler requestWriter, QuicResponse response) {
        this.requestWriter = requestWriter;
        this.response = response;
    }

    /**
     * Accepts "HTTP/1.0", "HTTP/1.1" or "ICY", then a three-digit code and an optional message.
     * "HTTP/1.1 404 Not Found" gives 404 and "Not Found"; "HTTP/1.1 200" gives 200 and "".
     */
    public final void parseStatusLine(String statusLine) throws ProtocolException {
        // Parse protocol like "HTTP/1.1" followed by status code "200".
        int codeStart;
        if (statusLine.startsWith("HTTP/1.")) {
            // Index 8 must be the space after the version, and index 7 holds the minor version
            // digit.
            if (statusLine.length() < 9 || statusLine.charAt(8) != ' ') {
                throw new ProtocolException("Unexpected status line: " + statusLine);
            }
            int httpMinorVersion = statusLine.charAt(7) - '0';
            codeStart = 9;
            if (httpMinorVersion != 0 && httpMinorVersion != 1) {
                throw new ProtocolException("Unexpected status line: " + statusLine);
            }
        } else if (statusLine.startsWith("ICY ")) {
            codeStart = 4;
        } else {
            throw new ProtocolException("Unexpected status line: " + statusLine);
        }

        // Parse status code.
        if (statusLine.length() < codeStart + 3) {
            throw new ProtocolException("Unexpected status line: " + statusLine);
        }
        int statusCode;
        try {
            statusCode = Integer.parseInt(statusLine.substring(codeStart, codeStart + 3));
        } catch (NumberFormatException e) {
            throw new ProtocolException("Unexpected status line: " + statusLine);
        }

        // Parse optional status message.
        String statusMessage;
        if (statusLine.length() > codeStart + 3) {
            // A code with more than three digits fails here because the fourth character is not a
            // space.
            if (statusLine.charAt(codeStart + 3) != ' ') {
                throw new ProtocolException("Unexpected status line: " + statusLine);
            }
            statusMessage = statusLine.substring(codeStart + 4);
        } else {
            statusMessage = "";
        }
        response.statusCode = statusCode;
        response.statusMessage = statusMessage;
    }

    /**
     * Only the first length bytes are read; the status line and headers are decoded with the
     * platform default charset, and the body is passed on as raw bytes.
     */
    public void parseResponse(byte[] data, int length) throws Exception {
        try (ByteArrayInputStream byteStream = new ByteArrayInputStream(data, 0, length);
             BufferedReader reader = new BufferedReader(new InputStreamReader(byteStream))) {

            String line = reader.readLine();
            boolean bodyInit = false;
            while (line != null) {
                QuicLog.debug("TLog", "header:" + line + ",length=" + line.length());
                // Only "HTTP/1." lines reach parseStatusLine from here. Any other line with a
                // colon is treated as a header.
                if (line.startsWith("HTTP/1.")) {
                    // 解析状态行
                    parseStatusLine(line);
                } else if (line.contains(":")) {
                    //parse header;
                    int index = line.indexOf(":");
                    // Splits at the first colon only, so "Host: a:80" gives name "Host" and value
                    // "a:80".
                    String name = line.substring(0, index).trim();
                    String value = line.substring(index + 1).trim();
                    if (name.equalsIgnoreCase("content-length")) {
                        // A non-numeric value throws NumberFormatException, which is rethrown out
                        // of parseResponse.
                        response.setContentLength(Long.valueOf(value));
                    } else if (name.equalsIgnoreCase("content-type")) {
                        response.setContentType(value);
                    }
                    // The raw line is stored, not the trimmed name and value.
                    response.headers.add(line);
                } else if (line.length() == 0) {
                    // 空行分割头和体
                    QuicLog.debug("TLog", "=====HEADER END====");

                    // Every line after the first empty line is body: the lines are only counted
                    // here, and the body is the bytes of data after that empty line, so its line
                    // breaks and binary content reach the handler as sent.
                    int cnt = 0;

                    while (reader.readLine() != null) {
                        cnt++;
                    }

                    // With no body lines the loop ends, and the stream is still initialised below.
                    if (cnt == 0) {
                        break;
                    }
                    // The empty line ends at the first "\n" that follows "\n" or "\n\r".
                    int bodyStart = length;
                    for (int i = 1; i < length; i++) {
                        if (data[i] == '\n' && (data[i - 1] == '\n' || (i > 1 && data[i - 1] == '\r' && data[i - 2] == '\n'))) {
                            bodyStart = i + 1;
                            break;
                        }
                    }
                    byte[] bodyData = Arrays.copyOfRange(data, bodyStart, length);

                    if (!bodyInit) {
                        // Runs after the headers above were applied, so content length and type
                        // are already set on the response.
                        response.initResponseStream();
                        bodyInit = true;
                    }
                    QuicLog.debug("TLog", "=====BODY DATA====");
                    requestWriter.handleBodyData(bodyData);

                }

                line = reader.readLine();
            }

            // A response with headers only still gets a ResponseBody.
            if (!bodyInit) {
                response.initResponseStream();
            }


        } catch (Exception e) {
            e.printStackTrace();
            // The exception is logged and rethrown unchanged to the caller.
            throw e;
        }


    }


}
