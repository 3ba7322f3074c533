/*
 * Holder for a single topic card whose setters each return the holder, so a binder can chain
 * image, title and click setup in one expression.
 */
package cc.topop.sellevan.ui.recommend.view.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.Topic
import cc.topop.sellevan.common.callback.AdapterListener
import cc.topop.sellevan.common.utils.LoadImageUtils
import com.chad.library.adapter.base.BaseViewHolder

class TopicViewHolder(view :View):BaseViewHolder(view) {


    /**
     * The click reports the topic and position captured at this call, not the holder's current
     * position, so it has to be called again on every bind.
     */
    fun bindTopicClick(listener: AdapterListener.OnTopicClickListener?, topic: Topic, position: Int): TopicViewHolder{
        getView<View>(R.id.content_container).setOnClickListener {
            listener?.onClickToic(topic,position)
        }
        return this
    }

    fun setTopicImage(url: String?): TopicViewHolder {
        val mIvTopic = getView<ImageView>(R.id.iv_topic)
        // A null url clears the image, so a recycled holder does not keep showing the
        // last topic's picture.
        if (url != null) {
            LoadImageUtils.loadImage(mIvTopic, url)
        } else {
            mIvTopic.setImageDrawable(null)
        }
        return this
    }

    fun setTopicTitle(title:String?): TopicViewHolder{
        getView<TextView>(R.id.tv_title).setText(title)
        return this
    }
}
