/*
 * Uploads a local file to Qiniu storage and returns an RxJava Observable that emits the stored key
 * once. All calls share one static UploadManager with default upload options.
 */
package cc.topop.sellevan.common.utils;

import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

public class QiniuUtil {
    static UploadManager uploadManager = new UploadManager();

    private static UploadOptions defaultOption() {
        return new UploadOptions(null, null,
                false, null,
                null);
    }

    /**
     * The upload starts only when the result is subscribed, because Observable.create defers its
     * body until then.
     */
    public static Observable<String> uploadFile(String path, String key, String token) {
        Observable<String> generateToken = Observable.just(token);
        Observable<String> uploadFile =
                Observable.create((ObservableOnSubscribe<String>) emitter -> {
                    try {
                        // If the subscriber has already disposed, the stream completes without
                        // uploading.
                        if (!emitter.isDisposed()) {
                            uploadManager.put(path, key, token, (key1, info, res) -> {
                                if (info.isOK()) {
                                    // The local file is removed only on the info.isOK() path, before
                                    // the key is emitted.
                                    BitmapUtil.INSTANCE.deleteBmpFromSdcard(path);
                                    emitter.onNext(key1);
                                    emitter.onComplete();
                                } else {
                                    // On failure the local file is kept and the caller gets a
                                    // generic error.
                                    emitter.onError(new Exception("上传失败，请重试"));
                                }
                            }, defaultOption());

                        }else{
                            emitter.onComplete();
                        }
                    } catch (Exception e) {
                        emitter.onError(e);
                    }

                });
        // Concat emits the token first and then the upload key, and skip(1) drops the token. For
        // example, token "t" and key "k" give "t","k", which reduces to just "k".
        return Observable.concat(generateToken, uploadFile).skip(1);
    }
}
