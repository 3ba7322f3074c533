/*
 * Shows a bullet-comment post's text. The init block inflates the layout and finds its two text
 * views once, and setData only replaces the content text.
 */
package cc.topop.sellevan.ui.postnew

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import cc.topop.sellevan.R

/** Content card of a "弹幕" post: the bullet-comment text in outlined type. */
class DanMuCardView(context: Context) : FrameLayout(context) {

    private val tvCaption: TextView
    private val tvDanmuContent: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.item_post_item_content_danmu_view, this)
        tvCaption = findViewById<TextView>(R.id.tv_caption)!!
        tvDanmuContent = findViewById<TextView>(R.id.tv_danmu_content)!!
        // The caption stays hidden for good, because setData never shows it again.
        tvCaption.visibility = GONE
    }

    fun setData(title: String?) {
        tvDanmuContent.text = title
    }
}
