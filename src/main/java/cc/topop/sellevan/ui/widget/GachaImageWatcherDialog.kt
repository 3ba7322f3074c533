/*
 * Shows a full-screen popup whose ViewPager2 pages through product images and names. setImgDatas
 * stores the list and the start position and returns the dialog for chaining; onCreate binds the
 * popup's layout, builds a quick adapter over that list and jumps to the start page. Because the
 * adapter is only built in onCreate, a list set after the popup is created is not shown.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.EggDetailResponseBean
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.databinding.LayoutGachaImageWatcherDialogBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.impl.FullScreenPopupView

/**
 * Full-screen pager over the products of a gacha machine (image and name per page), opened on the
 * product tapped; tapping an image closes it. Call setImgDatas before the popup is shown.
 */
class GachaImageWatcherDialog(context: Context) : FullScreenPopupView(context) {
    private lateinit var binding: LayoutGachaImageWatcherDialogBinding
    private var imgDatas: ArrayList<EggDetailResponseBean.ProductsBean> = ArrayList()
    private var imgPosi = 0

    fun setImgDatas(datas: ArrayList<EggDetailResponseBean.ProductsBean>, curPosi: Int): GachaImageWatcherDialog {
        imgDatas = datas
        imgPosi = curPosi
        return this
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_gacha_image_watcher_dialog
    }

    override fun onCreate() {
        super.onCreate()
        binding = LayoutGachaImageWatcherDialogBinding.bind(popupImplView)
        // With no products the pager gets no adapter, so the popup shows an empty pager.
        if (imgDatas.isEmpty()) return
        binding.gachaShopDetailVp.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.gachaShopDetailVp.adapter = object : BaseQuickAdapter<EggDetailResponseBean.ProductsBean, BaseViewHolder>(
            R.layout.item_yifan_watcher_dialog_viewpager, imgDatas
        ) {
            init {
                // A tap on a page's image, registered as a child click in convert, dismisses the
                // whole popup.
                setOnItemChildClickListener { _, view, _ ->
                    if (view.id == R.id.img_watcher) {
                        this@GachaImageWatcherDialog.dismiss()
                    }
                }
            }

            override fun convert(helper: BaseViewHolder, item: EggDetailResponseBean.ProductsBean) {
                LoadImageUtils.loadImage(helper.getView<ImageView>(R.id.img_watcher), item.image)
                helper.setText(R.id.text1, item.name)
                helper.addOnClickListener(R.id.img_watcher)
            }
        }
        // Jumps to the tapped product without animation; ViewPager2 clamps an out-of-range
        // position to the adapter's range.
        binding.gachaShopDetailVp.setCurrentItem(imgPosi, false)
    }
}
