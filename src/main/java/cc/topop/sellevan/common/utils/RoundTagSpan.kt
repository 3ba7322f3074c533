package cc.topop.sellevan.common.utils

/**
 * The rounded tag in front of a post text ("置顶"): a label span without trailing space.
 */
class RoundTagSpan(textSizeSp: Int, paddingDp: Int, radiusDp: Int, textColor: Int, bgColor: Int) :
    LabelBackgroundSpan(textSizeSp, paddingDp, radiusDp, textColor, bgColor)
