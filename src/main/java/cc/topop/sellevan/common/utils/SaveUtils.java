/*
 * Downloads an image from a URL into a .jpg file named after the current millisecond timestamp,
 * under the external storage Pictures directory. It then broadcasts a media-scanner intent for
 * that file so the gallery indexes it. The connection is wrapped by
 * QAPMInstrumentation.openConnection, matching the class's @QAPMInstrumented annotation. Network,
 * stream and URL errors propagate to the caller; only a failure to create the empty file is
 * caught.
 */
package cc.topop.sellevan.common.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumentation;
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

@QAPMInstrumented
public class SaveUtils {

    protected static String TAG = "SaveUtils";

    public static void saveImageToGallery(Context context, String urlPath) throws Exception {
        //创建目录
        File appDir = new File(Environment.getExternalStorageDirectory() + "/Pictures");
        if (!appDir.exists())
            appDir.mkdir();

        //文件名
        String fileName = System.currentTimeMillis() + ".jpg";

        //文件
        File destFile = new File(appDir.getAbsolutePath(), fileName);
        if (!destFile.exists()) {
            try {
                destFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        URL url = new URL(urlPath);
        URLConnection urlConnection = QAPMInstrumentation.openConnection(url.openConnection());
        // Try-with-resources closes both streams even if the copy throws, so the broadcast below
        // is sent only after a complete copy.
        try (InputStream is = urlConnection.getInputStream();
             FileOutputStream fos = new FileOutputStream(destFile)) {
            byte[] buffer = new byte[1024];
            int len = 0;
            // Copies in 1024-byte chunks until read returns -1 at end of stream, writing only the
            // bytes actually read.
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
        }
        // The scanner is given a file: Uri for the new file.
        Uri uri = Uri.fromFile(destFile);
        //保存图片后发送广播通知更新数据库
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
    }
}
