/*
 * Renders a box machine. bindData shows the content layers, sets the sold-out text, loads the
 * cover and rebuilds one cell view per machine cell, with the cell size set by the cell count.
 * Cells are drawn by status: sold and on-draw cells get fixed icons, a cell held by a user shows
 * that user's avatar with a looping tilt animation and a timed tip on tap, and a free cell
 * forwards taps to mOnCatHeadClickListener and plays a click sound. showLoading swaps the content
 * for the refresh layout until the next bindData calls showContent. showTryButton, hideTryButton
 * and bindTryButton set the try button's visibility and click handler separately.
 */
package cc.topop.sellevan.ui.machinebox.view

import android.annotation.SuppressLint
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.util.Property
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.enumtype.CellStatus
import cc.topop.sellevan.bean.responsebean.BoxCell
import cc.topop.sellevan.bean.responsebean.MangHeBoxDetailResponse
import cc.topop.sellevan.common.utils.AudioUtils
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.common.utils.ViewClickProxy

class MachineBoxCatView(context: Context, attributeSet: AttributeSet) :
    BaseBoxLayout(context, attributeSet) {

    /**
     * Holds the last response passed to bindCells. openMachineBoxTry reads the machine id and box
     * id from it, so both are null until the first bind.
     */
    var mMangHeBoxDetailResponse: MangHeBoxDetailResponse? = null
    /**
     * Receives head taps and free-cell taps. When it is null those taps reach no one, though the
     * cell click sound still plays.
     */
    var mOnCatHeadClickListener: MachineBoxCatHeadListener? = null
    /**
     * Kept as one instance so showSoldOutTip can cancel a pending hide with removeCallbacks before
     * it posts the hide again.
     */
    private val hideSoldOutTipRunnable = Runnable { hideSoldOutTip() }

    init {
        // Inflates with this view as the parent, so this lookup and every later findViewById
        // search the inflated layout.
        LayoutInflater.from(context).inflate(R.layout.item_machine_box_cat_view, this)
        val headView = findViewById<ImageView>(R.id.iv_box_head)
        headView?.setOnClickListener {
            dispatchHeadClick(it)
        }

    }

    private fun dispatchHeadClick(view: View) {
        mOnCatHeadClickListener?.onClick()
    }

    /**
     * Both ids are passed as nullable values taken from the stored response. This runs only after
     * bindTryButton has installed it as the click handler.
     */
    private fun openMachineBoxTry(view: View) {
        DIntent.showMachineBoxTryActivity(
            context,
            mMangHeBoxDetailResponse?.machine?.id,
            mMangHeBoxDetailResponse?.machine?.box_id
        )
    }

    /**
     * Replaces all cell views on every call. The response is stored before the check for the
     * content layout, so it is kept even when that layout is missing and the method returns early.
     */
    private fun bindCells(response: MangHeBoxDetailResponse, sellAllMode: Boolean) {
        mMangHeBoxDetailResponse = response
        val mBoxContentLayout = findViewById<MachineBoxLayoutView>(R.id.iv_box_content)
        mBoxContentLayout ?: return

        // Each cell reuses the machine-wide cell_image and keeps its own status, user and id. A
        // null machine or cell list gives an empty list, so cellCount is 0 and the else branch
        // below is taken.
        val boxCells = ArrayList(response.machine?.cell?.map {
            BoxCell(
                response.machine?.cell_image,
                status = it.status,
                user = it.user,
                it.id
            )
        } ?: arrayListOf())
        val cellCount = boxCells.size
        findViewById<ImageView>(R.id.iv_machine_box_try)?.apply { scaleX = 1f; scaleY = 1f }
        // Sizes by count: 3 cells get px_84, 6 get px_76 and 12 get px_66. A count of 20, or of 0,
        // gets px_56 and a shrunk try button. toInt truncates the dimension to whole pixels.
        val cellChildViewSize = when {
            cellCount in 1..4 -> resources.getDimension(R.dimen.px_84)
            cellCount in 5..6 -> resources.getDimension(R.dimen.px_76)
            cellCount in 7..16 -> resources.getDimension(R.dimen.px_66)
            else -> {
                val tryImageView = findViewById<ImageView>(R.id.iv_machine_box_try)
                // The scale is applied after the view is laid out. Each bind first resets it to 1,
                // so a later bind with fewer cells shows it at full size.
                tryImageView?.post {
                    scaleTryImage()
                }
                resources.getDimension(R.dimen.px_56)
            }
        }.toInt()
        // Clearing first keeps repeated binds from stacking new cells on top of old ones.
        mBoxContentLayout.removeAllViews()
        boxCells.forEach { cell ->
            val box = LayoutInflater.from(context)
                .inflate(R.layout.item_layout_machine_box_celll, null)
            // The top image must be present in the layout. The other views may be missing and are
            // null-checked.
            val topImg = box.findViewById<ImageView>(R.id.iv_top)!!
            val maskImg = box.findViewById<ImageView>(R.id.iv_bottom_mask_bg)
            val stroke = box.findViewById<View>(R.id.v_stroke)
            when (cell.status) {
                CellStatus.BoxCellStatusSold -> {
                    // Here sellAllMode (set on the try screen) selects the try-mode sold-out icon.
                    if (sellAllMode) {
                        LoadImageUtils.loadRoundImage(topImg, R.mipmap.gacha_icon_box_sell_out_try);
                    } else {
                        LoadImageUtils.loadRoundImage(topImg, R.mipmap.gacha_icon_box_sell_out);
                    }
                    maskImg?.visibility = View.GONE
                    stroke?.visibility = View.GONE
                }
                CellStatus.BoxCellStatusOnDraw -> {
                    LoadImageUtils.loadRoundImage(topImg, R.mipmap.gacha_icon_box_on_draw);
                    maskImg?.visibility = View.GONE
                    stroke?.visibility = View.GONE
                }
                else -> {
                    // This branch covers a cell that is neither sold nor on draw. A non-null user
                    // gives the held look; otherwise the cell is free and can be tapped.
                    if (null != cell.user) {
                        //正被人抽选
                        val userTip = box.findViewById<ImageView>(R.id.iv_user_tip)
                        val user = box.findViewById<ImageView>(R.id.iv_user)
                        val user_bg_first = box.findViewById<View>(R.id.v_user_bg_first)
                        val user_bg_second = box.findViewById<View>(R.id.v_user_bg_second)
                        userTip?.visibility = View.VISIBLE
                        user?.visibility = View.VISIBLE
                        user_bg_first?.visibility = View.VISIBLE
                        user_bg_second?.visibility = View.VISIBLE
                        LoadImageUtils.loadCircleImage2(user!!, cell.user?.image)
                        topImg.setImageResource(R.color.gacha_box_color_user_bg);
                        stroke?.visibility = View.VISIBLE
                        stroke!!.background =
                            stroke.resources.getDrawable(R.drawable.gacha_shape_machine_cell_box_selling_bg)
                        maskImg?.visibility = View.GONE
                        // Starts an endless tilt on the tip icon. The start is posted so that the
                        // pivot uses the laid-out size.
                        setRotateAnim(userTip)
                        box.setOnClickListener {
                            // do nothing
                        }
                        // A tap on a held cell only shows the timed tip and never reaches the
                        // listener.
                        box.setOnClickListener {
                            showSoldOutTip()
                        }
                    } else {
                        maskImg?.visibility = View.VISIBLE
                        LoadImageUtils.loadRoundImage(topImg, response.machine?.box_thumbnail);
                        stroke?.visibility = View.VISIBLE
                        // A free cell's tap goes through ViewClickProxy to onCellClick. Each
                        // lambda captures this bind's response and cell.
                        box.setOnClickListener(ViewClickProxy { v: View ->
                            onCellClick(response, cell);
                        })
                    }
                }
            }
            // Width and height both use cellChildViewSize, so every cell is square.
            mBoxContentLayout.addView(box, cellChildViewSize, cellChildViewSize)
        }
        mBoxContentLayout.requestLayout()
    }

    private fun showSoldOutTip() {
        findViewById<TextView>(R.id.tv_sell_all)?.visibility = View.VISIBLE
        // Shares the text view with bindData's sell-all text and overwrites that text until the
        // view is hidden.
        findViewById<TextView>(R.id.tv_sell_all)?.text = "已被别人抢先 换一盒吧～"
        // The tip hides after 3000 ms. Each tap replaces any pending hide, so the newest tip
        // shows for the full time.
        findViewById<TextView>(R.id.tv_sell_all)?.removeCallbacks(hideSoldOutTipRunnable)
        findViewById<TextView>(R.id.tv_sell_all)?.postDelayed(hideSoldOutTipRunnable, 3000)

    }

    private fun onCellClick(response: MangHeBoxDetailResponse, cell: BoxCell) {
        // The listener is notified before the sound plays.
        mOnCatHeadClickListener?.onCellItemClick(response, cell)
        AudioUtils.playAudio(intArrayOf(R.raw.gacha_box_click_cell))
    }

    private fun scaleTryImage() {
        // Pivot values are in pixels, so the pivot is placed at the bottom centre from the
        // laid-out size.
        findViewById<ImageView>(R.id.iv_machine_box_try)?.let { it.pivotY = it.height.toFloat() }
        findViewById<ImageView>(R.id.iv_machine_box_try)?.let { it.pivotX = it.width * 0.5f }
        // A 0.8 scale about the bottom-centre pivot shrinks the button toward its bottom edge.
        findViewById<ImageView>(R.id.iv_machine_box_try)?.scaleX = 0.8f
        findViewById<ImageView>(R.id.iv_machine_box_try)?.scaleY = 0.8f
    }

    private fun hideSoldOutTip() {
        findViewById<TextView>(R.id.tv_sell_all)?.visibility = View.GONE
    }

    /**
     * When the response or the poster is null, an empty string is passed as the image source.
     */
    private fun setCoverData(response: MangHeBoxDetailResponse?) {
        val coverView = findViewById<ImageView>(R.id.iv_box_cover)
        coverView?.apply {
            this.let { iv ->
                LoadImageUtils.loadImage(iv, response?.machine?.box_poster ?: "")
            }
        }
    }

    /**
     * Posting waits until after layout, so animateRotate reads the real width and height when it
     * sets the pivot.
     */
    private fun setRotateAnim(userTip: ImageView?) {
        userTip?.post {
            animateRotate(userTip)
        }
    }

    @SuppressLint("ObjectAnimatorBinding")
    private fun animateRotate(view: ImageView) {
        // Maps the animated value to degrees, where 1 equals 15 degrees. So -1.0 gives -15 degrees
        // and 0.5 gives 7.5 degrees.
        val rotatePercentage: Property<ImageView, Float> =
            object : Property<ImageView, Float>(Float::class.javaPrimitiveType, "rotatePercentage") {
                override fun get(view: ImageView): Float {
                    return view.rotation / 15f
                }

                override fun set(view: ImageView, rotatePercentage: Float) {
                    setRotatePercentage(view, rotatePercentage)

                }

                private fun setRotatePercentage(view: ImageView, rotatePercentage: Float) {
                    view.rotation = 15f * rotatePercentage
                }
            }
        // Over each 2000 ms cycle the icon swings to -15 degrees at 400 ms, then to 7.5, -7.5 and
        // 7.5 degrees, is back at 0 by 1200 ms and rests there until the cycle ends.
        val rotate0 = Keyframe.ofFloat(0f, 0f)
        val rotateLitter = Keyframe.ofFloat(.2f, -1.0f)
        val rotate1 = Keyframe.ofFloat(.3f, .5f)
        val rotate2 = Keyframe.ofFloat(.4f, -.5f)
        val rotate3 = Keyframe.ofFloat(.5f, 0.5f)
        val rotate4 = Keyframe.ofFloat(.6f, 0.0f)
        val rotate5 = Keyframe.ofFloat(1f, 0.0f)
        // Sets the pivot at 70% of the width on the bottom edge, so the icon swings about that
        // point.
        view.pivotX = view.width * 0.7f
        view.pivotY = view.height.toFloat()
        val pvhRotate =
            PropertyValuesHolder.ofKeyframe(
                rotatePercentage,
                rotate0,
                rotateLitter,
                rotate1,
                rotate2,
                rotate3,
                rotate4,
                rotate5
            )
        val bt = ObjectAnimator.ofPropertyValuesHolder(view, pvhRotate)
        bt.duration = 2000
        bt.repeatCount = ObjectAnimator.INFINITE
        bt.start()
    }

    /**
     * Reverses showLoading's visibility changes: the refresh layout is hidden and the content
     * layers are shown.
     */
    private fun showContent() {
        findViewById<MachineBoxRefreshLayout>(R.id.layout_refresh)?.visibility = View.GONE
        findViewById<MachineBoxLayoutView>(R.id.iv_box_content)?.visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_box_head)?.visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_box_cover)?.visibility = View.VISIBLE
    }

    fun hideTryButton() {
        findViewById<ImageView>(R.id.iv_machine_box_try)?.visibility = View.GONE
    }

    fun bindTryButton() {
        findViewById<ImageView>(R.id.iv_machine_box_try)?.setOnClickListener {
            openMachineBoxTry(it)
        }
    }

    /**
     * Shows the content first, then sets the text and the cover, and rebuilds the cells last.
     */
    fun bindData(response: MangHeBoxDetailResponse, sellAllMode: Boolean) {
        showContent()
        // The sell-all text shows only when the machine is sold out and sellAllMode is false. In every other
        // case it is hidden.
        if ((response.machine?.isSellAllMiddleBox == true) && !sellAllMode) {
            findViewById<TextView>(R.id.tv_sell_all)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_sell_all)?.text = "已售磬"
        } else {
            findViewById<TextView>(R.id.tv_sell_all)?.visibility = View.GONE
        }

        TLog.d(
            "mMangHeBoxDetailResponse",
            "mMangHeBoxDetailResponse->${response}"
        );
        this.setCoverData(response)
        this.bindCells(response, sellAllMode)
    }

    /**
     * Stores a wrapper rather than the listener itself. A null listener still gives a non-null
     * wrapper whose refresh does nothing.
     */
    fun setMachineBoxRefreshListener(listener: MachineBoxRefreshListener?) {
        findViewById<MachineBoxRefreshLayout>(R.id.layout_refresh)?.mMachineBoxRefreshListener =
            RefreshListenerWrapper(listener)
    }

    /**
     * INVISIBLE keeps the content's layout space while it is hidden. onShowLoading runs after the
     * views have been swapped.
     */
    fun showLoading() {
        findViewById<MachineBoxRefreshLayout>(R.id.layout_refresh)?.visibility = View.VISIBLE
        findViewById<MachineBoxLayoutView>(R.id.iv_box_content)?.visibility = View.INVISIBLE
        findViewById<ImageView>(R.id.iv_box_head)?.visibility = View.INVISIBLE
        findViewById<ImageView>(R.id.iv_box_cover)?.visibility = View.INVISIBLE
        onShowLoading()
    }

    fun showTryButton() {
        findViewById<ImageView>(R.id.iv_machine_box_try)?.visibility = View.VISIBLE
    }
}
