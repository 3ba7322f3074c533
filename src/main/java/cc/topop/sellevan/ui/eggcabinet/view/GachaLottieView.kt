/*
 * Shows a gacha draw screen as one Lottie animation over a fading mask and turns taps on regions
 * of that animation into button callbacks. At construction it inflates its layout and queues a
 * task that loads the data.json composition from assets. That task sizes the animation to the
 * screen width at the composition's aspect ratio, while the animation waits on frame 36. playIntro
 * fades the mask in and plays from frame 36; an update listener speeds up the middle frames and
 * then loops only frames 74–111. playOutro fades the mask out, returns to frame 36 and reports a
 * close. The touch listener accepts each hotspot only in its own frame window, and child views are
 * looked up once through getCachedView and reused.
 */
package cc.topop.sellevan.ui.eggcabinet.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import cc.topop.sellevan.R
import cc.topop.sellevan.ui.widget.OnLottieViewButtonClickListener

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import com.sobot.chat.camera.util.ScreenUtils

/**
 * Takes an AttributeSet, so it is created from XML; the inflated layout must contain lottie_view,
 * fl_content and v_mask_bg, because most lookups below are force-unwrapped or hard-cast.
 */
class GachaLottieView(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {
    /**
     * Created lazily by getCachedView; maps view ids to the views found under this layout.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Touch position of the last ACTION_DOWN, kept between events so ACTION_UP can measure how far
     * the finger moved.
     */
    private var downX: Float = 0f
    private var downY: Float = 0f

    init {
        LayoutInflater.from(context).inflate(R.layout.item_gacha_lottie_view, this)
        setupLottieView()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupLottieView() {
        // Only queues the composition load; the frame range and the listeners below are set up
        // right away, before the composition has arrived.
        postLayoutAdjust()
        Log.d("frame——value",(getCachedView(R.id.lottie_view) as? LottieAnimationView)!!.minFrame.toString())
        (getCachedView(R.id.lottie_view) as? LottieAnimationView)!!.setMinAndMaxFrame(36, 36)
        (getCachedView(R.id.lottie_view) as? LottieAnimationView)!!.loop(false)

        (getCachedView(R.id.lottie_view) as? LottieAnimationView)!!.addAnimatorUpdateListener { it ->
            val animatedValue = it?.animatedValue as Float

            // Speeds frames 37–72 up to 1.5x. On reaching frame 73 or later (a skipped frame too)
            // it restores normal speed and narrows the range to 74–111, once: from then on only
            // that tail plays.
            if ((getCachedView(R.id.lottie_view) as? LottieAnimationView)!!.frame in 37..72) {
                (getCachedView(R.id.lottie_view) as? LottieAnimationView)!!.speed = 1.5f
            } else if ((getCachedView(R.id.lottie_view) as? LottieAnimationView)!!.frame >= 73 && (getCachedView(R.id.lottie_view) as? LottieAnimationView)!!.minFrame < 74) {
                (getCachedView(R.id.lottie_view) as? LottieAnimationView)!!.speed = 1f
                (getCachedView(R.id.lottie_view) as? LottieAnimationView)!!.setMinAndMaxFrame(74, 111)
            }
            Log.d("anim","anim value = $animatedValue" + "," + "fram = "+(getCachedView(R.id.lottie_view) as? LottieAnimationView)!!.frame+",maxFram= "+(getCachedView(R.id.lottie_view) as? LottieAnimationView)!!.maxFrame+",minFram = "+(getCachedView(R.id.lottie_view) as? LottieAnimationView)!!.minFrame)


        }

        (getCachedView(R.id.lottie_view) as? LottieAnimationView)?.setOnTouchListener { v, event ->
            // 按下的坐标

            val clickX = downX
            val clickY = downY

            // 当前触摸的坐标
            val x = event!!.x
            val y = event.y
            var width = (getCachedView(R.id.lottie_view) as? LottieAnimationView)!!.width // view的宽度




            Log.d("touch", "clickX =$clickX ,clickY = $clickY,  x = $x , y = $y, width = ${width} , height =${(getCachedView(R.id.lottie_view) as? LottieAnimationView)!!.height}" )

            // 判断是否点击事件
            when (event.action) {

                // Returning true on the press of an active hotspot consumes the event, so the rest
                // of the gesture keeps coming to this listener and the matching ACTION_UP can fire
                // the action; a press anywhere else falls through to false.
                MotionEvent.ACTION_DOWN -> {
                    downX = event.x
                    downY = event.y

                    // 判断是否点击到按钮

                    if (isDrawButtonTouched(event) && (getCachedView(R.id.lottie_view) as? LottieAnimationView)!!.frame <= 37) {
                        return@setOnTouchListener true
                    } else if (isRuleButtonTouched(event) && (getCachedView(R.id.lottie_view) as? LottieAnimationView)!!.frame <= 37) {
                        return@setOnTouchListener true
                    } else if (isMoreButtonTouched(event) && (getCachedView(R.id.lottie_view) as? LottieAnimationView)!!.frame <= 37) {
                        return@setOnTouchListener true
                    }
                    else if(isConfirmButtonTouched(event) && (getCachedView(R.id.lottie_view) as? LottieAnimationView)!!.frame in (40..111)){
                        return@setOnTouchListener true
                    }
                    else if(isContentClick(event) && (getCachedView(R.id.lottie_view) as? LottieAnimationView)!!.frame in (40..111)){
                        return@setOnTouchListener true
                    }
                    else if(isCloseButtonTouched(event) && (getCachedView(R.id.lottie_view) as? LottieAnimationView)!!.frame in (40..111)){
                        return@setOnTouchListener true
                    }

                }
                MotionEvent.ACTION_UP -> {
                    // 判断是否点击事件
                    Log.d("touch","math abs x = ${Math.abs(event.x - downX)}"
                        + " , math abs y = ${Math.abs(event.y - downY)}")

                    // Counts as a tap only if the finger moved less than 100 pixels on each axis,
                    // e.g. down at (500, 1200) and up at (560, 1250) passes, while up at (620,
                    // 1200) is treated as a drag and ignored.
                    if (Math.abs(event.x - downX) < 100 && Math.abs(event.y - downY) < 100) {
                        // Each branch pairs a hotspot with a frame window: draw, rule and more
                        // only up to frame 37, confirm, content and close only in 40–111 while the
                        // result plays; at frames 38–39 no hotspot responds.
                        if (isDrawButtonTouched(event) && (getCachedView(R.id.lottie_view) as? LottieAnimationView)!!.frame <= 37) {
                            Log.d("touch", "点击了按钮")
                            Log.d("frame——value", "current fram = ${(getCachedView(R.id.lottie_view) as? LottieAnimationView)!!.frame}")
                            return@setOnTouchListener true
                        } else if (isRuleButtonTouched(event) && (getCachedView(R.id.lottie_view) as? LottieAnimationView)!!.frame <= 37) {
                            Log.d("touch", "规则详情")
                            // The listener is optional; with none set the tap is still consumed
                            // but nothing else happens.
                            mOnLottieViewButtonClickListener?.onSeeRuleButtonClick()
                            return@setOnTouchListener true
                        } else if (isMoreButtonTouched(event) && (getCachedView(R.id.lottie_view) as? LottieAnimationView)!!.frame <= 37) {
                            Log.d("touch", "获取更多")
                            mOnLottieViewButtonClickListener?.onMoreButtonClick()
                            return@setOnTouchListener true
                        }
                        else if(isConfirmButtonTouched(event) && (getCachedView(R.id.lottie_view) as? LottieAnimationView)!!.frame in (40..111)){
                            Log.d("touch", "点击了确定按钮")
                            mOnLottieViewButtonClickListener?.onCommitButtonClick()
                            return@setOnTouchListener true
                        }
                        else if(isContentClick(event) && (getCachedView(R.id.lottie_view) as? LottieAnimationView)!!.frame in (40..111)){
                            Log.d("touch", "点击了空白关闭动画窗口")
                            // Tapping the content area dismisses the view through playOutro, which
                            // also reports onCloseButtonClick.
                            playOutro()
                            return@setOnTouchListener true
                        }
                        else if(isCloseButtonTouched(event) && (getCachedView(R.id.lottie_view) as? LottieAnimationView)!!.frame in (40..111)){
                            Log.d("touch", "点击了关闭按钮")
                            playOutro()
                            return@setOnTouchListener true
                        }
                    }

                }

            }

            // Drags, misses and presses outside a hotspot's frame window are left unconsumed.
            return@setOnTouchListener false
        }
    }

    // 按 lottie 视图宽高的比例判断触摸点是否落在指定区域内
    private fun isEventInLottieRect(event: MotionEvent, leftRatio: Float, rightRatio: Float, topRatio: Float, bottomRatio: Float): Boolean {
        // Width and height are 0 before layout, which gives an empty rectangle that no touch can
        // fall inside.
        val width = (getCachedView(R.id.lottie_view) as LottieAnimationView).width
        val height = (getCachedView(R.id.lottie_view) as LottieAnimationView).height
        val rect = RectF(
            width * leftRatio,
            height * topRatio,
            width * rightRatio,
            height * bottomRatio
        )
        // The strict comparisons exclude points on the edges; a 1080×1500 view gives the draw
        // button 302.4 < x < 712.8 and 1185 < y < 1380.
        return event.x > rect.left && event.y > rect.top && event.x < rect.right && event.y < rect.bottom
    }

    /**
     * Spans almost the full width near the bottom and overlaps the draw and more buttons; the
     * separate frame windows in the touch listener keep both from firing on the same tap.
     */
    private fun isConfirmButtonTouched(event: MotionEvent): Boolean = isEventInLottieRect(event, 0.04f, 0.95f, 0.89f, 0.94f)

    private fun isContentClick(event: MotionEvent): Boolean = isEventInLottieRect(event, 0.01f, 0.99f, 0.15f, 0.36f)

    private fun isCloseButtonTouched(event: MotionEvent): Boolean = isEventInLottieRect(event, 0.87f, 0.95f, 0.32f, 0.36f)

    // 抽奖按钮
    private fun isDrawButtonTouched(event: MotionEvent): Boolean = isEventInLottieRect(event, 0.28f, 0.66f, 0.79f, 0.92f)

    // 获取更多按钮
    private fun isMoreButtonTouched(event: MotionEvent): Boolean = isEventInLottieRect(event, 0.8f, 0.95f, 0.86f, 0.94f)

    // 规则详情
    private fun isRuleButtonTouched(event: MotionEvent): Boolean = isEventInLottieRect(event, 0.8f, 0.95f, 0.77f, 0.84f)




    /**
     * Frame 36 is the resting frame that setupLottieView and playOutro set, so true means the
     * animation is parked at its start.
     */
    fun isAtStartFrame(): Boolean {
        return (getCachedView(R.id.lottie_view) as LottieAnimationView).frame == 36
    }

    /**
     * Gets button callbacks from the touch listener and from playOutro; calls are skipped while it
     * is null.
     */
    var mOnLottieViewButtonClickListener: OnLottieViewButtonClickListener? = null

    /**
     * Posting defers the work to a later pass of the UI thread, after the constructor has
     * returned; calling it again loads and sizes the composition again.
     */
    fun postLayoutAdjust() {
        (getCachedView(R.id.fl_content) as? FrameLayout)?.post(LayoutRunnable())
    }

    /**
     * Widening the range back to 36–111 drops minFrame below 74 again, which re-arms the update
     * listener's one-time switch to the 74–111 tail for this run.
     */
    fun playIntro() {
        getCachedView(R.id.v_mask_bg)!!.animate()
            .alpha(0.5f)
            .setDuration(300L)
            .start()
        (getCachedView(R.id.lottie_view) as LottieAnimationView).setImageAssetsFolder("images")
        (getCachedView(R.id.lottie_view) as LottieAnimationView).setMinAndMaxFrame(36, 111) // 抽卡时播放动画
        (getCachedView(R.id.lottie_view) as LottieAnimationView).loop(true)
        (getCachedView(R.id.lottie_view) as LottieAnimationView).playAnimation()
    }

    /**
     * Undoes playIntro: the mask fades out and the animation goes back to the single frame 36 with
     * looping off, which reopens the menu hotspots that need frame 37 or lower.
     */
    fun playOutro() {
        getCachedView(R.id.v_mask_bg)!!.animate()
                .alpha(0.0f)
                .setDuration(300L)
                .start()

        (getCachedView(R.id.lottie_view) as LottieAnimationView).setMinAndMaxFrame(36, 36)
        (getCachedView(R.id.lottie_view) as LottieAnimationView).loop(false)
        (getCachedView(R.id.lottie_view) as LottieAnimationView).playAnimation()
        // The close callback fires as soon as the outro starts, because animate() runs
        // asynchronously and does not wait for the fade.
        mOnLottieViewButtonClickListener?.onCloseButtonClick()
    }

    /**
     * Swaps the bitmap Lottie draws for the image asset with id image_6; does nothing if
     * lottie_view is not found.
     */
    fun replaceImageAsset(bitmap: Bitmap) {
        (getCachedView(R.id.lottie_view) as? LottieAnimationView)?.updateBitmap("image_6", bitmap)
    }

    /**
     * Runs on the UI thread from postLayoutAdjust and only starts the asset load; the sizing
     * happens later, in CompositionListener.
     */
    inner class LayoutRunnable : Runnable {
        override fun run() {
            // The hard cast requires fl_content to sit directly in a ConstraintLayout; this same
            // params object is changed later by the listener.
            val containerParams = (getCachedView(R.id.fl_content) as? FrameLayout)?.layoutParams as ConstraintLayout.LayoutParams
            (getCachedView(R.id.lottie_view) as LottieAnimationView).setImageAssetsFolder("images") // 配置lottie 需要的资源文件
            // Parses the composition in the background; the result arrives through the listener
            // added next.
            val fromAsset = LottieCompositionFactory.fromAsset(this@GachaLottieView.context, "data.json") // 配置动画文件
            fromAsset.addListener(CompositionListener(containerParams))
        }

        inner class CompositionListener(private val containerParams: ConstraintLayout.LayoutParams) : LottieListener<LottieComposition> {
            override fun onResult(composition: LottieComposition) {
                Log.d("COMPOSITION", " DATA -> $composition")
                Log.d("COMPOSITION", " DATA -> ${composition.images}")
                (getCachedView(R.id.lottie_view) as LottieAnimationView).setComposition(composition) // 加载动画

                Log.d("size", "size_width = ${containerParams.width} , height = ${containerParams.height}")
                // The container and lottie_view get the same width and height, so the hotspot
                // fractions line up with the scaled artwork.
                containerParams.width = ScreenUtils.getScreenWidth(this@GachaLottieView.context)
                // Keeps the aspect ratio using integer math: bounds of 750×1334 on a
                // 1080-pixel-wide screen give 1334 × 1080 / 750 = 1920 after truncation.
                containerParams.height = composition.bounds.height() * ScreenUtils.getScreenWidth(this@GachaLottieView.context) / composition.bounds.width()
                ((getCachedView(R.id.lottie_view) as LottieAnimationView).layoutParams as FrameLayout.LayoutParams).width = containerParams.width
                ((getCachedView(R.id.lottie_view) as LottieAnimationView).layoutParams as FrameLayout.LayoutParams).height = containerParams.height

                Log.d("size", "size_width = ${containerParams.width} , height = ${containerParams.height}")

                Log.d("COMPOSITION", " BOUNDS  -> width " + composition.bounds.width() + " ,height = " + composition.bounds.height())
            }
        }
    }

    /**
     * Finds each child once with findViewById and remembers it by id.
     */
    fun getCachedView(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = hashMapOf()
        }
        var view = viewCache!![viewId]
        // A missing id stores null, which reads back as a miss, so an absent view is searched for
        // again on every call.
        if (view == null) {
            view = findViewById<View>(viewId)
            viewCache!![viewId] = view
        }
        return view
    }

}
