/*
 * Binds each PostNew into the PostItemNewView of the item_post layout and passes the shared
 * child-click listener on every bind. Subclasses inherit this binding.
 */
package cc.topop.sellevan.ui.post.view.adapter

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.PostNew
import cc.topop.sellevan.ui.postnew.PostItemNewView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import cc.topop.sellevan.ui.postnew.OnPostItemChildViewClickListener

/**
 * describe: 抽象出  PostAdapter 一层。
 **/

abstract class AbsPostAdapter : BaseQuickAdapter<PostNew, BaseViewHolder>(R.layout.item_post) {
  var mOnPostItemChildViewClickListener: OnPostItemChildViewClickListener? = null
  /**
   * The index given to bindPost leaves out header rows, so with one header the row at adapter
   * position 3 is bound as post 2.
   */
  override fun convert(helper: BaseViewHolder, item: PostNew) {
    val postView = helper.getView<PostItemNewView>(R.id.post_item)
    postView?.mOnPostItemChildViewClickListener = mOnPostItemChildViewClickListener
    postView.bindPost(item, helper.adapterPosition - headerLayoutCount)
  }
}
