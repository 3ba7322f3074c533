/*
 * Hosts a tab strip plus three count badges, and hides each badge once its page is selected. The
 * badges are notify for tab 0, comment for tab 1 and zan for tab 2. The setters write counts
 * through checkNum. Selection events only arrive after setupWithViewPager has bound the strip to a
 * ViewPager.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import cc.topop.sellevan.R
import cc.topop.sellevan.common.callback.SimpleVpChangeListener
import cc.topop.sellevan.common.ext.viewExt.gone
import cc.topop.sellevan.common.ext.viewExt.visibleOrGone

/**
 * <p>描述：带badge的PagerTabStrip<p>
 */
class BadgePagerTabStrip @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.badge_layout, this, true)
        // The listener is registered on the inner strip; selecting any position other than 0, 1 or
        // 2 changes nothing.
        findViewById<PagerSlidingTabStrip3<*>>(R.id.sliding_tab_trip)!!.setOnPageChangeListener(object : SimpleVpChangeListener() {
            override fun onPageSelected(position: Int) {
                //清空对应cnt值
                when (position) {
                    0 -> {//通知
                        findViewById<TextView>(R.id.tv_notify_count)!!.gone()
                    }
                    1 -> {//评论
                        findViewById<TextView>(R.id.tv_comment_count)!!.gone()
                    }
                    2 -> {//赞
                        findViewById<TextView>(R.id.tv_zan_count)!!.gone()
                    }
                }
            }
        })

    }

    /**
     * Caps the label at "99+" for 100 or more, so 150 gives "99+" and 42 gives "42"; zero and
     * negatives give an empty string.
     */
    private fun checkNum(num: Int): String {
        return when {
            num >= 100 -> "99+"
            num > 0 -> num.toString()
            else -> ""
        }
    }

    fun setCommentBadgeTxt(count: Int) {
        // A negative count makes the badge visible, but checkNum gives it empty text.
        findViewById<TextView>(R.id.tv_comment_count)!!.visibleOrGone(count != 0)
        findViewById<TextView>(R.id.tv_comment_count)!!.text = checkNum(count)
    }

    /**
     * Unlike the comment and zan setters, this leaves visibility untouched, so a zero count only
     * shows up as empty text.
     */
    fun setNotifyBadgeTxt(count: Int) {
        findViewById<TextView>(R.id.tv_notify_count)!!.text = checkNum(count)
    }

    fun setZanBadgeTxt(count: Int) {
        findViewById<TextView>(R.id.tv_zan_count)!!.visibleOrGone(count != 0)
        findViewById<TextView>(R.id.tv_zan_count)!!.text = checkNum(count)
    }


    fun setupWithViewPager(vp_content: ViewPager) {
        this.findViewById<PagerSlidingTabStrip3<*>>(R.id.sliding_tab_trip)!!.setUpWithViewPager(vp_content)
    }
}
