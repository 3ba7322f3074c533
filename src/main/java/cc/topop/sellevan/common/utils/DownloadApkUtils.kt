/*
 * Checks a remote version against the installed one, offers an update dialog, then downloads and
 * installs the new APK. checkVersion fetches version data and compares it with compareVersionName.
 * On confirm it fetches a download token and passes the resulting URL to downLoadApk, which
 * enqueues a DownloadManager request. The returned id goes to listener, which waits for the
 * completion broadcast for that id and calls openAPK to launch the package installer. writeFile
 * and getApkDownloadPath provide a separate stream-to-file path under external storage.
 */
package cc.topop.sellevan.common.utils

import android.app.Activity
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.Gravity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import cc.topop.sellevan.OQiApplication
import cc.topop.sellevan.bean.responsebean.apkdownload.DownToken
import cc.topop.sellevan.bean.responsebean.apkdownload.VersionData
import cc.topop.sellevan.data.http.ApiClient
import cc.topop.sellevan.data.http.ApiService2
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.base.view.fragment.core.BaseDialogFragment
import cc.topop.sellevan.ui.widget.AlertDialogFragment2
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

object DownloadApkUtils {
    val TAG = DownloadApkUtils::class.java.simpleName
    /**
     * Time in epoch milliseconds of the last decline in the update dialog; stays 0 until the user
     * declines once.
     */
    var cancelTime: Long = 0
    /**
     * 获取apk存储路径
     */
    private fun getApkDownloadPath(fileName: String): File {
        // The target folder is an apk directory at the root of external storage, created together
        // with its parents if absent.
        val path = "${Environment.getExternalStorageDirectory().absolutePath}${File.separator}apk"
        val downloadFile = File(path)
        if (!downloadFile.exists()) {
            downloadFile.mkdirs()
        }
        var apkFile = File(downloadFile, fileName)
        // An existing file is deleted and is recreated empty only when deletion succeeds; a
        // missing file is left for FileOutputStream in writeFile to create.
        if (apkFile.exists()) {
            apkFile.delete().apply {
                if (this) {
                    apkFile.createNewFile()
                }
            }
        }
        return apkFile
    }

    /**
     * Registers a receiver on the activity for download-complete broadcasts. Broadcasts for other
     * ids are ignored, and the receiver unregisters itself on the first matching one, so each call
     * attempts an install at most once.
     */
    fun listener(id: Long, activity: Activity) {
        // 注册广播，监听apk是否下载完成
        val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        activity.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                // Falls back to -1 when the broadcast carries no id.
                val downId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
                // apk下载完成
                if (downId == id) {
                    activity.unregisterReceiver(this)
                    val query = DownloadManager.Query().setFilterById(id)
                    val cursor = manager.query(query)
                    if (cursor.moveToFirst()) {
                        val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                        val filename: String? = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                        // 打开apk,安装应用
                        if (status == DownloadManager.STATUS_SUCCESSFUL && filename != null) {
                            openAPK(filename)
                        }
                    }
                    cursor.close()
                }
            }
        }, filter)
    }

    /**
     * Takes a URI string such as a file URI to the downloaded APK, turns it into an absolute path,
     * and opens it with the package-archive MIME type. On API 24 and above a content URI from the
     * app's FileProvider is used with read permission granted, because plain file URIs cannot be
     * passed to other apps there. Older versions use the file URI directly.
     */
    fun openAPK(path: String) {
        var path2 = path
        val file = File(Uri.parse(path2).path)
        path2 = file.absolutePath
        val intent = Intent(Intent.ACTION_VIEW)
        val uri: Uri?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val context = AppActivityManager.getAppManager().currentActivity()
            // With no current activity the URI stays null, so the intent carries no data.
            uri = if(context != null) FileProvider.getUriForFile(
                context, "cc.topop.sellevan.fileprovider", File(path2)) else null
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        } else {
            uri = Uri.fromFile(file)
        }
        intent.setDataAndType(
            uri,
            "application/vnd.android.package-archive"
        )
        val context = AppActivityManager.getAppManager().currentActivity()
        // Nothing is launched when the app manager reports no current activity.
        if(context!=null)
        ContextCompat.startActivity(context, intent, Bundle())
    }

    /**
     * Copies the stream into name.apk inside the apk folder in 1024-byte chunks and returns the
     * file, or null if any step throws. The logged percentage divides by available(), which
     * reports the bytes readable without blocking rather than the total download size.
     */
    private fun writeFile(name: String, inputStream: InputStream): File? {
        try {
            val apkFile = getApkDownloadPath("$name.apk")
            TLog.d(TAG, "apk file = ${apkFile.path}")
            val outputStream = FileOutputStream(apkFile, false)
            // 每次读取1024
            val bytes = ByteArray(1024)
            // 记录文件总大小
            val available = inputStream.available()
            // 记录已下载的最新大小
            var count = 0
            // 每次读取后buffer指针往后指1024,当读取的大小==-1的时候表示读到尽头了
            var length: Int = -1
            while (true) {
                length = inputStream.read(bytes)
                // read returns -1 at end of stream; any other value is the byte count to write,
                // which can be below 1024 on the last chunk.
                if (length == -1) {
                    break
                }
                // 每次把数据写到输出流中
                outputStream.write(bytes, 0, length)
                // 已下载大小
                count += length
                TLog.d(TAG, "count = $count , available = $available,下载了${String.format("%.2f", ((count.toFloat()/available.toFloat())*100.0f))}%")
            }
            outputStream.flush()
            TLog.d(TAG, "apk file write success file path = ${apkFile.absolutePath}")
            return apkFile
        } catch (e: Throwable) {
            TLog.d(TAG, "write error -> ${e.message}")
            return null
        }
    }

    /**
     * Requests version data on the IO scheduler and handles it on the main thread; errors from
     * this request are not reported.
     */
    fun checkVersion() {
        val mApiService = ApiClient.apiService()
        mApiService.getVersionData()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<VersionData> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(versionData: VersionData) {
                    TLog.d(TAG, "version -> $versionData")
                    TLog.d(TAG, "remote version = ${versionData.versionShort},local version = ${SystemUtils.getLocalVersionName(OQiApplication.getInstance())}")
                    // A missing remote versionShort is treated as "1". The dialog is shown only
                    // when the remote name compares strictly greater than the local one and the
                    // current activity is a BaseActivity.
                    val compareVersion = compareVersionName(versionData.versionShort?:"1", SystemUtils.getLocalVersionName(
                        OQiApplication.getInstance()))
                    if(compareVersion > 0){
                        val context = AppActivityManager.getAppManager().currentActivity()
                        if ( context is BaseActivity) {
                            AlertDialogFragment2()
                                .setTitleTxt("新测试版本更新")
                                .setConfirmText("下载")
                                .setCancelText("下次再说")
                                .setGraviey(Gravity.LEFT)
                                .setCenterMsg(versionData.changelog?:"")
                                .setOnAlertBtnListener(object : DlgFragmentBuilder.OnAlertBtnClickListener{
                                    override fun onCancelBtnClick(alertDlg: BaseDialogFragment) {
                                        TLog.d(TAG, "不下载新版本")
                                        cancelTime = System.currentTimeMillis()
                                        alertDlg.dismissAllowingStateLoss()
                                    }

                                    override fun onConfirmBtnClick(alertDlg: BaseDialogFragment) {
                                        TLog.d(TAG, "不下载新版本")
                                        TLog.d(TAG, "开始获取download_token")
                                        // Confirm requests a download token. Its onNext builds the
                                        // download URL, enqueues the download, and registers the
                                        // completion listener on the same activity, so the
                                        // download id exists before listener starts matching
                                        // broadcasts.
                                        mApiService.getDownToken()
                                            .subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(object : Observer<DownToken>{
                                                override fun onNext(downLoadToken: DownToken) {
                                                    listener(
                                                        downLoadApk(
                                                            context,"下载欧气赏新包",
                                                            ApiService2.downloadUrl(
                                                                downLoadToken.download_token.orEmpty()
                                                            )
                                                        ),
                                                        context
                                                    )
                                                }

                                                override fun onError(e: Throwable) {
                                                    TLog.d(TAG, "error -> e=${e.message}")
                                                }

                                                override fun onComplete() {
                                                }


                                                override fun onSubscribe(d: Disposable) {
                                                }
                                            })
                                    }
                                })
                                .showDialogFragment(context)
                        }
                    }else{
                        TLog.d(TAG, " 没有新版本 不处理")
                    }

                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }
    /**
     * Compares dot-separated names part by part as numbers, reading only each part's leading
     * digits and treating a missing or non-numeric part as 0. For example, "1.10.2" against "1.9"
     * compares 10 with 9 and returns a positive value. "2.0" against "2" compares 0 with the
     * missing part read as 0 and returns 0. In "1.2-beta" the second part reads as 2.
     */
    private fun compareVersionName(remote: String, local: String): Int {
        val r = remote.split(".")
        val l = local.split(".")
        for (i in 0 until maxOf(r.size, l.size)) {
            val a = r.getOrNull(i)?.trim()?.takeWhile { it.isDigit() }?.toLongOrNull() ?: 0L
            val b = l.getOrNull(i)?.trim()?.takeWhile { it.isDigit() }?.toLongOrNull() ?: 0L
            if (a != b) return a.compareTo(b)
        }
        return 0
    }

    /**
     * Enqueues a DownloadManager request for url over Wi-Fi or mobile data and saves it as
     * gacha.apk in the context's external Downloads files directory. A notification is shown while
     * the download runs and after it completes. Returns the id that listener matches against the
     * completion broadcast.
     */
    fun downLoadApk(context: Context, title:String,url: String):Long {
        val request = DownloadManager.Request(Uri.parse(url))
        request.setAllowedNetworkTypes(
            DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
        //设置下载的路径
        val fileName = "gacha.apk"

        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName)
        //设置通知的显示类型，下载进行时和完成后显示
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        //设置通知栏的标题
        request.setTitle(title)
        request.setDescription("下载完成后请点击打开")
        request.setVisibleInDownloadsUi(true)
        request.allowScanningByMediaScanner()
        request.setMimeType("application/vnd.android.package-archive")
        //将下载请求放入队列
        val downloadManager = OQiApplication.getInstance()!!.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        return downloadManager.enqueue(request)
    }

}
