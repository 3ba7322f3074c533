// Stand-in for GlideWebpDecoder (com.bumptech.glide.integration.webp.decoder.WebpDrawable), written from the app's
// calls (the resource class given to RequestOptions.optionalTransform): an animated WebP as a Drawable; it draws
// and animates the decoded frames (on Android 9+ the platform's animated image drawable) and, before those exist,
// its first frame, which a WebpDrawableTransformation replaces by the transformed one.
package com.bumptech.glide.integration.webp.decoder;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Transformation;

public class WebpDrawable extends Drawable implements Animatable {

    private final Drawable frames;
    private Bitmap firstFrame;
    private Transformation<Bitmap> frameTransformation;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public WebpDrawable(Drawable frames, Bitmap firstFrame) {
        this.frames = frames;
        this.firstFrame = firstFrame;
    }

    public Bitmap getFirstFrame() {
        return firstFrame;
    }

    public Transformation<Bitmap> getFrameTransformation() {
        return frameTransformation;
    }

    public void setFrameTransformation(Transformation<Bitmap> transformation, Bitmap transformedFirstFrame) {
        this.frameTransformation = transformation;
        if (transformedFirstFrame != null) this.firstFrame = transformedFirstFrame;
        invalidateSelf();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        if (frames != null) frames.setBounds(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        // With a frame transformation set, this stub draws only the transformed first frame, so
        // the animation no longer shows; the library's WebpDrawable applies the transformation to
        // every frame and keeps animating.
        if (frames != null && frameTransformation == null) {
            frames.draw(canvas);
        } else if (firstFrame != null && !firstFrame.isRecycled()) {
            canvas.drawBitmap(firstFrame, null, getBounds(), paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return firstFrame != null ? firstFrame.getWidth() : frames != null ? frames.getIntrinsicWidth() : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return firstFrame != null ? firstFrame.getHeight() : frames != null ? frames.getIntrinsicHeight() : -1;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        if (frames != null) frames.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        if (frames != null) frames.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        if (frames instanceof Animatable) ((Animatable) frames).start();
    }

    @Override
    public void stop() {
        if (frames instanceof Animatable) ((Animatable) frames).stop();
    }

    @Override
    public boolean isRunning() {
        return frames instanceof Animatable && ((Animatable) frames).isRunning();
    }
}
