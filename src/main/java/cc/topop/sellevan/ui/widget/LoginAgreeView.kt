/*
 * Inflates the login agreement layout into this FrameLayout, fills its text view with the privacy
 * contract text built by getPrivacyContractText from the register message, and exposes whether the
 * agreement check view is ticked.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.annotation.AttrRes

import cc.topop.sellevan.R
import cc.topop.sellevan.common.ext.getPrivacyContractText
import cc.topop.sellevan.databinding.LayoutLoginAgreeBinding

class LoginAgreeView @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, 0) {

    private val mBinding = LayoutLoginAgreeBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        initView()
    }

    private fun initView() {
        // Sets up the agreement text once, at construction.
        mBinding.tvAllowContract.text = getPrivacyContractText(context, resources.getString(R.string.register_msg))
        // Without LinkMovementMethod, the clickable spans in the contract text would not respond
        // to taps.
        mBinding.tvAllowContract.movementMethod = LinkMovementMethod.getInstance()
    }

    fun isChecked(): Boolean {
        // Reads the check view's current state each time it is called; nothing is cached here.
        return mBinding.checkView.mIsChecked
    }
}
