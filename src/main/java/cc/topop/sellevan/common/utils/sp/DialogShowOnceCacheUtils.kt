/*
 * Keeps a persisted SPUtils flag under the swap-guide key, so the guide shows until
 * saveSwapGuideKey marks it seen and shows again after resetSwapGuideKey.
 */
package cc.topop.sellevan.common.utils.sp

import cc.topop.sellevan.common.utils.SPUtils

object DialogShowOnceCacheUtils {

    /**
     * 高柜换蛋指导只展示一次
     */
    fun isShowSwapGuide() = !SPUtils.getInstance().getBoolean(DialogType.TypeSwapGuide.key, false)

    fun resetSwapGuideKey() {
        SPUtils.getInstance().putBoolean(DialogType.TypeSwapGuide.key, false)
    }

    fun saveSwapGuideKey() {
        SPUtils.getInstance().putBoolean(DialogType.TypeSwapGuide.key, true)
    }

}
