/*
 * Shows a Lottie gacha animation and turns taps on regions of it into callbacks on
 * OnLottieViewButtonClickListener. The view rests on frame 36. showAnimAllFrame plays from 36,
 * speeds up until frame 73, then loops 74 to 111. showAnimFirstFrame returns to frame 36 and fades
 * the mask out. The touch listener uses the current frame to decide which hotspots are live:
 * middle, rule and more while the frame is at most 37, and commit, content and close from 40 to
 * 111. Hotspots are fractions of the animation view's size, so they scale with the width-fitted
 * size set in loadImage.
 */
package cc.topop.sellevan.ui.widget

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

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.sobot.chat.camera.util.ScreenUtils

class GachaLottieView(context: Context, attributes: AttributeSet?) :
    FrameLayout(context, attributes) {

    /**
     * Receives the tap callbacks. While it is null, content and close taps still reset the
     * animation, but nothing is notified.
     */
    var mOnLottieViewButtonClickListener: OnLottieViewButtonClickListener? = null
    /**
     * Position of the last ACTION_DOWN in the animation view's coordinates. ACTION_UP compares
     * against it to reject drags.
     */
    private var clickX: Float = 0.0f
    private var clickY: Float = 0.0f

    /**
     * Inflating must come first, because initLottieView and loadImage look up lottie_view and
     * fl_content inside the inflated layout.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.item_gacha_lottie_view, this)
        initLottieView()
    }

    // Checks whether the touch lies inside a rect given as fractions of the animation view's size
    private fun containRect(
        event: MotionEvent,
        leftRadio: Float,
        rightRadio: Float,
        topRadio: Float,
        bottomRadio: Float
    ): Boolean {
        // The size is read live on every touch, so before layout (size 0) every rect is empty and
        // nothing matches. Example: with width 1080 and height 1920, the close rect becomes x
        // 939.6..1026 and y 614.4..691.2.
        val width = findViewById<LottieAnimationView>(R.id.lottie_view)!!.width
        val height = findViewById<LottieAnimationView>(R.id.lottie_view)!!.height

        val hitRect = RectF(
            leftRadio * width, topRadio * height, rightRadio * width, bottomRadio
                    * height
        )
        // The comparisons are strict, so a touch exactly on an edge counts as outside.
        return event.x > hitRect.left && event.y > hitRect.top && event.x < hitRect.right && event.y < hitRect.bottom
    }


    @SuppressLint("ClickableViewAccessibility")
    private fun initLottieView() {
        // loadImage only posts its work, so the composition arrives after the frame range and loop
        // settings below are applied.
        loadImage()
        Log.d("frame——value", findViewById<LottieAnimationView>(R.id.lottie_view)!!.minFrame.toString())
        // A 36..36 range with no loop holds the view on frame 36. This is the resting state that
        // isShowOnlyFirstFrame tests for.
        findViewById<LottieAnimationView>(R.id.lottie_view)!!.setMinAndMaxFrame(36, 36)
        findViewById<LottieAnimationView>(R.id.lottie_view)!!.loop(false)
        // Runs on every animation tick and switches playback from the intro part to the looping
        // part.
        findViewById<LottieAnimationView>(R.id.lottie_view)!!.addAnimatorUpdateListener {
            val animatedValue = (it.animatedValue as Float);
            // Frames 37 to 72 play at 1.5x speed.
            if (findViewById<LottieAnimationView>(R.id.lottie_view)!!.frame < 73 && findViewById<LottieAnimationView>(R.id.lottie_view)!!.frame > 36) {
                findViewById<LottieAnimationView>(R.id.lottie_view)!!.speed = 1.5f;
            } else if (findViewById<LottieAnimationView>(R.id.lottie_view)!!.frame >= 73 && findViewById<LottieAnimationView>(R.id.lottie_view)!!.minFrame < 74) {
                // Once frame 73 is reached, speed returns to 1x and the range narrows to 74..111,
                // so the loop started by showAnimAllFrame repeats only that part. The minFrame <
                // 74 guard makes the switch happen once per showing. showAnimFirstFrame resets
                // minFrame to 36, which re-arms it.
                findViewById<LottieAnimationView>(R.id.lottie_view)!!.speed = 1f;
                findViewById<LottieAnimationView>(R.id.lottie_view)!!.setMinAndMaxFrame(
                    74,
                    111
                );
            }
            Log.d("anim", "anim value = " + it.animatedValue + ",fram = " + findViewById<LottieAnimationView>(R.id.lottie_view)!!.frame + ",maxFram= " + findViewById<LottieAnimationView>(R.id.lottie_view)!!.maxFrame + ",minFram = " + findViewById<LottieAnimationView>(R.id.lottie_view)!!.minFrame)
        }

        // The listener is attached to the animation view itself, so event.x and event.y share the
        // coordinate space that containRect measures against.
        findViewById<LottieAnimationView>(R.id.lottie_view)?.setOnTouchListener OnTouchListener@{ v, event ->
            Log.d(
                "touch",
                "clickX =$clickX ," +
                        "clickY = $clickY, " +
                        " x = ${event!!.x}" +
                        " , y = ${event!!.y}," +
                        " width = ${findViewById<LottieAnimationView>(R.id.lottie_view)!!.width}" +
                        " , height =${findViewById<LottieAnimationView>(R.id.lottie_view)!!.height}"
            )
            return@OnTouchListener when (event?.action) {
                // Returning true for a live hotspot claims the gesture, so ACTION_UP is delivered
                // here. Returning false for any other touch lets the gesture go elsewhere, and no
                // tap fires for it.
                MotionEvent.ACTION_DOWN -> {
                    clickX = event.x
                    clickY = event.y
                    if (isMiddleButtonSelectMachine(event) && findViewById<LottieAnimationView>(R.id.lottie_view)!!.frame <= 37) {
                        return@OnTouchListener true
                    }

                    if (isDetailRuleSelectButton(event) && findViewById<LottieAnimationView>(R.id.lottie_view)!!.frame <= 37) {
                        return@OnTouchListener true
                    }

                    if (isMoreSelectButton(event) && findViewById<LottieAnimationView>(R.id.lottie_view)!!.frame <= 37) {
                        return@OnTouchListener true
                    }

                    // Frames 38 and 39 fall in neither window, so no hotspot is live during them.
                    if (isCommitButton(event) && findViewById<LottieAnimationView>(R.id.lottie_view)!!.frame >= 40 && findViewById<LottieAnimationView>(R.id.lottie_view)!!.frame <= 111) {
                        return@OnTouchListener true
                    }

                    if (isContentClick(event) && findViewById<LottieAnimationView>(R.id.lottie_view)!!.frame >= 40 && findViewById<LottieAnimationView>(R.id.lottie_view)!!.frame <= 111) {
                        return@OnTouchListener true
                    }
                    if (isCloseButton(event) && findViewById<LottieAnimationView>(R.id.lottie_view)!!.frame >= 40 && findViewById<LottieAnimationView>(R.id.lottie_view)!!.frame <= 111) {
                        return@OnTouchListener true
                    }

                    false
                }

                MotionEvent.ACTION_UP -> {
                    Log.d(
                        "touch",
                        "math abs x = ${Math.abs(event.x - clickX)}" +
                                " , math abs y = ${Math.abs(event.y - clickY)}"
                    )
                    // A release counts as a tap only if the finger moved less than 100 pixels on
                    // each axis since ACTION_DOWN. Larger moves are ignored as drags.
                    if ((Math.abs(event.x - clickX) < 100) && (Math.abs(event.y - clickY) < 100)) {
                        if (isMiddleButtonSelectMachine(event) && findViewById<LottieAnimationView>(R.id.lottie_view)!!.frame <= 37) {
                            //点击中间的抽取按钮
                            Log.d("touch", "点击了按钮")
                            Log.d("frame——value", "current fram = ${findViewById<LottieAnimationView>(R.id.lottie_view)!!.frame}")
                            return@OnTouchListener true
                        } else if (isDetailRuleSelectButton(event) && findViewById<LottieAnimationView>(R.id.lottie_view)!!.frame <= 37) {
                            //点击了规则详情
                            Log.d("touch", "规则详情")
                            mOnLottieViewButtonClickListener?.onSeeRuleButtonClick()
                            return@OnTouchListener true
                        } else if (isMoreSelectButton(event) && findViewById<LottieAnimationView>(R.id.lottie_view)!!.frame <= 37) {
                            //点击了查看更多
                            Log.d("touch", "获取更多")
                            mOnLottieViewButtonClickListener?.onMoreButtonClick()
                            return@OnTouchListener true
                        } else if (isCommitButton(event) && findViewById<LottieAnimationView>(R.id.lottie_view)!!.frame >= 40 && findViewById<LottieAnimationView>(R.id.lottie_view)!!.frame <= 111) {
                            //点击了确定按钮
                            Log.d("touch", "点击了确定按钮")
                            mOnLottieViewButtonClickListener?.onCommitButtonClick()
                            return@OnTouchListener true
                        } else if (isContentClick(event) && findViewById<LottieAnimationView>(R.id.lottie_view)!!.frame >= 40 && findViewById<LottieAnimationView>(R.id.lottie_view)!!.frame <= 111) {
                            //点击了空白区域时，需要关闭
                            Log.d("touch", "点击了空白关闭动画窗口")
                            // The close rect (x 0.87..0.95, y 0.32..0.36) lies inside this content
                            // rect (x 0.01..0.99, y 0.15..0.36), so taps on close are matched here
                            // first. Both branches end in showAnimFirstFrame.
                            showAnimFirstFrame()
                            return@OnTouchListener true
                        } else if (isCloseButton(event) && findViewById<LottieAnimationView>(R.id.lottie_view)!!.frame >= 40 && findViewById<LottieAnimationView>(R.id.lottie_view)!!.frame <= 111) {
                            //点击了右上角的关闭按钮
                            Log.d("touch", "点击了关闭按钮")
                            showAnimFirstFrame()
                            return@OnTouchListener true
                        }
                    }
                    // A release that moved too far or hit no live hotspot is not consumed.
                    false
                }
                else -> false
            }
        }

    }

    /**
     * Each hotspot passes left, right, top and bottom fractions of the animation view's width and
     * height to containRect.
     */
    private fun isCloseButton(event: MotionEvent): Boolean =
        containRect(event, 0.87f, 0.95f, 0.32f, 0.36f)

    /**
     * The commit rect overlaps the middle and more rects, but the frame windows in the touch
     * listener never make commit live at the same time as either of them.
     */
    private fun isCommitButton(event: MotionEvent): Boolean =
        containRect(event, 0.04f, 0.95f, 0.89f, 0.94f)

    private fun isContentClick(event: MotionEvent): Boolean =
        containRect(event, 0.01f, 0.99f, 0.15f, 0.36f)

    private fun isDetailRuleSelectButton(event: MotionEvent) =
        containRect(event, 0.80f, 0.95f, 0.77f, 0.84f)

    private fun isMiddleButtonSelectMachine(event: MotionEvent) =
        containRect(event, 0.28f, 0.66f, 0.79f, 0.92f)

    private fun isMoreSelectButton(event: MotionEvent) =
        containRect(event, 0.8f, 0.95f, 0.86f, 0.94f)

    fun isShowOnlyFirstFrame(): Boolean {
        // True only on exactly frame 36, where the resting range holds the view. It is false
        // throughout the intro and the loop.
        return findViewById<LottieAnimationView>(R.id.lottie_view)!!.frame == 36
    }

    fun loadImage() {
        val fl_content = findViewById<FrameLayout>(R.id.fl_content)
        fl_content?.let {
            // Posting defers the work until fl_content has been laid out. fl_content must sit in a
            // ConstraintLayout and lottie_view in a FrameLayout, or the casts below throw.
            fl_content.post {
                val layoutParams = fl_content.layoutParams as ConstraintLayout.LayoutParams
                // Image assets referenced by data.json are read from the images asset folder.
                findViewById<LottieAnimationView>(R.id.lottie_view)!!.imageAssetsFolder = "images"
                // The listener runs once the parsed composition is ready, and only then is it
                // attached and the views resized.
                LottieCompositionFactory.fromAsset(context, "data.json").addListener {
                    Log.d("COMPOSITION", " DATA -> $it")
                    Log.d(
                        "COMPOSITION", " DATA -> ${it.images}"
                    )
                    findViewById<LottieAnimationView>(R.id.lottie_view)!!.setComposition(it)
                    Log.d(
                        "size",
                        "size_width = ${layoutParams.width} , height = ${layoutParams.height}"
                    )
                    // Both containers get the full screen width, with height scaled by the
                    // composition's aspect ratio using integer division. Example: bounds 750x1334
                    // on a 1080-pixel screen give 1334*1080/750 = 1920. A composition with zero
                    // width would throw here.
                    layoutParams.width = ScreenUtils.getScreenWidth(context)
                    layoutParams.height =
                        (it.bounds.height() * ScreenUtils.getScreenWidth(context)) / it.bounds.width()
                    // The animation view's FrameLayout params are edited in place to the same
                    // width and height.
                    findViewById<LottieAnimationView>(R.id.lottie_view)!!.layoutParams
                        .let {
                            var params: FrameLayout.LayoutParams =
                                it as FrameLayout.LayoutParams
                            params.width = layoutParams.width
                            params.height = layoutParams.height
                        }
                    Log.d(
                        "size",
                        "size_width = ${layoutParams.width} , height = ${layoutParams.height}"
                    )
                    Log.d(
                        "COMPOSITION", " BOUNDS  -> width " + it.bounds.width()
                            .toString() + " ,height = ${it.bounds.height()}"
                    )
                }
            }
        }
    }

    fun showAnimAllFrame() {
        // Fades the mask to half opacity over 300 ms while the animation plays.
        findViewById<View>(R.id.v_mask_bg)!!.animate().alpha(0.5f).setDuration(300).start()
        findViewById<LottieAnimationView>(R.id.lottie_view)!!.imageAssetsFolder = "images"
        // Loops over 36..111 from the start. The update listener later narrows the range to
        // 74..111.
        findViewById<LottieAnimationView>(R.id.lottie_view)!!.setMinAndMaxFrame(36, 111)
        findViewById<LottieAnimationView>(R.id.lottie_view)!!.loop(true)
        findViewById<LottieAnimationView>(R.id.lottie_view)!!.playAnimation()
    }

    fun showAnimFirstFrame() {
        // Fades the mask out, snaps back to resting frame 36 and then notifies the listener.
        // Because minFrame returns to 36, this also re-arms the intro switch in the update
        // listener.
        findViewById<View>(R.id.v_mask_bg)!!.animate().alpha(0.0f).setDuration(300).start()
        findViewById<LottieAnimationView>(R.id.lottie_view)!!.setMinAndMaxFrame(36, 36)
        findViewById<LottieAnimationView>(R.id.lottie_view)!!.loop(false)
        findViewById<LottieAnimationView>(R.id.lottie_view)!!.playAnimation()
        mOnLottieViewButtonClickListener?.onShowFirstFrame()
    }

    fun updateBitmap(bitmap: Bitmap) {
        // Replaces the bitmap of the composition image whose id is image_6. Nothing happens if
        // lottie_view is absent.
        findViewById<LottieAnimationView>(R.id.lottie_view)?.updateBitmap("image_6", bitmap)
    }
}
