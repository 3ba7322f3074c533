package cc.topop.sellevan.common.utils

/**
 * The distribution channel of this build, and the store-review ("examine") switches the server
 * hands out with the app config.
 */
object ChannelUtils {

    private const val KEY_APP_CHANNEL = "AppChannel"
    private const val KEY_HIDE_MODEL = "channel_hide_model"
    private const val KEY_LIMIT_MODEL = "channel_limit_model"
    const val KEY_USER_LEVEL = "channel_user_level"
    private const val DEFAULT_CHANNEL = "oqs"

    /**
     * The channel saved on the debug screen (TestAppActivity, key "AppChannel"); the default
     * channel "oqs" when none is saved.
     */
    @JvmStatic
    val channel: String
        get() {
            val saved = SPUtils.getInstance().getString(KEY_APP_CHANNEL, "")
            if (saved.isNotEmpty()) return saved
            return DEFAULT_CHANNEL
        }

    @JvmName("readChannel")
    fun getChannel(): String = channel

    /**
     * Server "tuneful": the build is under store review, so trading features are hidden.
     */
    @JvmStatic
    fun setHideModel(hide: Boolean?) {
        SPUtils.getInstance().putBoolean(KEY_HIDE_MODEL, hide == true)
    }

    /**
     * Server "is_limit_show": some entries are shown only to higher-level users.
     */
    @JvmStatic
    fun setIslimtModel(limit: Boolean?) {
        SPUtils.getInstance().putBoolean(KEY_LIMIT_MODEL, limit == true)
    }

    @JvmStatic
    fun isExamine(): Boolean = SPUtils.getInstance().getBoolean(KEY_HIDE_MODEL, false)

    @JvmStatic
    fun isOppoChannel(): Boolean = channel.equals("oppo", ignoreCase = true)

    @JvmStatic
    fun isXiaoMiChannel(): Boolean = channel.equals("xiaomi", ignoreCase = true)

    @JvmStatic
    fun isOppoExamine(): Boolean = isOppoChannel() && isExamine()

    @JvmStatic
    fun isXiaoMiExamine(): Boolean = isXiaoMiChannel() && isExamine()

    /**
     * Without the limit switch everyone counts as high level; with it, the user's level (saved by
     * the session when the user is stored) must reach [level].
     */
    @JvmStatic
    @JvmOverloads
    fun isHightLevel(level: Int = 1): Boolean {
        if (!SPUtils.getInstance().getBoolean(KEY_LIMIT_MODEL, false)) return true
        return SPUtils.getInstance().getInt(KEY_USER_LEVEL, 0) >= level
    }
}
