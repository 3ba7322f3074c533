/*
 * Image view that animates between normal size and 1.13 times that size, and records which state
 * it was last sent to through scaleView and reset.
 */
package cc.topop.sellevan.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class ScaledNavImageView extends AppCompatImageView {

    private boolean mIsScaled = false;

    /**
     * Pivot 0.5 and 1.0 of the view's own size anchor the bottom centre, so a 100 px tall view
     * grows to about 113 px with its bottom edge fixed.
     */
    ScaleAnimation sa_big = new ScaleAnimation(1.0f, 1.13f,1.0f, 1.13f,
            Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,1.0f);
    ScaleAnimation sa_small = new ScaleAnimation(1.13f, 1.0f,1.13f, 1.0f,
            Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,1.0f);

    public ScaledNavImageView(@NonNull Context context) {
        this(context,null);
    }

    public ScaledNavImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ScaledNavImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        sa_big.setDuration(100);
    }

    public boolean isScaled() {
        return mIsScaled;
    }

    public void reset() {
        // Fill-after holds the final scale once the animation ends instead of snapping back.
        sa_small.setFillAfter(true);
        startAnimation(sa_small);
        mIsScaled=false;
    }
    public void scaleView() {
        sa_big.setFillAfter(true);
        startAnimation(sa_big);
        mIsScaled=true;
    }
}
