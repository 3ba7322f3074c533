/*
 * Switch button that passes check changes to an optional lambda and colours its track pink when
 * checked and gray when not.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import cc.topop.sellevan.R
import com.kyleduo.switchbutton.SwitchButton

open class OqsSwitchButton : SwitchButton {

    /**
     * Runs on every check change, before the colour update; when it is null only the colour
     * changes.
     */
    var mOnCheckChangeListener: ((buttonView: CompoundButton, isChecked: Boolean) -> Unit)? =
        null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        this.setOnCheckedChangeListener { buttonView, isChecked ->
            mOnCheckChangeListener?.invoke(buttonView, isChecked)
            setSwitchBtnStyle(isChecked)
        }
    }

    /**
     * Sets the colour and the checked state together, so callers can use it in place of setChecked
     * to keep the two in step.
     */
    fun setSwitchBtnStyle(isChecked: Boolean) {
        if (isChecked) {
            setBackColorRes(R.color.oqs_color_home_progress_pink)
        } else {
            setBackColorRes(R.color.oqs_color_gray)
        }
        setChecked(isChecked)
    }
}
