// Stand-in for DslTabLayout (com.angcyo.tablayout.DslTabLayout), written from the app's calls: a horizontal row of
// tab views (added with addView), equal width; tapping one selects it, the selected tab is marked (selected state,
// bold dark text, an indicator bar under it) and listeners hear of the change; updateTabBadge() shows a red badge
// (text, or a dot for "") on a tab and null removes it. ViewPager2Delegate links it to a ViewPager2.
package com.angcyo.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * This view is a LinearLayout with fixed colours and sizes that reads no attributes and never
 * scrolls. The library's DslTabLayout is a ViewGroup that styles its tabs, indicator and badges
 * from its tab_ attributes and scrolls when the tabs are wider than the view.
 */
public class DslTabLayout extends LinearLayout {

    /** Hears every tab whose selected state changes (the newly selected one with selected = true). */
    public interface OnTabSelectListener {
        void onTabSelect(View itemView, int index, boolean fromUser, boolean selected);
    }

    private static final int SELECT_TEXT_COLOR = 0xFF333333;
    private static final int DESELECT_TEXT_COLOR = 0xFF999999;
    private static final int BADGE_COLOR = 0xFFFF4545;

    private final List<OnTabSelectListener> listeners = new ArrayList<>();
    private final SparseArray<String> badges = new SparseArray<>();
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint badgeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int currentIndex = -1;

    public DslTabLayout(Context context) {
        this(context, null);
    }

    public DslTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        density = context.getResources().getDisplayMetrics().density;
        indicatorPaint.setColor(SELECT_TEXT_COLOR);
        badgePaint.setColor(BADGE_COLOR);
        badgeTextPaint.setColor(0xFFFFFFFF);
        badgeTextPaint.setTextSize(9 * density);
        badgeTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        LayoutParams lp = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        lp.gravity = Gravity.CENTER;
        super.addView(child, index, lp);
        child.setOnClickListener(v -> setCurrentItem(indexOfChild(v), true, true));
        if (currentIndex < 0) {
            setCurrentItem(0, false, false);
        } else {
            styleTab(child, indexOfChild(child) == currentIndex);
        }
    }

    public int getCurrentItemIndex() {
        return currentIndex;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, true, false);
    }

    public void setCurrentItem(int index, boolean notify, boolean fromUser) {
        if (index < 0 || index >= getChildCount()) return;
        int old = currentIndex;
        if (old == index) return;
        currentIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            styleTab(getChildAt(i), i == index);
        }
        invalidate();
        if (!notify) return;
        List<OnTabSelectListener> copy = new ArrayList<>(listeners);
        for (OnTabSelectListener l : copy) {
            if (old >= 0 && old < getChildCount()) l.onTabSelect(getChildAt(old), old, fromUser, false);
            l.onTabSelect(getChildAt(index), index, fromUser, true);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        listeners.add(listener);
    }

    public void removeOnTabSelectListener(OnTabSelectListener listener) {
        listeners.remove(listener);
    }

    /** Shows badgeText on the tab at index ("" shows a dot); null removes the badge. */
    public void updateTabBadge(int index, String badgeText) {
        if (badgeText == null) badges.remove(index); else badges.put(index, badgeText);
        invalidate();
    }

    private void styleTab(View child, boolean selected) {
        child.setSelected(selected);
        if (child instanceof TextView) {
            TextView tv = (TextView) child;
            tv.setTextColor(selected ? SELECT_TEXT_COLOR : DESELECT_TEXT_COLOR);
            tv.setTypeface(Typeface.DEFAULT, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (currentIndex >= 0 && currentIndex < getChildCount()) {
            View tab = getChildAt(currentIndex);
            float w = 16 * density;
            float h = 3 * density;
            float cx = (tab.getLeft() + tab.getRight()) / 2f;
            float bottom = getHeight() - 2 * density;
            canvas.drawRoundRect(new RectF(cx - w / 2, bottom - h, cx + w / 2, bottom), h / 2, h / 2, indicatorPaint);
        }
        for (int i = 0; i < badges.size(); i++) {
            int index = badges.keyAt(i);
            if (index < 0 || index >= getChildCount()) continue;
            View tab = getChildAt(index);
            String text = badges.valueAt(i);
            float cx = tab.getRight() - tab.getWidth() / 4f;
            float cy = tab.getTop() + tab.getHeight() / 4f;
            if (text.isEmpty()) {
                canvas.drawCircle(cx, cy, 3 * density, badgePaint);
            } else {
                float r = 7 * density;
                float half = Math.max(r, badgeTextPaint.measureText(text) / 2 + 4 * density);
                canvas.drawRoundRect(new RectF(cx - half, cy - r, cx + half, cy + r), r, r, badgePaint);
                Paint.FontMetrics fm = badgeTextPaint.getFontMetrics();
                canvas.drawText(text, cx, cy - (fm.ascent + fm.descent) / 2, badgeTextPaint);
            }
        }
    }
}
