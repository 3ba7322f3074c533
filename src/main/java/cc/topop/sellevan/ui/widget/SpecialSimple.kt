/*
 * Renders one promotional Card as a rounded image with an optional corner label, and turns image
 * taps into analytics events plus navigation to the card's target_uri. setPicture stores the card
 * and calls setData, which loads the image, attaches the tap handler and chooses the label.
 * Exceptions in that chain are caught, so a failure partway leaves the view partly updated. The
 * tap handler reads the card field at tap time, so a later setPicture also changes where an
 * existing listener leads.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.Card
import cc.topop.sellevan.common.utils.DataHolder
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.common.utils.TimeUtils
import cc.topop.sellevan.common.utils.mta.MtaProductType
import cc.topop.sellevan.common.utils.mta.MtaTargetType
import cc.topop.sellevan.common.utils.statistics.UMengStatistics
import java.text.SimpleDateFormat

class SpecialSimple : FrameLayout {

    /**
     * Reset to bgColor on every displayLabel call before being applied to the tips view.
     */
    var textViewBg: Int = R.color.bg_cls_comming_sale
    var card: Card? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        init()
    }


    /**
     * All three constructors end here; the layout's children are attached directly to this frame.
     */
    private fun init() {
        LayoutInflater.from(context).inflate(R.layout.special_view_simple, this)
    }

    fun setPicture(card: Card?) {
        this.card = card
        setData()
    }

    private fun setData() {
        // A null card leaves whatever the previous card displayed.
        if (card == null)
            return
        try {
            val image = findViewById<RoundImageView>(R.id.image)
            displayImage(image)
            // The !! throws if the layout lacks these views; the catch below absorbs it and the
            // label is left untouched.
            val label = findViewById<ImageView>(R.id.label)!!
            val time = findViewById<TextView>(R.id.tv_tips)!!
            displayLabel(label, time)
        } catch (e: Exception) {
        }
    }


    private fun displayImage(imageView: ImageView?) {
        imageView?.let {
            LoadImageUtils.loadRoundImage(imageView, this.card?.image)
            imageView.setOnClickListener {
                try {
                    if (card != null) {
                        // The product-detail event is sent only when judgeBannerTargetType
                        // recognises the uri.
                        val type = MtaTargetType.judgeBannerTargetType(card?.target_uri)
                        type?.let {
                            UMengStatistics.getInstance().eventProductDetail(this.context, MtaProductType.BlockCard, card?.target_uri, type)
                        }
                    }

                    // The home-detail event is keyed by title, falling back to target_uri when the
                    // title is null.
                    if (card?.title != null) {
                        UMengStatistics.getInstance().eventHomeDetail(this.context, card?.title)
                    } else {
                        UMengStatistics.getInstance().eventHomeDetail(this.context, card?.target_uri)
                    }
                    // Navigation needs a non-null target_uri; the title is stored under
                    // PRODUCT_DETAIL before routing and read back when startActivity returns
                    // false.
                    card?.target_uri?.let { url ->
                        DataHolder.getInstance().setData("PRODUCT_DETAIL", card?.title)
                        if (!RouterUtils.startActivity(context, url)) {
                            DataHolder.getInstance().getData("PRODUCT_DETAIL")
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * The title maps to one of six label icons, and any other title gives none. A non-null
     * snap_up_time then overrides the choice with the limited-more icon. For example, the
     * new-product title with snap_up_time set shows limited-more, and an empty title without a
     * time hides the label.
     */
    private fun displayLabel(labelView: ImageView, timeView: TextView) {
        var resourceId: Int? = null
        val title = card?.title
        val snapUpTime = card?.snap_up_time
        textViewBg = bgColor
        timeView.setBackgroundResource(textViewBg)
        // This visibility is provisional; the final value is set below once resourceId is settled.
        if (TextUtils.isEmpty(title)) {
            labelView.visibility = View.GONE
        } else {
            labelView.visibility = View.VISIBLE
            when (title) {
                "热卖排行" -> resourceId = R.mipmap.gacha_icon_label_hot
                "新品上架" -> resourceId = R.mipmap.gacha_icon_label_new
                "限时抢购" -> resourceId = R.mipmap.gacha_icon_label_limited
                "多款限时特卖" -> resourceId = R.mipmap.gacha_icon_label_limited_more
                "超值特价" -> resourceId = R.mipmap.gacha_icon_label_special
                "抢先预订" -> resourceId = R.mipmap.gacha_icon_label_reservation
                else -> resourceId = null
            }
        }
        if (snapUpTime != null) {
            resourceId = R.mipmap.gacha_icon_label_limited_more
        }
        if (resourceId == null) {
            labelView.visibility = View.GONE
        } else {
            labelView.visibility = View.VISIBLE
            labelView.setImageResource(resourceId)
        }
        // The tips view is hidden on every call, whatever the card holds.
        timeView.visibility = View.GONE
    }

    fun destory() {

    }

    /**
     * Always returns the same colour resource id.
     */
    val bgColor: Int
        get() = R.color.bg_cls_comming_sale

    /**
     * Returns null when the card has no snap_up_time. Otherwise it converts seconds to
     * milliseconds: 90 becomes 90000 ms, and time / 1000 hands 90 back to the countdown formatter.
     */
    private fun getShowText(card: Card): String? {
        val snapUpTime = card.snap_up_time ?: return null
        val time = snapUpTime.toLong() * 1000
        TLog.d("card_time", "time =" + TimeUtils.getTime(time, SimpleDateFormat("yyyy-MM-dd HH:mm:ss")))
        TLog.d("card_time", "nowTime =" + TimeUtils.getTime(System.currentTimeMillis(), SimpleDateFormat("yyyy-MM-dd HH:mm:ss")))
        // snap_up selects between an "until end" and an "until start" countdown prefix.
        var text = if (card.snap_up) {
            "距结束还有" + TimeUtils.getCountDownTime(time / 1000)
        } else {
            "距开始还有" + TimeUtils.getCountDownTime(time / 1000)
        }
        // Once the time has passed, the countdown is replaced by fixed status text, again chosen
        // by snap_up.
        if (TimeUtils.isPastDue(time)) {
            text = if (card.snap_up) {
                "正在抢购"
            } else {
                "本轮抢购已结束，请等待下轮"
            }
        }
        return text
    }
}
