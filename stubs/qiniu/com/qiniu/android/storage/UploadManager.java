/*
 * Stand-in for the Qiniu upload SDK's uploader (com.qiniu.android.storage.UploadManager). put() does a
 * form upload of the file (fields token, key, file and the option params) with OkHttp to the upload
 * URL, which is the system property "qiniu.upload.url" when set, and reports the answer to the handler.
 */
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One multipart POST per file on a daemon thread; the Qiniu SDK also uploads large files in
 * resumable blocks.
 */
public class UploadManager {

    private static final String DEFAULT_UPLOAD_URL = "https://upload.qiniup.com";

    private final OkHttpClient client = new OkHttpClient();

    public void put(final String filePath, final String key, final String token,
                    final UpCompletionHandler handler, final UploadOptions options) {
        final UploadOptions opts = options != null ? options : new UploadOptions(null, null, false, null, null);
        Thread t = new Thread(() -> {
            File file = filePath == null ? null : new File(filePath);
            if (file == null || !file.isFile()) {
                handler.complete(key, new ResponseInfo(ResponseInfo.FILE_ERROR, "file not found: " + filePath), null);
                return;
            }
            if (opts.cancellationSignal != null && opts.cancellationSignal.isCancelled()) {
                handler.complete(key, new ResponseInfo(ResponseInfo.NETWORK_ERROR, "cancelled"), null);
                return;
            }
            MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("token", token == null ? "" : token);
            if (key != null) {
                form.addFormDataPart("key", key);
            }
            for (Map.Entry<String, String> e : opts.params.entrySet()) {
                form.addFormDataPart(e.getKey(), e.getValue());
            }
            form.addFormDataPart("file", file.getName(),
                    RequestBody.create(file, MediaType.parse(opts.mimeType)));
            String url = System.getProperty("qiniu.upload.url", DEFAULT_UPLOAD_URL);
            Request request = new Request.Builder().url(url).post(form.build()).build();
            try (Response response = client.newCall(request).execute()) {
                String body = response.body() == null ? "" : response.body().string();
                JSONObject json = null;
                try {
                    json = new JSONObject(body);
                } catch (Exception ignored) {
                    // not a JSON answer
                }
                String returnedKey = json != null ? json.optString("key", key) : key;
                String error = response.isSuccessful() ? null : (json != null ? json.optString("error", body) : body);
                // Progress comes once, as 1.0 after success, instead of as bytes are sent.
                if (opts.progressHandler != null && response.isSuccessful()) {
                    opts.progressHandler.progress(returnedKey, 1.0);
                }
                handler.complete(returnedKey, new ResponseInfo(response.code(), error), json);
            } catch (Exception e) {
                handler.complete(key, new ResponseInfo(ResponseInfo.NETWORK_ERROR, e.getMessage()), null);
            }
        }, "qiniu-upload");
        t.setDaemon(true);
        t.start();
    }
}
