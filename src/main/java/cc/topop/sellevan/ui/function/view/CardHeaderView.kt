package cc.topop.sellevan.ui.function.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import cc.topop.sellevan.databinding.ItemFunctionCardDetailHeaderViewBinding

/**
 * Header of a function-card rights list: how many rights the user holds, the list's title and the
 * button that leads to where more can be got.
 */
class CardHeaderView(context: Context) : FrameLayout(context) {
    private val binding = ItemFunctionCardDetailHeaderViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var mOnGetClickListener: OnGetClickListener? = null

    init {
        binding.tvToGoGet.setOnClickListener { mOnGetClickListener?.onClickGetButton() }
    }

    fun setMOnGetClickListener(listener: OnGetClickListener?) {
        mOnGetClickListener = listener
    }

    /** Shows [count] rights under [title]; [hideTips] hides the get button. */
    fun bindData(count: Int, title: String, hideTips: Boolean) {
        binding.tvCount.text = count.toString()
        binding.tvMyBuy.text = title
        binding.tvToGoGet.visibility = if (hideTips) View.GONE else View.VISIBLE
    }
}
