/*
 * Outlines text by keeping a second text view, not added to any parent here, that renders the same
 * text with a stroke-style paint in the outline colour, and drawing it beneath this view's own
 * text in each onDraw. Measure, layout, text size and layout params are forwarded to that hidden
 * view so both glyph runs line up. Each constructor creates the outline view before init, because
 * init configures its paint, colour and gravity.
 */
package cc.topop.sellevan.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import cc.topop.sellevan.R;

public class SimpleStrokeTextView extends AppCompatTextView {
    private int mOuterColor;
    private int mStrokeWidth = 5;
    private AppCompatTextView outLineTextView;
    private String outLineColor = "#FFFFFF";

    public SimpleStrokeTextView(Context context) {
        super(context);
        outLineTextView = new AppCompatTextView(context);
        init(context, null);
    }

    public SimpleStrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        outLineTextView = new AppCompatTextView(context, attrs);
        init(context, attrs);
    }

    public SimpleStrokeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        outLineTextView = new AppCompatTextView(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) { //使用属性配置
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SimpleStrokeTextView);
            // Index 0 is the outline colour and index 1 the stroke width in whole pixels, which
            // replaces the 5 px default when present; with null attrs this block is skipped and
            // mOuterColor stays 0, a fully transparent colour, until setOutLineColor is called.
            mOuterColor = a.getColor(0, 16777215);
            mStrokeWidth = a.getDimensionPixelSize(1, mStrokeWidth);
            a.recycle();
        }
        // 描边的外框
        TextPaint paint = outLineTextView.getPaint();
        paint.setStrokeWidth(mStrokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        outLineTextView.setTextColor(mOuterColor);
        // Gravity is copied only here, so a later setGravity on this view is not mirrored.
        outLineTextView.setGravity(getGravity());
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The outline goes first so the fill text drawn by super.onDraw covers the inner half of
        // the stroke.
        outLineTextView.draw(canvas);
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        //布局描边
        outLineTextView.layout(left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //测量描边
        CharSequence outerText = outLineTextView.getText();
        // != compares references, so any new CharSequence instance, even one with equal content,
        // is copied across and triggers a redraw; the outline then measures with the same specs so
        // its line breaks match this view's.
        if (outerText == null || outerText != getText()) {
            outLineTextView.setText(getText());
            postInvalidate();
        }
        outLineTextView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 设置描边粗细
     */
    public void setStrokeWidth(Float strokeWidth) {
        // Changes only the outline paint and requests no redraw or relayout.
        TextPaint paint = outLineTextView.getPaint();
        paint.setStrokeWidth(strokeWidth);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        outLineTextView.setLayoutParams(params);
    }

    /**
     * 设置描边颜色
     */
    public void setOutLineColor(String outLineColor) {
        this.outLineColor = outLineColor;
        outLineTextView.setTextColor(Color.parseColor(outLineColor));
    }

    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);
        outLineTextView.setTextSize(size);
    }

    public void setOutLineTextViewFont(Typeface typeface) {
        this.outLineTextView.setTypeface(typeface);
    }

}
