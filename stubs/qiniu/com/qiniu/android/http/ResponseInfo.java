/*
 * Stand-in for the Qiniu upload SDK's response record (com.qiniu.android.http.ResponseInfo).
 */
package com.qiniu.android.http;

public class ResponseInfo {

    /** Negative codes are local failures (no file, no connection). */
    public static final int FILE_ERROR = -3;
    public static final int NETWORK_ERROR = -1;

    public final int statusCode;
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }

    @Override
    public String toString() {
        return "{statusCode:" + statusCode + ", error:" + error + "}";
    }
}
