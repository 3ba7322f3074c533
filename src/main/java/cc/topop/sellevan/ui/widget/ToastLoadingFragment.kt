package cc.topop.sellevan.ui.widget

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import cc.topop.sellevan.databinding.ToastLoadingBinding

/**
 * Full-screen loading overlay shown by ToastUtils.showToastDelay: it blocks taps on the screen
 * below and shows a short title ("加载中..." while loading) that setTitle may change at any time.
 */
class ToastLoadingFragment : DialogFragment() {

    private var binding: ToastLoadingBinding? = null

    /** The title set before the view exists; it is applied when the view is created. */
    private var title: CharSequence = ""

    init {
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val loadingBinding = ToastLoadingBinding.inflate(inflater, container, false)
        binding = loadingBinding
        loadingBinding.loadingTxt.text = title
        loadingBinding.loadingTxt.setTextColor(Color.WHITE)
        return loadingBinding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.CENTER)
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply { setCanceledOnTouchOutside(false) }
    }

    fun setTitle(text: CharSequence) {
        title = text
        binding?.loadingTxt?.text = text
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // A fragment already added (an earlier call still showing) is not added twice.
        if (isAdded || manager.isStateSaved) return
        super.show(manager, tag)
    }

    override fun dismiss() {
        // The dismiss timer may fire before the fragment was shown or after the activity saved its
        // state; both are skipped without an error.
        if (!isAdded) return
        dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
