/*
 * Shows a list of image sources full screen as horizontally swiped pages with a "current/total"
 * label, and the caller must call setImgDatas before the popup is created, because onCreate binds
 * the layout and initView reads those fields once. The selected page index is shared state: the
 * page callback writes it and the download button reads it. Tapping an image dismisses the popup,
 * and the optional "more" button hands the whole list to DIntent.showPhotosActivity.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.view.View
import android.widget.ImageView

import androidx.viewpager2.widget.ViewPager2

import cc.topop.sellevan.R
import cc.topop.sellevan.common.ext.viewExt.invisible
import cc.topop.sellevan.common.utils.BitmapUtil
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.databinding.LayoutImageWatcherDialogBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.impl.FullScreenPopupView

class ImageWatcherDialog(context: Context) : FullScreenPopupView(context) {

    /**
     * Stays null until setImgDatas runs; a null or empty list makes initView wire nothing, so the
     * popup shows its bare layout.
     */
    private var imgDatas: ArrayList<String>? = null
    /**
     * Zero-based index of the visible page, seeded by setImgDatas and then overwritten on every
     * page change, so the download button always saves the page the user is looking at.
     */
    private var imgPosi = 0
    private var isShowMore = false //是否显示更多
    private lateinit var binding: LayoutImageWatcherDialogBinding
    private var contentAlpha = 0.8f

    private fun initView() {
        if (imgDatas != null && !imgDatas!!.isEmpty()) {
            binding.imgWatcherViewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            binding.imgWatcherViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    imgPosi = position
                    // Converts the zero-based position to a one-based label, e.g. position 0 of 3
                    // images shows "1/3".
                    binding.tvPageIndex.text = "${position + 1}/${imgDatas!!.size}"
                }
            })
            binding.imgWatcherViewPager.adapter = object :
                BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_img_watcher_dialog_viewpager, imgDatas),
                OnItemChildClickListener {

                init {
                    // The adapter acts as its own child-click listener, so the tap handling below
                    // lives next to the binding code.
                    setOnItemChildClickListener(this)
                }

                override fun convert(helper: BaseViewHolder, item: String) {
                    LoadImageUtils.loadImage(helper.getView<View?>(R.id.imgWatcherDialog) as ImageView, item)
                    helper.getView<View?>(R.id.imgWatcherDialog)
                    // Registering the child view is what routes taps on the image to
                    // onItemChildClick.
                    helper.addOnClickListener(R.id.imgWatcherDialog)
                }

                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                    if (view.id == R.id.imgWatcherDialog) {
                        // The qualified this targets the popup, not the adapter object, so any tap
                        // on an image closes the whole viewer.
                        this@ImageWatcherDialog.dismiss()
                    }
                }
            }
            // Passing false jumps straight to the starting page without a scroll animation.
            binding.imgWatcherViewPager.setCurrentItem(imgPosi, false)
            binding.tvPageIndex.text = "${imgPosi + 1}/${imgDatas!!.size}"
            binding.ivMore.setOnClickListener {
                DIntent.showPhotosActivity(it.context, imgDatas!!)
            }
            // The "more" button stays visible only when it was requested and there is more than
            // one image.
            if (imgDatas!!.size == 1 || !isShowMore) {
                binding.ivMore.invisible()
            }
            binding.ivDownLoadImg.setOnClickListener {
                BitmapUtil.saveImageWithPath(context, imgDatas!![imgPosi])
            }
            binding.imgContent.alpha = contentAlpha
        }
    }

    /**
     * Returns this so the call can be chained on construction; curPosi is not range-checked here.
     */
    fun setImgDatas(datas: ArrayList<String>, curPosi: Int, moreView: Boolean = false, alpha: Float = 0.8f): ImageWatcherDialog {
        imgDatas = datas
        imgPosi = curPosi
        isShowMore = moreView
        contentAlpha = alpha
        return this
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_image_watcher_dialog
    }

    override fun onCreate() {
        super.onCreate()
        // popupImplView is the view inflated from getImplLayoutId, so the binding has to be
        // created here, after super.onCreate.
        binding = LayoutImageWatcherDialogBinding.bind(popupImplView)
        initView()
    }

}
