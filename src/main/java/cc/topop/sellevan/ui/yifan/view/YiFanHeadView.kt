/*
 * Builds the header of the list screen: a banner carousel, two ad images, an auto-scrolling
 * horizontal strip of records and three sort tabs. initViews inflates the layout and wires the
 * tabs and the strip once, and setData later fills banners, ads and records from one
 * YiFanHeadResponse. Each tab click highlights only itself and flips its own sort direction where
 * it has one. It then reports the position and direction to mOnNavBarItemLilckListener and records
 * the position in curPosition.
 */
package cc.topop.sellevan.ui.yifan.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.Banner
import cc.topop.sellevan.bean.responsebean.YiFanHeadResponse
import cc.topop.sellevan.bean.responsebean.YiFanRecord
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.common.utils.mta.MtaProductType
import cc.topop.sellevan.common.utils.mta.MtaTargetType
import cc.topop.sellevan.common.utils.mta.UMengStatistics
import cc.topop.sellevan.ui.widget.RoundImageView
import cc.topop.sellevan.ui.widget.VpBannerLayout
import cc.topop.sellevan.ui.widget.YIFanSortItem
import cc.topop.sellevan.ui.yifan.view.adapter.OnYiFanRecordClickListener
import cc.topop.sellevan.ui.yifan.view.adapter.YiFanRecordAdapter

class YiFanHeadView : FrameLayout {


    lateinit var mAdapter: YiFanRecordAdapter
    /**
     * The direction flags start ascending and persist across tab switches, and each one flips on
     * every click of its own tab.
     */
    var progress_order_des = false
    var price_order_des = false
    var mOnNavBarItemLilckListener: OnNavBarItemClickListener? = null
    /**
     * Set after the listener is told, so a listener reading it sees the previous position.
     */
    var curPosition: Int = RECOMMEND_POSITION
    var bannerLayout:VpBannerLayout<Banner>? = null
    constructor(context: Context,attributeSet: AttributeSet) : super(context, attributeSet) {
        initViews()
    }

    constructor(context: Context,attributeSet: AttributeSet,defStyleAttr: Int) : super(context,attributeSet,defStyleAttr) {
        initViews()
    }


    /**
     * Clears all three tabs and then marks the given one, so a null item leaves none marked.
     */
    private fun setViewBg(item: YIFanSortItem?) {
        this.findViewById<YIFanSortItem>(R.id.cl_recommend)!!.setState(false)
        this.findViewById<YIFanSortItem>(R.id.cl_progress)!!.setState(false)
        this.findViewById<YIFanSortItem>(R.id.cl_price)!!.setState(false)
        item?.setState(true)
    }

    fun initViews() {
        // With this as root, the layout is attached to this FrameLayout, so the ids below are
        // found through this view.
        val rootView = LayoutInflater.from(this.context).inflate(R.layout.item_yifan_head, this)
        bannerLayout = rootView.findViewById(R.id.banner_head)
        curPosition = RECOMMEND_POSITION
        this.findViewById<YIFanSortItem>(R.id.cl_recommend)!!.setTitle("推荐")
        this.findViewById<YIFanSortItem>(R.id.cl_progress)!!.setTitle("进度")
        this.findViewById<YIFanSortItem>(R.id.cl_price)!!.setTitle("价格")
        this.findViewById<YIFanSortItem>(R.id.cl_progress)!!.setArrowTxt("↑")
        this.findViewById<YIFanSortItem>(R.id.cl_price)!!.setArrowTxt("↑")
        // The recommend tab starts marked, matching curPosition.
        setViewBg(this.findViewById(R.id.cl_recommend))
        this.findViewById<YIFanSortItem>(R.id.cl_price)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                setViewBg(findViewById(R.id.cl_price))
                // Example: the first price click turns false into true and shows the down arrow.
                // After visiting another tab, the next price click turns it back to false with the
                // up arrow.
                price_order_des = !price_order_des
                if (price_order_des) {
                    findViewById<YIFanSortItem>(R.id.cl_price)!!.setTitle("价格")
                    findViewById<YIFanSortItem>(R.id.cl_price)!!.setArrowTxt("↓")
                } else {
                    findViewById<YIFanSortItem>(R.id.cl_price)!!.setTitle("价格")
                    findViewById<YIFanSortItem>(R.id.cl_price)!!.setArrowTxt("↑")
                }
                // Reports the price position, 2, with the new flag value.
                mOnNavBarItemLilckListener?.onClick(SortPositions.getPricePosition(), price_order_des)
                curPosition= SortPositions.getPricePosition();

            }
        })
        this.findViewById<YIFanSortItem>(R.id.cl_progress)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                setViewBg(findViewById(R.id.cl_progress))
                progress_order_des = !progress_order_des
                if (progress_order_des) {
                    findViewById<YIFanSortItem>(R.id.cl_progress)!!.setTitle("进度")
                    findViewById<YIFanSortItem>(R.id.cl_progress)!!.setArrowTxt("↓")
                } else {
                    findViewById<YIFanSortItem>(R.id.cl_progress)!!.setTitle("进度")
                    findViewById<YIFanSortItem>(R.id.cl_progress)!!.setArrowTxt("↑")
                }
                mOnNavBarItemLilckListener?.onClick(SortPositions.getProgressPosition(), progress_order_des)
                curPosition= SortPositions.getProgressPosition();
            }
        })
        this.findViewById<YIFanSortItem>(R.id.cl_recommend)!!
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        setViewBg(findViewById(R.id.cl_recommend))
                        // Recommend has no direction and always reports false.
                        mOnNavBarItemLilckListener?.onClick(SortPositions.getRecommendPosition(),false)
                        curPosition= SortPositions.getRecommendPosition();
                    }
                })
        mAdapter = YiFanRecordAdapter()
        // The horizontal manager lets the poll task's sideways scrollBy steps move the records.
        var linearLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        this.findViewById<AutoPollRecycleView>(R.id.recycler_view)!!.layoutManager = linearLayoutManager
        this.findViewById<AutoPollRecycleView>(R.id.recycler_view)!!.adapter = mAdapter
        mAdapter.mOnItemClickListener = (object : OnYiFanRecordClickListener {
            override fun onClickItem(yiFanRecord: YiFanRecord?) {
                if (yiFanRecord != null) {
                    // A record without box_id opens nothing; otherwise its id as a Long opens the
                    // detail screen.
                    yiFanRecord.box_id?.toLong()?.let {
                        DIntent.showYiFanDetailActivity(context, it)
                    }
                }
            }

        })

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

    }

    /**
     * A null response changes nothing, and each part below is bound only when its own data is
     * present.
     */
    fun setData(data: YiFanHeadResponse?) {
        if (data != null) {
            mAdapter.setNewData(data.yifan_records)
            // Calling setData again restarts polling without doubling the scroll speed, because
            // startPolling clears the pending post first.
            this.findViewById<AutoPollRecycleView>(R.id.recycler_view)!!.startPolling()
        }
        if (data != null) {
            if (data.banners != null) {
                bannerLayout?.setBannerBeans(data.banners)
                // Each banner key is loaded into its image view as a rounded image.
                bannerLayout?.setImageLoader(object : VpBannerLayout.ImageLoader {
                    override fun displayImage(context: Context?, key: String?, imageView: ImageView?, index: Int) {
                        LoadImageUtils.loadRoundImage(imageView!!, key)
                    }
                })
                // Example: one banner hides the indicator and stops autoplay. Zero or three
                // banners take the other branch and autoplay with the indicator.
                if (data.banners!=null&&data.banners!!.size==1){
                    bannerLayout?.setShowIndicator(false)
                    bannerLayout?.stopAutoPlay()
                }else{
                    bannerLayout?.setShowIndicator(true)
                    bannerLayout?.startAutoPlay()
                }
                bannerLayout?.setOnBannerItemClickListener(object : VpBannerLayout.OnBannerItemClickListener {
                    override fun onBannerItemClick(index: Int) {
                        // Reads the banner list of the response passed to this setData call, by
                        // the clicked index.
                        val banner: Banner? = data?.banners?.get(index)
                        if (banner != null) {
                            // Navigation and the statistics event happen only for banners with a
                            // target_uri, with navigation first.
                            banner.target_uri?.let {
                                RouterUtils.startActivity(context, it)
                                UMengStatistics.eventProductDetail(context, MtaProductType.Banner, banner.target_uri, MtaTargetType.PAGE_YIFAN)
                            }
                        }
                    }

                })
            }
        }
        if (data != null) {
            // The left ad is bound only when it has an image. Its click reads target_uri at click
            // time and does nothing when that value is null.
            if (data.ad_left != null && data.ad_left?.image != null) {
                LoadImageUtils.loadRoundImage(findViewById<RoundImageView>(R.id.iv_imageleft)!!, data.ad_left?.image
                        ?: "");
                findViewById<RoundImageView>(R.id.iv_imageleft)!!.setOnClickListener {
                    if (data?.ad_left?.target_uri != null) {
                        RouterUtils.startActivity(context, data?.ad_left?.target_uri!!)
                    }
                }
            }
        }
        if (data != null) {
            // Same binding as the left ad, for the right image view.
            if (data.ad_right != null && data.ad_right!!.image != null) {
                LoadImageUtils.loadRoundImage(findViewById<RoundImageView>(R.id.iv_imageright)!!, data.ad_right?.image
                        ?: "")
                findViewById<RoundImageView>(R.id.iv_imageright)!!.setOnClickListener {
                    if (data?.ad_right?.target_uri != null) {
                        RouterUtils.startActivity(context, data?.ad_right?.target_uri!!)
                    }
                }
            }
        }
    }

    /**
     * Applies one visibility value, such as View.GONE, to all three tabs together.
     */
    fun setNavVisible(visibility:Int){
        this.findViewById<YIFanSortItem>(R.id.cl_recommend)!!.visibility=visibility
        this.findViewById<YIFanSortItem>(R.id.cl_price)!!.visibility=visibility
        this.findViewById<YIFanSortItem>(R.id.cl_progress)!!.visibility=visibility
    }

    /**
     * desc mirrors the tab's flag after the click: true with the down arrow, false with the up
     * arrow.
     */
    interface OnNavBarItemClickListener {
        /**
         * position :0 推荐
         * position :1 进度
         * position :2 价格
         */
        fun onClick(position: Int, desc: Boolean)
    }

    /**
     * Hides the position numbers behind getters, and the tab click handlers report these values.
     */
    companion object SortPositions {

        private val RECOMMEND_POSITION = 0

        private val PRICE_POSITION = 2

        private val PROGRESS_POSITION = 1

        fun getRecommendPosition() : Int {
            return RECOMMEND_POSITION
        }

        fun getPricePosition() : Int {
            return PRICE_POSITION
        }

        fun getProgressPosition() : Int {
            return PROGRESS_POSITION
        }
    }
}
