/*
 * Paints the image through a bitmap shader into a path: a rectangle from the top down to ArcHeight
 * above the bottom, closed below by a quadratic curve that sags to the bottom edge, giving a
 * curved lower edge. Each image setter turns the image into mBitmap and rebuilds the shader.
 * onSizeChanged stores the size and rebuilds the path, and onDraw rebuilds it again before filling
 * it. Scale ratios stay at 1 unless setAutoCaluRatioTarget is called, and that call only takes
 * effect at the next image set.
 */
package cc.topop.sellevan.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class ArcImageView extends AppCompatImageView {

    private String TAG = ArcImageView.class.getName();

    /**
     * Depth of the curved bottom in pixels: the sides end ArcHeight above the view's bottom and
     * the curve's midpoint reaches the bottom.
     */
    private int ArcHeight = 50;
    private Paint paint;//弧线
    private Bitmap mBitmap;
    private BitmapShader mShader;
    private PointF startPoint, endPoint, controlPoint;
    private Path path;
    private int width, height;
    private float mScaleXRatio = 1;
    private float mScaleYRatio = 1;
    private boolean mIsAutoCaculateRatioHeight = false;
    private boolean mIsAutoCaculateRatioWidth = false;
    private float mTargetHeight,mTargetWidth;
    /**
     * Passed straight to Paint.setAlpha, which takes 0 to 255; the default draws opaque.
     */
    private int mAlpha = 255;

    public ArcImageView(Context context) {
        super(context);
        init();
    }

    public ArcImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ArcImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void createBitmapShader() {
        if (mBitmap != null){
            Matrix matrix = new Matrix();
            //缩放
            if (mIsAutoCaculateRatioWidth) {
                // For example, a target width of 1080 with a 540-pixel-wide bitmap gives a
                // horizontal scale of 2.
                mScaleXRatio = (float) (mTargetWidth / (1.0 * mBitmap.getWidth()));
            }
            if (mIsAutoCaculateRatioHeight) {
                mScaleYRatio = (float) (mTargetHeight / (1.0 * mBitmap.getHeight()));
            }
            matrix.setScale(mScaleXRatio, mScaleYRatio);
            // CLAMP repeats the edge pixels wherever the scaled bitmap is smaller than the path.
            mShader = new BitmapShader(mBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            mShader.setLocalMatrix(matrix);
        }
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        startPoint = new PointF(0, 0);
        endPoint = new PointF(0, 0);
        controlPoint = new PointF(0, 0);
        path = new Path();
        // A superclass constructor may already have called an overridden image setter before this
        // class's field initializers ran; rebuilding here applies the ratios those initializers
        // set.
        createBitmapShader();
    }

    @Override
    public void setImageResource(@DrawableRes int resId)
    {
        mBitmap = BitmapFactory.decodeResource(getResources(),resId);
        Log.i(">>>>> ", ">>>> ");
        //创建shader
        createBitmapShader();
    }

    @Override
    public void setImageBitmap(Bitmap image){
        super.setImageBitmap(image);
        // Reads back the drawable the superclass now holds and converts it, so onDraw paints from
        // this bitmap.
        mBitmap = drawableToBitmap(this.getDrawable());
        //创建shader
        createBitmapShader();
    }

    @Override
    public void setImageDrawable(Drawable drawable){
        super.setImageDrawable(drawable);
        mBitmap = drawableToBitmap(this.getDrawable());
        //创建shader
        createBitmapShader();
    }

    private Bitmap drawableToBitmap(Drawable drawable) {
        if(drawable == null)
            return null;
        if(drawable instanceof  BitmapDrawable){
            return ((BitmapDrawable)drawable).getBitmap();
        }

        // 取 drawable 的长宽
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        // 建立对应 bitmap
        Bitmap bitmap = w > 0 && h > 0 ? Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888) : Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        // 建立对应 bitmap 的画布
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        // 把 drawable 内容画到画布中
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if(mBitmap != null) {
            paint.setShader(mShader);
            paint.setAlpha(mAlpha);
            // Rebuilds the rectangle, then appends the curve, so the path does not grow with each
            // draw.
            setArcPathHeight();
            path.moveTo(startPoint.x, startPoint.y);
            // The curve runs from the rectangle's bottom-left corner to its bottom-right corner,
            // closing the shape below the rectangle.
            path.quadTo(controlPoint.x, controlPoint.y, endPoint.x, endPoint.y);

            canvas.drawPath(path, paint);
        }
    }

    public Path getPath() {
        return path;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        setArcPathHeight();
        invalidate();
    }

    public void release(){
        if (mBitmap != null){
            mBitmap.recycle();
        }
        mBitmap = null;
    }

    /**
     * A zero or negative target leaves that axis unchanged; a new ratio is used only when the next
     * image setter rebuilds the shader.
     */
    public void setAutoCaluRatioTarget(float targetHeight , float targetWidth){
        if (targetHeight > 0){
            mIsAutoCaculateRatioHeight = true;
            mTargetHeight = targetHeight;
        }
        if (targetWidth > 0){
            mIsAutoCaculateRatioWidth = true;
            mTargetWidth = targetWidth;
        }
    }

    public void setBmpAlpha(int alpha){
        mAlpha = alpha;
        invalidate();
    }

    public void setArcHeight(int height) {
        ArcHeight = height;
        // Only rebuilds the path; onDraw rebuilds it again from ArcHeight, so the new depth
        // appears at the next draw.
        setArcPathHeight();
    }

    private void setArcPathHeight() {
        path.reset();
        path.moveTo(0,0);
        path.addRect(0, 0, width, height - ArcHeight, Path.Direction.CCW);
        startPoint.x = 0;
        startPoint.y = height - ArcHeight;
        endPoint.x = width;
        endPoint.y = height - ArcHeight;
        controlPoint.x = width / 2;
        // Because the control point is ArcHeight below the bottom and both ends are ArcHeight
        // above it, the curve's midpoint lands exactly on the bottom: with height 300 and
        // ArcHeight 50, 0.25*250 + 0.5*350 + 0.25*250 = 300.
        controlPoint.y = height + ArcHeight;
    }
}
