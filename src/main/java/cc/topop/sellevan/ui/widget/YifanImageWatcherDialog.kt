/*
 * Shows a list of products' images as a full-screen, horizontally swiped pager with an "n/total"
 * counter and a button that saves the image on screen. Callers pass the list and starting index
 * through setImgDatas before the popup is created, because onCreate reads them once. onCreate
 * binds the layout and builds the pager only when the list has items. The current index is shared
 * by the page-change callback, the first page shown and the download click.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.Product
import cc.topop.sellevan.common.utils.BitmapUtil
import cc.topop.sellevan.databinding.LayoutYifanImageWatcherDialogBinding
import com.lxj.xpopup.impl.FullScreenPopupView

class YifanImageWatcherDialog(contex: Context) : FullScreenPopupView(contex) {
    private lateinit var binding: LayoutYifanImageWatcherDialogBinding
    /**
     * Starts at the caller's index and follows each page change, so the download button saves the
     * page on screen.
     */
    private var imgPosi: Int = 0

    private var isConflate = false

    private var imgDatas: List<Product> = mutableListOf()


    private fun initView() {
        binding.imgWatcherViewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.imgWatcherViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                imgPosi = position
                binding.tvPageIndex.text = "${position + 1}/${imgDatas.size}"
            }
        })
        binding.imgWatcherViewPager.adapter = YifanImageWatcherAdapter(this@YifanImageWatcherDialog, imgDatas)
        // Jumps without animation; with curPosi 2 and five products the third page shows and the
        // label reads "3/5".
        binding.imgWatcherViewPager.setCurrentItem(imgPosi, false)
        binding.tvPageIndex.text = "${imgPosi + 1}/${imgDatas.size}"
        binding.ivDownLoadImg.setOnClickListener {
            BitmapUtil.saveImageWithPath(it.context, imgDatas[imgPosi].image ?: "")
        }
    }

    fun isConflate(conflate: Boolean): YifanImageWatcherDialog {
        isConflate = conflate
        return this
    }

    override fun onCreate() {
        super.onCreate()
        binding = LayoutYifanImageWatcherDialogBinding.bind(popupImplView)
        // With an empty list the pager, counter and download click are never set up, so no click
        // can read imgDatas[imgPosi] from an empty list.
        if (imgDatas.isNotEmpty()) {
            initView()
        }

    }


    override fun getImplLayoutId(): Int {
        return R.layout.layout_yifan_image_watcher_dialog
    }

    /**
     * curPosi is expected to be a valid index into datas: it picks the first page and the item the
     * download button reads.
     */
    fun setImgDatas(datas: List<Product>, curPosi: Int): YifanImageWatcherDialog {
        imgDatas = datas;
        imgPosi = curPosi
        return this
    }



}
