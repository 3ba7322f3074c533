/*
 * Holds a JPush notification's fields and can report that notification as opened through
 * JPushInterface.
 */
package cc.topop.sellevan.bean.local

import cc.topop.sellevan.OQiApplication
import cn.jpush.android.api.JPushInterface

data class JpushMessageBean(
        val msg_id:String? = null,
        val n_content:String? = null,
        val n_extras:JpushMessageValue? = null,
        val n_title:String? = null,
        val rom_type:Int? = null

) {
        fun reportNotificationOpened(){
            OQiApplication.getInstance()?.let {
                // Skipped when getInstance() gives null; a null rom_type is sent as byte 0.
                JPushInterface.reportNotificationOpened(it,msg_id,rom_type?.toByte()?: 0)
            }

        }

        }
