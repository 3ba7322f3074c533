/*
 * Checkbox-like frame that inflates a layout holding one image view and swaps that image between a
 * selected and an unselected drawable. The drawables come from attributes, with mipmap fallbacks.
 * The checked flag lives only in this class: setChecked writes it, and isChecked or isSelected
 * read it.
 */
package cc.topop.sellevan.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cc.topop.sellevan.R;

/**
 * <p>
 * 打钩默认资源为:
 * select={@mipmap/gacha_icon_checkbox_selected}
 * Unselect={@mipmap/gacha_icon_checkbox_unselected_gray}
 */
public class SelectCheckView extends FrameLayout {

    private Drawable mSelectDrawable;
    private Drawable mUnselectDrawable;
    private ImageView mIvSelected;

    private boolean isSelected = false;

    public SelectCheckView(@NonNull Context context) {
        this(context, null);
    }

    public SelectCheckView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectCheckView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With attachToRoot true the returned view is this frame, so the lookup below finds
        // iv_select among the inflated children.
        View inflate = LayoutInflater.from(context).inflate(R.layout.select_hook_view, this, true);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SelectCheckView);
        // Indices 0 and 1 of the SelectCheckView styleable; an unset attribute, or null attrs,
        // yields null and falls through to the mipmap defaults.
        mSelectDrawable = typedArray.getDrawable(0);
        mUnselectDrawable = typedArray.getDrawable(1);
        typedArray.recycle();
        if (mSelectDrawable == null) {
            mSelectDrawable = getResources().getDrawable(R.mipmap.gacha_icon_checkbox_selected);
        }
        if (mUnselectDrawable == null) {
            mUnselectDrawable = getResources().getDrawable(R.mipmap.gacha_icon_checkbox_unselected_gray);
        }
        mIvSelected = inflate.findViewById(R.id.iv_select);
        mIvSelected.setImageDrawable(mUnselectDrawable);
    }

    /**
     * Returns this class's flag, not View's own selected state, so View.setSelected does not
     * change what this reports.
     */
    @Override
    public boolean isSelected() {
        return isSelected;
    }

    public boolean isChecked() {
        return isSelected;
    }

    public void setChecked(boolean isSelected) {
        if (isSelected) {
            mIvSelected.setImageDrawable(mSelectDrawable);
            this.isSelected = true;
        } else {
            mIvSelected.setImageDrawable(mUnselectDrawable);
            this.isSelected = false;
        }
    }
}
