/*
 * Inflates a four-image layout and, during construction, widens and heightens the first image from
 * the screen width. `setPicture` hands the cards in order to `imageView1` through `imageView4`,
 * and `destory` forwards to each image's own `destory`. There is no other shared state: the sizing
 * happens once, and nothing recomputes it later.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.Card
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.TLog

import kotlinx.android.synthetic.main.special_view_four.view.*

class SpecialViewFour constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        init()
    }

    private fun init() {
        LayoutInflater.from(context).inflate(R.layout.special_view_four, this)

        val space = resources.getDimensionPixelSize(R.dimen.gacha_interval_medium)
        val spacePadding = resources.getDimensionPixelSize(R.dimen.gacha_interval_small_8dp)
        // Example with a 1080 px screen, 8 px padding and 12 px space: (1080 − 40) / 3.4 = 305.88,
        // which truncates to a `cellSize` of 305.
        val cellSize =
            ((DensityUtil.getScreenW(context) - (spacePadding + space) * 2).div(2 + 0.6 + 0.8)).toInt()
        TLog.d("SpecialViewFour", "space = $space")
        TLog.d("SpecialViewFour", "cellSize  = $cellSize")
        // If reading or setting the layout params throws, the trace is printed and the first image
        // keeps the size given in XML.
        try {
            val layoutParams: ViewGroup.LayoutParams = imageView1.layoutParams
            layoutParams.width = (cellSize * 1.4).toInt()
            // With `cellSize` 305 and space 12, the first image becomes 427 px wide and 622 px
            // high, which is two cells plus one gap.
            layoutParams.height = cellSize*2 + space


            imageView1.layoutParams = layoutParams
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun destory() {
        // The `?.` calls skip any image view that the synthetic lookup returns as null.
        imageView1?.destory()
        imageView2?.destory()
        imageView3?.destory()
        imageView4?.destory()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }

    fun setPicture(cards: List<Card?>) {
        // Lists of size 1 to 4 fill the first n images in order. Images beyond n keep whatever
        // they showed before. Any other size, including 0 or more than 4, changes nothing.
        when (cards.size) {
            1 -> {
                imageView1.setPicture(cards[0])
            }
            2 -> {
                imageView1.setPicture(cards[0])
                imageView2.setPicture(cards[1])
            }
            3 -> {
                imageView1.setPicture(cards[0])
                imageView2.setPicture(cards[1])
                imageView3.setPicture(cards[2])
            }
            4 -> {
                imageView1.setPicture(cards[0])
                imageView2.setPicture(cards[1])
                imageView3.setPicture(cards[2])
                imageView4.setPicture(cards[3])
            }
            else -> {
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null)

}
