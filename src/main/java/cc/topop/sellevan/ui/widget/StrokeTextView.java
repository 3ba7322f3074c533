/*
 * Draws outlined text in a single view by running TextView's own onDraw twice per frame, with the
 * shared paint reconfigured between passes. The first pass is a thick FILL_AND_STROKE pass in the
 * stroke colour; the second is a zero-width pass in the text colour, optionally shaded with a
 * vertical gradient. Each pass writes TextView's mCurTextColor field by reflection and also sets
 * the paint colour. init reads colours, stroke width and the font, bold and gradient flags from
 * attributes. setChineTxtBold, setDefaultFont and setStrokeWidth only store a field and do not
 * redraw.
 */
package cc.topop.sellevan.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import cc.topop.sellevan.R;
import cc.topop.sellevan.common.utils.FontUtils;
import cc.topop.sellevan.common.utils.TLog;

import java.lang.reflect.Field;

public class StrokeTextView extends AppCompatTextView {
    private int endColor;
    private int startColor;
    private int strokeColor;
    private int mTextColor;
    private float strokeWidth;
    private Paint mTextpaint;
    private boolean defaultFont = false;
    /**
     * Fake-bold is applied only in the stroke pass; the fill pass always clears it.
     */
    private boolean mIsChineTxtBold = true;
    private boolean is_addshader = false;

    private Typeface typeface;

    public StrokeTextView(Context context) {
        this(context,null);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTypeFace();
        init(attrs);

    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initTypeFace();
        init(attrs);
    }

    private void addShader() {
        // Vertical gradient from y 0 (startColor) down to the current height (endColor), rebuilt
        // on each draw so it follows size changes.
        LinearGradient linearGradient = new LinearGradient(0f,0f,0f,getHeight(),new
                int[]{startColor,endColor},new float[]{0f,1.0f}, Shader.TileMode.CLAMP);
        getPaint().setShader(linearGradient);
    }

    private void init(AttributeSet attrs) {
        setLayerType(View.LAYER_TYPE_SOFTWARE, getPaint());

        strokeColor = getResources().getColor(R.color.font_default);
        strokeWidth = 10;
        startColor = Color.parseColor("#FEE772");
        endColor = Color.parseColor("#F7A437");
        TypedArray a = getContext().obtainStyledAttributes(attrs,
                R.styleable.StrokeTextView);
        // Positional indices into the StrokeTextView styleable: 2 stroke colour, 8 stroke width as
        // an unrounded pixel float, 3 default-font flag, 0 gradient flag, 1 bold flag, 6 and 4
        // gradient start and end.
        strokeColor = a.getColor(2, strokeColor);

        strokeWidth = a.getDimension(8, strokeWidth);

        defaultFont = a.getBoolean(3, false);

        is_addshader = a.getBoolean(0, false);

        mIsChineTxtBold = a.getBoolean(1, mIsChineTxtBold);

        startColor = a.getColor(6, startColor);
        endColor = a.getColor(4, endColor);

        a.recycle();
        // mTextpaint is the very paint TextView draws with, so the changes made in onDraw steer
        // both passes; mTextColor captures the colour the super constructor applied from
        // attributes.
        mTextpaint = getPaint();
        mTextColor =  getCurrentTextColor();
    }

    private void initTypeFace(){
        typeface = FontUtils.INSTANCE.getTypeFace(getContext());
    }

    //反射方式去设置颜色
    private void setTextColorUseReflection(int color) {
        // If the field lookup or write fails, the exception is printed and only the paint colour
        // changes.
        try {
            Field field = TextView.class.getDeclaredField("mCurTextColor");
            field.setAccessible(true);
            field.set(this, color);
            field.setAccessible(false);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        //同步画笔颜色
        this.getPaint().setColor(color);
    }

    @Override
    public void onDraw(Canvas canvas) {
        //先画外部的描边部分
        setTextColorUseReflection(strokeColor);
        // FILL_AND_STROKE widens each glyph by half the stroke width on every side, so the default
        // 10 px gives a 5 px rim; the shader and shadow are cleared so the rim is a flat colour.
        mTextpaint.setStrokeWidth(strokeWidth); // 描边宽度
        mTextpaint.setAntiAlias(true);
        mTextpaint.setStyle(Paint.Style.FILL_AND_STROKE); //描外边
        if (!defaultFont) {
            mTextpaint.setTypeface(typeface);
        }
        mTextpaint.setFakeBoldText(mIsChineTxtBold);
        mTextpaint.setShadowLayer(0, 0, 0, 0);
        mTextpaint.setShader(null);
        mTextpaint.setStrokeJoin(Paint.Join.ROUND);  // 描边种类
        TLog.d("paint", "Paint - strokecolor");
        super.onDraw(canvas);
        //再画原来的内容
        setTextColorUseReflection(mTextColor);
        // Zero width draws the glyphs at normal size over the middle of the stroke pass.
        mTextpaint.setStrokeWidth(0); // 描边宽度
        mTextpaint.setAntiAlias(true);
        mTextpaint.setStrokeJoin(Paint.Join.ROUND);
        mTextpaint.setStyle(Paint.Style.FILL_AND_STROKE); //描外边
        if (!defaultFont) {
            mTextpaint.setTypeface(typeface);
        }
        mTextpaint.setShadowLayer(0, 0, 0, 0);
        mTextpaint.setFakeBoldText(false);
        // The shader is set after the colour and replaces the colour's RGB in this pass.
        if (is_addshader) {
            addShader();
        }


        TLog.d("paint", "Paint - textcolor");
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int modeW = MeasureSpec.getMode(widthMeasureSpec);
        int modeH = MeasureSpec.getMode(heightMeasureSpec);
        int sizeW = MeasureSpec.getSize(widthMeasureSpec);
        int sizeH = MeasureSpec.getSize(heightMeasureSpec);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
    }

    public void setChineTxtBold(Boolean chineTxtBold) {
        mIsChineTxtBold = chineTxtBold;
    }

    public void setDefaultFont(Boolean Defaultfont) {
        defaultFont = Defaultfont;
    }

    /**
     * Pads with a leading space when the gravity value equals 19; otherwise the text is set
     * unchanged.
     */
    public void setStokeText(CharSequence str) {
        if (19 == getGravity()) {
            setText(" " + str);
        } else if (19 == getGravity()) {
            setText(str + " ");
        } else {
            setText(str);
        }
    }

    public void setStrokeWidth(int strokewidth) {
        strokeWidth = strokewidth;
    }

    @Override
    public void setTextColor(int color){
        // Records the colour and redraws; the base setTextColor is skipped, and the fill pass of onDraw
        // applies it.
        mTextColor = color;
        invalidate();
    }
}
