/*
 * Shows the prize won in a beginner gacha draw, read from the intent extras image, title and type.
 * The type picks the bottom message that says where the prize was credited, and tapping the image
 * opens it full screen through ImageWatcherHelper. The back key first lets the image watcher
 * close. Back and the again button both end with the same exit animation.
 */
package cc.topop.sellevan.ui.noob.view

import android.net.Uri
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.base.BaseBeanNoData
import cc.topop.sellevan.common.utils.AppActivityManager
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.SimpleLoader
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.widget.BottomNotificationType
import cc.topop.sellevan.ui.widget.imagewatcher.ImageWatcherHelper
import kotlinx.android.synthetic.main.activity_noob_result.*

class NoobResultActivity: BaseActivity() {
    private var mTitle:String? = null
    var mImage:String? = null  // 这里显示的图片
        private set
    var mType:Int? = null
        private set
    // Created in init and used both for the full-screen preview and for back handling.
    private var mImageWatcherHelper: ImageWatcherHelper? = null

    override fun getTrackPageName(): String {
        return "新手扭蛋结果"
    }

    override fun init(savedInstanceState: Bundle?) {
        mImage = intent.getStringExtra("image")
        mTitle = intent.getStringExtra("title")
        // An absent type reads as 0, and an absent image or title reads as null.
        mType = intent.getIntExtra("type", 0)
        TLog.d(TAG, "image->$mImage,mTitle=$mTitle,mType=$mType")
        LoadImageUtils.loadImage(iv_scaledview, R.mipmap.egg_result_son)
        mImageWatcherHelper = ImageWatcherHelper.with(this, SimpleLoader())
        // Sets the bottom padding equal to the top padding and keeps the left and right padding.
        tv_bottom_msg.setPadding(tv_bottom_msg.paddingLeft, tv_bottom_msg.paddingTop, tv_bottom_msg.paddingRight, tv_bottom_msg.paddingTop)
        LoadImageUtils.loadImage(iv_title, R.mipmap.gacha_result_title)
        tv_name.text = mTitle
        LoadImageUtils.loadImage(iv_image, mImage)
        iv_image?.setOnClickListener { view -> handleImageClick(view) }
        try {
            // Any type that matches none of the four TYPE_ constants gets the generic message.
            tv_bottom_msg.text = when (mType) {
                BaseBeanNoData.ReceiveBean.ItemBean.TYPE_COUPON -> "奖品已发放至您的[我的]--[优惠券]"
                BaseBeanNoData.ReceiveBean.ItemBean.TYPE_POINT -> "奖品已发放至您的[小饼干]余额，可用于在[喵の杂货铺]兑换商品"
                BaseBeanNoData.ReceiveBean.ItemBean.TYPE_GACHA -> "奖品已发放至您的[玩具柜]，请在 10 天内下单，否则过期将被系统 0 元回收"
                BaseBeanNoData.ReceiveBean.ItemBean.TYPE_GOLE -> "奖品已发放至您的[欧币]余额，可用于购物消费"
                else -> "奖品已发放"
            }
        } catch (e: Throwable) {
            // 提示文案设置失败时忽略
        }

        initClick()

        tv_notification_bottom_tip.setNotificationType(BottomNotificationType.TYPE_MACHINE_BUY)

    }

    private fun initClick() {
        common_btn_again.setOnClickListener {
            // Finishes through AppActivityManager and uses egg_result_activity_anim_out as the
            // exit animation, with 0 meaning no enter animation for the screen below.
            AppActivityManager.getAppManager().finishActivity(this)
            overridePendingTransition(0, R.anim.egg_result_activity_anim_out)
        }
    }

    // Opens the watcher with iv_image as the only source view at index 0 and one Uri parsed from
    // mImage.
    private fun handleImageClick(view: View?) {
        mImageWatcherHelper?.show(iv_image, SparseArray<ImageView>().apply {
            put(0, iv_image)
        }, arrayListOf(Uri.parse(mImage)))
    }

    override fun setLayout(): Int {
        return R.layout.activity_noob_result
    }

    override fun onBackPressed() {
        // The default back action runs only when the helper exists and returns false, meaning the
        // watcher did not consume the press. The exit animation is applied in every case.
        val handled = mImageWatcherHelper?.handleBackPressed()
        if (handled != null && !handled) {
            super.onBackPressed()
        }
        overridePendingTransition(0, R.anim.egg_result_activity_anim_out)
    }

    override val isImmersionBarEnabled: Boolean
        get() = true
}
