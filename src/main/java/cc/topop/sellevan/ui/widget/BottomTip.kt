package cc.topop.sellevan.ui.widget

import androidx.annotation.ColorRes
import cc.topop.sellevan.R

/**
 * What BottomNotificationTip shows: the prompt text, the label of its button and the button's
 * colour (a colour resource, the theme colour unless given).
 */
class BottomTip(
    val bottomText: CharSequence,
    val commitText: CharSequence,
    @ColorRes val commitBgColor: Int = R.color.gacha_color_theme
)
