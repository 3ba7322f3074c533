/*
 * Renders a mixed list of collection cards, posts and a per-section empty placeholder, picking one
 * of three layouts by view type. convert branches on the holder's view type and then checks the
 * item's concrete class, so an item whose class does not match its type is left unbound. Post rows
 * reuse PostItemNewView with the adapter-wide listener. Collection cards open a machine screen
 * through openGachaponMachine.
 */
package cc.topop.sellevan.ui.post.view.adapter

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.Collection
import cc.topop.sellevan.bean.responsebean.MinePost
import cc.topop.sellevan.bean.responsebean.MinePostNoData
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.SystemBarUtils
import cc.topop.sellevan.ui.postnew.PostItemNewView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import cc.topop.sellevan.bean.local.PostItemTypes
import com.chad.library.adapter.base.entity.MultiItemEntity
import cc.topop.sellevan.ui.postnew.OnPostItemChildViewClickListener

class MinePostAdapter : BaseMultiItemQuickAdapter<MultiItemEntity,BaseViewHolder>(ArrayList()) {
  var mOnPostItemChildViewClickListener: OnPostItemChildViewClickListener? = null
  /**
   * Each PostItemTypes constant maps to one layout here, and convert handles only these three.
   */
  init {
    addItemType(PostItemTypes.type_Collection, R.layout.item_illustration_layout)
    addItemType(PostItemTypes.type_Post, R.layout.item_post)
    addItemType(PostItemTypes.type_NoData, R.layout.no_data_empty_view)
  }

  override fun convert(holder: BaseViewHolder?, item: MultiItemEntity?) {
    when (holder?.itemViewType) {
      //收集
      PostItemTypes.type_Collection -> {
        // Collection cards hide the progress bar and pass false to setGone for tv_progress_rate,
        // which hides that view as well. The title falls back to an empty string when it is null.
        if (holder !=null && item !=null && item is Collection){
          val tem = item
          LoadImageUtils.loadImage(holder.getView<ImageView>(R.id.iv_content),item.head)
          holder.getView<ProgressBar>(R.id.pb_progress_rate).visibility = View.GONE
          holder.setGone(R.id.tv_progress_rate,false)
          holder.setText(R.id.tv_title,item.title?:"")
          holder.getView<ConstraintLayout>(R.id.container).setOnClickListener {
            openGachaponMachine(tem,it)
          }
        }
      }
      //发图帖子
      PostItemTypes.type_Post -> {
        if (holder != null && item !=null && item is MinePost){
          // 按位置重设上边距
          val postView = holder.getView<PostItemNewView>(R.id.post_item)
          val layoutParams = postView.layoutParams as ConstraintLayout.LayoutParams
          // Only the row at adapter position 1 gets a zero top margin. Every other post row gets
          // gacha_interval_medium.
          if(holder.adapterPosition-1 == 0){
            layoutParams.topMargin = 0
          }else{
            layoutParams.topMargin = mContext.resources.getDimension(R.dimen.gacha_interval_medium).toInt()
          }
          val response = item.post
          postView.layoutParams = layoutParams
          postView.mOnPostItemChildViewClickListener = mOnPostItemChildViewClickListener
          // The trailing true is passed only from this adapter, and the index leaves out header
          // rows.
          postView?.bindPost(response,holder.adapterPosition - headerLayoutCount,true)
        }
      }
      //没有数据
      PostItemTypes.type_NoData ->{
        if (holder != null && item !=null && item is MinePostNoData){
          val type = item.type
          val rLayout = holder.getView<ConstraintLayout>(R.id.rl_nodata_layout)
          val layoutParams = rLayout.layoutParams as RecyclerView.LayoutParams
          // The placeholder fills the height left after the title bar, the status bar and a dp_150
          // allowance. For example, 2000 - 120 - 60 - 450 = 1370 px on a 2000 px screen.
          layoutParams?.height = (DensityUtil.getScreenH(mContext) - mContext.resources.getDimension(R.dimen.height_title).toInt())
            .minus(SystemBarUtils.getStatusBarHeight(mContext))
            .minus(
              mContext.resources.getDimension(R.dimen.dp_150).toInt()
            )
          rLayout?.layoutParams = layoutParams
          // The tip follows the section the placeholder stands for. Any other type keeps the text
          // already in the layout or in a recycled row.
          if (type == PostItemTypes.type_Post){
            holder.setText(R.id.tv_nodata_tips,"暂无发图数据")
          }else if(type == PostItemTypes.type_Collection){
            holder.setText(R.id.tv_nodata_tips,"暂无收集数据")
          }
        }
      }
    }
  }


  /**
   * Falls back to machine id 0 when the collection has none. The clicked view is not used.
   */
  private fun openGachaponMachine(tem: Collection, it: View?) {
    DIntent.showGachaponActivity(mContext,tem.machine_id?:0)
  }

}
