/*
 * Binds a collection post. bind records the position, shows the card text, and installs a new
 * three-column grid adapter with the card's images. Set the listener before bind, because bind
 * copies it into the adapter at that moment and later changes do not reach the adapter.
 */
package cc.topop.sellevan.ui.postnew

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.Card

/**
 * Content card of a "收集" (collection) post: the card's images in a grid and its text. Image taps
 * go to the listener through PostCollectImageAdapter with this card's position.
 */
class ShouJiCardView(context: Context) : FrameLayout(context) {

    var mOnPostItemChildViewClickListener: OnPostItemChildViewClickListener? = null
    var mCurrentPosition: Int? = null

    private val ivCert: ImageView
    private val recyData: RecyclerView
    private val tvCaption: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.item_post_item_content_view, this)
        ivCert = findViewById<ImageView>(R.id.iv_cert)!!
        recyData = findViewById<RecyclerView>(R.id.recy_data)!!
        tvCaption = findViewById<TextView>(R.id.tv_caption)!!
        ivCert.visibility = GONE
    }

    fun bind(card: Card?, currentPosition: Int?) {
        mCurrentPosition = currentPosition
        // Content wins over title even when it is blank, and then the caption is hidden. The title
        // shows only when content is null.
        val text = card?.content ?: card?.title
        tvCaption.text = text
        tvCaption.visibility = if (text.isNullOrBlank()) GONE else VISIBLE
        val images = card?.images.orEmpty()
        // An empty or missing image list hides the grid, but the adapter below is still replaced
        // with an empty list.
        recyData.visibility = if (images.isEmpty()) GONE else VISIBLE
        recyData.layoutManager = GridLayoutManager(context, 3)
        recyData.adapter = PostCollectImageAdapter().apply {
            mOnPostItemChildViewClickListener = this@ShouJiCardView.mOnPostItemChildViewClickListener
            setImagePosition(currentPosition)
            setNewData(images.toMutableList())
        }
    }
}
