/*
 * Scales and fades ViewPager pages by their offset from the centre: the centred page is full size
 * and opaque, and its neighbours shrink toward mScaleMax and fade toward mAlphaMax.
 */
package cc.topop.sellevan.ui.widget;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

public class GalleryPageTransform implements ViewPager.PageTransformer {

    private float mScaleMax = 0.9f;
    private float mAlphaMax = 0.5f;

    public void setAlphaMax(float mAlphaMax) {
        this.mAlphaMax = mAlphaMax;
    }

    public void setScaleMax(float mScaleMax) {
        this.mScaleMax = mScaleMax;
    }

    @Override
    public void transformPage(View page, float position) {
        // The int cast truncates toward zero, so offsets up to but not including ±2 pass; pages
        // further out keep their last transform.
        if ((int) position < -1 || (int) position > 1) {
            return;
        }
        // Both branches reduce to 1 - (1 - max) * |position|; with the default 0.9, position -1 or
        // 1 gives 0.9 and 0 gives 1.
        final float scale = position < 0 ? ((1f - mScaleMax)) * position + 1f : (mScaleMax - 1f) * position +
                1f;
        final float alphaValue = position < 0 ? (1f - mAlphaMax) * position + 1f : (mAlphaMax - 1f) *
                position + 1f;

        // A left page pivots on its right edge and a right page on its left, so neighbours shrink
        // toward the centre page.
        if(position<0){
            ViewCompat.setPivotX(page, page.getWidth());
            ViewCompat.setPivotY(page, page.getHeight()/2);
        }else{
            ViewCompat.setPivotX(page, 0);
            ViewCompat.setPivotY(page, page.getHeight()/2);
        }

        ViewCompat.setScaleX(page, scale);
        ViewCompat.setScaleY(page, scale);
        ViewCompat.setAlpha(page, Math.abs(alphaValue));
    }


}
