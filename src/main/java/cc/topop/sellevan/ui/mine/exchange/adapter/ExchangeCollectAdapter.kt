/*
 * Binds one collection card per ExchangeDetailProduct by loading its image into image_card and
 * tinting it with a colour-matrix filter. Only exist == true keeps saturation 1; false or null
 * sets saturation 0 and renders the card grey.
 */
package cc.topop.sellevan.ui.mine.exchange.adapter

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.widget.ImageView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.ExchangeDetailProduct
import cc.topop.sellevan.common.utils.LoadImageUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ExchangeCollectAdapter : BaseQuickAdapter<ExchangeDetailProduct, BaseViewHolder>(R.layout.item_exchange_collect) {
  override fun convert(helper: BaseViewHolder?, item: ExchangeDetailProduct?) {
    val img = helper?.getView<ImageView>(R.id.image_card)
    if (img != null) {
      // A null image skips loading but still applies the filter.
      item?.image?.let { LoadImageUtils.loadImage(img, it) }

      // full colour when collected, greyscale otherwise
      val cm = ColorMatrix()
      if (item?.exist == true) {
        cm.setSaturation(1f)
      } else {
        cm.setSaturation(0f)
      }

      // A new filter is set on every bind, so a recycled view cannot keep the previous card's
      // tint.
      img.colorFilter = ColorMatrixColorFilter(cm)
    }

  }
}
