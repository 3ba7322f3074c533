/*
 * Turns the unread-count broadcast into a high-importance system notification. It reads the count
 * and message text from the extras, creates the "zhichi" channel on Android 8.0 and later, and
 * posts a notification whose tap opens NotificationActivity.
 */
package cc.topop.sellevan.ui.receiver

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import cc.topop.sellevan.R
import cc.topop.sellevan.common.utils.TLog

class ZhiChiReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if ("sobot_unreadCountBrocast" == intent?.action) {
            // The count defaults to 0 when the extra is absent, and it is only logged, never shown
            // in the notification.
            val noReadCount = intent?.getIntExtra("noReadCount", 0)
            val content = intent?.getStringExtra("content")
            TLog.d("ZhiChiReceiver", "noReadCount->" + noReadCount + " , content-> " + content)

            val notificationManager = context?.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null) {
                val notificationChannel =
                    NotificationChannel("zhichi", "zhichi", NotificationManager.IMPORTANCE_HIGH).apply {
                        // A null content becomes the text "null" here through toString.
                        description = content.toString()
                        enableLights(true)//是否闪灯
                        lightColor = Color.RED //灯光颜色
                        enableVibration(true) //是否震动
                        // The pattern alternates off and on durations in milliseconds, starting
                        // with a 100 ms delay before the first vibration.
                        vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)//设置震动模式
                    }
                // Channels exist only from API 26. Below that, the channel id set on the builder
                // is ignored.
                notificationManager.createNotificationChannel(notificationChannel)
            }

            val notification = NotificationCompat.Builder(context!!)
                .setContentTitle("客服消息")
                .setContentText(content)
                .setLargeIcon(BitmapFactory.decodeResource(context!!.getResources(), R.mipmap.oqs_icon_launcher))
                .setSmallIcon(R.mipmap.oqs_icon_launcher)
                .setWhen(System.currentTimeMillis())//通知创建时间
                .setDefaults(NotificationCompat.DEFAULT_SOUND)
                .setChannelId("zhichi")
                .setContentIntent(
                    PendingIntent.getActivity(
                        context,
                        0,
                        Intent(context, NotificationActivity::class.java),
                        PendingIntent.FLAG_MUTABLE
                    )
                )
            // The fixed id 10 means each new message replaces the previous notification rather
            // than stacking. Without a NotificationManager, nothing is posted.
            notificationManager?.notify(10, notification.build())
        }
    }
}
