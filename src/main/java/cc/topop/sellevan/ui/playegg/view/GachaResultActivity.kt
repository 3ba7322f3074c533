/*
 * Shows the result screen after a gacha play. `init` reads a `PlayEggResponseBean` from the
 * intent's JSON extra and chooses the product list, deduplicating it with per-id counts when
 * `mFromType` is 2. It then sets titles, bonus, buttons and hint texts, wires the clicks, hands
 * products and counts to `EggResultContentView`, and animates each result item into
 * `iv_egg_result_cat`. `rarityText`, `products` and `productCounts` are filled during `init` and
 * read later by the share-to-circle post and the image preview. The repick presenter is rebuilt
 * and queried on every resume.
 */
package cc.topop.sellevan.ui.playegg.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.vectordrawable.graphics.drawable.Animatable2Compat

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.MachineBoxTryEndSuccessEvent
import cc.topop.sellevan.bean.local.PostRefresh
import cc.topop.sellevan.bean.local.RepickConfigResponse
import cc.topop.sellevan.bean.local.RepickResponse
import cc.topop.sellevan.bean.local.enumtype.PostGroupType
import cc.topop.sellevan.bean.local.enumtype.RarityType
import cc.topop.sellevan.bean.requestbean.PostRequest
import cc.topop.sellevan.bean.responsebean.EggDetailResponseBean.ProductsBean
import cc.topop.sellevan.bean.responsebean.PlayEggResponseBean
import cc.topop.sellevan.bean.responsebean.setText
import cc.topop.sellevan.common.rx.RxBus
import cc.topop.sellevan.common.utils.AppActivityManager
import cc.topop.sellevan.common.utils.BitmapUtil
import cc.topop.sellevan.common.utils.Constants
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.SPUtils
import cc.topop.sellevan.common.utils.SimpleLoader
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.common.utils.WeChatUtils
import cc.topop.sellevan.common.utils.mta.MtaShareTpye
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.eggcabinet.contract.RepickPresenter
import cc.topop.sellevan.ui.eggcabinet.contract.RepickView
import cc.topop.sellevan.ui.eggcabinet.model.RepickModel
import cc.topop.sellevan.ui.eggcabinet.presenter.RepickPresenterImpl
import cc.topop.sellevan.ui.post.contract.PostPresenter
import cc.topop.sellevan.ui.post.contract.PostView2
import cc.topop.sellevan.ui.post.model.PostModel
import cc.topop.sellevan.ui.post.presenter.PostPresenterImpl
import cc.topop.sellevan.ui.playegg.view.share.ImageShareHelper
import cc.topop.sellevan.ui.widget.BottomNotificationType
import cc.topop.sellevan.ui.widget.EggResultContentView
import cc.topop.sellevan.ui.widget.EggResultItemSingleLineView.IEggResultItemView
import cc.topop.sellevan.ui.widget.GachaponView
import cc.topop.sellevan.ui.widget.imagewatcher.ImageWatcherHelper

import com.github.penfeizhou.animation.apng.APNGDrawable
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar

import kotlinx.android.synthetic.main.activity_egg_result.*

class GachaResultActivity : BaseActivity(), PostView2, RepickView {

    // True only when `mFromType` is 2. It selects deduplication, the tracked page name, the bottom
    // notification type and the button text.
    private var isIchibanPrize =false//  一番赏

    // Filled by `initData` from the rarest result item. It is sent as the post text when the
    // screenshot is shared from `iv_send`.
    private var rarityText: String = ""



    private var imageWatcherHelper: ImageWatcherHelper? = null

    // Parsed once in `init` and never reassigned. Gson returns null for a null JSON string, so a
    // missing extra leaves this null and every later `?.` check falls through.
    private var playEggResponse: PlayEggResponseBean? = null
    // Holds the deduplicated list in the `isIchibanPrize` case and the raw `result` list
    // otherwise. Image preview, animations and rarity text all read from it.
    private var products: List<ProductsBean>? = null
    // Lazily built by `getImageUris` on the first preview and reused for every later one.
    private var imageUris: ArrayList<Uri>? = null

    // Assigned only in `onResume`, which runs after `init`, so no code reads it before it exists.
    private lateinit var mRepickConfigPresenter: RepickPresenter
    private lateinit var mPresenter: PostPresenter


    override fun setLayout(): Int {
        return R.layout.activity_egg_result
    }

    // The page name reported for tracking depends only on `isIchibanPrize`, which `init` sets
    // before any of this can be queried.
    override fun getTrackPageName():String{
        return if (isIchibanPrize) {
                    "一番赏结果"

                } else {
                    "扭蛋结果"

                }
    }
    override val isImmersionBarEnabled: Boolean
        get() = true

    // The base setup runs first. The navigation bar is then hidden on top of it while content
    // still fits the system windows.
    override fun initImmersionBar(fitSystemWindows: Boolean, isFullScreen: Boolean, isBarDarkFont: Boolean, navigationColor: Int?, statusColor: Int?) {
        super.initImmersionBar(fitSystemWindows, isFullScreen, isBarDarkFont, navigationColor, statusColor)
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .fitsSystemWindows(true)
    }

    override fun init(savedInstanceState: Bundle?) {

        LoadImageUtils.loadImage(iv_scaledview, R.mipmap.egg_result_son)
        // The extra holds the whole response as JSON, and `Constants.GLOBAL_GSON` turns it back
        // into the bean.
        playEggResponse = Constants.GLOBAL_GSON.fromJson<PlayEggResponseBean>(intent.getStringExtra("PLAY_EGG_RESPONSE_BEAN"), PlayEggResponseBean::class.java)

        //可能是一番赏
        isIchibanPrize =  playEggResponse?.mFromType == 2
        // Used only to pick the text of `common_btn_again`.
        val isOrderGifts = playEggResponse?.mFromType == 1



        mPresenter = PostPresenterImpl(this, PostModel())
        imageWatcherHelper = ImageWatcherHelper.with(this, SimpleLoader())

        // A trial play (`isTest`) gets the trial title image and loses the red-bag share button. A
        // real play gets the normal title.
        if (playEggResponse?.isTest == true) {
            LoadImageUtils.loadImage(iv_title, R.mipmap.gacha_icon_result_try)
            iv_share_red_bag.visibility = View.GONE
        } else {
            iv_title?.visibility = View.VISIBLE
            LoadImageUtils.loadImage(iv_title, R.mipmap.gacha_result_title)
        }
        // A null or zero bonus hides the bonus row. Any other value is passed through
        // `ConvertUtil.convertPrice` before display.
        if (playEggResponse?.mBonus != null) {
            if (playEggResponse?.mBonus == 0) {
                ll_bonus_container.visibility = View.GONE
            } else {
                tv_bonus.setText(ConvertUtil.convertPrice(playEggResponse?.mBonus!!).toString())
            }
        } else {
            ll_bonus_container.visibility = View.GONE
        }


        // 一番赏的奖品需要去重
        if (isIchibanPrize) {
            // When `result` is null, `products` stays null, and the content view and animations
            // get nothing to show.
            playEggResponse?.result?.let {
                products = dedupeProducts(it)
            }
        } else {
            products = playEggResponse?.result
        }


        // 非一番赏时根据来源设置按钮文案
        if (!isOrderGifts && !isIchibanPrize) {
            // Only a non-`isIchibanPrize`, non-`isOrderGifts` result with `mFromType` 4 gets a
            // special label. Its trial variant also shows the extra try button.
            val isResultFromSkip = playEggResponse?.mFromType == 4
            if (isResultFromSkip) {
                if (playEggResponse?.isTest == true) {
                    common_btn_again.setText(resources.getString(R.string.play_to_go_manghe))
                    common_btn_again_try?.visibility = View.VISIBLE
                } else {
                    common_btn_again.setText(resources.getString(R.string.play_select_manghe))
                    common_btn_again_try?.visibility = View.GONE
                }

            } else {
                common_btn_again.setText(resources.getString(R.string.play_egg_continue))
            }

        } else {
            common_btn_again.setText(resources.getString(R.string.play_egg_continue))
        }
        // 初始化点击
        initClick()
        // 填充数据
        initData()
        // 设置数据到操作的 View 内, 这里的数据分为两种情况，一种是一番赏结果，一种是普通扭蛋结果
        findViewById<EggResultContentView>(R.id.egg_result_content_view)?.setData(products, productCounts, isIchibanPrize)
        // 执行操作的动画
        startContentAnimations()

        // 设置底部消息滚动提条文案
        // 根据 response.fromctype 设置底部文案
        val notificationType = if (isIchibanPrize) {
            // `isIchibanPrize` results always use `TYPE_MACHINE_BUY`. Others take the response's
            // type, and fall back to `TYPE_MACHINE_BUY` when that is null.
            BottomNotificationType.TYPE_MACHINE_BUY
        } else {
            playEggResponse?.mNotificationType
        }
        tv_notification_bottom_tip.setNotificationType(notificationType ?: BottomNotificationType.TYPE_MACHINE_BUY)


        // The cabinet button appears only when the response asks for it and the play is not a
        // trial.
        if (playEggResponse?.isNeedShowGoCabinet == true) {
            if (playEggResponse?.isTest == true){
                oqs_btn_go_cabinet?.visibility = View.GONE
            }else{
                oqs_btn_go_cabinet?.visibility = View.VISIBLE
                oqs_btn_go_cabinet?.post(java.lang.Runnable {
                    val fistTemp = SPUtils.getInstance().getBoolean("first_launch_show_egg_result_guide", true)
                    val showOrderFistTemp = SPUtils.getInstance().getBoolean("first_launch_show_order_guide", true)
                })
            }

        } else {
            oqs_btn_go_cabinet?.visibility = View.GONE
        }
    }


    /**
     * 一番赏传入的数据list其中可能会有重复的奖品，所以需要去重，并记录重复奖品的数量
     *
     */
    private val productCounts = HashMap<Int, Int>()


    /**
     * 去除重复奖品
     *
     */
    private fun dedupeProducts(list: List<ProductsBean>): ArrayList<ProductsBean> {
        // Keeps the first bean for each id, in input order, and counts repeats. For example, ids
        // [5, 5, 7] return [bean5, bean7] with `productCounts` {5: 2, 7: 1}. Ids are keyed through
        // `toInt()`, so two ids that convert to the same `Int` are merged.
        val dedupeList = ArrayList<ProductsBean>()
        for (bean in list) {
            if (productCounts.containsKey(bean.id.toInt())) {
                // Only reached when the key exists, so the `?: 0` fallback never applies in
                // practice. The pre-increment stores the previous count plus one.
                var count = productCounts[bean.id.toInt()] ?: 0
                productCounts.put(bean.id.toInt(), ++count)
            } else {
                productCounts.put(bean.id.toInt(), 1)
                dedupeList.add(bean)
            }

        }
        return dedupeList
    }


    private fun startContentAnimations() {
        val contentView = findViewById<EggResultContentView>(R.id.egg_result_content_view)
        // Deferred with `post` so the rows are laid out and child sizes are known before any
        // animation measures them.
        contentView?.post {

            val rows = contentView.getCurSingleViews(products)
            rows?.let {

                for (i in rows.indices) {
                    val view = rows[i]
                    val rowCount = view.childCount
                    for (j in 0 until rowCount) {
                        val childView = view.getChildAt(j)
                        if (childView is IEggResultItemView) {
                            TLog.d(TAG, "childView.width = " + childView.width
                                    + " childView.height=" + childView.height)
                            // Only the final child of the final row counts as last. That one item
                            // alone triggers the machine-number animation when it finishes.
                            val isLast = (i == rows.size - 1 && j == rowCount - 1)
                            doContentViewAnim(childView, isLast)
                        }
                    }
                }
            }


        }

    }


    // Plays the spiral APNG on the item's anim view. When that ends, the view moves to a
    // full-window overlay at the same window position, then shrinks to nothing while its centre
    // travels to the centre of `iv_egg_result_cat` over 500 ms.
    private fun doContentViewAnim(childView: IEggResultItemView, last: Boolean) {
        val animView = childView.getAnimView()
        // Width and height are read at call time, after layout. They become the fixed size of the
        // view once it is re-added to the overlay.
        val width = animView.width
        val height = animView.height
        LoadImageUtils.loadImageAPng(animView, R.mipmap.egg_result_spiral_anim, object : Animatable2Compat.AnimationCallback() {
            override fun onAnimationEnd(drawable: Drawable?) {
                super.onAnimationEnd(drawable)

                // 动画 view 在窗口中的位置
                val imgLoc = IntArray(2)
                // Positions must be read before `removeView`, while the view still sits in its
                // original place.
                animView.getLocationInWindow(imgLoc)
                val startLeft = imgLoc[0]
                val startTop = imgLoc[1]
                val wHImageViewId = IntArray(2)
                iv_egg_result_cat.getLocationInWindow(wHImageViewId)

                val winLoc = IntArray(2)
                animView.getLocationOnScreen(winLoc)


                val parent = animView.parent as ViewGroup
                // The view is detached and re-added to an overlay so that ancestors' bounds no
                // longer clip it during the translation.
                parent.removeView(animView)

                //imgview本身是被父布局的矩形范围限制的,所以即使你对图片进行了平移,但是也会被别的布局框住,所以需要动画布局脱离限制
                val layoutParams = LinearLayout.LayoutParams(width, height)
                // The overlay fills the decor view from the window origin, so margins equal to the
                // window coordinates put the view back exactly where it was.
                layoutParams.leftMargin = startLeft
                layoutParams.topMargin = startTop
                addOverLayer().addView(animView, layoutParams)
                // `toX` is the distance from the view's centre to the cat's centre, using integer
                // halves. Example: cat at x=600 with width 100 has centre 650; a view at 100 with
                // width 80 has centre 140; so `toX` = 510.
                val toX = wHImageViewId[0] + iv_egg_result_cat.width / 2 - (startLeft.toFloat() + width / 2)
                val translateAnimationX = TranslateAnimation(0f, toX, 0f, 0f)
                translateAnimationX.interpolator = LinearInterpolator()
                translateAnimationX.fillAfter = true

                val toY = wHImageViewId[1] + iv_egg_result_cat.height / 2 - (startTop.toFloat() + height / 2)
                val translateAnimationY = TranslateAnimation(0f, 0f, 0f, toY)
                // X moves linearly and Y accelerates, so the item follows a curve instead of a
                // straight line to the cat.
                translateAnimationY.interpolator = AccelerateInterpolator()
                translateAnimationY.fillAfter = true

                TLog.d(TAG, "toXDelta=$toX toYDelta=$toY")
                // Scales from 1 to 0 around the view's own centre, so it shrinks in place while
                // being translated.
                val scaleAnimation = ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)

                // `AnimationSet(false)` lets each child keep its own interpolator. `duration` and
                // `fillAfter` on the set apply to all three children, so the final state is held
                // until the view is hidden.
                val animationSet = AnimationSet(false)
                animationSet.addAnimation(scaleAnimation)
                animationSet.addAnimation(translateAnimationX)
                animationSet.addAnimation(translateAnimationY)
                animationSet.fillAfter = true
                animationSet.duration = 500
                animView.startAnimation(animationSet)
                animationSet.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {

                    }

                    override fun onAnimationEnd(animation: Animation) {
                        // Drops the APNG's animation callbacks so the spiral's end handler does
                        // not stay registered on the drawable.
                        if (drawable is APNGDrawable) {
                            drawable.clearAnimationCallbacks()
                        }
                        animView.visibility = View.GONE


                        if (last) {
                            GachaponView.executeOnePlusAnimRepeat(iv_machine_number)
                        }

                    }

                    override fun onAnimationRepeat(animation: Animation) {

                    }
                })


            }
        })
    }


    // Each call adds a new transparent, full-size `LinearLayout` to the decor view. Every animated
    // item therefore gets its own overlay, and all overlays share the same fixed id.
    private fun addOverLayer(): ViewGroup {
        val viewGroup = window.decorView as ViewGroup//获取根view
        val overLayer = LinearLayout(this)
        overLayer.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                , LinearLayout.LayoutParams.MATCH_PARENT)
        overLayer.id = Integer.MAX_VALUE - 1
        overLayer.setBackgroundResource(android.R.color.transparent)
        viewGroup.addView(overLayer)
        return overLayer
    }

    /**
     * 点击事件
     */
    private fun initClick() {

        common_btn_again.setOnClickListener {

            // A trial posts `MachineBoxTryEndSuccessEvent(true)` before the button's normal action
            // runs.
            if (playEggResponse != null && playEggResponse!!.isTest) {
                // 试玩时发送试玩结束事件
                RxBus.getDefault()?.post(MachineBoxTryEndSuccessEvent(true))
            }

            // The branch depends on the displayed button text rather than on the response fields.
            // Any other label finishes this screen with the exit animation.
            if (common_btn_again.msgTextView.text == "去玩具柜") {
                DIntent.showEggCabinetActivity(this)

            } else {
                AppActivityManager.getAppManager().finishActivity(this)
                overridePendingTransition(0, R.anim.egg_result_activity_anim_out)
            }


        }

        common_btn_again_try.setOnClickListener {
            AppActivityManager.getAppManager().finishActivity(this)
            overridePendingTransition(0, R.anim.egg_result_activity_anim_out)
        }
        iv_share_red_bag.setOnClickListener {
            if (playEggResponse != null) {
                // Sharing happens only when the response has a non-empty `result` list.
                if (playEggResponse!!.result != null && !playEggResponse!!.result!!.isEmpty()) {
                    WeChatUtils.share(this, MtaShareTpye.RedBag, getString(R.string.share_tip), playEggResponse?.share_data, true)
                }
            }
        }

        // The no-argument `finishActivity` on the manager is used here, while the other buttons
        // pass `this`.
        iv_back.setOnClickListener { AppActivityManager.getAppManager().finishActivity() }


        // 点击图片进行大图浏览
        egg_result_content_view!!.mOnItemClickListener = (object : EggResultContentView.OnItemClickListener {
            override fun onItemClick(clickedView: ImageView, mapping: SparseArray<ImageView>) {
                // 展示大图
                showImagePreview(clickedView, mapping)
            }
        })



        // Closing only hides the publish bar. `onPostSuccess` hides it the same way after a
        // successful post.
        iv_close.setOnClickListener {
            cl_bottom_publish_layout?.visibility = View.GONE
        }

        iv_send.setOnClickListener {
            // 获取控件的 bitmap，然后获取 view 的高宽，截屏




            val bitmap = Bitmap.createBitmap(container.measuredWidth
                    , container.measuredHeight, Bitmap.Config.ARGB_8888)


            val canvas = Canvas(bitmap)
            container.draw(canvas)

            // 根据不同来源记录分享来源
            val sourceType = when (playEggResponse?.mFromType) {
                4 -> 16
                3 -> 2
                1 -> 1
                else -> null
            }
            // `ImageShareHelper` hands back a single image reference. It becomes the sole element
            // of `images`, which `onPostSuccess` later deletes from storage.
            ImageShareHelper().shareImage(this, bitmap) {
                val images = listOf(it)
                // The post carries the screenshot, `rarityText` from `initData`, the machine id,
                // the source type and the default group.
                mPresenter.postCircle(PostRequest(images, rarityText, playEggResponse?.mMachineId, true, sourceType, PostGroupType.POST_DEFAULT.value))
            }
        }


        oqs_btn_go_cabinet.setOnClickListener {
            DIntent.showEggCabinetActivity(this)
        }
        // `con_msg` gets a listener only when `isTest` is exactly false. A trial or a null
        // response leaves it without one.
        if (playEggResponse?.isTest == false) {
            con_msg.setOnClickListener {
                DIntent.showEggCabinetActivity(this)
            }
        }
    }


    /**
     * 填充数据
     */
    private fun initData() {


        // 遍历扭出来的蛋，判断是不是包含隐藏或者稀有，然后根据判断显示提示语
        var isHaveHide = false
        // The loop leaves `rarityText` holding the last Hide item's string, or the last Rare
        // item's string when no Hide item exists.
        var isHaveRare = false
        products?.let {
            for (bean in it as ArrayList<ProductsBean>) {
                // rarityText keeps the string of the last Hide item, or of the last Rare item when
                // there is no Hide item, so it ranks Hide above Rare like the label.
                when (bean.rarity) {
                    RarityType.Hide -> {
                        rarityText = bean.rarity?.hideString ?: ""
                        isHaveHide = true
                    }
                    RarityType.Rare -> {
                        if (!isHaveHide) rarityText = bean.rarity?.rareString ?: ""
                        isHaveRare = true
                    }
                    else -> {}
                }
            }
        }
        // The Hide label outranks the Rare label. When neither rarity appears, the label is null
        // and the publish bar stays hidden.
        val isDecHide= when {
            isHaveHide -> "隐藏款"
            isHaveRare -> "稀有款"
            else -> null
        }

        // In a trial, `tv_msg` shows the fixed trial message, and the bottom tip and cabinet
        // button are hidden.
        tv_bottom_msg.text = playEggResponse?.tips
        if (playEggResponse?.isTest == true) {
            tv_msg.text = resources.getString(R.string.test_egg_msg_simple)
            tv_bottom_msg.visibility = View.GONE
            oqs_btn_go_cabinet.visibility = View.GONE
        } else {
            tv_msg.text = playEggResponse?.simple_tips ?: ""
        }

        // The publish bar needs both a rarity label and a machine id, because the post built in
        // `iv_send` sends `mMachineId`.
        if (isDecHide == null || playEggResponse?.mMachineId ==null) {
            // 无隐藏和稀有，不需要设置，底部发帖局部布局隐藏
            cl_bottom_publish_layout.visibility = View.GONE
        } else {
            // The formatted string contains both the rarity label and "欧圈". Each span is placed at
            // the first occurrence of its text, found with `indexOf`.
            val bottomStr = getString(R.string.celebrate_you_get_good_machine_and_send_circle, isDecHide, "欧圈")
            cl_bottom_publish_layout.visibility = View.VISIBLE

            val builder = SpannableStringBuilder(bottomStr)
            // 设置稀有款/隐藏色
            builder.setSpan(ForegroundColorSpan(resources.getColor(if(isHaveHide) R.color.gacha_color_machine_hide else R.color.gacha_color_machine_rare)),
                    bottomStr.indexOf(isDecHide),
                    bottomStr.indexOf(isDecHide)+isDecHide.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )


            // 设置 "欧圈" 色
            builder.setSpan(ForegroundColorSpan(resources.getColor(R.color.gacha_color_machine_circle_text)),
                    bottomStr.indexOf("欧圈"),
                    bottomStr.indexOf("欧圈")+"欧圈".length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tv_bottom_text.text = builder
        }

    }



    // `imgList` maps positions to the thumbnail views. The URI list supplies the full images in
    // `products` order.
    private fun showImagePreview(clickedView: ImageView, imgList: SparseArray<ImageView>) {
        val tmpImages = getImageUris()
        imageWatcherHelper?.show(clickedView, imgList, tmpImages)
    }

    // Built once from `products` and cached in `imageUris`. Because `products` is set only in
    // `init`, the cache matches it for the activity's lifetime.
    private fun getImageUris(): ArrayList<Uri> {
        if (imageUris != null) {
            return imageUris as ArrayList<Uri>
        }
        val uriArrayList = ArrayList<Uri>()
        products?.let {
            for (bean in it) {
                val tmpUri = Uri.parse(bean.image)
                uriArrayList.add(tmpUri)
            }
        }

        imageUris = uriArrayList
        return uriArrayList
    }

    // Hides the publish bar and deletes the shared screenshot, then shows a toast and posts
    // `PostRefresh` so listening circle lists reload. Any `Throwable` is only logged, so this
    // screen keeps running.
    override fun onPostSuccess(request: PostRequest) {
        try {
            cl_bottom_publish_layout?.visibility = View.GONE
            val images = request.images
            // Deletes only when exactly one image was posted, which is the case for the screenshot
            // sent from `iv_send`.
            if (images != null && images.size == 1) {
                images[0]?.let { BitmapUtil.deleteBmpFromSdcard(it) }
            }
            ToastUtils.show(this, getString(R.string.publish_circle_success))
            RxBus.getDefault()?.post(PostRefresh(PostRefresh.POST_LUCK_REFRESH_TAG))
        }catch (e: Throwable){
            Log.e(TAG, "onPostSuccess failed", e)
        }

    }

    override fun onRepickConfigResult(mRepickConfigResponse: RepickConfigResponse) {
    }

    override fun onPlayEggResult(mPlayEggResponseBean: PlayEggResponseBean) {
    }

    // A new presenter and model are created on every resume, and the repick configuration is
    // fetched again each time.
    override fun onResume() {
        super.onResume()
        mRepickConfigPresenter = RepickPresenterImpl(this, RepickModel())
        mRepickConfigPresenter.onFetchRepickConfig()
    }

    override fun onRepickResult(isSuccess: Boolean, mRepickResponse: RepickResponse) {
    }

    // The image viewer gets the back press first. `super.onBackPressed` runs only when the helper
    // reports it did not consume it, while the exit transition is applied every time.
    override fun onBackPressed() {
        val intercept = imageWatcherHelper?.handleBackPressed()
        if (intercept == false) {
            super.onBackPressed()
        }
        overridePendingTransition(0, R.anim.egg_result_activity_anim_out)
    }
}
