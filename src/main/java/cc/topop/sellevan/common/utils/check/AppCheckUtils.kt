/*
 * Fetches the bottom menu configuration at most once, then saves it as JSON and posts it on a
 * FlowBus channel. Fetching stops once a saved flag is set. A separate version check runs in the
 * global scope, retries failed requests through a counter shared by every call, and posts each
 * result together with the caller's tip flag.
 */
package cc.topop.sellevan.common.utils.check

import androidx.lifecycle.LifecycleCoroutineScope
import cc.topop.sellevan.bean.responsebean.AppBottomMenuRes
import cc.topop.sellevan.bean.responsebean.AppVersionRes
import cc.topop.sellevan.common.mvi_core.FlowBus
import cc.topop.sellevan.common.utils.SPUtils
import cc.topop.sellevan.data.http.checkAppVersionAsync
import cc.topop.sellevan.data.http.getAppBottomMenuAsync
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch

object AppCheckUtils {
    /**
     * Shared by every version check. It only ever goes up, so every failure counts against the
     * same limit.
     */
    private var checkFailCount = 0

    //初始化接口调一次
    fun getAppBottomMenu(lifecycleCoroutineScope: LifecycleCoroutineScope) {
        // Skips the request once the saved "APP_BOTTOM_MENU" flag is true.
        if (getAppBottomMenuStatus()) return
        lifecycleCoroutineScope.launch {
            // The request's deferred result is created when flowOf's argument is evaluated. The
            // transform then awaits it on the IO dispatcher.
            flowOf(getAppBottomMenuAsync())
                .transform { emit(it.await()) }
                .flowOn(Dispatchers.IO)
                //失败时忽略
                .catch { }
                .flowOn(Dispatchers.Main)
                .collect {
                    // The flag is set only when a result arrives. The empty catch swallows errors,
                    // so after a failure the flag stays false and a later call tries again.
                    updateAppBottomMenuStatus(true)
                    //保存菜单数据
                    //存App Menu json
                    val menuJson = Gson().toJson(it.config)
                    SPUtils.getInstance().putString("app_bottom_menu", menuJson)
                    //通知菜单已更新
                    FlowBus.with<AppBottomMenuRes>("OQS_APPBottom_Menu_EVENT")
                        .post(it)
                }
        }
    }

    //是否已调过接口
    private fun getAppBottomMenuStatus(): Boolean {
        return SPUtils.getInstance().getBoolean("APP_BOTTOM_MENU", false)
    }

    //标记不再调接口
    fun updateAppBottomMenuStatus(isNotNeedFresh: Boolean) {
        // Passing false lets the next getAppBottomMenu call fetch the menu again.
        SPUtils.getInstance().putBoolean("APP_BOTTOM_MENU", isNotNeedFresh)
    }

    /**
     * 检查更新
     */
    fun toCheckAppVersion(isShowTip: Boolean = false) {
        // The global scope is not tied to any lifecycle.
        GlobalScope.launch {
            flowOf(checkAppVersionAsync())
                .transform { emit(it.await()) }
                .flowOn(Dispatchers.IO)
                .catch {
                    //失败最多重试3次
                    if (checkFailCount < 3) {
                        // The counter is never reset, so at most 3 retries happen over the
                        // object's lifetime. Retries pass on the same tip flag as the first call.
                        checkFailCount++
                        toCheckAppVersion(isShowTip)
                    }
                }
                .flowOn(Dispatchers.Main)
                .collect {
                    // The tip flag is set on the result before posting, so subscribers can read
                    // it.
                    it.isShowTips = isShowTip
                    FlowBus.with<AppVersionRes>("OQS_APPUPDATE_VENT").post(it)
                }

        }
    }
}
