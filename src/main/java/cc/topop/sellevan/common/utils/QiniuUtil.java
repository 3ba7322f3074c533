package cc.topop.sellevan.common.utils;

import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import io.reactivex.n;
import io.reactivex.p;

public class QiniuUtil {
    static UploadManager uploadManager = new UploadManager();

    private static UploadOptions defaultOption() {
        return new UploadOptions(null, null,
                false, null,
                null);
    }

    public static n<String> uploadFile(String path, String key, String token) {
        n<String> generateToken = n.just(token);
        n<String> uploadFile =
                n.create((p<String>) emitter -> {
                    try {
                        // A disposed subscriber gets completion without any upload.
                        if (!emitter.isDisposed()) {
                            uploadManager.put(path, key, token, (key1, info, res) -> {
                                if (info.isOK()) {
                                    // The local file is removed only on the info.isOK() path, before
                                    // the key is emitted.
                                    BitmapUtil.INSTANCE.deleteBmpFromSdcard(path);
                                    emitter.onNext(key1);
                                    emitter.onComplete();
                                } else {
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
        // skip(1) drops the token item, so subscribers see only the key from the upload callback.
        return n.concat(generateToken, uploadFile).skip(1);
    }
}
