/*
 * A bottom dialog that plays a looping card "repick" animation over a product image. initView
 * calls scheduleRepick, which waits 2 s and then runs three steps in order: the small card flies
 * into the star, the star appears while the cover folds away, and the cover unfolds showing a
 * placeholder. Two seconds after that, playFlipBack folds the cover again, shrinks the star,
 * restores the product image and fades the small card back in. Its end calls scheduleRepick, so
 * the cycle repeats. The product and listener are set through chained setters, and commit passes
 * the product to the listener.
 */
package cc.topop.sellevan.ui.eggcabinet.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.EggCabinetResponseBean
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.ui.base.view.fragment.core.BaseDialogFragment

class CabinetRepickDialogFragment : BaseDialogFragment() {
    /**
     * Assigned in initView, and every animator builder reads them, so building an animation before
     * initView throws UninitializedPropertyAccessException.
     */
    lateinit var mIvCover: ImageView
    lateinit var mIvStar: ImageView
    lateinit var mIvCardSmall: ImageView

    override fun isShowStatusBar(): Boolean = false
    override fun getLayout(): Int = R.layout.dialog_fragment_cabinet_repick
    fun getProduct(): EggCabinetResponseBean.ProductsBean? {
        return product
    }

    fun getCommitClickListener(): CommitClickListener? {
        return commitClickListener
    }

    /**
     * The delay is posted on the cover view, so a round starts 2000 ms after the call. This runs
     * once from initView and again at the end of each flip-back, which is what makes the animation
     * loop.
     */
    private fun scheduleRepick() {
        mIvCover.postDelayed({playRepickAnimations() },2000)

    }
    private fun playRepickAnimations() {
        // play(star).before(restore).after(fly) orders the steps as the card flight first, then
        // the star reveal, then the cover restore.
        val set = AnimatorSet()
//       连续播放
        set.play(createStarRevealAnimator()).before(createCoverRestoreAnimator()).after(createCardFlyAnimator())
//     启动
        set.start()

    }
    /**
     * Set through setProduct, which may pass null; its image is loaded into the cover, and the
     * value is handed to the commit listener.
     */
    private var product: EggCabinetResponseBean.ProductsBean? = null
    private var commitClickListener: CommitClickListener? = null
    /**
     * Each target is the star centre minus the card centre, read from current positions. For
     * example, a star centre y of 400 and a card centre y of 100 animate translationY from its
     * current value to 300.
     */
    fun createCardFlyAnimator(): Animator {
        // 卡片飞行动画移动至星星中间
        val transYAnim = ObjectAnimator.ofFloat(
            mIvCardSmall,
            "translationY",
            mIvStar.y + mIvStar.height / 2 - (mIvCardSmall.y + mIvCardSmall.height / 2)
        )
        val transXAnim = ObjectAnimator.ofFloat(
            mIvCardSmall,
            "translationX",
            mIvStar.x + mIvStar.width / 2 - (mIvCardSmall.x + mIvCardSmall.width / 2)
        )
        // 卡片缩放动画
        val rotationAnim = ObjectAnimator.ofFloat(mIvCardSmall, "rotation", 0f, 720f)
        // Scaling to 0 keeps the card hidden after it lands until cardVisibleAnim resets it.
        val cardScaleXAnim = ObjectAnimator.ofFloat(mIvCardSmall, "scaleX", 1f, 0f)
        val cardScaleYAnim = ObjectAnimator.ofFloat(mIvCardSmall, "scaleY", 1f, 0f)
        val flyDown = AnimatorSet()
        flyDown.play(transYAnim)
            .with(transXAnim)
            .with(rotationAnim)
            .with(cardScaleXAnim)
            .with(cardScaleYAnim)
        flyDown.interpolator = AccelerateDecelerateInterpolator()
        // Setting the duration on the set gives all five child animators 500 ms.
        flyDown.duration = 500
        flyDown.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // 飞行开始前加载产品图片
                LoadImageUtils.loadImage(mIvCover, product?.image)
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        return flyDown
    }

    /**
     * The star grows from 0 and turns once counter-clockwise while the cover's scaleX drops to 0,
     * all in 200 ms. This is the first half of a horizontal flip that createCoverRestoreAnimator
     * completes.
     */
    fun createStarRevealAnimator(): AnimatorSet {
        val scaleXAnim = ObjectAnimator.ofFloat(mIvStar, "scaleX", 0f, 1f)
        val scaleYAnim = ObjectAnimator.ofFloat(mIvStar, "scaleY", 0f, 1f)
        val rotationAnim = ObjectAnimator.ofFloat(mIvStar, "rotation", 0f, -360f)
        val cardScaleXAnim = ObjectAnimator.ofFloat(mIvCover, "scaleX", 1f, 0f)
        val flyDown = AnimatorSet()
        flyDown.play(rotationAnim)
            .with(scaleXAnim)
            .with(scaleYAnim)
            .with(cardScaleXAnim)
        flyDown.duration = 200
        flyDown.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // Earlier steps leave the star GONE or INVISIBLE, so it is shown again here.
                mIvStar.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        return flyDown
    }

    /**
     * The second half of the flip: the cover widens from 0 back to 1 showing the placeholder, and
     * the star is removed with GONE.
     */
    fun createCoverRestoreAnimator(): Animator {
        val anim: Animator = ObjectAnimator.ofFloat(mIvCover, "scaleX", 0f, 1f)
        anim.duration = 200
        anim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                mIvCover.setImageResource(R.mipmap.gacha_icon_repick_card_content_big)
                mIvStar.visibility = View.GONE
            }

            override fun onAnimationEnd(animation: Animator) {
//                连续翻牌

                mIvCover.postDelayed({
                     TLog.d("anim","动画回退")
                    playFlipBack()
                },2000)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        return anim
    }

    fun playFlipBack() {
        val set = AnimatorSet()
        // The cover first shrinks, then the flip-in set plays. The set duration of 200 overrides
        // the children, so each step takes 200 ms.
        set.play(createCoverShrinkAnimator()).before(createCardFlipInAnimator())
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // createCardFlipInAnimator made the star visible while being built, so it is
                // hidden here during the shrink and shown again when the flip-in starts.
                mIvStar.visibility = View.INVISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        set.duration = 200
        set.start()
    }

    private fun createCoverShrinkAnimator(): ObjectAnimator {
        // It has no duration of its own; it takes 200 ms from the set in playFlipBack.
        return ObjectAnimator.ofFloat(mIvCover, "scaleX", 1.0f, 0.0f)
    }

    /**
     * This reverses the star reveal: the star shrinks from 1 to 0 and unwinds from -360 to 0 while
     * the cover widens from 0 to 1. Only after that does the small card fade in.
     */
    private fun createCardFlipInAnimator(): AnimatorSet {
        mIvStar.visibility = View.VISIBLE
        val anim = AnimatorSet()
        // 星星收缩旋转消失
        val starScaleXAnim = ObjectAnimator.ofFloat(mIvStar, "scaleX", 1.0f, 0.0f)
        val starScaleYAnim = ObjectAnimator.ofFloat(mIvStar, "scaleY", 1.0f, 0.0f)
        val starRotationAnim = ObjectAnimator.ofFloat(mIvStar, "rotation", -360.0f, 0.0f)
        val cardCoverAnim: ObjectAnimator = ObjectAnimator.ofFloat(mIvCover, "scaleX", 0.0f, 1.0f)
        val cardVisibleAnim: ObjectAnimator = ObjectAnimator.ofFloat(mIvCardSmall, "alpha", 0.0f, 1.0f)
        cardVisibleAnim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // 小卡片复位后再淡入
                mIvCardSmall.setScaleX(1.0f)
                mIvCardSmall.setScaleY(1.0f)
                mIvCardSmall.setTranslationX(0.0f)
                mIvCardSmall.setTranslationY(0.0f)
                mIvCardSmall.alpha = 0f
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        anim.play(starScaleXAnim)
            .with(starScaleYAnim)
            .with(starRotationAnim)
            .with(cardCoverAnim)
            .before(cardVisibleAnim)
        anim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                mIvStar.visibility = View.VISIBLE
                // 飞行开始前加载产品图片
               LoadImageUtils.loadImage(mIvCover, product?.image)
            }


            override fun onAnimationEnd(animation: Animator) {
                mIvStar.visibility = View.INVISIBLE
//                在开始重抽 在卡片飞行动画之后
                scheduleRepick()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        anim.duration = 200
        return anim
    }

    override fun initView() {
        // The !! assertions throw if the layout lacks these ids; the close and commit views are
        // optional and use safe calls.
        mIvCover = mContentView.findViewById<ImageView>(R.id.iv_cover)!!
        mIvStar = mContentView.findViewById<ImageView>(R.id.iv_star)!!
        mIvCardSmall = mContentView.findViewById<ImageView>(R.id.iv_card_small)!!
        val closeView = mContentView.findViewById<ImageView>(R.id.iv_close)
        val commitView = mContentView.findViewById<TextView>(R.id.tv_commit)
        // product is read here, so it must be set through setProduct before the view is built.
        LoadImageUtils.loadImage(mIvCover,product?.image)
        setContentDismiss(false)
        commitView?.setOnClickListener(View.OnClickListener { view ->
            dismissAllowingStateLoss()
            getCommitClickListener()?.onCommitClick(product)
        })
        closeView?.setOnClickListener(View.OnClickListener { view ->
            dismissAllowingStateLoss()
        })
        // The first round starts 2 s after the views are bound.
        scheduleRepick()
    }

    override fun onStart() {
        super.onStart()
        // 调整dialog位置和大小
        val window = dialog?.window!!
        val attributes = window.attributes
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = attributes
//        设置dialog动画
        window.attributes.windowAnimations = R.style.BottomDialog
        //设置位置在底部
        window.setGravity(Gravity.BOTTOM)
    }

    /**
     * Returns this so the caller can chain it with setProduct before showing the dialog.
     */
    fun setCommitClickListener(mCommitClickListener: CommitClickListener): CabinetRepickDialogFragment {
        commitClickListener = mCommitClickListener
        return this
    }

    fun setProduct(mProduct: EggCabinetResponseBean.ProductsBean?): CabinetRepickDialogFragment {
        product = mProduct
        return this
    }

}
