/*
 * Custom FrameLayout that shows one menu item. The constructor inflates the layout and reads a
 * title and an image resource from the MineInfoItemView attributes. It then applies them to the
 * title and image views, which it finds through a cache keyed by view id.
 */
package cc.topop.sellevan.ui.mine.myinfo.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import cc.topop.sellevan.R

class MineInfoItemView2 : FrameLayout {
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        LayoutInflater.from(context).inflate(R.layout.item_mine_info_item2, this)
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.MineInfoItemView)
        // Index 2 of the styleable holds the title; an unset value gives null, which leaves the
        // text empty.
        val title = typedArray.getString(2)
        // Index 0 holds the image; without it the launcher icon is used.
        val image =
            typedArray.getResourceId(
                0,
                R.mipmap.oqs_icon_launcher
            )
        // Recycling happens only after both values are read, since the TypedArray must not be used
        // afterwards.
        typedArray.recycle()
        (getCachedView(R.id.tv_title) as TextView).text = title
        (getCachedView(R.id.iv_image) as ImageView).setImageResource(image)
    }

    // 用于缓存视图
    private val viewCache = mutableMapOf<Int, View?>()

    // 函数：获取并缓存视图
    fun getCachedView(viewId: Int): View? {
        // Kotlin runs property initializers before a secondary constructor's body, so viewCache
        // exists when the constructor calls this method. getOrPut treats a stored null as absent,
        // so an id that is not found is searched again on each call.
        return viewCache.getOrPut(viewId) {
            findViewById<View>(viewId).takeIf { it != null }?.also { viewCache[viewId] = it }
        }
    }

}
