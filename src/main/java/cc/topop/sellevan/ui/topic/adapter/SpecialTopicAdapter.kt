/*
 * Lists topics in grid cells. createBaseViewHolder makes every holder a TopicViewHolder, so
 * convert can set the image, the title and the click handler in one chain.
 */
package cc.topop.sellevan.ui.topic.adapter

import android.view.View

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.Topic
import cc.topop.sellevan.common.callback.AdapterListener
import cc.topop.sellevan.ui.recommend.view.adapter.TopicViewHolder

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SpecialTopicAdapter : BaseQuickAdapter<Topic, BaseViewHolder>(R.layout.item_special_topic_machine) {


	internal var mOnTopicClickListener: AdapterListener.OnTopicClickListener? = null

	override fun convert(holder: BaseViewHolder?, item: Topic) {
		if (holder is TopicViewHolder){
			holder.apply {
				setTopicImage(item.image)
					.setTopicTitle(item.title)
					.bindTopicClick(mOnTopicClickListener, item, 0)
			}
		}

	}

    override fun createBaseViewHolder(view: View): TopicViewHolder {
        return TopicViewHolder(view)
    }
}
