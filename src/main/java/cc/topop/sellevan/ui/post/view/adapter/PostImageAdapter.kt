/*
 * Shows a post's images as grid cells, loading each URL string into the cell's image view. A tap
 * goes through onImageItemClick. A non-blank URL opens the image viewer dialog at that position
 * over the post's full image list. A blank entry (a padding cell added by PostListAdapter2) or a
 * missing list opens the post detail page instead.
 */
package cc.topop.sellevan.ui.post.view.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.PostNew
import cc.topop.sellevan.common.ext.showOqsPop
import cc.topop.sellevan.common.ext.toArrayList
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.ui.widget.PostImageWatcherDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class PostImageAdapter(post : PostNew,context: Context,list:List<String>?) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_post_list_three_img,list) {

    init {
        setOnItemClickListener { adapter, view, position ->
            PostImageAdapter.onImageItemClick(post, context, adapter, view, position)
        }
    }

    override fun convert(helper: BaseViewHolder, item: String) {
        LoadImageUtils.loadImage(helper.getView<View>(R.id.iv_content1) as ImageView, item)
    }

    companion object {
        fun onImageItemClick(item: PostNew, context: Context, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // If images is null, the safe call yields null, which counts as blank, so the detail
            // branch runs.
            if (!item.images?.get(position).isNullOrBlank()) {
                PostImageWatcherDialog(context)
                        .setImgDatas(item.images!!.toArrayList(), position, item)
                        .showOqsPop()
            } else {
            DIntent.showPostDetailActivity(view.context, item.id.toLongOrNull(), false)}
        }
    }

}
