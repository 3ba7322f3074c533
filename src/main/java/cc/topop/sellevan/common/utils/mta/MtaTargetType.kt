package cc.topop.sellevan.common.utils.mta

/**
 * Which kind of product page a statistics event leads to; [value] is what is reported.
 */
enum class MtaTargetType(val value: Int) {
    PAGE_NIUDAN(1),
    PAGE_DIRECT_BUY(2),
    PAGE_MANGHE(3),
    PAGE_YIFAN(4);

    companion object {
        @JvmStatic
        fun judgeMachineTargetType(isShop: Boolean?): MtaTargetType {
            return if (isShop == true) PAGE_DIRECT_BUY else PAGE_NIUDAN
        }

        /**
         * The page a banner's router link opens, or null when it opens no product page.
         */
        @JvmStatic
        fun judgeBannerTargetType(targetUri: String?): MtaTargetType? {
            val uri = targetUri ?: return null
            return when {
                uri.contains("sellevan://machine/") -> PAGE_NIUDAN
                uri.contains("sellevan://shop/") -> PAGE_DIRECT_BUY
                uri.contains("manghe") -> PAGE_MANGHE
                uri.contains("sellevan://yifan/box") -> PAGE_YIFAN
                else -> null
            }
        }
    }
}
