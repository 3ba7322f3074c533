package cc.topop.sellevan.ui.postnew

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.PostNew
import cc.topop.sellevan.common.utils.LoadImageUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * Content card of a "种草" post (also used for trade and XiOu posts): the certified mark, the
 * post's images in a grid and its caption. Tapping an image hands the bound image views to the
 * listener.
 */
class ZhongCaoCardView(context: Context) : FrameLayout(context) {

    var mOnPostItemChildViewClickListener: OnPostItemChildViewClickListener? = null
    var mCurrentPosition: Int? = null

    private val ivCert: ImageView
    private val recyData: RecyclerView
    private val tvCaption: TextView
    private val imageViews = SparseArray<ImageView>()

    init {
        LayoutInflater.from(context).inflate(R.layout.item_post_item_content_view, this)
        ivCert = findViewById<ImageView>(R.id.iv_cert)!!
        recyData = findViewById<RecyclerView>(R.id.recy_data)!!
        tvCaption = findViewById<TextView>(R.id.tv_caption)!!
    }

    fun bind(item: PostNew, detail: Boolean) {
        ivCert.visibility = if (item.is_cert == true) VISIBLE else GONE
        tvCaption.text = item.caption
        // On the detail screen the whole caption shows; in lists it is cut to three lines.
        tvCaption.maxLines = if (detail) Int.MAX_VALUE else 3
        val images = item.images.orEmpty()
        if (images.isEmpty()) {
            recyData.visibility = GONE
            return
        }
        recyData.visibility = VISIBLE
        recyData.layoutManager = GridLayoutManager(context, if (images.size > 1) 3 else 1)
        imageViews.clear()
        recyData.adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_post_collect_image, images) {
            override fun convert(helper: BaseViewHolder, url: String) {
                val image = helper.getView<ImageView>(R.id.item_image)
                imageViews.put(helper.adapterPosition, image)
                LoadImageUtils.loadImage(image, url)
                image.setOnClickListener {
                    mOnPostItemChildViewClickListener?.onClickPostImageClick(helper.adapterPosition, imageViews, images, item)
                }
            }
        }
    }
}
