/*
 * Wraps Glide so screens can load images into ImageViews with one call each, varying placeholder,
 * error image, crop, rounding and caching. Every Glide helper first returns silently unless it
 * runs on the main thread, builds the request from the view's own context so it follows that
 * context's lifecycle, and prints any exception instead of throwing. The APNG helpers skip Glide:
 * they build an APNGDrawable from the application context and set it on the view directly, and
 * stopImageApng stops such a drawable, or a frame AnimationDrawable, later.
 */
package cc.topop.sellevan.common.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.widget.ImageView

import androidx.annotation.DimenRes
import androidx.vectordrawable.graphics.drawable.Animatable2Compat

import com.bumptech.glide.load.engine.DiskCacheStrategy

import cc.topop.sellevan.OQiApplication
import cc.topop.sellevan.R

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.github.penfeizhou.animation.apng.APNGDrawable

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import com.bumptech.glide.request.target.Target

import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation

import com.github.penfeizhou.animation.apng.APNGResourceLoader

object LoadImageUtils {
    var TAG = javaClass.name
    fun loadImage(imageView: ImageView, url: String?) {
        // Returns silently off the main thread, where Glide's into(ImageView) refuses to run.
        if (!SystemUtils.isCurrentMainThread()) return
        try {
            // A null or empty url returns without starting a request, so the view keeps whatever
            // it showed before.
            if (!TextUtils.isEmpty(url)) {
                imageView.context?.let {
                    // thumbnail(0.1f) first shows a copy at a tenth of the target size, e.g. 30x20
                    // px for a 300x200 px view, while the full image loads; dontAnimate drops the
                    // crossfade.
                    Glide.with(it)
                        .load(url)
                        .apply(
                            RequestOptions().dontAnimate()
                                .placeholder(R.color.gray_bg)
                                .error(R.color.gray_bg)
                        )
                        .thumbnail(0.1f)
                        .into(imageView)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun loadRoundImage(imageView: ImageView, resId: Int) {
        if (!SystemUtils.isCurrentMainThread()) return
        try {
            imageView.context?.let {
                // The radius is R.dimen.dp_4 read in pixels and truncated by toInt, e.g. 4dp at
                // density 2.75 gives 11.0, so 11 px, with a margin of 0. Because bitmapTransform
                // sets a transformation, Glide applies no scaling from the view's scale type.
                Glide.with(it)
                    .load(resId)
                    .apply(
                        RequestOptions.bitmapTransform(
                            RoundedCornersTransformation(
                                imageView.resources.getDimension(R.dimen.dp_4)
                                    .toInt(), 0
                            )
                        )
                            .placeholder(R.color.gray_bg)
                            .error(R.color.gray_bg)
                    )
                    .thumbnail(0.1f)
                    .into(imageView)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * ratio, when given, is the dimen resource read as the corner radius; null falls back to
     * R.dimen.dp_4. Unlike loadImage with a url, a null or empty url is not filtered and still
     * starts a request, which ends on the error color.
     */
    fun loadRoundImage(imageView: ImageView, url: String?, @DimenRes ratio: Int? = null) {
        if (!SystemUtils.isCurrentMainThread()) return
        try {
            imageView.context?.let {
                Glide.with(it)
                    .load(url)
                    .apply(
                        RequestOptions.bitmapTransform(
                            RoundedCornersTransformation(
                                imageView.resources.getDimension(ratio ?: R.dimen.dp_4)
                                    .toInt(), 0
                            )
                        )
                            .placeholder(R.color.gray_bg)
                            .error(R.color.gray_bg).skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    )
                    .thumbnail(0.1f)
                    .into(imageView)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same options as loadImage with a url, but without dontAnimate and without an empty check.
     */
    fun loadImage(imageView: ImageView, resId: Int) {
        if (!SystemUtils.isCurrentMainThread()) return
        try {
            imageView.context?.let {
                Glide.with(it)
                    .load(resId)
                    .apply(
                        RequestOptions().placeholder(R.color.gray_bg).error(R.color.gray_bg)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    ).thumbnail(0.1f)
                    .into(imageView)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun loadCircleImage(imageView: ImageView, resId: Int) {
        // Shows R.mipmap.error_picture when loading fails.
        loadCircleImage(imageView, resId, R.mipmap.error_picture)
    }

    fun loadCircleImage(imageView: ImageView, resId: Int, defaultImgId: Int) {
        if (!SystemUtils.isCurrentMainThread()) return
        try {
            imageView.context?.let {
                // circleCrop sets a transformation, so the view's scale type is not applied; no
                // thumbnail request is made.
                Glide.with(it)
                    .load(resId)
                    .apply(RequestOptions().placeholder(R.color.gray_bg).circleCrop().error(defaultImgId))
                    .into(imageView)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun loadCircleImage(imageView: ImageView, url: String?) {
        if (!SystemUtils.isCurrentMainThread() || TextUtils.isEmpty(url)) return
        try {
            imageView.context?.let {
                Glide.with(it)
                    .load(url)
                    .apply(
                        RequestOptions().placeholder(R.color.gray_bg).circleCrop().error(R.color.gray_bg)
                            .dontAnimate().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    )
                    .into(imageView)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Same as loadCircleImage with a url, with defaultImgId shown when loading fails. */
    fun loadCircleImage(imageView: ImageView, url: String?, defaultImgId: Int) {
        // Unlike the two-argument form, this request sets neither dontAnimate nor a disk cache
        // strategy, so Glide's defaults apply.
        if (!SystemUtils.isCurrentMainThread() || TextUtils.isEmpty(url)) return
        try {
            imageView.context?.let {
                Glide.with(it)
                    .load(url)
                    .apply(RequestOptions().placeholder(R.color.gray_bg).circleCrop().error(defaultImgId))
                    .into(imageView)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun loadCircleImage2(imageView: ImageView, url: String?) {
        if (!SystemUtils.isCurrentMainThread() || TextUtils.isEmpty(url)) return
        try {
            imageView.context?.let {
                // No placeholder is set, so the view is blank rather than gray while the image
                // loads; otherwise this matches the two-argument loadCircleImage.
                Glide.with(it)
                    .load(url)
                    .apply(
                        RequestOptions().circleCrop().error(R.color.gray_bg)
                            .dontAnimate().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    )
                    .into(imageView)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun loadImageCenterCrop(imageView: ImageView, url: String?){
        if (!SystemUtils.isCurrentMainThread()) return
        try {
            if (!TextUtils.isEmpty(url)) {
                imageView.context?.let {
                    // centerCrop fills the view and cuts off the overflow, e.g. a 400x200 image in
                    // a 100x100 view is scaled to 200x100 and its middle 100x100 kept.
                    Glide.with(it)
                        .load(url)
                        .apply(
                            RequestOptions().placeholder(R.color.gray_bg).dontAnimate().centerCrop()
                                .error(R.color.gray_bg)
                        ).thumbnail(0.1f)
                        .into(imageView)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun loadImageNormal(imageView: ImageView, url: String?) {
        if (!SystemUtils.isCurrentMainThread()) return
        try {
            // Only an error color is set: no placeholder, no thumbnail, and a null or empty url
            // still starts a request.
            val options = RequestOptions().error(R.color.gray_bg)
            imageView.context?.let {
                Glide.with(it)
                    .load(url)
                    .apply(options)
                    .into(imageView)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * An AnimationDrawable, or an APNGDrawable from loadImageAPng, is stopped; any other
     * drawable is ignored.
     */
    fun stopImageApng(imageView: ImageView?) {
        imageView?.let {
            if (it.drawable is AnimationDrawable) {
                val animationDrawable = it.drawable as AnimationDrawable
                animationDrawable.stop()
            } else if (it.drawable is APNGDrawable) {
                (it.drawable as APNGDrawable).stop()
            }
        }
    }

    fun loadWebpImage(imageView: ImageView, resId: Int) {
        if (!SystemUtils.isCurrentMainThread()) return
        try {
            val transform = WebpTransform()

            imageView.context?.let {
                // optionalTransform applies WebpTransform to static bitmaps and skips resource
                // types it cannot handle instead of failing; the WebpDrawable form wraps the same
                // instance so each animated frame gets it too.
                Glide.with(it)
                    .load(resId)
                    // 对GIF和WEBP应用过滤
                    .optionalTransform(transform)
                    // 对WEBP应用转换
                    .optionalTransform(WebpDrawable::class.java,WebpDrawableTransformation(transform))
                    .thumbnail(0.1f)
                    .into(imageView)
            }

        } catch (e: Exception) {
            e.printStackTrace()

        }
    }


    fun loadWebpImage(imageView: ImageView, url: String?) {
        if (!SystemUtils.isCurrentMainThread()) return
        try {
            val transform = WebpTransform()

            imageView.context?.let {
                // Same as the resource id form but with a url; a null or empty url is not
                // filtered.
                Glide.with(it)
                    .load(url)
                    // 对GIF和WEBP应用过滤
                    .optionalTransform(transform)
                    // 对WEBP应用转换
                    .optionalTransform(WebpDrawable::class.java,WebpDrawableTransformation(transform))
                    .thumbnail(0.1f)
                    .into(imageView)
            }

        } catch (e: Exception) {
            e.printStackTrace()

        }
    }

    fun loadImageAPng(imageView: ImageView?,resId: Int,animationCallback: Animatable2Compat.AnimationCallback?){
        // Runs without the main-thread check or a try, so the caller must already be on the main
        // thread for setImageDrawable. A null imageView still builds the drawable and then
        // discards it.
        val apngResource = APNGResourceLoader(OQiApplication.getInstance(),resId)
        var apngDrawable = APNGDrawable(apngResource)
        animationCallback?.let {
            apngDrawable.registerAnimationCallback(it)
        }
        imageView?.setImageDrawable(apngDrawable)
    }

    //播放一次
    fun loadImageAPngOnce(imageView: ImageView?,resId: Int,animationCallback: Animatable2Compat.AnimationCallback?){
        val apngResource = APNGResourceLoader(OQiApplication.getInstance(),resId)
        var apngDrawable = APNGDrawable(apngResource).apply {
            // A loop limit of 1 makes the drawable play its frames once and then stop.
            setLoopLimit(1)
        }
        animationCallback?.let {
            apngDrawable.registerAnimationCallback(it)
        }
        imageView?.setImageDrawable(apngDrawable)
    }

    fun loadImageView(context: Context, url: String, target: Target<Bitmap>) {
        if (!SystemUtils.isCurrentMainThread()) return
        try {
            // asBitmap delivers a decoded Bitmap to the caller's target rather than to an
            // ImageView; the context comes from the caller, so the request follows that context's
            // lifecycle.
            Glide.with(context).asBitmap().load(url)
                .apply(RequestOptions().placeholder(R.color.gray_bg).dontAnimate().centerCrop().error(R.color.gray_bg))
                .thumbnail(0.1f)
                .into(target)
        } catch (e: Exception) {
            e.printStackTrace()
            // Logs the failing url under TAG after the stack trace.
            TLog.d(TAG, "  error url-> $url")
        }
    }



}
