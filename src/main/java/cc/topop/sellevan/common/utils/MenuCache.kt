package cc.topop.sellevan.common.utils

import cc.topop.sellevan.account.UserSession
import cc.topop.sellevan.bean.responsebean.AppBottomMenuRes
import com.google.gson.Gson

/**
 * The server's bottom menu of the main screen: fetched once, then kept in MMKV
 * ("app_bottom_menu", read by NavTabLayout) and handed to the main screen.
 */
object MenuCache {

    private const val KEY_MENU_FETCHED = "APP_BOTTOM_MENU"
    private const val KEY_MENU_JSON = "app_bottom_menu"

    /** True while the menu has not been fetched and stored yet, so a request should be made. */
    fun isMenuReady(): Boolean = !SPUtils.getInstance().getBoolean(KEY_MENU_FETCHED, false)

    fun cacheBottomMenu(res: AppBottomMenuRes) {
        SPUtils.getInstance().putBoolean(KEY_MENU_FETCHED, true)
        SPUtils.getInstance().putString(KEY_MENU_JSON, Gson().toJson(res.config))
        UserSession.appBottomMenuRes.postValue(res)
    }
}
