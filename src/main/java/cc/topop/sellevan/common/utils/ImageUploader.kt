package cc.topop.sellevan.common.utils

import android.content.Context
import cc.topop.sellevan.bean.local.enumtype.UploadImageType
import cc.topop.sellevan.bean.requestbean.QiniuToken
import io.reactivex.Observable
import java.util.UUID

/**
 * Uploads local images to Qiniu (QiniuUtil) with the credential the backend hands out
 * (GET /oss/v1/cred). Each file goes under "<type>/<random id>.<extension>"; the observable emits
 * the stored key of each uploaded image.
 */
class ImageUploader(private val type: UploadImageType) {

    fun uploadImage(path: String, credential: Observable<QiniuToken>, context: Context): Observable<String> =
        credential.flatMap { QiniuUtil.uploadFile(path, keyFor(path), it.token) }

    /** Uploads one after another with the same credential, one key per image in order. */
    fun uploadImages(paths: List<String>, credential: Observable<QiniuToken>, context: Context): Observable<String> =
        credential.flatMap { cred ->
            Observable.fromIterable(paths).concatMap { QiniuUtil.uploadFile(it, keyFor(it), cred.token) }
        }

    private fun keyFor(path: String): String {
        val ext = path.substringAfterLast('.', "jpg")
        return "${type.value}/${UUID.randomUUID()}.$ext"
    }
}
