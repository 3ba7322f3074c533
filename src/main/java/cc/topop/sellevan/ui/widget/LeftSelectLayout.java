/*
 * Builds a vertical column of text tabs from a list of strings and keeps one of them highlighted.
 * setData inflates one TextView per string and tags it with its index. A tap, or setSelectedPos,
 * goes through setSelectWithListener, which restyles the previous and the new tab and then
 * notifies the registered listener. mPrePos is the only selection state, and both paths share it.
 */
package cc.topop.sellevan.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cc.topop.sellevan.R;
import cc.topop.sellevan.common.utils.DensityUtil;

import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation;
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented;

import java.util.List;

/**
 * 左边的TAB切换
 */
@QAPMInstrumented
public class LeftSelectLayout extends LinearLayout implements View.OnClickListener {

    /**
     * Index of the tab last styled as selected; setData styles no tab, so nothing is marked
     * selected until a tap or setSelectedPos.
     */
    private int mPrePos = 0;
    private int mTextSize, mSelectTxtColor, mUnSelectTxtColor, mBgSelectColor, mBgUnSelectColor, mGeHeight;

    private Context mContext;

    public LeftSelectLayout(Context context) {
        this(context, null);
    }

    public LeftSelectLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LeftSelectLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        this.mContext = context;
        setOrientation(VERTICAL);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.LeftSelectLayout,
                defStyleAttr, 0);
        // Gap in pixels placed below every tab but the last; defaults to 5dp.
        mGeHeight = (int) a.getDimension(R.styleable.LeftSelectLayout_left_select_ge_height, DensityUtil.dip2px
                (context, 5));
        mTextSize = (int) a.getDimension(R.styleable.LeftSelectLayout_left_select_textsize, getResources()
                .getDimensionPixelOffset(R.dimen.textsize_16sp));
        // Selected and unselected text colours default to the same resource, as do the two
        // backgrounds, so without these attributes only the left drawable and the selected state
        // tell tabs apart.
        mSelectTxtColor = a.getColor(R.styleable.LeftSelectLayout_left_select_select_txt_color, getResources()
                .getColor(R.color.gray_ge_bg));
        mUnSelectTxtColor = a.getColor(R.styleable.LeftSelectLayout_left_select_unselect_txt_color, getResources
                ().getColor(R.color.gray_ge_bg));
        mBgSelectColor = a.getColor(R.styleable.LeftSelectLayout_left_select_select_background, getResources()
                .getColor(R.color.white));
        mBgUnSelectColor = a.getColor(R.styleable.LeftSelectLayout_left_select_unselect_background, getResources
                ().getColor(R.color.white));

        a.recycle();
    }

    private void setSelectWithListener(int position) {

        // Deselecting before selecting matters when position equals mPrePos, since the reverse
        // order would leave the tapped tab unselected; the listener fires in that case too.
        setSelected(mPrePos, false);
        setSelected(position, true);
        mPrePos = position;

        if (mOnLeftSelectLayoutClickListener != null)
            mOnLeftSelectLayoutClickListener.OnLeftSelectItemClick(position);
    }

    private void setSelected(int position, boolean isSelected) {
        // getChildAt returns null for an out-of-range index, so a stale mPrePos left from a longer
        // earlier list is skipped here.
        final TextView child = (TextView) getChildAt(position);
        if (null == child) return;
        if (isSelected) {
            Drawable drawable = getResources().getDrawable(R.drawable.select_layout_drawable_left);
            // setCompoundDrawables draws nothing without bounds, so the drawable is given its
            // minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            child.setCompoundDrawables(drawable, null, null, null);

            child.setSelected(true);
            child.setTextColor(mSelectTxtColor);
            child.setBackgroundColor(mBgSelectColor);

        } else {

            Drawable drawable = getResources().getDrawable(R.drawable.unselect_layout_drawable_left);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            child.setCompoundDrawables(drawable, null, null, null);

            child.setSelected(false);
            child.setTextColor(mUnSelectTxtColor);
            child.setBackgroundColor(mBgUnSelectColor);
        }
    }

    @Override
    public void onClick(View v) {
        QAPMActionInstrumentation.onClickEventEnter(v, this);
        // The tag is the Integer index assigned in setData, and only those children use this
        // listener.
        setSelectWithListener((Integer) v.getTag());
        QAPMActionInstrumentation.onClickEventExit();
    }

    public void setData(List<String> data) {
        final int total = data.size();
        // Replaces all earlier tabs; mPrePos is not reset, so the next selection first deselects
        // whatever index it still holds.
        removeAllViews();
        for (int i = 0; i < total; i++) {
            // Inflated unattached so the addView below adds it exactly once, receiving
            // LinearLayout params from this parent.
            View child = LayoutInflater.from(mContext).inflate(R.layout.left_select_child_view, this, false);
            TextView txt = (TextView) child;
            txt.setTag(i);
            txt.setText(data.get(i));
            // mTextSize already holds pixels from getDimension, so it is applied in px rather than
            // sp.
            txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            txt.setOnClickListener(this);
            addView(txt);

            if (mGeHeight != 0) {
                // The margin is set after addView on the same params object the child holds, so it
                // takes effect at the next layout.
                LayoutParams lp = (LayoutParams) txt.getLayoutParams();
                if (i != (total - 1))
                    lp.bottomMargin = mGeHeight;
            }
        }
    }


    public void setOnLeftSelectLayoutClickListener(OnLeftSelectLayoutClickListener l) {
        mOnLeftSelectLayoutClickListener = l;
    }

    private OnLeftSelectLayoutClickListener mOnLeftSelectLayoutClickListener;

    public interface OnLeftSelectLayoutClickListener {
        void OnLeftSelectItemClick(int position);
    }

    public void setSelectedPos(int pos) {
        // An empty layout or an out-of-range position is ignored; a valid one notifies the
        // listener just like a tap.
        if (getChildCount() == 0 || pos < 0 || pos >= getChildCount())
            return;
        setSelectWithListener(pos);
    }

}
