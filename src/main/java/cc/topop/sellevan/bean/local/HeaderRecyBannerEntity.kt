package cc.topop.sellevan.bean.local

import cc.topop.sellevan.bean.responsebean.Banner

data class HeaderRecyBannerEntity(
    var banners: MutableList<Banner>? = null
)
