package cc.topop.sellevan.common.utils

import android.graphics.Color
import com.google.gson.Gson

object Constants {

    /**
     * One shared Gson for local (de)serialisation of cached beans and extras.
     */
    @JvmField
    val GLOBAL_GSON: Gson = Gson()

    /**
     * MMKV key of the gacha sound switch; AudioUtils stores the key itself as the "on" marker.
     */
    const val SOUND_SWITCH = "sound_switch"

    /**
     * Screens up to this height (dp) count as short: machine boxes with many cells shrink on them.
     */
    const val Support_Screen_Height_Max = 680f

    /**
     * Soft keyboard height in px, measured once by KeyboardStateObserver; 0 until measured.
     */
    @JvmField
    var keyboardHeight: Int = 0

    @JvmField
    val refreshColor: Int = Color.parseColor("#FF6B4B")
}
