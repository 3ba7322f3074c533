/*
 * Shows a looping carousel of banner pages inside a RelativeLayout, built on a ViewPager with a
 * row of dot indicators and timed auto-advance. The constructor calls init, which reads styled
 * attributes into pixel sizes, colours and flags and builds the two dot drawables. setBannerBeans
 * turns each bean into a page view through getContentItemView, then setViews builds a fresh pager,
 * LoopPagerAdapter and dot row and starts near the middle of an almost endless page range.
 * PageListener keeps currentPosition and the dots in step with the pager, while StaticWeakHandler
 * advances one page per autoPlayDuration. Touch, attach, detach and window-visibility events start
 * or stop that timer.
 */
package cc.topop.sellevan.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.palette.graphics.Palette;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cc.topop.sellevan.common.ext.SystemExtKt;
import cc.topop.sellevan.OQiApplication;
import cc.topop.sellevan.R;
import cc.topop.sellevan.bean.local.BizerBannerBean;
import cc.topop.sellevan.bean.responsebean.Banner;
import cc.topop.sellevan.common.utils.LoadImageUtils;
import cc.topop.sellevan.common.utils.TLog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The type parameter is the bean type used to build pages; getTitle and getUrl are the only bean
 * members read when building the default pages.
 */
public class VpBannerLayout<T extends BizerBannerBean> extends RelativeLayout {
    private static final int ALPHA_MAX_VALUE = 255;
    public static final float BLUR_RADIUS = 25f;
    private String TAG = VpBannerLayout.class.getName();

    protected boolean mIsShowIndicator;//是否显示指示器
    protected boolean mIsShowMask;//是否显示遮罩
    private LinearLayout indicatorContainer;//存放所有指示器 圆点 容器
    private ImageLoader imageLoader;//图片加载器
    private OnBannerItemClickListener onBannerItemClickListener;
    private OnGetItemViewListener mOnGetItemViewListener;
    private OnBannerWindowVisibilityChangedListener mOnBannerWindowVisibilityChangedListener;
    /**
     * Sizes and margins here start as dp values; init replaces each with a pixel value, using the
     * dp value converted by dip2px as the default when the attribute is absent.
     */
    private int mIndicatorMarginLeft = 0;//指示器 margin
    private int mIndicatorMarginTop = 0;
    private int mIndicatorMarginRight = 0;
    private int mIndicatorMarginBottom = 21;

    private int mTitleMaskMarginBottom = 0;//mask
    private int mTitleMaskMarginLeft = 0;
    private int mTitleMaskMarginRight = 0;
    private int mTitleMaskHeight = 0;

    private int mBannerTitleTextSize = 14;//banner_title 样式
    private int mBannerTitleTxtColor = Color.WHITE;
    private int mBannerTitleMarginBottom = 6;
    private int mBannerTitleMarginLeft = 10;
    private int mBannerTitleMarginRight = 10;

    private int mBannerWidth = 0;
    private int mBannerHeight = 0;
    private int mBannerTopMargin = 0;
    private int mBannerBottomMargin = 0;

    private Drawable selectedDrawable;
    private Drawable unSelectedDrawable;
    /**
     * ARGB defaults for the dots: opaque red when selected, semi-transparent grey otherwise,
     * unless the layout attributes override them.
     */
    private int selectedIndicatorColor = 0xffff0000;
    private int unSelectedIndicatorColor = 0x88888888;

    /**
     * Message code used both to post and to cancel the auto-play step, so stopAutoPlay removes
     * only auto-play messages.
     */
    private int WHAT_AUTO_PLAY = 1000;

    private Shape indicatorShape = Shape.oval;//指示器的形状

    private int selectedIndicatorHeight = 6;//指示器的大小
    private int selectedIndicatorWidth = 6;//指示器的大小
    /**
     * Unselected dot size defaults to the selected size, so both dots match unless their
     * attributes differ.
     */
    private int unSelectedIndicatorHeight = selectedIndicatorHeight;//指示器的大小
    private int unSelectedIndicatorWidth = selectedIndicatorWidth;//指示器的大小


    private int mBannerPageGap = 0;
    private Position indicatorPosition = Position.centerBottom;//指示器的方向
    private int indicatorSpace = 3;//指示器的左边间距

    /**
     * Milliseconds between automatic page advances; the same delay restarts after each touch
     * release.
     */
    protected int autoPlayDuration = 4000;//自动播放的时间间隔
    private ViewPager mViewPager;
    private LoopPagerAdapter mPagerAdapter;

    /**
     * Number of real banners, not the number of pages; the dot count and getRealPos both use it.
     */
    private int itemCount;//banner_item 数量
    /**
     * Raw adapter position, which can be around a billion because the adapter reports
     * Integer.MAX_VALUE pages.
     */
    private int currentPosition;//当前位置
    private int scrollDuration = 900;//翻页滚动时间
    /**
     * A value of exactly 1 means no page transformer is installed in setViews.
     */
    private float mBannerScaleRatio = 1f;
    /**
     * isAutoPlay gates every timer operation, while mIsStartAutoPlay only decides whether setViews
     * starts the timer right away.
     */
    private boolean isAutoPlay = true;
    private boolean mIsStartAutoPlay = true;
    private Context mContext;

    /**
     * These flags are read while page views are built, so they must be set before setBannerBeans
     * to take effect.
     */
    public Boolean isHomeBanner = false;//是否为首页轮播图
    public Boolean isYiFanBanner = false;//是否为首页轮播壹番赏专题的轮播图
    public Boolean isPostHeadBanner = false;//是否为帖子头部轮播图

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    /**
     * Reads the BannerLayoutStyle attributes by their styleable index, falling back to the current
     * field value for each, then builds the selected and unselected dot drawables from the
     * resolved shape, colours and sizes.
     */
    private void init(AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.BannerLayoutStyle, defStyleAttr,
                0);
        selectedIndicatorColor = typedArray.getColor(18,
                selectedIndicatorColor);
        unSelectedIndicatorColor = typedArray.getColor(31,
                unSelectedIndicatorColor);
        // The XML integer is matched against enum ordinals; an unmatched value leaves
        // indicatorShape at its oval default.
        int shape = typedArray.getInt(12, Shape.oval.ordinal());
        for (Shape s : Shape.values()) {
            if (s.ordinal() == shape) {
                indicatorShape = s;
                break;
            }
        }
        // getDimension already returns pixels, and the fallback is the dp default converted
        // through dip2px, so both paths produce pixels.
        selectedIndicatorHeight = (int) typedArray.getDimension(19, dip2px(mContext, selectedIndicatorHeight));
        selectedIndicatorWidth = (int) typedArray.getDimension(20, dip2px(mContext, selectedIndicatorWidth));
        unSelectedIndicatorHeight = (int) typedArray.getDimension(32, dip2px(mContext, unSelectedIndicatorHeight));
        unSelectedIndicatorWidth = (int) typedArray.getDimension(33, dip2px(mContext, unSelectedIndicatorWidth));


        // Ordinals are unique, so at most one value matches even though the loop does not break;
        // no match keeps centerBottom.
        int position = typedArray.getInt(11, Position.centerBottom.ordinal());
        for (Position p : Position.values()) {
            if (position == p.ordinal()) {
                indicatorPosition = p;
            }
        }
        indicatorSpace = (int) typedArray.getDimension(13,
                dip2px(mContext, indicatorSpace));
        mIndicatorMarginLeft = (int) typedArray.getDimension(8,
                dip2px(mContext, mIndicatorMarginLeft));
        mIndicatorMarginTop = (int) typedArray.getDimension(10,
                dip2px(mContext, mIndicatorMarginTop));
        mIndicatorMarginRight = (int) typedArray.getDimension(9,
                dip2px(mContext, mIndicatorMarginRight));
        mIndicatorMarginBottom = (int) typedArray.getDimension(7,
                dip2px(mContext, mIndicatorMarginBottom));
        mTitleMaskMarginBottom = (int) typedArray.getDimension(27,
                dip2px(mContext, mTitleMaskMarginBottom));
        mTitleMaskMarginLeft = (int) typedArray.getDimension(28,
                dip2px(mContext, mTitleMaskMarginLeft));
        mTitleMaskMarginRight = (int) typedArray.getDimension(29,
                dip2px(mContext, mTitleMaskMarginRight));
        mTitleMaskHeight = (int) typedArray.getDimension(26,
                dip2px(mContext, mTitleMaskHeight));
        mBannerTitleMarginBottom = (int) typedArray.getDimension(23,
                dip2px(mContext, mBannerTitleMarginBottom));
        // The default is 14sp converted to pixels, which is why setTitle later applies this size
        // with COMPLEX_UNIT_PX.
        mBannerTitleTextSize = (int) typedArray.getDimension(30,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mBannerTitleTextSize,
                        mContext.getResources().getDisplayMetrics()));
        mBannerTitleMarginLeft = (int) typedArray.getDimension(24,
                dip2px(mContext, mBannerTitleMarginLeft));
        mBannerTitleMarginRight = (int) typedArray.getDimension(25,
                dip2px(mContext, mBannerTitleMarginRight));

        mBannerWidth = (int) typedArray.getDimension(5,
                dip2px(mContext, mBannerWidth));
        mBannerHeight = (int) typedArray.getDimension(3,
                dip2px(mContext, mBannerHeight));
        mBannerTopMargin = (int) typedArray.getDimension(4,
                dip2px(mContext, mBannerTopMargin));
        mBannerBottomMargin = (int) typedArray.getDimension(2,
                dip2px(mContext, mBannerBottomMargin));

        // Read as a plain float, not a dimension, since it is a scale factor passed to
        // GalleryPageTransform.
        mBannerScaleRatio = typedArray.getFloat(6, mBannerScaleRatio);
        mBannerPageGap = (int) typedArray.getDimension(1,
                dip2px(mContext, mBannerPageGap));

        // Read as an integer of milliseconds, not a dimension.
        autoPlayDuration = typedArray.getInt(0,
                autoPlayDuration);
        isAutoPlay = typedArray.getBoolean(14, isAutoPlay);
        mIsShowIndicator = typedArray.getBoolean(21, true);
        mIsShowMask = typedArray.getBoolean(22, true);
        mIsStartAutoPlay = typedArray.getBoolean(15, mIsStartAutoPlay);
        typedArray.recycle();

        // Separate GradientDrawable instances are needed because each gets its own colour and
        // size.
        GradientDrawable unSelectedShape = new GradientDrawable();
        GradientDrawable selectedShape = new GradientDrawable();
        switch (indicatorShape) {
            case rect:
                unSelectedShape.setShape(GradientDrawable.RECTANGLE);
                selectedShape.setShape(GradientDrawable.RECTANGLE);
                break;
            case oval:
                unSelectedShape.setShape(GradientDrawable.OVAL);
                selectedShape.setShape(GradientDrawable.OVAL);
                break;
            default:
                break;
        }
        // setSize gives the shape an intrinsic size, which is what the WRAP_CONTENT dot ImageViews
        // measure against.
        unSelectedShape.setColor(unSelectedIndicatorColor);
        unSelectedShape.setSize(unSelectedIndicatorWidth, unSelectedIndicatorHeight);
        // One LayerDrawable instance is shared by every unselected dot and another by the selected
        // one; switchIndicator swaps which instance each dot shows.
        unSelectedDrawable = new LayerDrawable(new Drawable[]{unSelectedShape});
        selectedShape.setColor(selectedIndicatorColor);
        selectedShape.setSize(selectedIndicatorWidth, selectedIndicatorHeight);
        selectedDrawable = new LayerDrawable(new Drawable[]{selectedShape});
    }

    public VpBannerLayout(Context context) {
        this(context, null);
    }

    public VpBannerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * mContext must be assigned before init because init converts every dp default through it.
     */
    public VpBannerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init(attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A finger down pauses the carousel and lifting or cancelling restarts it with a full
        // autoPlayDuration delay; the event still reaches the children afterwards.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                startAutoPlay();
                break;
            case MotionEvent.ACTION_DOWN:
                stopAutoPlay();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Clears every pending handler message, auto-play or not, regardless of isAutoPlay.
     */
    public void releaseBanner() {
        if (null != handler) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attaching restarts the timer, and detaching cancels it, so an off-screen banner does not
        // keep scrolling.
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoPlay();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Besides toggling auto-play, reports the new visibility as a boolean to the optional
        // listener.
        if (visibility == VISIBLE) {
            startAutoPlay();
            if (mOnBannerWindowVisibilityChangedListener != null) {
                mOnBannerWindowVisibilityChangedListener.onBannerVisibilityChanged(true);
            }
        } else {
            stopAutoPlay();
            if (mOnBannerWindowVisibilityChangedListener != null) {
                mOnBannerWindowVisibilityChangedListener.onBannerVisibilityChanged(false);
            }
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast needs a state produced by onSaveInstanceState; only currentPosition is taken
        // from it.
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        currentPosition = ss.currentPosition;
        requestLayout();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.currentPosition = currentPosition;
        return ss;
    }

    protected int getColor(@ColorRes int color) {
        return ContextCompat.getColor(getContext(), color);
    }

    /**
     * Maps a raw pager position to a banner index. Example: itemCount 2 and position 1073741822
     * give 0, the next page gives 1; itemCount 0 returns 0 instead of dividing by zero.
     */
    private int getRealPos(int position) {
        return itemCount != 0 ? position % itemCount : 0;
    }


    /**
     * Rounds half up for positive values. Example: 6dp at density 3.0 gives 6 × 3 + 0.5 = 18.5,
     * truncated to 18 pixels.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener onBannerItemClickListener) {
        this.onBannerItemClickListener = onBannerItemClickListener;
    }

    public void setOnGetItemViewListener(OnGetItemViewListener onGetItemViewListener) {
        this.mOnGetItemViewListener = onGetItemViewListener;
    }

    /**
     * Before the first setViews there is no dot container, so only the flag is stored and setViews
     * applies it later.
     */
    public void setShowIndicator(boolean isShowIndicator) {
        this.mIsShowIndicator = isShowIndicator;
        if (indicatorContainer != null) {
            indicatorContainer.setVisibility(isShowIndicator ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Takes effect only on the next setViews, where it becomes the pager's top margin.
     */
    public void setBannerTopMargin(int bannerTopMargin) {
        this.mBannerTopMargin = bannerTopMargin;
    }

    /**
     * Turning this off does not remove an already queued message, but handleMessage checks
     * isAutoPlay and then neither scrolls nor reschedules.
     */
    public void setAutoPlay(boolean autoPlay) {
        isAutoPlay = autoPlay;
    }

    public void setAutoPlayDuration(int autoPlayDuration) {
        this.autoPlayDuration = autoPlayDuration;
    }

    /**
     * Like the other setters, applied only when setViews runs next.
     */
    public void setmBannerScaleMax(float mBannerScaleRatio) {
        this.mBannerScaleRatio = mBannerScaleRatio;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        this.mOuterPageListener = onPageChangeListener;
    }

    /**
     * Does nothing when isAutoPlay is false.
     */
    public void stopAutoPlay() {
        if (isAutoPlay) handler.removeMessages(WHAT_AUTO_PLAY);
    }

    /**
     * 判断是否为 #ff00ff 或 #ffff00ff 格式的颜色
     */
    private boolean isColorStr(String color) {
        // Checks only the leading '#' and a length of 7 or 9, e.g. "#ff00ff" passes; the
        // characters are not checked as hex, so Color.parseColor can still throw, which the caller
        // catches.
        if (color == null) {
            return false;
        }
        if (!color.startsWith("#")) {
            return false;
        }
        if (color.length() != 7 && color.length() != 9) {
            return false;
        }
        return true;
    }

    /**
     * 初始化 view
     *
     * @return view
     */
    protected View getView(T bean, int position) {
        // Inflated with this layout as the parent for layout params but not attached; the adapter
        // attaches it later.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_banner_layout, this ,false);
        MaskGradientView mask = view.findViewById(R.id.mask_gradient_view);
        setMask(mask);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        setTitle(bean, view, tvTitle);
        ImageView mIvArc = view.findViewById(R.id.iv_arc);
        setImage(bean, position, mIvArc);
        return view;
    }


    /**
     * 设置首页轮播图的背景图
     */
    private void setBgImage(T bizerBannerBean, ImageView bgImageView, ImageView bgMaskImageView) {
        // Pages of this kind keep the background view's space but draw nothing there.
        if (isYiFanBanner) {
            bgImageView.setVisibility(INVISIBLE);
            return;
        }

        bgImageView.setVisibility(VISIBLE);
        String color = null;
        // Only the Banner subtype carries a colour string; other beans always take the Palette
        // path.
        if (bizerBannerBean instanceof Banner) {
            color = ((Banner) bizerBannerBean).getColor();
        }
        String finalColor = color;
        LoadImageUtils.INSTANCE.loadImageView(bgImageView.getContext(),bizerBannerBean.getUrl(),new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // 服务器返回color就使用，否则用 Palette 从图片中取色作为背景
                bgMaskImageView.setImageBitmap(resource);
                // The mask view receives the bitmap at 8% alpha but is then set to GONE, so it
                // does not show.
                bgMaskImageView.setAlpha(0.08f);
                bgMaskImageView.setVisibility(View.GONE);
                if (isColorStr(finalColor)) {
                    TLog.d("banner_color", "来自服务器的颜色 =" + finalColor);
                    // parseColor throws IllegalArgumentException for unparsable text, which here
                    // only logs and leaves the background unchanged.
                    try {
                        bgImageView.setBackgroundColor(Color.parseColor(finalColor));
                    } catch (Exception e) {
                        TLog.d(TAG, "error banner url = " + bizerBannerBean.getUrl());
                        e.printStackTrace();
                    }

                } else {
                    TLog.d("banner_color", "开始生成颜色");
                    // Palette generation runs asynchronously, and the background is set only when
                    // it finishes with a non-null palette.
                    Palette.from(resource).generate(palette -> {
                        if (null != palette) {
                            try {
                                int img_theme_color = getResources().getColor(R.color.gacha_color_theme);
                                // Takes the light vibrant swatch colour, or the app theme colour
                                // when the image has no such swatch.
                                int vibrantColor = palette.getLightVibrantColor(img_theme_color);
                                ColorDrawable colorDrawable = new ColorDrawable();
                                TLog.d("banner_color", " 生成颜色" + vibrantColor);
                                colorDrawable.setColor(vibrantColor);
                                bgImageView.setImageDrawable(colorDrawable);
                            } catch (Exception e) {
                                SystemExtKt.uploadError(e);
                            }

                        }
                    });
                }
            }
        });

    }

    /**
     * When the mask is enabled, applies the configured margins to its ConstraintLayout params; a
     * mask height of 0 keeps the height from the item layout.
     */
    private void setMask(View maskView) {
        if (mIsShowMask) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) maskView.getLayoutParams();
            lp.bottomMargin = mTitleMaskMarginBottom;
            lp.leftMargin = mTitleMaskMarginLeft;
            lp.rightMargin = mTitleMaskMarginRight;
            if (mTitleMaskHeight != 0) {
                lp.height = mTitleMaskHeight;
            }
            maskView.setLayoutParams(lp);
        } else {
            maskView.setVisibility(View.GONE);
        }
    }


    private void setTitle(T bean, View view, TextView tvTitle) {
        // The size is already in pixels from init, so it is applied as px to avoid scaling it a
        // second time.
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mBannerTitleTextSize);
        tvTitle.setTextColor(mBannerTitleTxtColor);
        tvTitle.setSingleLine(false);
        tvTitle.getPaint().setFakeBoldText(true);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tvTitle.getLayoutParams();
        layoutParams.bottomMargin = mBannerTitleMarginBottom;
        layoutParams.leftMargin = mBannerTitleMarginLeft;
        layoutParams.rightMargin = mBannerTitleMarginRight;
        tvTitle.setLayoutParams(layoutParams);
        tvTitle.setText(bean.getTitle());
        // Stores the title view as the page's tag, which lets code holding the page view reach its
        // title.
        view.setTag(tvTitle);
    }

    private void setImage(T bizerBannerBean, int position, ImageView imageView) {
        // The loader may be a custom one from setImageLoader; getContentItemView creates a
        // DefaultImgLoader when none is set.
        imageLoader.displayImage(getContext(), bizerBannerBean.getUrl(), imageView, position);
        imageView.setOnClickListener(new OnClickListener() {
                                         @Override
                                         public void onClick(View v) {
                                             if (onBannerItemClickListener != null) {
                                                 onBannerItemClickListener.onBannerItemClick(position);
                                             }
                                         }
                                     }
        );
    }


    @NonNull
    private View getContentItemView(T bean, int position) {
        // Created lazily so a loader supplied through setImageLoader before pages are built is
        // kept.
        if (null == imageLoader) {
            imageLoader = new DefaultImgLoader();
        }
        // A custom item-view listener replaces the built-in layouts completely, so mask, title and
        // click handling are then up to it.
        if (null != mOnGetItemViewListener) {
            return mOnGetItemViewListener.onGetItemView(bean, position, imageLoader);
        }

        View view;


        // Home banners use a layout with an extra background image coloured from the server or
        // from the picture.
        if (isHomeBanner) {
            view = getHomeBannerView(bean, position);
        } else {
            view = getView(bean, position);
        }
        return view;
    }

    private View getHomeBannerView(T bean, int position) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_home_banner_layout,this,false);
        View mask = view.findViewById(R.id.mask_gradient_view);
        setMask(mask);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        setTitle(bean, view, tvTitle);
        ImageView mIvArc = view.findViewById(R.id.iv_arc);
        setImage(bean, position, mIvArc);
        //背景图片
        ImageView bgMaskImageView = view.findViewById(R.id.iv_bg_mask);
        ImageView bgImageView = view.findViewById(R.id.iv_bg);
        setBgImage(bean, bgImageView,bgMaskImageView);
        return view;
    }

    public void startAutoPlay() {
        // Cancelling first keeps at most one auto-play message queued, so repeated calls from
        // touch and visibility events do not stack extra page advances.
        stopAutoPlay();
        if (isAutoPlay)
            handler.sendEmptyMessageDelayed(WHAT_AUTO_PLAY, autoPlayDuration);
    }


    public void setBannerBeans(List<T> beans) {
        // Null or empty lists return early and leave the current pages and itemCount unchanged.
        if (beans == null || beans.size() == 0) {
            return;
        }
        List<View> views = new ArrayList<>();
        // itemCount stays the real banner count even when four views are built for two banners, so
        // the dots and getRealPos still count 2.
        itemCount = beans.size();
        if (itemCount < 1) {
            throw new IllegalStateException("item count not equal zero");
        }
        // A single banner gets one view, and the adapter then reports one page, so there is no
        // looping.
        if (itemCount < 2) {
            views.add(getContentItemView(beans.get(0), 0));
        } else if (itemCount < 3) {
            views.add(getContentItemView(beans.get(0), 0));
            views.add(getContentItemView(beans.get(1), 1));
            views.add(getContentItemView(beans.get(0), 0));
            views.add(getContentItemView(beans.get(1), 1));
        } else {
            for (int i = 0; i < beans.size(); i++) {
                views.add(getContentItemView(beans.get(i), i));
            }
        }
        // From three banners upward each bean gets exactly one view, enough for distinct
        // neighbours.
        setViews(views);
    }

    public void setViews(List<View> views) {
        // Each call discards the old pager, adapter and dots and builds new ones.
        // indicatorContainer exists only after the first call; before it, setShowIndicator only
        // stores the flag that is applied here.
        removeAllViews();
        // Every call discards the previous pager, so listeners and adapters from earlier calls are
        // not reused.
        mViewPager = new ViewPager(getContext(), null);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(CENTER_HORIZONTAL);
        layoutParams.addRule(ALIGN_PARENT_BOTTOM);
        // A width or height of 0 means no size was configured, so the pager keeps WRAP_CONTENT for
        // that side.
        if (0 != mBannerWidth)
            layoutParams.width = mBannerWidth;
        if (0 != mBannerHeight)
            layoutParams.height = mBannerHeight;
        layoutParams.topMargin = mBannerTopMargin;
        layoutParams.bottomMargin = mBannerBottomMargin;
        addView(mViewPager, layoutParams);


        // Must run after mViewPager is created, because it swaps the scroller inside that
        // instance.
        setSliderTransformDuration(scrollDuration);

        // Any ratio other than 1 installs a gallery transform that scales pages; drawing order is
        // reversed by the true argument.
        if (mBannerScaleRatio != 1F) {
            GalleryPageTransform transform = new GalleryPageTransform();
            transform.setScaleMax(mBannerScaleRatio);
            mViewPager.setPageTransformer(true, transform);
        }

        indicatorContainer = new LinearLayout(getContext());
        indicatorContainer.setGravity(Gravity.CENTER_VERTICAL);
        if (!mIsShowIndicator) {
            indicatorContainer.setVisibility(GONE);
        }
        LayoutParams indicatorLP = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        switch (indicatorPosition) {
            case leftTop:
                indicatorLP.addRule(ALIGN_PARENT_LEFT);
                indicatorLP.addRule(ALIGN_PARENT_TOP);
                break;
            case centerTop:
                indicatorLP.addRule(CENTER_HORIZONTAL);
                indicatorLP.addRule(ALIGN_PARENT_TOP);
                break;
            case rightTop:
                indicatorLP.addRule(ALIGN_PARENT_RIGHT);
                indicatorLP.addRule(ALIGN_PARENT_TOP);
                break;
            case leftBottom:
                indicatorLP.addRule(ALIGN_PARENT_LEFT);
                indicatorLP.addRule(ALIGN_PARENT_BOTTOM);
                break;
            case centerBottom:
                indicatorLP.addRule(CENTER_HORIZONTAL);
                indicatorLP.addRule(ALIGN_PARENT_BOTTOM);
                break;
            case rightBottom:
                indicatorLP.addRule(ALIGN_PARENT_RIGHT);
                indicatorLP.addRule(ALIGN_PARENT_BOTTOM);
                break;
        }
        indicatorLP.setMargins(mIndicatorMarginLeft, mIndicatorMarginTop, mIndicatorMarginRight, mIndicatorMarginBottom);
        addView(indicatorContainer, indicatorLP);
        // One dot per real banner, not per view, so two banners show two dots even though four
        // views exist.
        for (int i = 0; i < itemCount; i++) {
            ImageView imageView = new ImageView(getContext());
            ViewGroup.LayoutParams layoutParams2 = new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            imageView.setLayoutParams(layoutParams2);
            // Every dot except the first gets indicatorSpace of left padding, giving a gap between
            // neighbours but none at the start.
            if (i != 0) {
                imageView.setPadding(indicatorSpace, 0, 0, 0);
            }
            imageView.setImageDrawable(unSelectedDrawable);
            indicatorContainer.addView(imageView);
        }
        // Requires itemCount to be set beforehand; setBannerBeans does this, while a direct caller
        // must have loaded beans first.
        mPagerAdapter = new LoopPagerAdapter(views);
        mViewPager.setAdapter(mPagerAdapter);
        // Starts near the middle of the Integer.MAX_VALUE page range so the user can swipe roughly
        // a billion pages in either direction.
        int position = Integer.MAX_VALUE / 2;
        // Rounds down to a multiple of itemCount so the first page shown is banner 0. Example:
        // 1073741823 % 3 is 0, so with 3 banners it stays; with 2 banners it becomes 1073741822.
        // itemCount must be non-zero here.
        position = position - position % itemCount;
        currentPosition = position;
        mViewPager.setCurrentItem(currentPosition);
        // With one banner the adapter reports a single page, and ViewPager clamps the requested
        // item to index 0; getRealPos still gives 0 for the dot.
        switchIndicator(getRealPos(position));
        mViewPager.addOnPageChangeListener(mPageListener);
        if (isAutoPlay && mIsStartAutoPlay) {
            startAutoPlay();
        }
        // The page gap is applied after the adapter is set and can be negative to overlap pages.
        mViewPager.setPageMargin(mBannerPageGap);
        // Turning clipping off on both layers lets neighbouring or scaled pages draw outside the
        // pager bounds, for example when mBannerWidth is narrower than the banner.
        setClipChildren(false);
        mViewPager.setClipChildren(false);
        // Touches landing on the banner outside the pager, such as in its margins, are passed to
        // the pager so they can still swipe it.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 把 banner 上的触摸事件交给 viewpager 处理
                return mViewPager.onTouchEvent(event);
            }
        });
    }

    /**
     * 设置滑动时间
     *
     * @param time 毫秒
     */
    public void setSliderTransformDuration(int time) {
        try {
            // ViewPager keeps its Scroller in a private field, so reflection is the only way to
            // replace it; the replacement forces every smooth scroll, including auto-play steps,
            // to last the given milliseconds.
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            FixedSpeedScroller mFixedSpeedScroller = new FixedSpeedScroller(mViewPager.getContext(), null, time);
            // Any reflection failure is only printed, and the pager keeps its own scroller and
            // timing.
            mScroller.set(mViewPager, mFixedSpeedScroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void switchIndicator(int position) {
        // Expects a banner index from getRealPos; a value outside 0 to itemCount-1 leaves every
        // dot unselected.
        for (int i = 0; i < indicatorContainer.getChildCount(); i++) {
            ImageView indicatorImageView = (ImageView) indicatorContainer.getChildAt(i);
            indicatorImageView.setImageDrawable(i == position ? selectedDrawable : unSelectedDrawable);
        }
    }

    /**
     * Posts to the thread whose Looper is current when the layout is constructed, and each
     * auto-play message advances the pager one page and queues the next one, forming a loop until
     * the message is removed.
     */
    static class StaticWeakHandler extends Handler {
        VpBannerLayout mBizerVpBannerLayout;

        public StaticWeakHandler(WeakReference<VpBannerLayout> vpLayoutWeakReference) {
            mBizerVpBannerLayout = vpLayoutWeakReference.get();
        }

        @Override
        public void handleMessage(Message msg) {
            // Reads the layout's private fields directly, which the nested static class is allowed
            // to do.
            if (mBizerVpBannerLayout != null && msg.what == mBizerVpBannerLayout.WHAT_AUTO_PLAY) {
                if (mBizerVpBannerLayout.mViewPager != null && mBizerVpBannerLayout.isAutoPlay) {
                    // The current item plus one moves forward with smooth scrolling; the adapter's
                    // near-endless count means this never reaches the end in practice.
                    mBizerVpBannerLayout.mViewPager.setCurrentItem(mBizerVpBannerLayout.mViewPager.getCurrentItem() + 1, true);
                    mBizerVpBannerLayout.handler.sendEmptyMessageDelayed(mBizerVpBannerLayout.WHAT_AUTO_PLAY, mBizerVpBannerLayout.autoPlayDuration);
                }
            }
        }
    }

    private StaticWeakHandler handler = new StaticWeakHandler(new WeakReference<>(this));
    private ViewPager.OnPageChangeListener mOuterPageListener = null;

    /**
     * Wraps the optional outer listener so it still gets every callback, while this class tracks
     * the current page and dots.
     */
    public class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int position) {
            if (mOuterPageListener != null) {
                mOuterPageListener.onPageScrollStateChanged(position);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
            if (mOuterPageListener != null) {
                mOuterPageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(final int position) {
            // The outer listener receives the raw adapter position, not the banner index, so it
            // must apply its own modulo to it.
            currentPosition = position;
            if (mOuterPageListener != null) {
                mOuterPageListener.onPageSelected(position);
            }
            switchIndicator(getRealPos(currentPosition));
        }
    }

    /**
     * 无限轮播
     */
    public class LoopPagerAdapter extends PagerAdapter {
        private List<View> views;

        LoopPagerAdapter(List<View> views) {
            this.views = views;

        }

        @Override
        public int getCount() {
            // A single view gives one page; any other size reports Integer.MAX_VALUE pages so
            // swiping seems endless.
            if (views.size() == 1) {
                return 1;
            }
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Page positions wrap onto the view list. Example: four views and position 1073741822
            // give index 2.
            if (views.size() > 0) {
                position = position % views.size();
                View childView = views.get(position);
                // A view still attached from an earlier position is detached first, because adding
                // a view that already has a parent throws.
                if (container.equals(childView.getParent())) {
                    container.removeView(childView);
                }
                container.addView(childView);
                return childView;
            }
            return null;
        }

        /**
         * Views are kept in the container here; instantiateItem detaches and reattaches a view
         * when its position comes round again.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        /**
         * Returns the list held by the adapter itself, so changes made through it affect the pages
         * the adapter serves.
         */
        public List<View> getViews() {
            return views;
        }
    }


    /**
     * Loads through Glide into the page's ImageView; an empty or null path shows the error
     * drawable as the view background instead.
     */
    public class DefaultImgLoader implements ImageLoader {
        @Override
        public void displayImage(Context context, String path, ImageView imageView, int position) {
            if (!TextUtils.isEmpty(path)) {
                // Uses the layout's own context rather than the context argument, so both must
                // belong to the same screen.
                Glide.with(mContext).load(path).into(imageView);
            } else {
                imageView.setBackgroundResource(R.drawable.img_error);
            }
        }
    }

    /**
     * Lets callers replace how page images load; getContentItemView passes the active loader to
     * custom item-view listeners too.
     */
    public interface ImageLoader extends Serializable {
        /**
         * 加载图片
         *
         * @param context   上下文对象
         * @param path      图片地址
         * @param imageView 需要加载的ImageView对象
         */
        void displayImage(Context context, String path, ImageView imageView, int position);
    }


    /**
     * Receives the bean index the page was built for, not the pager position, so duplicated views
     * for two banners report 0 or 1.
     */
    public interface OnBannerItemClickListener {
        void onBannerItemClick(int position);
    }

    /**
     * 回调 获取 itemView 方便 使用自定义样式
     */
    public interface OnGetItemViewListener<T extends BizerBannerBean> {
        View onGetItemView(T bean, int position, ImageLoader imageLoader);
    }

    /**
     * Called with true when the window becomes visible and false for any other visibility.
     */
    public interface OnBannerWindowVisibilityChangedListener {
        void onBannerVisibilityChanged(boolean visibility);
    }

    /**
     * Carries currentPosition across state saves on top of the RelativeLayout's own state.
     */
    private static class SavedState extends BaseSavedState {
        int currentPosition;

        @Override
        public void writeToParcel(Parcel out, int flags) {
            // The superclass data is written first and the int after it; the Parcel constructor
            // reads in the same order, and the two must stay aligned.
            super.writeToParcel(out, flags);
            out.writeInt(currentPosition);

        }

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            currentPosition = in.readInt();
        }

        /**
         * Parcelable creator that rebuilds the state through the Parcel constructor.
         */
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

    /**
     * 指示器形状
     */
    private enum Shape {
        /**
         * Ordinals match the integer values of the XML shape attribute, so reordering these
         * constants changes what existing layouts get.
         */
        rect, oval
    }

    /**
     * 指示器布局位置
     */
    private enum Position {
        /**
         * Ordinals are compared with the XML position attribute in init; centerBottom is ordinal 0
         * and is also the fallback.
         */
        centerBottom,
        rightBottom,
        leftBottom,
        centerTop,
        rightTop,
        leftTop,
    }

    private PageListener mPageListener = new PageListener();

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setOnBannerWindowVisibilityChangedListener(OnBannerWindowVisibilityChangedListener onBannerWindowVisibilityChangedListener) {
        this.mOnBannerWindowVisibilityChangedListener = onBannerWindowVisibilityChangedListener;
    }

    /**
     * A Scroller whose scrolls always take one fixed duration, whatever ViewPager asks for;
     * setSliderTransformDuration installs it into the pager.
     */
    public class FixedSpeedScroller extends Scroller {

        /**
         * Used when built without a duration argument; the three-argument constructor replaces it.
         */
        private int mDuration = 1000;

        public FixedSpeedScroller(Context context) {
            super(context);
        }

        public FixedSpeedScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        public FixedSpeedScroller(Context context, Interpolator interpolator, int duration) {
            this(context, interpolator);
            mDuration = duration;
        }

        /**
         * Both startScroll overloads pass mDuration, so neither a short swipe nor setCurrentItem
         * changes the animation length.
         */
        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // Ignore received duration, use fixed one instead
            super.startScroll(startX, startY, dx, dy, mDuration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            // Ignore received duration, use fixed one instead
            super.startScroll(startX, startY, dx, dy, mDuration);
        }
    }
}
