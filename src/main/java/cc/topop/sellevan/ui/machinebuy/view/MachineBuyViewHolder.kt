/*
 * Holds the root of the machine buy screen's list header and looks up its child views by id. The
 * root is inflated once, by initView. Each getter searches the inflated tree again on every call.
 * Before initView has run, every getter returns null.
 */
package cc.topop.sellevan.ui.machinebuy.view

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cc.topop.sellevan.R
import cc.topop.sellevan.ui.widget.PageBannerLayout

/**
 * The views of the machine buy screen's list header (banner, title, price, products, favourite,
 * description and the detail images), inflated once by [initView].
 */
class MachineBuyViewHolder {
    /**
     * Null until initView runs.
     */
    private var header: View? = null

    fun initView(activity: Activity) {
        // Inflated without a parent, so the root's layout params are not applied until it is added
        // to a container.
        header = LayoutInflater.from(activity).inflate(R.layout.layout_machine_buy_header, null)
    }

    /**
     * The view type is taken from the caller's declared return type. The lookup yields null when
     * the header is missing or has no such id.
     */
    private fun <T : View> find(id: Int): T? = header?.findViewById(id)

    fun headerView(): View? = header
    fun bannerLayout(): PageBannerLayout? = find(R.id.machine_buy_banner)
    fun titleText(): TextView? = find(R.id.tv_machine_title)
    fun priceText(): TextView? = find(R.id.tv_machine_price)
    fun reserveTag(): View? = find(R.id.tv_reserve_tag)
    fun predictIcon(): View? = find(R.id.iv_predict_icon)
    fun predictInfoText(): TextView? = find(R.id.tv_predict_info)
    fun purchaseRightText(): TextView? = find(R.id.tv_purchase_right)
    fun favoriteIcon(): ImageView? = find(R.id.iv_favorite)
    fun favoriteCountText(): TextView? = find(R.id.tv_favorite_count)
    fun productsLayout(): LinearLayout? = find(R.id.ll_products)
    fun productsMoreIcon(): View? = find(R.id.iv_products_more)
    fun descriptionLabel(): View? = find(R.id.tv_description_label)
    fun descriptionText(): TextView? = find(R.id.tv_description)
    fun otherImagesTitleLayout(): View? = find(R.id.cl_other_images_title)
    fun otherImagesLayout(): LinearLayout? = find(R.id.ll_other_images)
    fun recommendTitleLayout(): View? = find(R.id.cl_recommend_title)
}
