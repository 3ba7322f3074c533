/*
 * Shows or hides a VpBannerLayout from a list of banners, turning off the indicator and auto-play
 * when there is only one banner.
 */
package cc.topop.sellevan.common.ext.viewExt

import android.view.View
import cc.topop.sellevan.bean.local.BizerBannerBean
import cc.topop.sellevan.ui.widget.VpBannerLayout

fun <TYPE : BizerBannerBean> VpBannerLayout<TYPE>.setBannerDataList(list: List<TYPE>?) {
    // A null or empty list hides the layout and leaves the previously set beans and play state as
    // they were.
    if (list.isNullOrEmpty()) {
        visibility = View.GONE
        return
    }
    visibility = View.VISIBLE
    setBannerBeans(list)
    // One banner gets no indicator and no auto-play, so the single page stays still; two or more
    // banners turn both on.
    if (list.size == 1) {
        setShowIndicator(false)
        stopAutoPlay()
    } else {
        setShowIndicator(true)
        startAutoPlay()
    }
}
