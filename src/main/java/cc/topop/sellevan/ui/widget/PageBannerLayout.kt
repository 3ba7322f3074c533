/*
 * Wraps a NormalBannerLayout with a page counter laid over it that shows "current/total" for the
 * banner list. In init the layout registers itself as the banner's page-change listener. It then
 * updates the counter on each page selection and passes every page event on to an optional outside
 * listener set through setOnBannerPageChangeListener. setBannerBeans must run before
 * setPageStyleForCollectActivity, which reads the stored list and does nothing while it is null.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.BizerBannerBean

class PageBannerLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context, attrs, defStyleAttr
), ViewPager.OnPageChangeListener {
    private val mBannerHead: NormalBannerLayout
    private val mTvPage: TextView
    /**
     * Holds the last list passed to setBannerBeans. It stays null until then, which keeps
     * onPageSelected from showing the counter.
     */
    private var mCurBannerBeans: List<BizerBannerBean>? = null
    private var mOnPageChangeListener: ViewPager.OnPageChangeListener? = null
    override fun onPageScrollStateChanged(state: Int) {
        if (mOnPageChangeListener != null) {
            mOnPageChangeListener!!.onPageScrollStateChanged(state)
        }
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        if (mOnPageChangeListener != null) {
            mOnPageChangeListener!!.onPageScrolled(
                position,
                positionOffset,
                positionOffsetPixels
            )
        }
    }

    override fun onPageSelected(position: Int) {
        // Position is zero-based, so selecting position 2 of 5 banners shows "3/5".
        if (mCurBannerBeans != null) {
            mTvPage.setVisibility(VISIBLE)
            mTvPage.setText(
                (position + 1).toString() + "/" + java.lang.String.valueOf(
                    mCurBannerBeans!!.size
                )
            )
        }
        if (mOnPageChangeListener != null) {
            mOnPageChangeListener!!.onPageSelected(position)
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.page_banner_layout, this, true)
        mBannerHead = findViewById(R.id.banner_layout)!!
        mTvPage = findViewById(R.id.tv_page)!!
        // This registration is what drives the counter; outside listeners only get events through
        // the forwarding overrides above.
        mBannerHead.setOnPageChangeListener(this)
    }

    /**
     * 设置banner的数据
     * @param bannerBeans
     */
    /** The exchange/collect screens show the page counter from the first page on, not only after a swipe. */
    fun setPageStyleForCollectActivity() {
        // Returns early while no list has been set; with three banners the counter reads "1/3".
        val count = mCurBannerBeans?.size ?: return
        mTvPage.visibility = VISIBLE
        mTvPage.text = "1/$count"
    }

    fun setBannerBeans(bannerBeans: List<BizerBannerBean>) {
        mCurBannerBeans = bannerBeans
        mBannerHead.setBannerBeans(bannerBeans)
        // An empty list hides the counter. A list of four shows "1/ 4" until the first page
        // selection rewrites it as "n/4".
        if (mCurBannerBeans == null || mCurBannerBeans!!.size == 0) {
            mTvPage.setVisibility(GONE)
        } else {
            mTvPage.setVisibility(VISIBLE)
            mTvPage.setText("1/ " + mCurBannerBeans!!.size)
        }
    }

    /**
     * 设置当前选中的item
     *
     * @param position
     */
    fun setCurrentItem(position: Int) {
        mBannerHead.setCurrentItem(position)
    }

    /**
     * 设置banner点击的监听器
     *
     * @param onBannerItemClickListener
     */
    fun setOnBannerItemClickListener(onBannerItemClickListener: NormalBannerLayout.OnBannerItemClickListener) {
        mBannerHead.setOnBannerItemClickListener(onBannerItemClickListener)
    }

    /**
     * 设置banner滚动的监听器
     *
     * @param onPageChangeListener
     */
    fun setOnBannerPageChangeListener(onPageChangeListener: ViewPager.OnPageChangeListener) {
        mOnPageChangeListener = onPageChangeListener
    }
}
