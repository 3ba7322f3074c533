/*
 * Resolves so_crash.txt in the app's private "apmcrash" directory once, when the companion loads.
 * Both static helpers act on that file; if no application was set at that time, the check returns
 * false and clearing does nothing.
 */
package com.tencent.qapmsdk

import android.content.Context
import com.tencent.qapmsdk.base.meta.BaseInfo
import java.io.File

class SoCrashFile {
    companion object {
        private val soCrashFile: File? = BaseInfo.application?.let {
            File(it.getDir("apmcrash", Context.MODE_PRIVATE).absolutePath, "so_crash.txt")
        }

        // Empties the crash file instead of removing it
        @JvmStatic
        fun deleteSoCrashFile() {
            soCrashFile?.apply {
                StreamUtils.writeFile(absolutePath, "", false)
            }
        }

        @JvmStatic
        fun soCrashFileExists(): Boolean {
            return soCrashFile?.exists() ?: false
        }
    }
}
