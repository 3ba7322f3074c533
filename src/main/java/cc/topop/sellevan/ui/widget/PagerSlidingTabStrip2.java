package cc.topop.sellevan.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal strip of tabs built from data items (not from a ViewPager): each item gives its
 * title through {@link Data#getTitleName()}, or an icon when it is an {@link IconTabProvider}.
 * Exactly one tab is selected at a time; selecting another tab reports the old one as unselected
 * and the new one as selected to the {@link OnTabSelectedListener}.
 */
public class PagerSlidingTabStrip2<T extends PagerSlidingTabStrip2.Data> extends HorizontalScrollView {

    /** A tab item: the text shown on its tab. */
    public interface Data {
        String getTitleName();
    }

    /** A tab item drawn as an icon instead of text. */
    public interface IconTabProvider {
        int getPageIconResId(int position);
    }

    public interface OnTabSelectedListener<T> {
        void onTabSelected(int position, T data);

        void onTabUnselected(int position, T data);
    }

    /** A plain text tab. */
    public static class DefaultTab implements Data {
        private final String title;

        public DefaultTab(String title) {
            this.title = title;
        }

        @Override
        public String getTitleName() {
            return title;
        }
    }

    private static final int COLOR_SELECTED = Color.parseColor("#333333");
    private static final int COLOR_NORMAL = Color.parseColor("#999999");

    private final LinearLayout tabsContainer;
    private final List<T> mDatas = new ArrayList<>();
    private OnTabSelectedListener<T> mListener;
    private int selectedPosition = 0;

    public PagerSlidingTabStrip2(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabsContainer);
    }

    /** Replaces the tabs; null gives an empty strip. The selection is kept if still in range. */
    public void setData(List<T> datas) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        if (selectedPosition >= mDatas.size()) {
            selectedPosition = 0;
        }
        notifyDataSetChanged();
    }

    public void setTabSelectedListener(OnTabSelectedListener<T> listener) {
        mListener = listener;
    }

    /** Selects the tab at position (reporting the change) and scrolls it into view. */
    public void selectPosition(int position) {
        if (position < 0 || position >= mDatas.size()) {
            selectedPosition = position < 0 ? 0 : position;
            return;
        }
        if (position != selectedPosition && mListener != null && selectedPosition < mDatas.size()) {
            mListener.onTabUnselected(selectedPosition, mDatas.get(selectedPosition));
        }
        selectedPosition = position;
        updateTabStyles();
        if (mListener != null) {
            mListener.onTabSelected(position, mDatas.get(position));
        }
        final View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            post(() -> smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0));
        }
    }

    private void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        for (int i = 0; i < mDatas.size(); i++) {
            T data = mDatas.get(i);
            View tab;
            if (data instanceof IconTabProvider) {
                ImageView icon = new ImageView(getContext());
                icon.setImageResource(((IconTabProvider) data).getPageIconResId(i));
                tab = icon;
            } else {
                TextView text = new TextView(getContext());
                String title = data == null ? null : data.getTitleName();
                text.setText(title == null ? "" : title);
                text.setGravity(Gravity.CENTER);
                text.setSingleLine();
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tab = text;
            }
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
            tab.setPadding(padding, 0, padding, 0);
            final int position = i;
            tab.setOnClickListener(v -> selectPosition(position));
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View tab = tabsContainer.getChildAt(i);
            boolean selected = i == selectedPosition;
            tab.setSelected(selected);
            if (tab instanceof TextView) {
                TextView text = (TextView) tab;
                text.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
                text.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
            }
        }
    }
}
