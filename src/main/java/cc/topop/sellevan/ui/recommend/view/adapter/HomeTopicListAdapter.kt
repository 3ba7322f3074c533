/*
 * Binds each Topic to a card a third of the screen wide, showing its title and cover image. A
 * click on the image opens the topic's target and logs an analytics event. The first card gets a
 * wider left gap, and every card gets the same smaller right gap.
 */
package cc.topop.sellevan.ui.recommend.view.adapter

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.Topic
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.bean.local.TrackData
import cc.topop.sellevan.common.utils.statistics.UMengStatistics
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class HomeTopicListAdapter : BaseQuickAdapter<Topic, BaseViewHolder>(R.layout.item_home_topic) {

    override fun convert(helper: BaseViewHolder?, item: Topic?) {
        helper?.setText(R.id.tv_title, item?.title)

        helper?.getView<ImageView>(R.id.iv_bg)?.let { img ->
            item?.let {topic ->
                val containerView = helper.getView<ConstraintLayout>(R.id.container)
                val gap = containerView.context.resources.getDimension(R.dimen.gacha_interval_medium).toInt()
                val rightGap = containerView.context.resources.getDimension(R.dimen.gacha_interval_small).toInt()
                val containerParams = containerView.layoutParams as RecyclerView.LayoutParams
                if (helper.adapterPosition == 0)
                    containerParams.leftMargin = gap
                else containerParams.leftMargin = 0
                containerParams.rightMargin = rightGap
                // Width is the screen width divided by three and truncated, so a 1080 px screen
                // gives 360 px cards and three cards fill one screen.
                containerParams.width = (DensityUtil.getScreenW(img.context) / 3.0f).toInt()
                containerView.layoutParams = containerParams
                LoadImageUtils.loadImage(img, topic.image)

                // The listener is replaced on every bind, so a recycled view always acts on the
                // topic it now shows; when target_uri is null a tap does nothing.
                img.setOnClickListener { view ->
                    topic?.let {
                        it.target_uri?.let { _ ->
                            RouterUtils.startActivity(mContext, it.getTargetUriWithTitle())
                            UMengStatistics.getInstance().eventDefault(mContext, TrackData.Home.specialTopics)
                        }
                    }

                }
            }

        }
    }
}
