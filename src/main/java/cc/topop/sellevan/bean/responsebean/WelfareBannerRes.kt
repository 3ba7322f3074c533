package cc.topop.sellevan.bean.responsebean

/** Welfare-store header banners; the welfare tab shows the first of the middle ones. */
class WelfareBannerRes(
    var middle: MutableList<Banner> = mutableListOf()
)
