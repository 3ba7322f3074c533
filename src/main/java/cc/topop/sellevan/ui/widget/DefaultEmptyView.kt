/*
 * Empty-state placeholder with an image, a message and an optional action link, all from an
 * inflated layout. Callers adjust it after construction, and several methods return the view
 * itself so calls can be chained. Image clicks go to a replaceable callback property. The sizing
 * and margin methods edit the existing layout params of the inflated children.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import cc.topop.sellevan.R
import cc.topop.sellevan.common.ext.viewExt.setTopMarginCon
import cc.topop.sellevan.databinding.LayoutNoDataBinding
import app.util.ScreenUtils

class DefaultEmptyView constructor(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet) {
    private val binding: LayoutNoDataBinding =
        LayoutNoDataBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Read when the click happens, so it can be set or cleared at any time. When it is null, image
     * clicks do nothing.
     */
    var mOnIvEmptyViewClickListener: (() -> Unit)? = null

    /**
     * Used when the view is created in code rather than inflated, so the attribute set is null.
     */
    constructor(context: Context) : this(context, null)

    init {
        binding.ivNoData.setOnClickListener {
            mOnIvEmptyViewClickListener?.invoke()
        }
    }


    /**
     * GONE removes the image and message from layout space. The action link keeps its current
     * visibility.
     */
    fun hideAllView() {
        binding.ivNoData.visibility = View.GONE
        binding.tvNoData.visibility = View.GONE
    }

    fun setGachaRecordDialogEmpty() {
        binding.ivNoData.setImageResource(R.mipmap.oqs_icon_empty_view_no_shadow)
        binding.tvNoData.textSize = 12F
        // 12 dp is converted to pixels before it becomes the message's top margin.
        binding.tvNoData.setTopMarginCon(ScreenUtils.dpToPx(12f))
    }

    /**
     * width and height are pixel values written straight into the image's ConstraintLayout params.
     * textSize uses the pixel unit rather than sp, so 36f means 36 px whatever the font scale.
     */
    fun setImageViewSize(width: Int, height: Int, textSize: Float) {
        (binding.ivNoData.layoutParams as ConstraintLayout.LayoutParams).width = width
        (binding.ivNoData.layoutParams as ConstraintLayout.LayoutParams).height = height
        binding.tvNoData.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    /**
     * Clearing the bottom constraint leaves the container tied only at the top, so topMargin alone
     * sets its vertical offset.
     */
    fun setIvTopMar(topMargin: Int): DefaultEmptyView {
        (binding.conEmptyView.layoutParams as ConstraintLayout.LayoutParams).bottomToBottom =
            ConstraintSet.UNSET
        binding.conEmptyView.setTopMarginCon(topMargin)

        return this
    }


    /**
     * A null text hides the link and a null message hides the tip. A null listener keeps the link
     * visible, but its clicks do nothing.
     */
    fun showBradeLiaMyToysStoreData(
        otherToGoText: String?,
        emptyTipMsg: String?,
        otherToGoListener: View.OnClickListener?
    ): DefaultEmptyView {
        if (otherToGoText == null) {
            binding.tvToGoOhter.visibility = View.GONE
        } else {
            binding.tvToGoOhter.visibility = View.VISIBLE
            binding.tvToGoOhter.text = otherToGoText
            binding.tvToGoOhter.setOnClickListener {
                otherToGoListener?.onClick(it)
            }
        }
        if (emptyTipMsg == null) {
            binding.tvNoData.visibility = View.GONE
        } else {
            binding.tvNoData.visibility = View.VISIBLE
            binding.tvNoData.text = emptyTipMsg
        }

        return this
    }

    /**
     * A null text keeps the current message, and visibility is not changed.
     */
    fun showText(text: String?): DefaultEmptyView {
        if (text != null) {
            binding.tvNoData.text = text
        }
        return this
    }

    /**
     * Without resId the current image stays. hideAllView resets both parts, then the image is
     * shown again and the message only when msg is not null.
     */
    private fun showImage(resId: Int? = null, msg: String?): DefaultEmptyView {
        if (resId != null) {
            binding.ivNoData.setImageResource(resId)
        }

        hideAllView()
        binding.ivNoData.visibility = View.VISIBLE

        if (msg == null) {
            binding.tvNoData.visibility = View.GONE
        } else {
            binding.tvNoData.visibility = View.VISIBLE
            binding.tvNoData.text = msg
        }
        return this
    }
}
