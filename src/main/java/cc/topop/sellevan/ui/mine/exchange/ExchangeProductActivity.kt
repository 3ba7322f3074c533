/*
 * Renders a product prize in the exchange detail header. createHeaderView inflates the product
 * head layout into mheadView, and bindNormalPrize then fills it with a status or time-range label.
 * It shows either a single image or, for box prizes, a banner of the prize plus its box contents
 * linked to a full-screen image viewer. It also sets a reserve badge, a postage description
 * fetched from remote configs, and the paw view, while bindCouponPrize stays empty so coupon data
 * is not shown here.
 */
package cc.topop.sellevan.ui.mine.exchange

import android.net.Uri
import android.text.method.LinkMovementMethod
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.BizerBannerBean
import cc.topop.sellevan.bean.responsebean.ExchangeDetailPrize
import cc.topop.sellevan.common.utils.GachaSpannableStringBuilder
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.common.utils.TimeUtils
import cc.topop.sellevan.ui.widget.GachaCatPawView
import cc.topop.sellevan.ui.widget.PageBannerLayout
import cc.topop.sellevan.ui.widget.imagewatcher.ImageWatcher
import java.text.SimpleDateFormat
import request.RequestHelper

class ExchangeProductActivity : BaseExchangeDetailActivity() {

    override fun getPrizeId(): Long? = intent.getIntExtra("machine_id", 0).toLong()
    override fun getExchangeType(): Int? = intent.getIntExtra("prize_id", 0)
    /**
     * Source type defaults to 1 when the extra is absent.
     */
    override fun getSourceType(): Int = intent.getIntExtra("source_type", 1)


    public override fun bindCouponPrize(prize: ExchangeDetailPrize) {
    }

    var mheadView: View? = null

    override fun createHeaderView() : View{
        this@ExchangeProductActivity.mheadView = LayoutInflater.from(this).inflate(R.layout.item_exchange_product_head, null)
        return mheadView!!
    }

    /**
     * Every header lookup goes through mheadView, so createHeaderView must run before this method.
     */
    override fun bindNormalPrize(prize: ExchangeDetailPrize) {

        val ivPrize = mheadView?.findViewById<ImageView>(R.id.iv_prize)
        val tvProductTime = mheadView?.findViewById<TextView>(R.id.tv_product_time)
        val pawView = mheadView?.findViewById<GachaCatPawView>(R.id.gacha_paw_view)

        val sdf = SimpleDateFormat("MM月dd日 HH:mm")
        // Start and end times are in seconds, and the Long multiplier keeps the millisecond value
        // from overflowing Int. For example, 3,000,000 s becomes 3,000,000,000 ms, which is above
        // Int's 2,147,483,647.
        val startTime = TimeUtils.getTime(prize.start_time * 1000L, sdf)
        val endTime = TimeUtils.getTime(prize.end_time * 1000L, sdf)

        // The first matching state wins: removed comes before over, and over before sold out. Only
        // an active prize shows the start-end range.
        val activeTimeStr: String = when {
            prize.isRemoved() -> "已下架"
            prize.isOver() -> "已结束"
            prize.isSaledFinished() -> "抢光了"
                                else -> {
                "活动时间：" + startTime + " - " + endTime

            }
        }

        tvProductTime?.text = activeTimeStr

        val pageBanner = mheadView?.findViewById<PageBannerLayout>(R.id.banner_head)
        if (prize.isBox()) {
            pageBanner?.visibility = View.VISIBLE
            // INVISIBLE keeps the single image's space in the layout while the banner is shown.
            ivPrize?.visibility = View.INVISIBLE
            // If box_detail is null, the also block is skipped, so the banner is visible but gets
            // no pages or listeners.
            prize.box_detail?.map {
                BizerBannerBean(it.prize_image
                        , it.prize_name) }?.also { imgList ->
                val mImageWBeanList: MutableList<BizerBannerBean> = arrayListOf<BizerBannerBean>().apply {
                    this.add(BizerBannerBean(prize.image, activeTimeStr))
                    this.addAll(imgList)
                }
                pageBanner?.setBannerBeans(mImageWBeanList)
                pageBanner?.setPageStyleForCollectActivity()
                pageBanner?.setOnBannerItemClickListener { position, imageView, _, urls ->
                    val uris: MutableList<Uri> = arrayListOf<Uri>()
                    val imageList = SparseArray<ImageView>()
                    // Every index maps to the clicked imageView, so the viewer animates from that
                    // one view whichever image is opened.
                    for ((i, item) in urls.withIndex()) {
                        // For "a.jpg?w=100" the index is 5 and the result is "a.jpg"; an address
                        // with no '?' is kept as it is.
                        val endIndex = item.indexOf("?")
                        // Drop the query string, if any, to get the plain image address
                        val subItem = if (endIndex >= 0) urls[i].substring(0, endIndex) else urls[i]
                        TLog.e(TAG, "subItem= $subItem")
                        uris.add(Uri.parse(subItem))
                        imageList.put(i, imageView)
                    }
                    // Opens the viewer at the tapped banner position; the URIs are in banner
                    // order, so the indices match.
                    getIWHelper()?.show(imageView, imageList, uris, position)
                }

                pageBanner?.setOnBannerPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageSelected(position: Int) {
                        // Keeps the label in step with the page: returning to page 0 restores the
                        // status text, and page 2 shows the second box item's name.
                        tvProductTime?.text = mImageWBeanList[position].title
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                    }

                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    }
                })
                getIWHelper()?.setOnStateChangedListener(object : ImageWatcher.OnStateChangedListener {
                    override fun onStateChangeUpdate(
                            imageWatcher: ImageWatcher,
                            clicked: ImageView,
                            position: Int,
                            uri: Uri,
                            animatedFraction: Float,
                            action: Int
                    ) {
                        // Scrolls the banner to the viewer's position on each state update, so
                        // both show the same image.
                        pageBanner?.setCurrentItem(position)
                    }

                    override fun onStateChanged(imageWatcher: ImageWatcher, position: Int, uri: Uri, action: Int) {
                    }
                })
            }
        } else {
            pageBanner?.visibility = View.GONE
            ivPrize?.visibility = View.VISIBLE
            ivPrize?.let { LoadImageUtils.loadImage(it, prize.image) }
            tvProductTime?.text = activeTimeStr

        }
        // Looked up in the activity's own views rather than mheadView, and shown only when the
        // prize is reserved.
        val ivBadgeReserve = findViewById<ImageView>(R.id.iv_badge_reserve)
        ivBadgeReserve?.visibility = if(prize.reserve) View.VISIBLE else View.GONE

        // On success, a non-null free_shipping_quantity shows a spanned description, and
        // LinkMovementMethod lets its clickable spans respond to taps. A null quantity or a failed
        // request hides the text instead.
        RequestHelper.getConfigs(this@ExchangeProductActivity, { configs ->
            configs.free_shipping_quantity?.toInt()?.let {
                findViewById<TextView>(R.id.tv_postage_paw_desc)?.visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_postage_paw_desc)?.text = GachaSpannableStringBuilder.getPawPostageDesc(it, R.color.gacha_color_unimportent)
                findViewById<TextView>(R.id.tv_postage_paw_desc)?.movementMethod = LinkMovementMethod.getInstance()
            }?:run {
                findViewById<TextView>(R.id.tv_postage_paw_desc)?.visibility = View.GONE
            }

        }) {
            findViewById<TextView>(R.id.tv_postage_paw_desc)?.visibility = View.GONE
        }
        // Uses the prize's own free_shipping_quantity rather than the config value, with a text
        // size taken from a dimension resource.
        pawView?.setData(prize.free_shipping_quantity, resources.getDimensionPixelSize(R.dimen.textsize_36sp).toFloat())
    }

}
