/*
 * Stand-in for the Qiniu upload SDK's per-upload options (com.qiniu.android.storage.UploadOptions).
 */
package com.qiniu.android.storage;

import java.util.HashMap;
import java.util.Map;

/**
 * checkCrc is stored but no code here reads it, so no CRC check happens.
 */
public class UploadOptions {

    public final Map<String, String> params;
    public final String mimeType;
    public final boolean checkCrc;
    public final UpProgressHandler progressHandler;
    public final UpCancellationSignal cancellationSignal;

    public UploadOptions(Map<String, String> params, String mimeType, boolean checkCrc,
                         UpProgressHandler progressHandler, UpCancellationSignal cancellationSignal) {
        this.params = params == null ? new HashMap<String, String>() : params;
        this.mimeType = mimeType == null ? "application/octet-stream" : mimeType;
        this.checkCrc = checkCrc;
        this.progressHandler = progressHandler;
        this.cancellationSignal = cancellationSignal;
    }
}
