/*
 * Inflates the `special_view` layout into this frame and shows up to two cards from a list: a left
 * slot and a right slot, each an image with a title. `setData` chooses which list entries fill the
 * slots based on the list size. It hides any slot whose card is missing. Tapping a slot's image
 * routes to that card's target URI with the card's title attached. `setData` may be called again,
 * and each call resets both slots.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.Card
import cc.topop.sellevan.common.ext.getWithTitleTargetUri
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.common.utils.TLog

class SpecialView constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
    : FrameLayout(context, attrs, defStyleAttr) {

    init {
        init()
    }

    /**
     * The layout is attached to this view as its root, so every `findViewById` call in `setData`
     * depends on this having run during construction.
     */
    private fun init() {
        LayoutInflater.from(context).inflate(R.layout.special_view,this)
    }

    fun setData(cards: List<Card?>?) {
        TLog.d("card",cards.toString())
        // Card positions depend on the list size; an out-of-range lookup yields no card
        val card = runCatching {
            // Worked indices: size 4 or more gives left 1 and right 2, size 3 gives left 0 and
            // right 2, and size 2 gives left 0 and right 1. With size 1, the right lookup at index
            // 1 throws and becomes null, and size 0 leaves both null. A null list, or a null entry
            // at the chosen index, also leaves that slot empty.
            cards?.let { it[if(it.size > 3) 1 else 0] }
        }.getOrNull()
        val rightCard = runCatching {
            cards?.let { it[if(it.size >= 3) 2 else 1] }
        }.getOrNull()
        card?.also {
            findViewById<RoundImageView>(R.id.iv_left)!!.visibility = View.VISIBLE
            LoadImageUtils.loadImage(findViewById<RoundImageView>(R.id.iv_left)!!, it.image)
            findViewById<TextView>(R.id.tv_left)!!.visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_left)!!.text = it.title
            // The click listener is cleared first and only set when a target exists, so a recycled
            // view keeps no earlier listener.
            findViewById<RoundImageView>(R.id.iv_left)!!.setOnClickListener(null)
            it.target_uri?.let { targetUri ->
                findViewById<RoundImageView>(R.id.iv_left)!!.setOnClickListener { _ ->
                    RouterUtils.startActivity(context,targetUri.getWithTitleTargetUri(it.title.orEmpty()))
                }
            }
        } ?: run {
            // With no left card, both the title and the image are hidden, so nothing from an
            // earlier call stays on screen.
            findViewById<TextView>(R.id.tv_left)!!.visibility = View.GONE
            findViewById<RoundImageView>(R.id.iv_left)!!.visibility = View.GONE
        }
        rightCard.also {
            // The right slot follows the same rules as the left one: it is hidden when there is no
            // card, and otherwise it is shown with its listener reset before any new one is set.
            if (it == null) {
                findViewById<TextView>(R.id.tv_right)!!.visibility = View.GONE
                findViewById<RoundImageView>(R.id.iv_right)!!.visibility = View.GONE
            } else {
                findViewById<RoundImageView>(R.id.iv_right)!!.visibility = View.VISIBLE
                LoadImageUtils.loadImage(findViewById<RoundImageView>(R.id.iv_right)!!, it.image)
                findViewById<RoundImageView>(R.id.iv_right)!!.setOnClickListener(null)
                it.target_uri?.let { targetUri ->
                    findViewById<RoundImageView>(R.id.iv_right)!!.setOnClickListener { _ ->
                        RouterUtils.startActivity(context,targetUri.getWithTitleTargetUri(it.title.orEmpty()))
                    }
                }
                findViewById<TextView>(R.id.tv_right)!!.visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_right)!!.text = it.title
            }
        }
    }

    /**
     * Both shorter constructors chain to the three-argument one, with null attributes and a
     * default style of 0.
     */
    constructor(context: Context,attrs: AttributeSet?): this(context,attrs,0)
    constructor(context: Context): this(context,null)

}
