/*
 * Shows a list of image uris full screen over its parent. display stores the list, the thumbnail
 * group and the captions, builds a new ImagePagerAdapter for the ViewPager2 and fades in. Each
 * bound page hands its image view, the adapter, its position and whether to play the entry
 * animation to the Loader in a DisplayConfigLoadCallback. onPageShown runs for the first page and
 * on every page change, setting the caption and telling the index and state listeners. close fades
 * out, hides the watcher, reports STATE_EXIT_HIDING and can remove the watcher from its parent;
 * the showing flag gates close, back handling and touch forwarding.
 */
package cc.topop.sellevan.ui.widget.imagewatcher

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.util.SparseArray
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cc.topop.sellevan.R

/**
 * Full-screen image viewer laid over an activity: a pager of the given images, loaded through the
 * Loader, with an optional entry animation from the tapped thumbnail. A tap on a picture closes it.
 */
class ImageWatcher @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** Loads uri and reports the result to loadCallback; position is handed back as the type. */
    interface Loader {
        fun load(context: Context, uri: Uri, position: Int, loadCallback: LoadCallback)
    }

    interface LoadCallback {
        fun onResourceReady(resource: Drawable?, type: Int)
        fun onLoadFailed(errorDrawable: Drawable?)
        fun onLoadStarted(placeholder: Drawable?)
    }

    interface OnPictureLongPressListener {
        fun onPictureLongPress(v: ImageView, uri: Uri, pos: Int)
    }

    /** Supplies the view shown while a picture loads. */
    interface LoadingUIProvider {
        fun initialView(context: Context): View
        fun start(loadView: View)
        fun stop(loadView: View)
    }

    interface OnStateChangedListener {
        fun onStateChangeUpdate(
            imageWatcher: ImageWatcher,
            clicked: ImageView,
            position: Int,
            uri: Uri,
            animatedValue: Float,
            state: Int
        )

        fun onStateChanged(imageWatcher: ImageWatcher, position: Int, uri: Uri, state: Int)
    }

    interface OnDetachFromWindowListener {
        fun onDetach()
    }

    interface IndexListener {
        fun onPageChanged(imageWatcher: ImageWatcher, position: Int, dataList: List<Uri>?)
    }

    /**
     * Added first so it fills the watcher; descView is added after it, so the caption draws on top
     * at the bottom centre.
     */
    private val pager = ViewPager2(context)
    private val descView = TextView(context)
    /**
     * Replaced on every display, so the pager binds all pages again for the new list.
     */
    private var adapter: ImagePagerAdapter? = null

    private var loader: Loader? = null
    private var errorImageRes = 0
    /**
     * In display, true gives an opaque black background and false a black background with alpha
     * 0xEE.
     */
    private var needSetBgAlpha = true
    /**
     * Read only at the end of close's fade-out.
     */
    private var detachAffirmative = false
    private var loadingUIProvider: LoadingUIProvider? = null
    private var indexListener: IndexListener? = null
    private var mOnPictureLongPressListener: OnPictureLongPressListener? = null
    private var mOnStateChangedListener: OnStateChangedListener? = null
    private var mOnImageWatcherInvisibleListener: OnDetachFromWindowListener? = null
    private var mInterceptListener: InterceptListener? = null

    /**
     * Backs the adapter's item count and every listener call. It stays empty until the first
     * non-empty display, so onPageShown and close check positions against it.
     */
    private var urlList: List<Uri> = emptyList()
    /**
     * Thumbnails keyed by their position in urlList (SparseArray keys, not indexes). It is null
     * when the watcher is shown without thumbnails, which turns off the entry animation.
     */
    private var sourceViews: SparseArray<ImageView>? = null
    private var descList: SparseArray<String>? = null
    /**
     * The clamped start page; only the page bound at this position may play the entry animation.
     */
    private var initPosition = 0
    /**
     * Set in display and cleared at the start of close, before the fade. A second close or back
     * press during the fade therefore does nothing.
     */
    private var showing = false

    /** Whether pictures enter with an animation from their thumbnail. */
    var mIsLoadMirrorImg = false
        private set

    /**
     * Falls back to the screen size before layout, while width is still 0.
     */
    val mWidth: Int
        get() = if (width > 0) width else resources.displayMetrics.widthPixels

    val mHeight: Int
        get() = if (height > 0) height else resources.displayMetrics.heightPixels

    init {
        // Starts invisible; only display makes it visible.
        visibility = View.INVISIBLE
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        descView.setTextColor(Color.WHITE)
        descView.visibility = View.GONE
        addView(descView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        // Keeps the caption and the listeners in step with swipes and programmatic page changes.
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                onPageShown(position)
            }
        })
    }

    fun setNeedSetBgAlpha(need: Boolean) {
        needSetBgAlpha = need
    }

    fun setLoader(loader: Loader) {
        this.loader = loader
    }

    /** Closing removes the watcher from its parent. */
    fun setDetachAffirmative() {
        detachAffirmative = true
    }

    fun setLoadMirrorImg(loadMirrorImg: Boolean?) {
        // A null argument counts as false.
        mIsLoadMirrorImg = loadMirrorImg == true
    }

    fun setTranslucentStatus(statusBarHeight: Int) {
        // Top padding keeps the pager below a translucent status bar.
        setPadding(paddingLeft, statusBarHeight, paddingRight, paddingBottom)
    }

    fun setErrorImageRes(resId: Int) {
        errorImageRes = resId
    }

    fun setMOnPictureLongPressListener(listener: OnPictureLongPressListener) {
        mOnPictureLongPressListener = listener
    }

    fun setMOnImageWatcherInvisibleListener(listener: OnDetachFromWindowListener) {
        mOnImageWatcherInvisibleListener = listener
    }

    fun setLoadingUIProvider(provider: LoadingUIProvider) {
        loadingUIProvider = provider
    }

    fun setIndexListener(listener: IndexListener) {
        indexListener = listener
    }

    fun setMOnStateChangedListener(listener: OnStateChangedListener) {
        mOnStateChangedListener = listener
    }

    fun setMInterceptListener(listener: InterceptListener) {
        mInterceptListener = listener
    }

    fun show(urlList: List<Uri>, index: Int) {
        display(null, urlList, index, null)
    }

    fun show(imageView: ImageView, imageGroupList: SparseArray<ImageView>?, urlList: List<Uri>) {
        display(imageGroupList, urlList, positionOf(imageView, imageGroupList), null)
    }

    fun show(imageView: ImageView, imageGroupList: SparseArray<ImageView>?, urlList: List<Uri>, descList: SparseArray<String>?) {
        display(imageGroupList, urlList, positionOf(imageView, imageGroupList), descList)
    }

    fun show(imageView: ImageView?, imageGroupList: SparseArray<ImageView>, urlList: List<Uri>, index: Int) {
        display(imageGroupList, urlList, index, null)
    }

    /** The key under which imageView sits in the group (its position in the url list), 0 when absent. */
    private fun positionOf(imageView: ImageView, group: SparseArray<ImageView>?): Int {
        // indexOfValue compares by identity, so the exact view instance must be in the group. For
        // example, a group {3: a, 7: b} with b gives key 7, while a view not in the group gives 0.
        val groupIndex = group?.indexOfValue(imageView) ?: -1
        return if (groupIndex >= 0) group!!.keyAt(groupIndex) else 0
    }

    private fun display(group: SparseArray<ImageView>?, urls: List<Uri>, index: Int, desc: SparseArray<String>?) {
        // An empty list leaves the watcher hidden and all earlier state as it was.
        if (urls.isEmpty()) return
        urlList = urls
        sourceViews = group
        descList = desc
        // Clamped into the list: index 9 with 4 urls starts at page 3, and -1 starts at page 0.
        initPosition = index.coerceIn(0, urls.size - 1)
        adapter = ImagePagerAdapter()
        pager.adapter = adapter
        // No smooth scroll, so the pager opens directly on the start page.
        pager.setCurrentItem(initPosition, false)
        showing = true
        visibility = View.VISIBLE
        if (needSetBgAlpha) setBackgroundColor(Color.BLACK) else setBackgroundColor(Color.argb(0xEE, 0, 0, 0))
        // Fades in from transparent; close fades back out through the same view animator.
        alpha = 0f
        animate().alpha(1f).start()
        // Called directly rather than left to the page callback, so the caption and the index
        // listener are set when display returns.
        onPageShown(initPosition)
        // The enter state is reported once per display, for the start page.
        mOnStateChangedListener?.onStateChanged(this, initPosition, urls[initPosition], STATE_ENTER_DISPLAYING)
    }

    private fun onPageShown(position: Int) {
        // Skips page callbacks for positions outside the current list.
        if (position !in urlList.indices) return
        indexListener?.onPageChanged(this, position, urlList)
        // SparseArray.get gives null for a missing key, which hides the caption.
        val desc = descList?.get(position)
        descView.text = desc
        descView.visibility = if (desc.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Only pages with a thumbnail report an update, with animatedValue 1f, meaning fully
        // entered.
        sourceViews?.get(position)?.let { clicked ->
            mOnStateChangedListener?.onStateChangeUpdate(this, clicked, position, urlList[position], 1f, STATE_ENTER_DISPLAYING)
        }
    }

    /** Hides the viewer; with setDetachAffirmative it also leaves its parent. */
    fun close() {
        if (!showing) return
        showing = false
        // Read before the fade, so the reported uri is the page that was on screen when close was
        // called.
        val position = pager.currentItem
        // The end action runs once the fade finishes. Until then the watcher is still visible, but
        // showing is already false.
        animate().alpha(0f).withEndAction {
            visibility = View.INVISIBLE
            if (position in urlList.indices) {
                mOnStateChangedListener?.onStateChanged(this, position, urlList[position], STATE_EXIT_HIDING)
            }
            // Removal comes after the state listener, so that listener still sees the watcher
            // attached.
            if (detachAffirmative) {
                (parent as? ViewGroup)?.removeView(this)
            }
            // Called whether or not the watcher was removed.
            mOnImageWatcherInvisibleListener?.onDetach()
        }.start()
    }

    /** Closes the viewer when it is showing; true when the back press was used for that. */
    fun handleBackPressed(): Boolean {
        // When hidden, the back press is left to the caller.
        if (!showing) return false
        close()
        return true
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // A listener, when set, fully decides interception; without one the FrameLayout default
        // applies.
        return mInterceptListener?.onIntercept(ev) ?: super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Touches taken from the overlay go on to the pager, so paging still works under it.
        return if (showing) pager.dispatchTouchEvent(event) else super.onTouchEvent(event)
    }

    /**
     * Animates imageView from the on-screen bounds of the thumbnail it was opened from to
     * finishState; without a thumbnail it just takes finishState.
     */
    fun animSourceViewStateTransform(imageView: ImageView, finishState: ViewState) {
        // The page's position comes from the tag set in onBindViewHolder; an untagged view falls
        // back to the current page.
        val position = (imageView.getTag(R.id.view_image_watcher) as? Int) ?: pager.currentItem
        val source = sourceViews?.get(position)
        // Without a laid-out thumbnail, the view jumps straight to whatever ViewState is stored on
        // it under finishState.mTag, if there is one.
        if (source == null || source.width == 0) {
            ViewState.restore(imageView, finishState.mTag)
            return
        }
        // Both locations are in screen coordinates, so their difference is the thumbnail's offset
        // inside the watcher. For example, a thumbnail at (100, 400) and a watcher at (0, 80)
        // start the image at translation (100, 320).
        val sourceLoc = IntArray(2).also { source.getLocationOnScreen(it) }
        val selfLoc = IntArray(2).also { getLocationOnScreen(it) }
        val startWidth = source.width
        val startHeight = source.height
        val startX = (sourceLoc[0] - selfLoc[0]).toFloat()
        val startY = (sourceLoc[1] - selfLoc[1]).toFloat()
        // Linear interpolation over 300 ms. For example, at fraction 0.5 a 200 px wide thumbnail
        // growing to 1000 px is 600 px wide.
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 300
            addUpdateListener {
                val fraction = it.animatedValue as Float
                val params = imageView.layoutParams
                params.width = (startWidth + (finishState.width - startWidth) * fraction).toInt()
                params.height = (startHeight + (finishState.height - startHeight) * fraction).toInt()
                // Assigning layoutParams again requests a new layout with the new size on each
                // frame.
                imageView.layoutParams = params
                imageView.translationX = startX + (finishState.translationX - startX) * fraction
                imageView.translationY = startY + (finishState.translationY - startY) * fraction
                // Reports the thumbnail, not imageView, as the clicked view.
                mOnStateChangedListener?.onStateChangeUpdate(
                    this@ImageWatcher, source, position, urlList[position], fraction, STATE_ENTER_DISPLAYING
                )
            }
        }.start()
    }

    /** One page per uri: the picture, a loading view and, on failure, the error image. */
    inner class ImagePagerAdapter : RecyclerView.Adapter<ImagePagerAdapter.PageHolder>() {

        /**
         * Maps each position to its live holder, so notifyItemChangedState can find the page by
         * position. A recycled holder is moved to its new key in onBindViewHolder.
         */
        private val pages = SparseArray<PageHolder>()

        inner class PageHolder(val root: FrameLayout) : RecyclerView.ViewHolder(root) {
            val imageView = ImageView(root.context)
            val errorView = ImageView(root.context)
            // Created once per holder; a provider's view takes the place of the default
            // ProgressBar.
            val loadingView: View = loadingUIProvider?.initialView(root.context) ?: ProgressBar(root.context)

            init {
                // Added in this order, so the error and loading views draw over the picture.
                root.addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
                root.addView(errorView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
                root.addView(loadingView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
                imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                errorView.visibility = View.GONE
                loadingView.visibility = View.GONE
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
            val root = FrameLayout(parent.context)
            // ViewPager2 requires its pages to fill the pager, hence MATCH_PARENT on both axes.
            root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return PageHolder(root)
        }

        override fun getItemCount(): Int = urlList.size

        override fun onBindViewHolder(holder: PageHolder, position: Int) {
            (holder.imageView.getTag(R.id.view_image_watcher) as? Int)?.let { old ->
                if (pages.get(old) === holder) pages.remove(old)
            }
            // The check above removes the old key only while it still points at this holder, so
            // another holder now bound there keeps its entry.
            pages.put(position, holder)
            val uri = urlList[position]
            // Cleared so a recycled holder does not show the previous picture while the new one
            // loads.
            holder.imageView.setImageDrawable(null)
            holder.imageView.setTag(R.id.view_image_watcher, position)
            // A tap anywhere on a picture closes the watcher.
            holder.imageView.setOnClickListener { close() }
            holder.imageView.setOnLongClickListener {
                mOnPictureLongPressListener?.onPictureLongPress(holder.imageView, uri, position)
                // The long press is consumed only when a listener is set.
                mOnPictureLongPressListener != null
            }
            // The entry animation is asked for only on the start page, and only when that page has
            // a thumbnail.
            val playEnter = position == initPosition && sourceViews?.get(position) != null
            loader?.load(context, uri, position, DisplayConfigLoadCallback(this@ImageWatcher, holder.imageView, this, position, playEnter))
        }

        /** Shows or hides the loading view and the error image of the page at pos. */
        fun notifyItemChangedState(pos: Int, loading: Boolean, error: Boolean) {
            // Does nothing for a position that has no bound page.
            val holder = pages.get(pos) ?: return
            holder.loadingView.visibility = if (loading) View.VISIBLE else View.GONE
            if (loading) loadingUIProvider?.start(holder.loadingView) else loadingUIProvider?.stop(holder.loadingView)
            // The error image shows only when error is set and an error resource was given;
            // otherwise it is hidden.
            if (error && errorImageRes != 0) {
                holder.errorView.setImageResource(errorImageRes)
                holder.errorView.visibility = View.VISIBLE
            } else {
                holder.errorView.visibility = View.GONE
            }
        }
    }

    companion object {
        /**
         * Passed as state to OnStateChangedListener: 1 on display and for each page shown, 2 after
         * close's fade.
         */
        const val STATE_ENTER_DISPLAYING = 1
        const val STATE_EXIT_HIDING = 2
    }
}
