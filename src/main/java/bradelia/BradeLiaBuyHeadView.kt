/*
 * Shows a product header: setData stores the detail info and fills the image, name, price,
 * free-shipping count and favourite state, while taps on the like area and the image go to the two
 * listener interfaces. updateCostAndWishes and the image tap read the stored info, so they depend
 * on setData having run first.
 */
package bradelia

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import cc.topop.sellevan.bean.responsebean.BradeLiaDetailInfo
import cc.topop.sellevan.bean.responsebean.BradeLiaMachineProduct
import cc.topop.sellevan.common.ext.viewExt.visibleOrGone
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.databinding.ItemBradeLiaBuyHead2Binding

class BradeLiaBuyHeadView(context: Context) : FrameLayout(context) {
    @JvmField
    var detailInfo: BradeLiaDetailInfo? = null
    var mListener: LikeListener? = null
    var mClickListener: ContentClickListener? = null

    private val binding: ItemBradeLiaBuyHead2Binding

    init {
        binding = ItemBradeLiaBuyHead2Binding.inflate(LayoutInflater.from(context), this, true)
        // A no-op click listener makes the centre container clickable, so taps on it are consumed
        // there instead of reaching its parent.
        binding.conCenterContainer.setOnClickListener {}
        binding.likeLayout.root.setOnClickListener {
            onLikeClick(it)
        }
        binding.ivContent.setOnClickListener {
            onImageClick(it)
        }
    }

    private fun onLikeClick(view: View) {
        // Passes the like icon's current selected state as setData left it; this view never flips
        // it, so the shown state changes only when setData runs again.
        mListener?.onLikeToggled(binding.likeLayout.ivLike.isSelected)
    }

    private fun onImageClick(view: View) {
        // Does nothing until setData has stored detailInfo.
        detailInfo?.let { info ->
            mClickListener?.onContentClick(info.product)
        }

    }

    /**
     * 更新成本价和心愿值，并设置成本价栏是否可见
     */
    fun updateCostAndWishes(isNew: Boolean) {
        binding.costTv.text = "成本价" + detailInfo?.product?.let { ConvertUtil.convertPrice(it.cost) }
        // A missing wishes count is shown as "0".
        binding.xinTv.text = if (detailInfo?.product?.wishes == null) "0" else "${detailInfo?.product?.wishes}"
        // When isNew is true the cost row is shown; when false it is hidden.
        binding.costLayout.visibleOrGone(isNew)
    }

    fun setData(bradeLiaDetailInfo: BradeLiaDetailInfo) {
        detailInfo = bradeLiaDetailInfo
        val goods = bradeLiaDetailInfo.product
        LoadImageUtils.loadImage(binding.ivContent, bradeLiaDetailInfo.product.image)
        binding.tvHeadTitle.text = bradeLiaDetailInfo.product.product_name
        binding.tvProductPrice.text = ConvertUtil.convertPrice(bradeLiaDetailInfo.product.selling_price)
        binding.tvStampCount.text = goods.free_shipping_quantity.toString()
        // The icon and the count share the selected state so both reflect is_favorite.
        binding.likeLayout.ivLike.isSelected = goods.is_favorite
        binding.likeLayout.tvLikeCount.isSelected = goods.is_favorite
        binding.likeLayout.tvLikeCount.text = goods.favorite.toString()
        binding.fleanoBianMai.visibleOrGone(false)
    }

    interface LikeListener {
        fun onLikeToggled(isLiked: Boolean)
    }

    interface ContentClickListener {
        fun onContentClick(goods: BradeLiaMachineProduct?)
    }
}
