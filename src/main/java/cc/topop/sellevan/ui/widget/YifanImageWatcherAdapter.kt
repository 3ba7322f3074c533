/*
 * Fills one row of the dialog per product with the product's image and name. Each row registers
 * its image as a child click target, and the listener set in init closes the dialog when that
 * image is tapped.
 */
package cc.topop.sellevan.ui.widget

import android.widget.ImageView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.Product
import cc.topop.sellevan.common.utils.LoadImageUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * One page per product of a YifanImageWatcherDialog: the product image and its name; tapping the
 * image closes the dialog.
 */
class YifanImageWatcherAdapter(
    private val dialog: YifanImageWatcherDialog,
    products: List<Product>
) : BaseQuickAdapter<Product, BaseViewHolder>(R.layout.item_yifan_watcher_dialog_viewpager, products) {

    init {
        setOnItemChildClickListener { _, view, _ ->
            if (view.id == R.id.img_watcher) {
                dialog.dismiss()
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: Product) {
        LoadImageUtils.loadImage(helper.getView<ImageView>(R.id.img_watcher), item.image)
        helper.setText(R.id.text1, item.name)
        // Without this registration the child click listener set in init never fires for the
        // image.
        helper.addOnClickListener(R.id.img_watcher)
    }
}
