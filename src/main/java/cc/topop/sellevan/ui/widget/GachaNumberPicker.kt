package cc.topop.sellevan.ui.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.widget.NumberPicker
import androidx.core.content.ContextCompat
import cc.topop.sellevan.R

/** The app's number picker (the month/year pickers of the commission details). */
class GachaNumberPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NumberPicker(context, attrs) {

    companion object {

        /**
         * Draws the picker's two selection dividers in the app's line colour. NumberPicker offers no
         * setter for the divider, so its divider drawable field is replaced; a platform without
         * that field keeps its own dividers.
         */
        @JvmStatic
        fun setNumberPickerDividerColor(picker: NumberPicker) {
            runCatching {
                val field = NumberPicker::class.java.getDeclaredField("mSelectionDivider")
                field.isAccessible = true
                field.set(picker, ColorDrawable(ContextCompat.getColor(picker.context, R.color.line_border)))
                picker.invalidate()
            }
        }
    }
}
