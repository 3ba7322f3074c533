/*
 * Draws text with up to two outlines by running TextView's onDraw three times per frame, with the
 * shared paint reconfigured between passes. An optional outermost stroke at twice the stroke width
 * uses strokeSecondColor, an inner stroke uses strokeColor, and a zero-width fill uses the text
 * colour, optionally shaded with a vertical gradient. Each pass writes TextView's mCurTextColor by
 * reflection and sets the paint colour. Attributes come from the StrokeTextView styleable, and
 * onMeasure enlarges the incoming specs to make room for the strokes.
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

public class StrokeTextViewDoubleBoarder extends AppCompatTextView {
    private int endColor;
    private int startColor;
    private int strokeColor;
    private int mTextColor;
    private int strokeSecondColor;
    private float strokeWidth;
    private Paint mTextpaint;
    private boolean defaultFont = false;
    private boolean mIsChineTxtBold = true;
    private boolean is_addshader = false;
    /**
     * On by default, so the outermost pass runs unless setAddThirdStroke(false) is called.
     */
    private boolean isDrawThirdStroke=true;

    private Typeface typeface;

    public StrokeTextViewDoubleBoarder(Context context) {
        this(context,null);
    }

    public StrokeTextViewDoubleBoarder(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTypeFace();
        init(attrs);

    }

    public StrokeTextViewDoubleBoarder(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initTypeFace();
        init(attrs);
    }

    private void addShader() {
        // Same top-to-bottom gradient as the single-stroke view, sized to the current height at
        // each draw.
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
        // White unless styleable index 5 supplies another colour; the remaining indices are read
        // exactly as in StrokeTextView.
        strokeSecondColor = Color.WHITE;
        TypedArray a = getContext().obtainStyledAttributes(attrs,
                R.styleable.StrokeTextView);
        strokeColor = a.getColor(2, strokeColor);

        strokeWidth = a.getDimension(8, strokeWidth);

        defaultFont = a.getBoolean(3, false);

        is_addshader = a.getBoolean(0, false);

        mIsChineTxtBold = a.getBoolean(1, mIsChineTxtBold);

        startColor = a.getColor(6, startColor);
        endColor = a.getColor(4, endColor);
        strokeSecondColor = a.getColor(5, strokeSecondColor);

        a.recycle();
        mTextpaint = getPaint();
        // mTextpaint is the paint TextView draws with, so every pass below reconfigures the same
        // object; mTextColor keeps the colour the super constructor applied.
        mTextColor =  getCurrentTextColor();
    }

    private void initTypeFace(){
        typeface = FontUtils.INSTANCE.getTypeFace(getContext());
    }

    //反射方式去设置颜色
    private void setTextColorUseReflection(int color) {
        // On a failed lookup or write the exception is printed and only the paint colour changes.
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
        //先画最外层的第二描边


        if (isDrawThirdStroke){
            setTextColorUseReflection(strokeSecondColor);
            // Twice the stroke width puts this rim strokeWidth px outside the glyph edge, for
            // example 10 px against the 5 px of the inner pass, so a band of strokeSecondColor
            // shows around the inner stroke.
            mTextpaint.setStrokeWidth(strokeWidth*2); // 描边宽度
            mTextpaint.setAntiAlias(true);
            mTextpaint.setStyle(Paint.Style.FILL_AND_STROKE); //描外边
            if (!defaultFont) {
                mTextpaint.setTypeface(typeface);
            }
            mTextpaint.setFakeBoldText(mIsChineTxtBold);
            mTextpaint.setShadowLayer(0, 0, 0, 0);
            mTextpaint.setShader(null);
            mTextpaint.setStrokeJoin(Paint.Join.ROUND);  // 描边种类
            TLog.d("paint", "Paint2 - strokecolor");
            super.onDraw(canvas);
        }

        //再画外部的描边部分
        setTextColorUseReflection(strokeColor);
        // This pass paints over all but the outermost band of the previous one.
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
        TLog.d("paint", "Paint2 - strokecolor");
        super.onDraw(canvas);
        //再画原来的内容
        setTextColorUseReflection(mTextColor);
        // The fill pass clears fake-bold and may add the gradient, as in the single-stroke view.
        mTextpaint.setStrokeWidth(0); // 描边宽度
        mTextpaint.setAntiAlias(true);
        mTextpaint.setStrokeJoin(Paint.Join.ROUND);
        mTextpaint.setStyle(Paint.Style.FILL_AND_STROKE); //描外边
        if (!defaultFont) {
            mTextpaint.setTypeface(typeface);
        }
        mTextpaint.setShadowLayer(0, 0, 0, 0);
        mTextpaint.setFakeBoldText(false);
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
        // Sizes are enlarged by four stroke widths while each mode is kept, so with strokeWidth 10
        // an EXACTLY 100 width spec becomes EXACTLY 140 and an AT_MOST 200 becomes AT_MOST 240;
        // the int cast truncates the float sum.
        int modeW = MeasureSpec.getMode(widthMeasureSpec);
        int modeH = MeasureSpec.getMode(heightMeasureSpec);
        int sizeW = MeasureSpec.getSize(widthMeasureSpec);
        int sizeH = MeasureSpec.getSize(heightMeasureSpec);

        // 为两层描边预留空间
        sizeW = (int) (sizeW + strokeWidth*2*2);
        sizeH = (int) (sizeH + strokeWidth*2*2);
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(sizeW, modeW);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(sizeH, modeH);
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

    public void setStokeText(CharSequence str) {
        // Pads with a leading space when the gravity value equals 19; otherwise the text is set
        // unchanged.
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
        // Stores the colour used by the fill pass and redraws; the base setTextColor is not
        // called.
        mTextColor = color;
        invalidate();
    }

    public void setAddThirdStroke(Boolean isAddStroke){
        // Unlike the other setters, this one also redraws.
        isDrawThirdStroke = isAddStroke;
        invalidate();
    }
}
