/*
 * A horizontally scrolling tab strip that builds one tab per ViewPager page, or one per item of a
 * data list when no pager is attached, and draws a sliding indicator, an optional underline and
 * optional dividers beneath the tabs. The constructor converts the dp and sp defaults to pixels
 * and then lets XML attributes replace them. notifyDataSetChanged rebuilds every tab: each
 * TextView or ImageButton is wrapped in a padded FrameLayout inside containerView. Selection comes
 * from a tab click or from the pager's page callbacks and is stored in currentPos and
 * currentPositionOffset. updateAllTabStyles and updateCurTabTextStyle restyle the tabs from those
 * values, and onDraw places the indicator. scrollToChild keeps the current tab near the horizontal
 * centre.
 */
package cc.topop.sellevan.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.AnyRes
import androidx.viewpager.widget.ViewPager
import androidx.viewpager.widget.ViewPager.OnPageChangeListener

import cc.topop.sellevan.R
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.common.utils.ViewUtils

import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented

import java.util.ArrayList
import java.util.Locale

/**
 * The type parameter IDataTab has the same name as the nested interface and shadows it inside the
 * class, so mDatas and setData use the parameter type.
 */
class PagerSlidingTabStrip3<IDataTab : PagerSlidingTabStrip3.IDataTab>
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    HorizontalScrollView(context, attrs, defStyleAttr) {
    private val TAG = PagerSlidingTabStrip2::class.java.name
    /**
     * Used as the tab source only while mViewPager is null. setData stores the caller's list
     * itself, so later changes to that list appear only after notifyDataSetChanged runs again.
     */
    private var mDatas: MutableList<IDataTab> = arrayListOf()
    /**
     * -1 means unset, and setTabMargin then uses tabMarginGap on both sides. Any other value
     * replaces both margins. It is read only when a tab is added, so it must be set before the
     * tabs are built.
     */
    var tagGap = -1


    protected var mIndicatorColor = -0x99999a
    /**
     * Drawn only when mIsDrawUnderline is true. The setter invalidates so the next onDraw uses the
     * new colour.
     */
    var underlineColor: Int = 0x1a000000
        set(underlineColor) {
            field = underlineColor
            invalidate()
        }
    protected var mDividerColor = 0x1a000000
    var isTextAllCaps = true
        private set
    private var mIsDrawUnderline = false
    private var mIsDrawFirstTabDivider = true
    private var mIsDrawIndicator = true
    // 未选中tab
    private var mTabUnSelectedTextSize = 12 // sp
    private var tabTypeface: Typeface? = null
    private var tabTypefaceStyle = Typeface.BOLD
    private var mTabInnerMargin = 20

    // 第一个tab，左侧padding像素
    private var mFirstTabPaddingLeft = 0
    // 最后一个tab，右侧padding像素
    private var mLastTabPaddingRight = 0
    private var tabPaddingTop = 0
    private var tabPaddingBottom = 0
    protected var mTabSelectedTextColor = 0
    protected var mTabUnSelectedTextColor = 0
    // 分割线宽度
    private var mDividerWidth = 1 // dp
    /**
     * Converted from dp in init. A value of 0 is replaced by the view height on the first divider
     * draw, and that height is then kept even if the view is resized.
     */
    private var mDividerHeight = 20 // 0 指整个控件高度
    // 底部整体线
    var underlineHeight = 2 // dp
        set(underlineHeight) {
            field = underlineHeight
            invalidate()
        }
    // 滑动指示线
    var indicatorHeight = 8 // dp
        set(indicatorHeight) {
            field = indicatorHeight
            invalidate()
        }
    private var mNormalTabTopMargin = 0
    private var mNormalTabBottomMargin = 0
    /**
     * 0 means the selected tab uses mTabUnSelectedTextSize (see updateCurTabTextStyle).
     */
    private var mTabSelectedTextSize = 0
    /**
     * These drawable resource ids use 0 for "none". setCurTextViewDrawable applies them only to
     * the selected tab.
     */
    private var mTabDrawableLeftRes = 0
    private var mTabFirstDrawableLeftRes = 0
    private var mTabLastDrawableLeftRes = 0
    private var mTabDrawableBottomRes = 0

    /**
     * Left and right padding of each tab wrapper. On the first tab, mFirstTabPaddingLeft replaces
     * the left side. On a tab flagged as last, mLastTabPaddingRight replaces the right side.
     */
    private var tabPaddingGap = 0
    private var tabMarginGap = 0
    private var mDrawablePadding = 0

    /**
     * Reused on every draw so onDraw does not allocate.
     */
    private val mIndicatorRoundRectF = RectF()
    private var mIndicatorBottomMargin = 0
    private var mIndicatorLeftMargin = 0
    @AnyRes
    private var mSelectedTabBackground = 0
    private var mUnSelectTabBackground = 0

    /**
     * Chooses between the weighted and the wrap-content params when a tab is added. Tabs that
     * already exist keep their params until the next rebuild.
     */
    var shouldExpand = false
        set(shouldExpand) {
            field = shouldExpand
            requestLayout()
        }
    private var mShowFirstDrawableLeft = false
    private var mIsDrawDivider = false
    /**
     * scrollToChild overwrites this with half the screen width minus half the tab width whenever
     * position or offset is positive. Each write goes through this setter and invalidates.
     */
    var scrollOffset: Int = 52
        set(scrollOffset) {
            field = scrollOffset
            invalidate()
        }

    /**
     * Corner radius in pixels for drawRoundRect. The 5dp default is converted in init. A
     * pstsIndicatorRoundRatio value is read with getFloat and used as raw pixels.
     */
    private var mIndicatorRoundRatio = 5f

    /**
     * 0 lets the indicator follow the text width or the tab width. Any other value fixes the
     * indicator width in pixels (see getTabIndicatorLeftRight).
     */
    private var mIndicatorWidth: Int = 0
    private var mIsIndicWidthLikeTabTxtWidth = true
    private var mIsIndicatorCenterHorizontal = true
    private var mIsSelectedBold = false
    private var mIsUnSelectedBold = false
    protected var mIsChangeSkin = true


    private val rectPaint: Paint
    private val dividerPaint: Paint
    val containerView: LinearLayout
    /**
     * Written by the pager callbacks, setSelectPos, onRestoreInstanceState and the post-layout
     * listener in notifyDataSetChanged. It is read by the styling and drawing code.
     */
    var currentPos = 0
        private set
    /**
     * Fraction between 0 and 1 of the way from currentPos to the next page, as reported by
     * onPageScrolled. It stays 0 without a pager, so the indicator then jumps instead of sliding.
     */
    private var currentPositionOffset = 0f

    private var mViewPager: ViewPager? = null

    /**
     * Registered on the pager in setUpWithViewPager. It updates the strip first and then forwards
     * each callback to delegatePageListener.
     */
    private val pageListener = PageListener()
    var delegatePageListener: OnPageChangeListener? = null

    /**
     * Last target passed to smoothScrollTo. It lets scrollToChild skip repeated scrolls to the
     * same x during drags.
     */
    private var lastScrollX = 0

    /**
     * Set from the adapter count or from mDatas.size in notifyDataSetChanged. Without a pager,
     * setSelectPos resets it to the real child count. onDraw skips everything when it is 0.
     */
    private var tabCount: Int = 0

    /**
     * When a pager adapter implements this, notifyDataSetChanged builds ImageButton tabs instead
     * of text tabs.
     */
    interface IconTabProvider {

        fun getPageIconResId(position: Int): Int
    }

    interface IDataTab {
        fun getTitleName(): String
    }

    /**
     * Called with the tab index and the inner tab view before the selection changes.
     */
    var mOnTabClickListener: ((Int, View) -> Unit)? = null

    /**
     * Each tab takes its content width. Created once and passed to every non-expanded tab.
     */
    private val defaultTabLayoutParams: LinearLayout.LayoutParams by lazy {
        LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * Zero width with weight 1, so expanded tabs share the strip width equally. isFillViewport
     * makes that width the full view width.
     */
    private val expandedTabLayoutParams: LinearLayout.LayoutParams by lazy {
        LinearLayout.LayoutParams(
            0,
            LinearLayout.LayoutParams.MATCH_PARENT,
            1.0f
        )
    }

    private var locale: Locale? = null

    /**
     * tab左右padding间距，设置后刷新tab样式
     */
    var tabPaddingLeftRight: Int
        get() = tabPaddingGap
        set(mDefaultPaddingGap) {
            // Only the field changes here. updateAllTabStyles does not reapply padding, so the new
            // value reaches only tabs added afterwards.
            tabPaddingGap = mDefaultPaddingGap
            updateAllTabStyles()
        }

    /**
     * 获取分割线的颜色
     */
    var dividerColor: Int
        get() = mDividerColor
        set(mDividerColor) {
            this.mDividerColor = mDividerColor
            invalidate()
        }

    /**
     * 获取指示标的颜色
     */
    var indicatorColor: Int
        get() = mIndicatorColor
        set(mIndicatorColor) {
            this.mIndicatorColor = mIndicatorColor
            invalidate()
        }

    /**
     * 获取tab的文字颜色
     */
    var textColor: Int
        get() = mTabUnSelectedTextColor
        set(mTextColor) {
            // textColor, textSize and the other style setters update the unselected style through
            // updateAllTabStyles. That call also clears the selected tab's highlight until
            // updateCurTabTextStyle runs again.
            this.mTabUnSelectedTextColor = mTextColor
            updateAllTabStyles()
        }

    /**
     * 获取tab的文字大小
     */
    var textSize: Int
        get() = mTabUnSelectedTextSize
        set(mTextSize) {
            this.mTabUnSelectedTextSize = mTextSize
            updateAllTabStyles()
        }

    /**
     * Order matters here. The dp and sp defaults are converted to pixels first, so
     * getDimensionPixelSize, which already returns pixels, can replace them with XML values in the
     * same unit.
     */
    init {
        // Stretches containerView to at least the view width, so weighted tabs can fill the strip.
        isFillViewport = true
        // Makes sure onDraw runs, because the indicator, underline and dividers are painted there
        // rather than by the child views.
        setWillNotDraw(false)
        containerView = LinearLayout(context)
        containerView.orientation = LinearLayout.HORIZONTAL
        containerView.gravity = Gravity.CENTER_VERTICAL
        containerView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        addView(containerView)


        val dm = resources.displayMetrics
        // Example: the default of 52dp at density 2 becomes 104px.
        scrollOffset = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            scrollOffset.toFloat(),
            dm
        ).toInt()
        indicatorHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            indicatorHeight.toFloat(),
            dm
        ).toInt()
        underlineHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            underlineHeight.toFloat(),
            dm
        ).toInt()
        mDividerWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            mDividerWidth.toFloat(),
            dm
        ).toInt()
        mDividerHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            mDividerHeight.toFloat(),
            dm
        ).toInt()
        tabPaddingTop = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            tabPaddingTop.toFloat(),
            dm
        ).toInt()
        tabPaddingGap = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            tabPaddingGap.toFloat(),
            dm
        ).toInt()
        tabMarginGap = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            tabMarginGap.toFloat(),
            dm
        ).toInt()
        mFirstTabPaddingLeft = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            mFirstTabPaddingLeft.toFloat(),
            dm
        ).toInt()
        mLastTabPaddingRight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            mLastTabPaddingRight.toFloat(),
            dm
        ).toInt()
        tabPaddingBottom = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            tabPaddingBottom.toFloat(),
            dm
        ).toInt()
        mTabUnSelectedTextSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            mTabUnSelectedTextSize.toFloat(),
            dm
        ).toInt()
        // Truncated to an int before it becomes a float again. For example, 5dp at density 2.75 is
        // 13.75 and becomes 13f.
        mIndicatorRoundRatio = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            mIndicatorRoundRatio,
            dm
        ).toInt().toFloat()

        val a = context.obtainStyledAttributes(attrs, ATTRS)
        a.recycle()

        // Each read below falls back to the current field value, so a missing attribute keeps the
        // converted default.
        val lp = context.obtainStyledAttributes(attrs, R.styleable.PagerSlidingTabStrip)

        mTabSelectedTextColor = lp.getColor(R.styleable.PagerSlidingTabStrip_pstsTextSelectedColor, resources.getColor(R.color.page_slide_selected_txt_color))
        mTabUnSelectedTextColor =
            lp.getColor(R.styleable.PagerSlidingTabStrip_pstsTextUnSelectedColor, resources.getColor(R.color.font_unselect))
        mTabUnSelectedTextSize = lp.getDimensionPixelSize(
            R.styleable.PagerSlidingTabStrip_pstsTextUnSelectedSize,
            mTabUnSelectedTextSize
        )

        mNormalTabTopMargin = lp.getDimensionPixelSize(
            R.styleable.PagerSlidingTabStrip_pstsTabTopMargin,
            mNormalTabTopMargin
        )
        mNormalTabBottomMargin = lp.getDimensionPixelSize(
            R.styleable.PagerSlidingTabStrip_pstsTabBottomMargin,
            mNormalTabBottomMargin
        )
        mTabSelectedTextSize = lp.getDimensionPixelSize(
            R.styleable.PagerSlidingTabStrip_pstsTextSeletectSize,
            mTabSelectedTextSize
        )

        mIndicatorColor = lp.getColor(R.styleable.PagerSlidingTabStrip_pstsIndicatorColor, mIndicatorColor)
        underlineColor = lp.getColor(R.styleable.PagerSlidingTabStrip_pstsUnderlineColor, underlineColor)

        mTabDrawableLeftRes = lp.getResourceId(R.styleable.PagerSlidingTabStrip_pstsTabDrawableLeft, mTabDrawableLeftRes)
        mTabFirstDrawableLeftRes =
            lp.getResourceId(R.styleable.PagerSlidingTabStrip_pstsTabFirstDrawableLeft, mTabFirstDrawableLeftRes)
        mTabLastDrawableLeftRes = lp.getResourceId(R.styleable.PagerSlidingTabStrip_pstsTabLastDrawableLeft, mTabLastDrawableLeftRes)
        mTabDrawableBottomRes = lp.getResourceId(R.styleable.PagerSlidingTabStrip_pstsTabDrawableBottom, mTabDrawableBottomRes)

        tabPaddingTop = lp.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsTabTopPadding, tabPaddingTop)
        tabPaddingGap = lp.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsTabPaddingGap, tabPaddingGap)

        tabMarginGap = lp.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsTabMarginGap, tabMarginGap)

        mDrawablePadding = lp.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsDrawablePadding, mDrawablePadding)
        tabPaddingBottom =
            lp.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsTabtBottomPadding, tabPaddingBottom)
        mDividerColor = lp.getColor(R.styleable.PagerSlidingTabStrip_pstsDividerColor, mDividerColor)
        indicatorHeight = lp.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsIndicatorHeight, indicatorHeight)
        mIndicatorBottomMargin =
            lp.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsIndicatorBottomMargin, mIndicatorBottomMargin)
        mIndicatorLeftMargin =
            lp.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsIndicatorLeftMargin, mIndicatorLeftMargin)
        underlineHeight = lp.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsUnderlineHeight, underlineHeight)
        mDividerWidth = lp.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsDividerWidth, mDividerWidth)
        mTabInnerMargin = lp.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsTabInnerMargin, mTabInnerMargin)
        mDividerHeight = lp.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsDividerHeight, mDividerHeight)
        mSelectedTabBackground =
            lp.getResourceId(R.styleable.PagerSlidingTabStrip_pstsTabSelectedBackgroundResId, mSelectedTabBackground)
        mUnSelectTabBackground = lp.getResourceId(R.styleable.PagerSlidingTabStrip_pstsTabBackgroundResId, mUnSelectTabBackground)
        shouldExpand = lp.getBoolean(R.styleable.PagerSlidingTabStrip_pstsShouldExpand, shouldExpand)
        mShowFirstDrawableLeft =
            lp.getBoolean(R.styleable.PagerSlidingTabStrip_pstsShowFirstDrawableLeft, mShowFirstDrawableLeft)
        mFirstTabPaddingLeft = lp.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsFirstTabPaddingLeft, mFirstTabPaddingLeft)
        mLastTabPaddingRight = lp.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsLastTabPaddingRight, mLastTabPaddingRight)

        // Dividers default to off here regardless of the field's initial value.
        mIsDrawDivider = lp.getBoolean(R.styleable.PagerSlidingTabStrip_pstsIsDrawDivider, false)
        mIsDrawFirstTabDivider = lp.getBoolean(R.styleable.PagerSlidingTabStrip_pstsIsDrawFirstTabDivider, mIsDrawFirstTabDivider)
        mIsDrawIndicator = lp.getBoolean(R.styleable.PagerSlidingTabStrip_pstsIsDrawIndicator, mIsDrawIndicator)
        mIsChangeSkin = lp.getBoolean(R.styleable.PagerSlidingTabStrip_pstsChangeSkin, mIsChangeSkin)

        scrollOffset = lp.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsScrollOffset, scrollOffset)

        isTextAllCaps = lp.getBoolean(R.styleable.PagerSlidingTabStrip_pstsTextAllCaps, isTextAllCaps)

        mIndicatorRoundRatio = lp.getFloat(R.styleable.PagerSlidingTabStrip_pstsIndicatorRoundRatio, mIndicatorRoundRatio)
        mIsIndicWidthLikeTabTxtWidth =
            lp.getBoolean(R.styleable.PagerSlidingTabStrip_pstsIsIndicWidthLikeTabTxtWidth, mIsIndicWidthLikeTabTxtWidth)
        mIsIndicatorCenterHorizontal =
            lp.getBoolean(R.styleable.PagerSlidingTabStrip_pstsIsIndicatorCenterHorizontal, mIsIndicatorCenterHorizontal)

        // getDimensionPixelOffset truncates the dimension to an integer pixel count. 0 means no
        // fixed width.
        mIndicatorWidth = lp.getDimensionPixelOffset(R.styleable.PagerSlidingTabStrip_pstsIndicatorWidth, 0)

        mIsSelectedBold = lp.getBoolean(R.styleable.PagerSlidingTabStrip_pstsSelectedBold, mIsSelectedBold)

        mIsUnSelectedBold = lp.getBoolean(R.styleable.PagerSlidingTabStrip_pstsUnSelectedBold, mIsUnSelectedBold)
        // All attribute reads must come before recycle, because the TypedArray cannot be used
        // afterwards.
        lp.recycle()


        rectPaint = Paint()
        rectPaint.isAntiAlias = true
        rectPaint.style = Paint.Style.FILL

        dividerPaint = Paint()
        dividerPaint.isAntiAlias = true
        // The stroke width is set once here. setmDividerWidth is the only place that updates it
        // later.
        dividerPaint.strokeWidth = mDividerWidth.toFloat()

        if (this.locale == null) {
            this.locale = resources.configuration.locale
        }
    }

    /**
     * Icon tabs go through the same wrapper as text tabs. Text styling skips them because
     * getRealTabTextView returns null for them.
     */
    private fun addIconTab(position: Int, resId: Int) {
        val tab = ImageButton(getContext())
        tab.setImageResource(resId)

        addTab(position, tab)
    }

    /**
     * Builds one tab. A FrameLayout wrapper gets position-dependent padding, the view is centred
     * inside it with mTabInnerMargin on both sides, the click listener goes on the wrapper, and
     * the wrapper is inserted at index position. Any exception is printed and that tab is left
     * out.
     */
    private fun addTab(position: Int, view: View, isLast: Boolean? = null) {
        view.isFocusable = true
        try {
            val lltContent = FrameLayout(getContext())
            setTabPadding(position, isLast, lltContent)

            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER
            )
            layoutParams.leftMargin = mTabInnerMargin
            layoutParams.rightMargin = mTabInnerMargin


            lltContent.addView(view, layoutParams)

            setTabListener(position, lltContent, view)
            // Inserting at index position requires position to be at most the current child count.
            // notifyDataSetChanged adds tabs in order from 0 upwards, which meets this.
            containerView.addView(lltContent, position, if (shouldExpand) expandedTabLayoutParams else defaultTabLayoutParams)
            // Must run after addView, because setTabMargin casts the wrapper's layoutParams to
            // LinearLayout.LayoutParams, and the wrapper has those only once it is in
            // containerView.
            setTabMargin(position, isLast, lltContent)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Builds a single-line, centred TextView tab. isLast selects the right-padding rule in
     * setTabPadding.
     */
    fun addTextTab(position: Int, title: String, isLast: Boolean? = null) {
        val tab = TextView(getContext())
        tab.text = title
        tab.gravity = Gravity.CENTER
        tab.setSingleLine()

        addTab(position, tab, isLast)

        // With isFoucus false, setCurTextViewDrawable only clears the compound drawables and
        // zeroes the top margin. Tab 0 skips this unless mShowFirstDrawableLeft is set.
        if (position != 0 || mShowFirstDrawableLeft) {
            setCurTextViewDrawable(tab, false, position, isLast ?: false)
        }

    }

    private fun getRealTabImgPointView(tab: View): ImageView? {

        try {
            if (tab is TextView) {
                return tab as ImageView
            } else if (tab is ViewGroup) {
                if (tab.childCount == 0) {
                    return null
                }

                if (tab.getChildAt(0) is ViewGroup) {
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()

        }

        return null
    }

    /**
     * Accepts either a TextView or a wrapper whose first child is cast to TextView. For an icon
     * tab that cast throws, the exception is caught and null is returned, so the style code leaves
     * icon tabs alone.
     */
    private fun getRealTabTextView(tab: View): TextView? {
        try {
            if (tab is TextView) {
                return tab
            } else if (tab is ViewGroup) {
                return if (tab.childCount == 0) {
                    null
                } else {
                    tab.getChildAt(0) as TextView
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Returns 0 when there is no text view. getTabIndicatorLeftRight treats 0 as "keep the full
     * tab width".
     */
    private fun getRealTabTxtWidth(tab: View): Int {
        val txtView = getRealTabTextView(tab)

        return txtView?.let {
            ViewUtils.getTextViewTxtWidth(it)
        } ?: 0

    }

    /**
     * Horizontal bounds of the indicator under one tab, in containerView coordinates. tabWidth is
     * the full tab width. Example for a tab spanning 100..300 with text 80 wide:
     * (200-80)/2 = 60, so the bounds are 160..240. A non-zero mIndicatorWidth overrides this. For
     * width 40, centered gives 100+(200-40)/2 = 180..220; not centered starts at left plus the
     * wrapper's left padding.
     */
    private fun getTabIndicatorLeftRight(child: View): CellBean {
        val bean = CellBean()
        var indicL = child.left
        var indicR = child.right

        val tabWidth = (child.right - child.left)
        if (mIsIndicWidthLikeTabTxtWidth) {
            val txtW = getRealTabTxtWidth(child)
            if (txtW != 0) {
                // Integer division sends an odd remainder to the right. For a tab from 100 to 301
                // (201 wide) with text 80 wide, (201-80)/2 = 60, giving bounds 160 to 241, which
                // is 81 pixels wide.
                indicL = child.left + (tabWidth - txtW) / 2
                indicR = child.right - (tabWidth - txtW) / 2
            }
        }

        // This check runs after the text-width step, so a fixed width always wins over the text
        // width.
        if (this.mIndicatorWidth != 0) {
            if (mIsIndicatorCenterHorizontal) {
                indicL = child.left + (tabWidth - this.mIndicatorWidth) / 2
                indicR = indicL + mIndicatorWidth
            } else {
                indicL = child.left + child.paddingLeft
                indicR = indicL + mIndicatorWidth
            }
        }
        bean.lineLeft = indicL
        bean.lineRight = indicR

        return bean
    }

    private fun getTabLeftRight(child: View): CellBean {
        val bean = CellBean()

        val indicL = child.left
        val indicR = child.right
        bean.lineLeft = indicL
        bean.lineRight = indicR

        return bean
    }

    /**
     * Holds a pair of horizontal pixel positions in containerView coordinates.
     */
    inner class CellBean {
        var lineLeft = 0
        var lineRight = 0
    }

    /**
     * Scrolls so that the tab at position, shifted by offset pixels, sits near the centre.
     * Example: getScreenW returns 1080, the tab is 200 wide with left at 600, and the offset is 0.
     * Then scrollOffset = 540 - 100 = 440, and the target is 600 - 440 = 160. smoothScrollTo
     * clamps the target to the valid scroll range.
     */
    private fun scrollToChild(position: Int, offset: Int) {
        if (tabCount == 0 || containerView.getChildAt(position) == null) {
            return
        }
        Log.d("PagerSlidingTabStrip", "position =$position")
        var newScrollX = containerView.getChildAt(position).left + offset
        Log.d("PagerSlidingTabStrip", "getLeft() =" + containerView.getChildAt(position).left)
        Log.d("PagerSlidingTabStrip", "newScrollX =$newScrollX")


        // When position and offset are both 0, the centring is skipped and the strip scrolls to
        // the first tab's left edge.
        if (position > 0 || offset > 0) {
            scrollOffset = DensityUtil.getScreenW(context) / 2 - containerView.getChildAt(position).width / 2
            // 减掉屏幕一半与Tab宽度一半，使当前tab居中
            newScrollX -= scrollOffset
        }

        // onPageScrolled calls this on every drag frame, so an unchanged target is skipped.
        if (newScrollX != lastScrollX) {
            lastScrollX = newScrollX
            Log.d("PagerSlidingTabStrip", "newScrollX =$newScrollX")
            smoothScrollTo(newScrollX, 0)
        }
    }

    /**
     * An unselected tab just loses all compound drawables and its top margin. For the selected
     * tab, the general left drawable is replaced by the first-tab drawable at index 0 and then by
     * the last-tab drawable when isLastIndex is true. A single tab that is both first and last
     * therefore gets the last-tab drawable.
     */
    private fun setCurTextViewDrawable(
        txtSel: TextView,
        isFoucus: Boolean,
        index: Int,
        isLastIndex: Boolean
    ) {
        val ll = txtSel.layoutParams as FrameLayout.LayoutParams
        if (!isFoucus) {
            txtSel.setCompoundDrawables(null, null, null, null)

            ll.topMargin = 0
            txtSel.layoutParams = ll
            return
        }

        // 选中处理

        ll.topMargin = resources.getDimensionPixelOffset(R.dimen.dp_2)
        txtSel.layoutParams = ll
        val drawable = if (mTabDrawableLeftRes != 0) {
            resources.getDrawable(mTabDrawableLeftRes)
        } else {
            null
        }
        var drawableLeft = drawable
        if (index == 0 && mTabFirstDrawableLeftRes != 0) {
            drawableLeft = resources.getDrawable(mTabFirstDrawableLeftRes)
        }
        if (isLastIndex && mTabLastDrawableLeftRes != 0) {
            drawableLeft = resources.getDrawable(mTabLastDrawableLeftRes)
        }
        // setCompoundDrawables draws each drawable at its own bounds, so without setBounds the
        // drawables would have zero size.
        drawableLeft?.setBounds(0, 0, drawableLeft.minimumWidth, drawableLeft.minimumHeight)


        val bottomDrawable = if (mTabDrawableBottomRes != 0) resources.getDrawable(mTabDrawableBottomRes) else null

        bottomDrawable?.setBounds(0, 0, bottomDrawable.minimumWidth, bottomDrawable.minimumHeight)
        txtSel.compoundDrawablePadding = mDrawablePadding
        txtSel.setCompoundDrawables(drawableLeft, null, null, bottomDrawable)

    }

    /**
     * With a pager, setCurrentItem leads to onPageSelected, which calls setSelectPos. Without a
     * pager, the tab is selected directly.
     */
    private fun setTabListener(position: Int, lltContent: FrameLayout, view: View) {
        lltContent.setOnClickListener {
            mOnTabClickListener?.invoke(position, view)
            if (mViewPager == null) {
                setSelectPos(position)
            } else {
                mViewPager?.setCurrentItem(position)
            }
        }
    }

    private fun setTabMargin(
        position: Int,
        isLast: Boolean?,
        lltContent: FrameLayout
    ) {
        // The wrapper must already be in containerView for this cast to succeed.
        val lltLp = lltContent.layoutParams as LinearLayout.LayoutParams
        lltLp.leftMargin = if (tagGap != -1) tagGap else tabMarginGap
        lltLp.rightMargin = if (tagGap == -1) tabMarginGap else tagGap
    }

    private fun setTabPadding(
        position: Int,
        isLast: Boolean?,
        lltContent: FrameLayout
    ) {
        // The first-tab check comes before the last-tab check. A single tab flagged as last
        // therefore gets mFirstTabPaddingLeft on the left and tabPaddingGap on the right, not
        // mLastTabPaddingRight.
        if (position == 0) {
            lltContent.setPadding(
                mFirstTabPaddingLeft,
                tabPaddingTop,
                tabPaddingGap,
                tabPaddingBottom
            )
        } else if (isLast == true) {
            lltContent.setPadding(
                tabPaddingGap,
                tabPaddingTop,
                mLastTabPaddingRight,
                tabPaddingBottom
            )
        } else {
            lltContent.setPadding(tabPaddingGap, tabPaddingTop, tabPaddingGap, tabPaddingBottom)
        }
    }

    /**
     * Removes every tab and rebuilds them from the pager adapter, or from mDatas when no pager is
     * set. It then styles all tabs as unselected, highlights currentPos, and registers a one-shot
     * layout listener that scrolls to the current tab once the tabs have real positions.
     */
    fun notifyDataSetChanged() {
        containerView.removeAllViews()
        val adapter = mViewPager?.adapter
        if (mViewPager != null) {
            // A missing adapter gives 0 tabs, and onDraw then draws nothing.
            tabCount = adapter?.count ?: 0
            for (i in 0 until tabCount) {

                if (mViewPager?.adapter is IconTabProvider) {
                    addIconTab(i, (mViewPager?.adapter as IconTabProvider).getPageIconResId(i))
                } else {
                    // A null page title becomes an empty tab label rather than a skipped tab.
                    val title: CharSequence = mViewPager?.adapter?.getPageTitle(i) ?: ""
                    addTextTab(i, title.toString(), i == tabCount - 1)
                }

            }
        } else {
            tabCount = mDatas.size
            for (i in 0 until tabCount) {
                val data = mDatas.get(i)
                if (data is PagerSlidingTabStrip2.IconTabProvider) {
                    addIconTab(i, (data as PagerSlidingTabStrip2.IconTabProvider).getPageIconResId(i))
                } else {
                    data.getTitleName()?.let {
                        addTextTab(i, it, i == tabCount - 1)
                    }
                }
            }
        }

        // Resetting all tabs must come before the highlight, otherwise the reset would undo it.
        updateAllTabStyles()
        updateCurTabTextStyle(currentPos)
        // Tab left and width values are 0 until layout, so scrolling waits for the next global
        // layout. A new listener is added on each rebuild, and each one removes itself on its
        // first call.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

            @SuppressLint("NewApi")
            // onGlobalLayout方法可能重复调用, 所以这里要移除监听, 避免重复调用
            override fun onGlobalLayout() {
                // removeGlobalOnLayoutListener is the older API name, used below JELLY_BEAN.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    viewTreeObserver.removeGlobalOnLayoutListener(this)
                } else {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }

                // Prefers the pager's current item. Without a pager, currentPos is kept.
                currentPos = mViewPager?.currentItem ?: currentPos
                Log.e(TAG, "getViewTreeObserver currentPosition=$currentPos")
                scrollToChild(currentPos, 0)
            }
        })


    }

    /**
     * Child left and right values are in scroll-content coordinates. Here the canvas is already
     * offset by the scroll position, so the indicator and dividers move with the tabs.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (isInEditMode || tabCount == 0) {
            return
        }

        val height = height

        // draw indicator line

        if (mIsDrawIndicator && containerView.getChildAt(currentPos) != null) {
            rectPaint.color = mIndicatorColor
            TLog.e(TAG, "if (mIsDrawIndicator) {}" + "   currentPosition=" + currentPos)
            val lastTab = containerView.getChildAt(currentPos)

            val cellBean = getTabIndicatorLeftRight(lastTab)
            var lineLeft = cellBean.lineLeft.toFloat()
            var lineRight = cellBean.lineRight.toFloat()
            Log.e(TAG, "currentPositionOffset=$currentPositionOffset cellBean.lineLeft=" + cellBean.lineLeft)
            // Interpolates toward the next tab while a drag is in progress. Example: current
            // bounds 160 to 240, next bounds 360 to 460, offset 0.25. Left = 160 × 0.75 + 360 ×
            // 0.25 = 210, and right = 240 × 0.75 + 460 × 0.25 = 295.
            if (currentPositionOffset > 0f && currentPos < tabCount - 1) {

                val nextTab = containerView.getChildAt(currentPos + 1)
                val nextTabBean = getTabIndicatorLeftRight(nextTab)
                val nextTabLeft = nextTabBean.lineLeft.toFloat()
                val nextTabRight = nextTabBean.lineRight.toFloat()

                lineLeft = lineLeft * (1f - currentPositionOffset) + nextTabLeft * currentPositionOffset
                lineRight = lineRight * (1f - currentPositionOffset) + nextTabRight * currentPositionOffset
                TLog.e(TAG, "if() lineLeft=$lineLeft lineRight=$lineRight")
            }

            // mIndicatorLeftMargin shifts both edges, so it moves the indicator without changing
            // its width.
            mIndicatorRoundRectF.left = (lineLeft + mIndicatorLeftMargin).toFloat()
            // Measured up from the bottom. With height 100, indicatorHeight 8 and a bottom margin
            // of 4, the rectangle spans 88 to 96.
            mIndicatorRoundRectF.top = (height - indicatorHeight - mIndicatorBottomMargin).toFloat()
            mIndicatorRoundRectF.right = (lineRight + mIndicatorLeftMargin).toFloat()
            mIndicatorRoundRectF.bottom = (height - mIndicatorBottomMargin).toFloat()

            TLog.e(
                TAG,
                " mRoundRectF.left=" + mIndicatorRoundRectF.left + " mRoundRectF.top=" + mIndicatorRoundRectF.top + " mRoundRectF.right=" + mIndicatorRoundRectF.right + " mRoundRectF.bottom=" + mIndicatorRoundRectF.bottom
            )
            canvas.drawRoundRect(mIndicatorRoundRectF, mIndicatorRoundRatio, mIndicatorRoundRatio, rectPaint)

        }
        // draw underline

        if (mIsDrawUnderline) {
            rectPaint.color = underlineColor
            canvas.drawRect(0f, (height - underlineHeight).toFloat(), containerView.width.toFloat(), height.toFloat(), rectPaint)
        }

        // draw divider

        if (mIsDrawDivider) {
            dividerPaint.color = mDividerColor
            if (mDividerHeight == 0) {
                mDividerHeight = height
            }
            // Centres each divider vertically. With height 48 and a divider height of 20, the
            // margin is 14 and the line runs from 14 to 34.
            val margin = ((height - mDividerHeight) * 1.0 / 2).toFloat()
            // Draws tabCount-1 dividers, each at the right edge of tab i, so none appears after
            // the last tab.
            for (i in 0 until tabCount - 1) {
                val tab = containerView.getChildAt(i)
                if (i == 0 && !mIsDrawFirstTabDivider) {
                    continue
                }
                canvas.drawLine(
                    tab.right.toFloat(),
                    margin,
                    tab.right.toFloat(),
                    height - margin,
                    dividerPaint
                )
            }
        }

    }


    @QAPMInstrumented
    private inner class PageListener : OnPageChangeListener {
        override fun onPageSelected(position: Int) {
            // These enter and exit hooks bracket the handler body.
            QAPMActionInstrumentation.onPageSelectedEnter(position, this)
            setSelectPos(position)
            if (delegatePageListener != null) {
                delegatePageListener!!.onPageSelected(position)
            }
            QAPMActionInstrumentation.onPageSelectedExit()
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            try {
                // The position given here is the left page of the pair on screen, so currentPos
                // follows that page during a drag and the offset measures progress toward the next
                // page.
                currentPos = position
                currentPositionOffset = positionOffset
                Log.e(TAG, "Test onPageScrolled position=" + position + "  positionOffset=" + positionOffset)
                if (null != containerView.getChildAt(position))
                    // Converts the fraction into pixels of the current tab's width, so the scroll
                    // moves smoothly toward the next tab.
                    scrollToChild(position, (containerView.getChildAt(position).width * positionOffset).toInt())

                invalidate()

                delegatePageListener?.onPageScrolled(position, positionOffset, positionOffsetPixels)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        override fun onPageScrollStateChanged(state: Int) {
            // When scrolling stops, the strip scrolls to the pager's current item with offset 0.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                scrollToChild(mViewPager?.currentItem ?: 0, 0)

            }

            delegatePageListener?.onPageScrollStateChanged(state)
        }

    }

    companion object {

        private val ATTRS = intArrayOf(android.R.attr.textSize, android.R.attr.textColor)

        /**
         * Rounds to the nearest pixel. For example, 10dp at density 2.75 gives 27.5 + 0.5 = 28.
         */
        fun dip2px(context: Context, dipValue: Float): Int {
            val scale = context.resources.displayMetrics.density
            return (dipValue * scale + 0.5f).toInt()
        }
    }


    /**
     * Used only while no pager is attached, because notifyDataSetChanged reads mDatas only when
     * mViewPager is null.
     */
    fun setData(datas: ArrayList<IDataTab>) {
        mDatas = datas
        notifyDataSetChanged()
    }

    /**
     * 设置选中的tab位置
     */
    fun setSelectPos(position: Int) {
        mViewPager?.setCurrentItem(position)
        currentPos = position
        Log.e(TAG, "Test setSelectPos currentPosition=$currentPos mViewPager?.currentItem=" + position)
        if (mViewPager == null) {
            // Without a pager, tabCount is resynced to the number of tabs actually present.
            tabCount = containerView.childCount
        }
        updateAllTabStyles()
        updateCurTabTextStyle(position)

        invalidate()
    }

    fun setAllCaps(isTextAllCaps: Boolean) {
        this.isTextAllCaps = isTextAllCaps
    }

    fun getmDividerWidth(): Int {
        return mDividerWidth
    }

    /**
     * The paint stroke is updated as well, because dividerPaint copied the width only once, in
     * init.
     */
    fun setmDividerWidth(mDividerWidth: Int) {
        this.mDividerWidth = mDividerWidth
        dividerPaint.strokeWidth = mDividerWidth.toFloat()
        invalidate()
    }

    fun setTextColorResource(resId: Int) {
        mTabUnSelectedTextColor = resources.getColor(resId)
        updateAllTabStyles()
    }

    fun setDividerColorResource(resId: Int) {
        mDividerColor = resources.getColor(resId)
        invalidate()
    }

    fun setIndicatorColorResource(resId: Int) {
        mIndicatorColor = resources.getColor(resId)
        invalidate()
    }

    fun setUnderlineColorResource(resId: Int) {
        underlineColor = resources.getColor(resId)
        invalidate()
    }

    fun setOnPageChangeListener(listener: OnPageChangeListener) {
        delegatePageListener = listener
    }

    /**
     * Applied after the bold or regular default in the styling code, so a custom typeface and
     * style replace the bold flags.
     */
    fun setTypeface(tf: Typeface, tabTypefaceStyle: Int) {
        this.tabTypeface = tf
        this.tabTypefaceStyle = tabTypefaceStyle
        updateAllTabStyles()
    }

    /**
     * Resets every tab to the unselected look: background, text size and colour, weight, typeface,
     * no compound drawables, and the normal top and bottom margins. Icon tabs get only the
     * background reset, because they have no TextView.
     */
    protected fun updateAllTabStyles() {
        val childCount = containerView.childCount
        for (i in 0 until childCount) {
            val child = containerView.getChildAt(i)

            if (mUnSelectTabBackground != 0) {
                child.background = (resources.getDrawable(mUnSelectTabBackground))
            } else {
                child.background = null
            }
            val txtTab = getRealTabTextView(child)
            val ivPoint = getRealTabImgPointView(child)
            if (txtTab != null) {
                txtTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTabUnSelectedTextSize.toFloat())
                txtTab.setTextColor(mTabUnSelectedTextColor)

                if (mIsUnSelectedBold) {
                    txtTab.typeface = (Typeface.DEFAULT_BOLD)
                } else {
                    txtTab.typeface = (Typeface.DEFAULT)
                }
                tabTypeface?.let { txtTab.setTypeface(it, tabTypefaceStyle) }
                setCurTextViewDrawable(txtTab, false, i, i == childCount - 1)

                val ll = txtTab.layoutParams as FrameLayout.LayoutParams
                ll.topMargin = mNormalTabTopMargin
                ll.bottomMargin = mNormalTabBottomMargin
                txtTab.layoutParams = ll
            }

            //重置 小红点状态
            ivPoint?.visibility = View.INVISIBLE

        }
    }

    /**
     * Applies the selected look to one tab and does nothing for an out-of-range position. When
     * mSelectedTabBackground is 0, the background from updateAllTabStyles stays.
     */
    protected fun updateCurTabTextStyle(position: Int) {
        val lastTab = containerView.getChildAt(position)
        if (lastTab != null) {


            if (mSelectedTabBackground != 0) {
                lastTab.setBackgroundDrawable(resources.getDrawable(mSelectedTabBackground))
            }
            val txtSel = getRealTabTextView(lastTab)
            if (txtSel != null) {
                txtSel.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    (if (mTabSelectedTextSize == 0) mTabUnSelectedTextSize else mTabSelectedTextSize).toFloat()
                )
                if (mIsSelectedBold) {
                    txtSel.typeface = (Typeface.DEFAULT_BOLD)
                } else {
                    txtSel.typeface = (Typeface.DEFAULT)
                }
                tabTypeface?.let { txtSel.setTypeface(it, tabTypefaceStyle) }
                txtSel.setTextColor(mTabSelectedTextColor)
                setCurTextViewDrawable(
                    txtSel,
                    true,
                    position,
                    position == containerView.childCount - 1
                )

                // This runs after setCurTextViewDrawable, so the dp_2 top margin set there is
                // replaced by 0 for the selected tab.
                val ll = txtSel.layoutParams as FrameLayout.LayoutParams
                ll.topMargin = 0
                ll.bottomMargin = 0
                txtSel.layoutParams = ll
            }
        }
    }

    /**
     * Requires an adapter, because notifyDataSetChanged reads the tab count and titles from it.
     * Each call adds pageListener to the given pager again.
     */
    fun setUpWithViewPager(pager: ViewPager) {
        this.mViewPager = pager
        if (pager.adapter == null) {
            throw IllegalStateException("ViewPager does not have adapter instance.")
        }
        pager.addOnPageChangeListener(pageListener)
        notifyDataSetChanged()
    }

    /**
     * Stores only the selected position. The private constructor reads fields in the same order
     * that writeToParcel writes them.
     */
    class SavedState : View.BaseSavedState {
        var currentPosition: Int = 0

        private constructor(parcel: Parcel) : super(parcel) {
            currentPosition = parcel.readInt()
        }

        constructor(

            superState: Parcelable
        ) : super(superState) {
        }

        override fun writeToParcel(

            dest: Parcel, flags: Int
        ) {
            super.writeToParcel(dest, flags)
            dest.writeInt(currentPosition)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {

                override fun createFromParcel(parcel: Parcel): SavedState {
                    return SavedState(parcel)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Returns null when the superclass has no state, and in that case the position is not saved.
     */
    public override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        val savedState = if (superState != null) SavedState(
            superState
        ) else null

        savedState?.currentPosition = currentPos
        Log.e(TAG, "onSaveInstanceState currentPosition=$currentPos")
        return savedState
    }

    public override fun onRestoreInstanceState(state: Parcelable) {
        // The cast assumes the state came from onSaveInstanceState above. The restored currentPos
        // is not restyled here; it takes effect on the next draw, setSelectPos or rebuild.
        val savedState = state as SavedState
        super.onRestoreInstanceState(savedState.superState)
        currentPos = savedState.currentPosition
        Log.e(TAG, "onRestoreInstanceState currentPosition=$currentPos")
        requestLayout()
    }

    /**
     * A minimal IDataTab that shows a fixed title, for use with setData.
     */
    class DefaultTab(var title: String) : PagerSlidingTabStrip3.IDataTab {
        override fun getTitleName(): String {
            return title
        }

    }
}
