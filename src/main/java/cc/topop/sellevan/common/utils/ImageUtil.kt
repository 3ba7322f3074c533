/*
 * ImageUtil builds intents for taking a photo and picking an image, reads image dimensions without
 * decoding pixels, and recovers a file path from an activity result. It also shrinks bitmaps to
 * JPEG bytes and launches a styled PictureSelector flow. The camera intent names a timestamped
 * file under the external-storage UploadImage folder and passes it as a file Uri in EXTRA_OUTPUT.
 * retrievePath reads that extra back from the same intent when the result data gives no existing
 * file, so callers must keep the intent they sent. createPictureSelector optionally crops the
 * image square with UCrop, compresses it with Luban, and hands the caller a list of path strings.
 */
package cc.topop.sellevan.common.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils

import cc.topop.sellevan.R

import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.yalantis.ucrop.UCrop

import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

import java.io.ByteArrayOutputStream
import java.io.File
import java.util.ArrayList

object ImageUtil {
    private val TAG = "ImageUtil"

    /**
     * Each call makes a new time-based path, so the returned intent must be kept and later given
     * to retrievePath as sourceIntent. This method does not create the folder or the file; the
     * camera app writes to the EXTRA_OUTPUT location.
     */
    fun takeBigPicture(): Intent {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val uri: Uri = newPictureUri(getNewPhotoPath())
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        return intent
    }
    /**
     * 获取输出路径
     */
    private fun getNewPhotoPath(): String {
        // The result has the form getDirPath() + "/<currentMillis>.jpg". Two calls in the same
        // millisecond get the same name.
        return getDirPath() + "/" + System.currentTimeMillis() + ".jpg"
    }

    /**
     * There is no trailing slash, so callers add "/" before a file name, as getNewPhotoPath does.
     */
    fun getDirPath(): String {
        return Environment.getExternalStorageDirectory().getPath() + "/UploadImage"
    }

    private fun newPictureUri(path: String): Uri {
        return Uri.fromFile(File(path))
    }
    fun choosePicture(): Intent{
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        return Intent.createChooser(intent, null)
    }

    /**
     * inJustDecodeBounds makes decodeFile return no bitmap and fill only outWidth and outHeight,
     * so the result is [width, height] with no pixel memory used. If the file cannot be decoded,
     * both values are -1.
     */
    fun getFileBitmapSize(path: String): IntArray {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        options.inPreferredConfig = Bitmap.Config.ARGB_8888
        BitmapFactory.decodeFile(path, options)
        val size = IntArray(2)
        size[0] = options.outWidth
        size[1] = options.outHeight
        return size
    }

    /**
     * A null or empty path returns false before a File is built, so File is never made from null.
     */
    private fun isFileExists(path: String?): Boolean {
        return if (TextUtils.isEmpty(path)) {
            false
        } else File(path).exists()
    }
    /**
     * The path from dataIntent wins, but only if that file exists. Otherwise the EXTRA_OUTPUT Uri
     * of sourceIntent is used, and only when it has a file scheme. A missing file at that path is
     * logged, and the path is still returned. The method returns null when neither intent yields a
     * path.
     */
    fun retrievePath(
        context: Context, sourceIntent: Intent?,
        dataIntent: Intent?
    ): String? {
        var path: String? = null
        try {
            if (dataIntent != null) {
                val uri = dataIntent.data
                path =
                    if (uri == null) null else ContentUtil.getPath(context, uri)
                if (!isFileExists(path)) {
                    TLog.w(
                        TAG, String.format(
                            "retrievePath failed from dataIntent:%s, extras:%s",
                            dataIntent, dataIntent.extras
                        )
                    )
                    // This clears a non-existent path so it cannot be returned when sourceIntent
                    // is null or has no usable Uri.
                    path = null
                } else {
                    return path
                }
            }
            if (sourceIntent != null) {
                val uri = sourceIntent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)
                if (uri != null) {
                    val scheme = uri.scheme
                    // Only file-scheme URIs give a usable path here. Any other scheme leaves path
                    // null.
                    if (scheme != null && scheme.startsWith("file")) {
                        path = uri.path
                    }
                }
                // The isEmpty check runs first, so path is non-null when the !! operators are
                // reached.
                if (!TextUtils.isEmpty(path)
                    && (!File(path!!).exists() || !File(path!!).isFile)
                ) {
                    TLog.w(
                        TAG,
                        String.format(
                            "retrievePath file not found from sourceIntent path:%s",
                            path
                        )
                    )
                }
            }
        } finally {
            // Running in finally logs the final path on every exit, including the early return
            // from the dataIntent branch and any exception.
            TLog.d(
                TAG, "retrievePath(" + sourceIntent + "," + dataIntent
                        + ") ret: " + path
            )
        }
        return path
    }
    @JvmStatic
    fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray {
        val output = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, output)

        // 超过32KB时按比例降低JPEG质量重新压缩
        val length = output.toByteArray().size
        if (length > 32 * 1024) {
            // Quality scales down in proportion to the overshoot. For example, 65536 bytes gives
            // 3276800 / 65536 = 50, and 40000 bytes gives 81. JPEG size is not linear in quality,
            // so the result can still be above 32 KB.
            val quality = 100 * 32 * 1024 / length
            if (quality < 100) {
                // The reset drops the first encoding; without it, the second JPEG would be
                // appended after the first in the same stream.
                output.reset()
                bmp.compress(Bitmap.CompressFormat.JPEG, quality, output)
            }
        }

        // Recycling waits until both compress passes have read the bitmap. With needRecycle true,
        // the caller must not use bmp afterwards.
        if (needRecycle) {
            bmp.recycle()
        }
        val result = output.toByteArray()
        try {
            output.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * A shared style and one result listener are built first. Then one of four branches runs:
     * camera or gallery, each with or without cropping. All four compress with Luban. maxCount,
     * the Glide image engine and selectorStyle are set only in the gallery branch.
     */
    fun createPictureSelector(
        context: Context,
        isCamera: Boolean,
        maxCount: Int,
        useCrop: Boolean,
        listener: (ArrayList<String>) -> Unit
    ) {
        val selectorStyle = PictureSelectorStyle()
        val titleBarStyle = TitleBarStyle()
        titleBarStyle.isHideCancelButton = true// 将取消按钮自定义成返回箭头
        titleBarStyle.setTitleLeftBackResource(R.drawable.ps_ic_black_back)
        titleBarStyle.setTitleBackgroundColor(Color.WHITE)
        titleBarStyle.setTitleTextColor(Color.parseColor("#333333"))
        selectorStyle.titleBarStyle = titleBarStyle
        val selectMainStyle = SelectMainStyle()
        selectMainStyle.setMainListBackgroundColor(Color.WHITE)
        selectMainStyle.isDarkStatusBarBlack = true
        //完成选择所在布局是否在顶部偏移
        selectMainStyle.isCompleteSelectRelativeTop = true
        //图片预览选择布局是否底部偏移
        selectMainStyle.isPreviewSelectRelativeBottom = true
        //图片预览麦底部对应选择布局的文本
        selectMainStyle.selectText = "/ $maxCount 已选择"
        //选择帮定好对应资源，可以在drawable目录下配置选择对应样式
        selectMainStyle.setSelectBackground(R.drawable.choose_pic_selector)
        selectMainStyle.selectTextColor = Color.parseColor("#FCA043")
        selectorStyle.selectMainStyle = selectMainStyle
        val bottomNavBarStyle = BottomNavBarStyle()
        bottomNavBarStyle.bottomPreviewSelectTextColor = Color.parseColor("#FCA043")
        bottomNavBarStyle.bottomSelectNumResources = R.drawable.selected_num_shape
        bottomNavBarStyle.bottomSelectNumTextColor = Color.parseColor("#FCA043")
        bottomNavBarStyle.bottomSelectNumTextSize = 14
        bottomNavBarStyle.bottomNarBarBackgroundColor = Color.WHITE
        selectorStyle.bottomBarStyle = bottomNavBarStyle

        val onResultCallbackListener = object : OnResultCallbackListener<LocalMedia> {

            // A null result gives the listener an empty list.
            override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                val resultList = arrayListOf<String>()
                result?.forEach {
                    // The compressed file is preferred. When compression fails, onCallback gets
                    // null, so the cropped path, or else the real path, is used instead.
                    resultList.add(it.compressPath ?: if (it.isCut) it.cutPath else it.realPath)
                }
                listener(resultList)
            }

            // On cancel the caller's listener is not called at all.
            override fun onCancel() {

            }
        }


        if (isCamera) {
            val params = PictureSelector.create(context)
                .openCamera(SelectMimeType.ofImage())
            if (useCrop) {
                // UCrop is fixed to a 1:1 ratio with its bottom controls hidden, so the user
                // cannot change the ratio. startEdit launches it from the selector's fragment with
                // the selector's requestCode, so the cropped result returns to the selector.
                params.setCropEngine { fragment, srcUri, destinationUri, dataSource, requestCode ->
                    val uCrop = UCrop.of(srcUri, destinationUri)
                    val options = UCrop.Options()
                    options.setHideBottomControls(true)
                    options.withAspectRatio(1F, 1F)
                    options.isDarkStatusBarBlack(true)
                    uCrop.withOptions(options)
                    uCrop.startEdit(context, fragment, requestCode)

                }.setCompressEngine(CompressFileEngine { context, source, call ->
                    Luban.with(context)
                        .load(source)
                        .ignoreBy(200)
                        .setCompressListener(object : OnNewCompressListener {
                            override fun onStart() {

                            }

                            // ignoreBy(200) leaves files under 200 KB uncompressed. On success,
                            // the compressed file's absolute path is given back for the source.
                            override fun onSuccess(source: String?, compressFile: File?) {
                                call.onCallback(source, compressFile?.absolutePath)
                            }

                            override fun onError(source: String?, e: Throwable?) {
                                // Passing null makes onResult fall back to the cropped or real
                                // path for this image.
                                call.onCallback(source, null)
                            }
                        }).launch()
                }).forResult(onResultCallbackListener)
            } else {
                // This is the same Luban compression as the crop branch, applied to the uncropped
                // camera photo.
                params.setCompressEngine(CompressFileEngine { context, source, call ->
                    Luban.with(context)
                        .load(source)
                        .ignoreBy(200)
                        .setCompressListener(object : OnNewCompressListener {
                            override fun onStart() {

                            }

                            override fun onSuccess(source: String?, compressFile: File?) {
                                call.onCallback(source, compressFile?.absolutePath)
                            }

                            override fun onError(source: String?, e: Throwable?) {
                                call.onCallback(source, null)
                            }
                        }).launch()
                }).forResult(onResultCallbackListener)
            }
        } else {
            // The gallery loads thumbnails with Glide, hides the camera tile, caps the selection
            // at maxCount and applies the style built above.
            val params = PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .isDisplayCamera(false)
                .setMaxSelectNum(maxCount)
                .setDefaultAlbumName("相册")
                .setSelectorUIStyle(selectorStyle)
            if (useCrop) {
                // The square crop is set up the same way as in the camera branch, but here it runs
                // for gallery picks.
                params.setCropEngine { fragment, srcUri, destinationUri, dataSource, requestCode ->
                    val uCrop = UCrop.of(srcUri, destinationUri)
                    val options = UCrop.Options()
                    options.setHideBottomControls(true)
                    options.withAspectRatio(1F, 1F)
                    options.isDarkStatusBarBlack(true)
                    uCrop.withOptions(options)
                    uCrop.startEdit(context, fragment, requestCode)

                }.setCompressEngine(CompressFileEngine { context, source, call ->
                    Luban.with(context)
                        .load(source)
                        .ignoreBy(200)
                        .setCompressListener(object : OnNewCompressListener {
                            override fun onStart() {

                            }

                            override fun onSuccess(source: String?, compressFile: File?) {
                                call.onCallback(source, compressFile?.absolutePath)
                            }

                            override fun onError(source: String?, e: Throwable?) {
                                call.onCallback(source, null)
                            }
                        }).launch()
                }).forResult(onResultCallbackListener)
            } else {
                // Gallery picks without cropping still go through the same Luban compression and
                // fallback.
                params.setCompressEngine(CompressFileEngine { context, source, call ->
                    Luban.with(context)
                        .load(source)
                        .ignoreBy(200)
                        .setCompressListener(object : OnNewCompressListener {
                            override fun onStart() {

                            }

                            override fun onSuccess(source: String?, compressFile: File?) {
                                call.onCallback(source, compressFile?.absolutePath)
                            }

                            override fun onError(source: String?, e: Throwable?) {
                                call.onCallback(source, null)
                            }
                        }).launch()
                }).forResult(onResultCallbackListener)
            }
        }


    }
}
