/*
 * Shows a full-screen tips dialog with a title, a body and a confirm button, plus a cancel button
 * unless cancelText is blank. onCreate binds the layout named by getImplLayoutId, fills the body
 * from one of three content sources, and sets what each button does when tapped.
 */
package cc.topop.sellevan.ui.pop

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.View
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.enumtype.OqsCommonBtnType
import cc.topop.sellevan.common.ext.viewExt.gone
import cc.topop.sellevan.common.ext.viewExt.setLeftMarginCon
import cc.topop.sellevan.databinding.LayoutTipsPopBinding
import com.lxj.xpopup.impl.FullScreenPopupView

class TipsPop constructor(
    context: Context,
    val title: String = "提示",
    val centerMsg: String,
    val centerMsgBuilder: SpannableStringBuilder? = null,
    val centerView: View? = null,
    val dismissTouchOut: Boolean = true,
    val isCenterText: Boolean = false,
    val confirmText: String = "确认",
    val cancelText: String = "取消",
    val confirmLis: (() -> Unit)? = null,
    val cancelLis: (() -> Unit)? = null,
    val noCloseConfirm: ((TipsPop) -> Unit)? = null
) : FullScreenPopupView(context) {

    /**
     * Set only in onCreate, so reading it before the popup is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutTipsPopBinding

    override fun onCreate() {
        super.onCreate()
        binding = LayoutTipsPopBinding.bind(popupImplView)
        binding.tvTipTitle.text = title
        // Only one source is shown, in this order: centerView, then centerMsgBuilder, then
        // centerMsg. If both a view and a builder are passed, the view replaces the container's
        // children and the builder is ignored.
        when {
            centerView != null -> {
                binding.tipsCenterLayout.removeAllViews()
                binding.tipsCenterLayout.addView(centerView)
            }

            centerMsgBuilder != null -> {
                binding.tvCenterMsg.text = centerMsgBuilder
            }

            else -> {
                binding.tvCenterMsg.text = centerMsg
            }
        }

        // There is no else branch, so when this is false the message keeps the gravity set in the
        // layout.
        if (isCenterText) {
            binding.tvCenterMsg.gravity = Gravity.CENTER
        }
        binding.confirmBtnView.setText(confirmText)
        binding.confirmBtnView.setOnClickListener {
            // noCloseConfirm takes precedence. When it is set, confirmLis never runs and the popup
            // stays open, so the callback receives the popup in order to dismiss it itself.
            if (noCloseConfirm != null) {
                noCloseConfirm.invoke(this@TipsPop)
            } else {
                confirmLis?.invoke()
                dismiss()
            }
        }

        // Both "" and whitespace-only text count as blank. In that case the cancel button is
        // hidden and cancelLis is never wired.
        if (cancelText.isNotBlank()) {
            binding.cancelBtnView.setText(cancelText)
            binding.cancelBtnView.setOnClickListener {
                cancelLis?.invoke()
                dismiss()
            }
        } else {
            // With cancel gone, the confirm button loses its left margin and switches to the
            // orange style, so it stands alone.
            binding.cancelBtnView.gone()
            binding.confirmBtnView.setLeftMarginCon(0)
            binding.confirmBtnView.setCommonBtnType(OqsCommonBtnType.TYPE_ORANGE)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_tips_pop
    }
}
