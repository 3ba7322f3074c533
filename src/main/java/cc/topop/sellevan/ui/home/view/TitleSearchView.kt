/*
 * Builds a title bar for the home screen from item_home_search, with a message entry, a search box
 * and a FlipTextView for the search hint. A message tap records an event and opens notifications.
 * A search tap is handed to mOnTitleSearchClickListener when one is set, and otherwise opens the
 * search screen. Child views are looked up once and kept in viewCache.
 */
package cc.topop.sellevan.ui.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cc.topop.sellevan.R
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.bean.local.TrackData
import cc.topop.sellevan.common.utils.statistics.UMengStatistics
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.widget.FlipTextView

class TitleSearchView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Public and assigned in initView, so it is null until the layout is inflated.
     */
    var mFlipTextView: FlipTextView? = null
    private val viewCache = mutableMapOf<Int, View>()

    init {
        initView()
    }

    /**
     * Runs from init, and inflating must come before any lookup, since every listener here is
     * attached to an inflated child.
     */
    fun initView() {
        LayoutInflater.from(context).inflate(R.layout.item_home_search, this)
        mFlipTextView = findViewById(R.id.tv_search_key)
        // The message text and the message icon share one listener, so tapping either one opens
        // notifications.
        val onClickListener = OnClickListener { newsClick(this@TitleSearchView, it) }
        (findCachedView(R.id.tv_msg) as TextView?)?.setOnClickListener(onClickListener)

        (findCachedView(R.id.iv_msg) as ImageView?)?.setOnClickListener(onClickListener)

        (findCachedView(R.id.ll_search) as LinearLayout).setOnClickListener {
            onSearchClick(
                this@TitleSearchView,
                it
            )
        }
        initFlipAnimation()
    }

    fun initFlipAnimation() {
    }

    /**
     * Tints the message icon with gacha_color_black, while the text color comes from the caller;
     * the background is the same one setNoBlackStyle uses.
     */
    fun setBlackStyle(noBlackStyleColor: Int) {
        (findCachedView(R.id.iv_msg) as ImageView).setColorFilter(
            resources.getColor(
                R.color.gacha_color_black
            )
        )
        (findCachedView(R.id.tv_msg) as TextView).setTextColor(noBlackStyleColor)
        (findCachedView(R.id.ll_search) as LinearLayout).setBackgroundResource(R.drawable.gacha_shap_recommend_search_bg)
    }

    fun setFlipText(str: String) {
        mFlipTextView?.setText(str)
    }

    /**
     * Differs from setBlackStyle only in tinting the icon with oqs_color_white.
     */
    fun setNoBlackStyle(noBlackStyleColor: Int) {
        (findCachedView(R.id.iv_msg) as ImageView).setColorFilter(
            resources.getColor(
                R.color.oqs_color_white
            )
        )
        (findCachedView(R.id.tv_msg) as TextView).setTextColor(noBlackStyleColor)
        (findCachedView(R.id.ll_search) as LinearLayout).setBackgroundResource(
            R.drawable.gacha_shap_recommend_search_bg
        )
    }

    /**
     * 搜索框的点击事件
     */
    var mOnTitleSearchClickListener: OnTitleSearchClickListener? = null

    /**
     * Both parameters are ignored; the event and the screen both use this view's context.
     */
    private fun newsClick(titleSearchView: TitleSearchView, view: View) {
        UMengStatistics.getInstance().eventDefault(context, TrackData.Home.news)
        DIntent.showNotificationActivity(context)
    }

    private fun onSearchClick(titleSearchView: TitleSearchView, view: View) {
        // With a listener set, the circlePostHome event is recorded instead of the home search
        // event, and the search screen is left to the listener.
        mOnTitleSearchClickListener?.let {
            UMengStatistics.getInstance()
                .eventDefault(titleSearchView.context, TrackData.Circle.circlePostHome)
            (it).onClickSearch()
        } ?: run {
            UMengStatistics.getInstance()
                .eventDefault(titleSearchView.context, TrackData.Home.search)
            // The context must be a BaseActivity here, or the cast throws on tap.
            DIntent.showSearchActivity(titleSearchView.context as BaseActivity)
        }
    }

    /**
     * Stores only views that were found, so a missing id is looked up again on every call.
     */
    fun findCachedView(id: Int) = viewCache[id] ?: findViewById<View>(id)
        ?.apply { viewCache[id] = this }
}
