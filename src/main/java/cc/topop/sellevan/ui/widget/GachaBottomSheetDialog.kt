package cc.topop.sellevan.ui.widget

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the bottom sheet dialogs of the machine screen. A null context means the one of the
 * host it is shown in; a theme of 0 keeps the default bottom sheet theme.
 */
open class GachaBottomSheetDialog(private val hostContext: Context?, private val themeResId: Int) :
    BottomSheetDialogFragment() {

    override fun getContext(): Context? = super.getContext() ?: hostContext

    override fun getTheme(): Int = if (themeResId != 0) themeResId else super.getTheme()
}
