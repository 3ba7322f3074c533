/*
 * Extends the classic SmartRefreshLayout footer with its own finish step, which only stops and
 * hides the loading indicator.
 */
package cc.topop.sellevan.ui.widget.refresh;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.footer.ClassicsFooter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class ClassicsFooter2 extends ClassicsFooter {

    public ClassicsFooter2(Context context) {
        super(context);
    }

    public ClassicsFooter2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * With no-more-data set it returns at once and leaves the footer as it is. Otherwise it stops
     * a running Animatable drawable, or resets a rotated view to 0 degrees, then hides the
     * indicator and returns 0.
     */
    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        if (mNoMoreData) {
            return 0;
        }
        ImageView progressView = mProgressView;
        Drawable progress = progressView.getDrawable();
        if (progress instanceof Animatable) {
            Animatable animatable = (Animatable) progress;
            if (animatable.isRunning()) {
                animatable.stop();
            }
        } else {
            progressView.animate().rotation(0).setDuration(0);
        }
        progressView.setVisibility(GONE);
        return 0;
    }
}
