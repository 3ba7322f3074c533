package cc.topop.sellevan.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import cc.topop.sellevan.bean.responsebean.RelateBox
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.databinding.ItemYifanRelateHeadBinding

/**
 * Header of the "找相似" yifan list: the box the similar ones were looked up for (cover, name,
 * price); a tap opens that box.
 */
class YiFanRelateHeadView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = ItemYifanRelateHeadBinding.inflate(LayoutInflater.from(context), this, true)

    private var box: RelateBox? = null

    init {
        binding.clLayout.setOnClickListener {
            box?.let { DIntent.showYiFanDetailActivity(context, it.id) }
        }
    }

    fun setData(box: RelateBox?) {
        this.box = box
        LoadImageUtils.loadImage(binding.ivCover, box?.iconPath)
        binding.tvTitle.text = box?.classifyName
        binding.tvPrice.text = ConvertUtil.convertPrice(box?.price ?: 0)
    }
}
