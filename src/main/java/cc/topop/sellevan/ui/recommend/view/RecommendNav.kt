/*
 * Shows a row of up to five navigation slots. setIcons makes one slot visible per icon and binds
 * its image, title and click handler. A click records a statistics event. If the icon targets the
 * sign-in URL and the user is logged out, it opens the login guide. Otherwise
 * mNavItemClickListener may claim the click, and if it does not, the view routes to target_uri.
 * While attached, the view listens on RxBus for CheckInEvent to toggle the check-in tip.
 * hasCheckInView, set by setIcons, gates both that tip and the fallback sign-in icon.
 */
package cc.topop.sellevan.ui.recommend.view

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.CheckInEvent
import cc.topop.sellevan.bean.responsebean.NavIcon
import cc.topop.sellevan.common.ext.getSignH5Url
import cc.topop.sellevan.common.rx.RxBus
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.common.utils.statistics.UMengStatistics
import io.reactivex.disposables.Disposable
import cc.topop.sellevan.account.UserManager

@SuppressLint("ViewConstructor")
class RecommendNav(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet){

    var disposable : Disposable? = null

    /**
     * Returning true from onItemClick consumes the click and skips routing.
     */
    var mNavItemClickListener : NavItemClickListener? = null

    var imageIds : List<ImageView>? = null

    var textViewIds : List<TextView>? = null

    var hasCheckInView = false
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.item_recommend_nav, this)
        // listOfNotNull drops views missing from the layout, so the lists may hold fewer than five
        // entries; image and text views are paired by index.
        imageIds = listOfNotNull<ImageView>(view.findViewById(R.id.iv_nav_1), view.findViewById(R.id.iv_nav_2), view.findViewById(R.id.iv_nav_3), view.findViewById(R.id.iv_nav_4), view.findViewById(R.id.iv_nav_5))
        textViewIds = listOfNotNull<TextView>(view.findViewById(R.id.tv_nav_1), view.findViewById(R.id.tv_nav_2), view.findViewById(R.id.tv_nav_3), view.findViewById(R.id.tv_nav_4), view.findViewById(R.id.tv_nav_5))
    }

    private fun setNavVisibility(count: Int){
        imageIds?.forEachIndexed { index, imageView ->
            imageView.visibility = if (index > count - 1) View.INVISIBLE else View.VISIBLE
            textViewIds?.get(index)?.visibility = if (index > count - 1)  View.INVISIBLE else View.VISIBLE
        }

    }

    private fun bindNavItem(navIcon : NavIcon, index : Int){
            // Icons beyond the available slots are skipped, e.g. the sixth and seventh of seven
            // icons; with imageIds null only index 0 passes and the safe calls do nothing.
            if (index < 0 || index >= (imageIds?.size ?: 1)) return
            val clickListener = View.OnClickListener {
                view ->
                handleItemClick(navIcon, index, view)
            }
            imageIds?.get(index)?.apply {
                // The built-in sign-in icon is used only when the icon has no image and setIcons
                // enabled the check-in view.
                if (navIcon.image == null && hasCheckInView) {
                    setImageResource(R.mipmap.gacha_icon_sign_in)
                } else {
                    LoadImageUtils.loadImage(this, navIcon.image)
                }
                setOnClickListener(clickListener)
            }

            textViewIds?.get(index)?.apply {
                text = navIcon.title
                setOnClickListener(clickListener)
            }

    }

    private fun handleItemClick(navIcon: NavIcon, index: Int, view: View){
        UMengStatistics.getInstance().eventHomeFunctionArea(context, navIcon.title ?: "tab_$index")
        navIcon.target_uri?.let {
            // A logged-out user aiming at the sign-in URL is sent to login without consulting the
            // listener; a null target_uri does nothing beyond the statistics event.
            if (getSignH5Url() == it && !UserManager.instance.isLogin()) {
                TLog.d("sign_in", "去签到但是未登录")
                DIntent.showGuideLoginActivity(context)
            } else {
                if (mNavItemClickListener?.onItemClick(navIcon) == true) {

                } else {
                    if (it.contains(RouterUtils.ROUTER_FILTER_MACHINE)) {
                        // Machine-filter links get the URL-encoded title appended with "&", so
                        // those URIs are expected to carry a query string already.
                        RouterUtils.startActivity(context, it +"&title="+Uri.encode(navIcon.title))
                    } else {
                        RouterUtils.startActivity(context, it)
                    }
                }
            }
        }
    }

    fun setIcons(list: List<NavIcon>?, hasCheckInView: Boolean? = false){
        // Stored before binding because bindNavItem reads it; null counts as false.
        this.hasCheckInView = hasCheckInView ?: false
        if (list != null) {
            setNavVisibility(list.size)
            for ((index, item) in list.withIndex()) {
                bindNavItem(item, index)
            }
        } else setNavVisibility(0)

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each attach makes a new subscription; events are ignored unless hasCheckInView is set,
        // and isCheckIn true hides the tip.
        disposable = RxBus.getDefault()?.toObservable(CheckInEvent::class.java)?.subscribe { event ->
            if (!hasCheckInView) {
                return@subscribe
            }
            if (event.isCheckIn) {
                findViewById<View>(R.id.v_check_in_tip)?.visibility = View.GONE
            } else {
                findViewById<View>(R.id.v_check_in_tip)?.visibility = View.VISIBLE
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Disposing on detach ends the subscription so it does not outlive the view.
        disposable?.dispose()
    }
}
