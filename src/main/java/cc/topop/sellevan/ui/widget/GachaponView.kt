/*
 * A FrameLayout that inflates the gachapon machine screen and acts as its controller. Construction
 * inflates the layout, wires each clickable child to a method of the nullable
 * mOnItemViewClickListener, and, once laid out, shifts the center view down. Callers push state in
 * through setData, where a null argument leaves its view as it is, except cabinetCount, whose null
 * hides the counter. The danmu input switches between a bottom bar and a send row lifted by the
 * keyboard height via onUpCommentLayout and onDownCommentLayout. The companion object chains APNG
 * animations: result egg, a delayed plus-count, the cabinet crush, then the caller's animEnd.
 */
package cc.topop.sellevan.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.github.penfeizhou.animation.apng.APNGDrawable
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.CabinetCount
import cc.topop.sellevan.bean.responsebean.Machine
import cc.topop.sellevan.common.danmuku.DanMuView
import cc.topop.sellevan.common.ext.viewExt.getBottomDistanceToParent
import cc.topop.sellevan.common.ext.viewExt.getInputContent
import cc.topop.sellevan.common.ext.viewExt.getTopMarginCon
import cc.topop.sellevan.common.ext.viewExt.gone
import cc.topop.sellevan.common.ext.viewExt.setBottomMarginCon
import cc.topop.sellevan.common.ext.viewExt.setTopMarginCon
import cc.topop.sellevan.common.ext.viewExt.visible
import cc.topop.sellevan.common.ext.viewExt.visibleOrGone
import cc.topop.sellevan.common.utils.AudioUtils
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.SystemUtils
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.common.utils.TimeUtils
import cc.topop.sellevan.ui.playegg.view.widget.MachineReserveTipView
import com.trello.rxlifecycle3.LifecycleTransformer
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class GachaponView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    /**
     * When null, clicks that only forward are ignored; the keyboard, danmu switch, mask and
     * cabinet handlers still do their local work.
     */
    var mOnItemViewClickListener: OnItemClickListener? = null

    /**
     * Inflation must come first because initUi and initListener look up children of the inflated
     * layout; attachToRoot true makes that layout a child of this FrameLayout.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_gachapon_view, this, true)
        initUi()
        initListener()
    }

    /**
     * Builds the open-time line from machine.open_time (seconds, formatted by TimeUtils).
     * Inflating with the container as parent but attachToRoot false gives it layout params and
     * returns the StrokeTextView itself, which the cast relies on.
     */
    private fun addDescTitlesView(machine: Machine) {
        val descTitles = arrayListOf<StrokeTextView>()
        val linearLayout =
            LayoutInflater.from(context)
                .inflate(
                    R.layout.twist_egg_title_desc_view,
                    findViewById<LinearLayout>(R.id.ll_gachapon_title_desc_container),
                    false
                ) as StrokeTextView
        linearLayout.apply {
            text =
                "开放购买时间: ${TimeUtils.getTimeBySecond(machine.open_time)}"
            setTextColor(Color.BLACK)
        }
        descTitles.add(linearLayout)
        // Clearing the container first keeps exactly one line even when setData is called with a
        // machine more than once.
        findViewById<LinearLayout>(R.id.ll_gachapon_title_desc_container)!!.apply { removeAllViews(); addView(linearLayout) }
    }


    /**
     * Every lookup uses !!, so the layout must contain each of these ids or a NullPointerException
     * is thrown during construction.
     */
    private fun initListener() {
        findViewById<ConstraintLayout>(R.id.con_back)!!.setOnClickListener {
            mOnItemViewClickListener?.onBackViewClick()
        }
        findViewById<ConstraintLayout>(R.id.con_cust)!!.setOnClickListener {
            mOnItemViewClickListener?.onCustServiceViewClick()
        }
        findViewById<ConstraintLayout>(R.id.con_share)!!.setOnClickListener {
            mOnItemViewClickListener?.onShareViewClick()
        }
        findViewById<BalanceView>(R.id.balance_view)!!.setOnClickListener {
            mOnItemViewClickListener?.onBalanceViewClick()
        }
        findViewById<TwistEggKnobView>(R.id.iv_gacha)!!.setOnClickListener {
            mOnItemViewClickListener?.onGachaponViewClick()
        }

        findViewById<EggRockerView>(R.id.egg_rocker_view)!!.setOnClickListener {
            mOnItemViewClickListener?.onRockerTestClick()

        }

        findViewById<ImageView>(R.id.iv_center_img)!!.setOnClickListener {
            mOnItemViewClickListener?.onCenterImgViewClick()
        }
        findViewById<ImageView>(R.id.iv_collected)!!.setOnClickListener {
            mOnItemViewClickListener?.onCollectViewClick()
        }
        findViewById<ImageView>(R.id.iv_buyer_show)!!.setOnClickListener {
            mOnItemViewClickListener?.onBuyerShowViewClick()
        }
        findViewById<ImageView>(R.id.iv_consignment)!!.setOnClickListener {
            mOnItemViewClickListener?.onPostShipViewClick()
        }

        findViewById<ConstraintLayout>(R.id.con_detail)!!.setOnClickListener {
            mOnItemViewClickListener?.onBottomDetailViewClick()
        }

        findViewById<ConstraintLayout>(R.id.con_recomd)!!.setOnClickListener {
            mOnItemViewClickListener?.onBottomRecomdViewClick()
        }

        findViewById<ConstraintLayout>(R.id.con_danmu)!!.setOnClickListener {
            mOnItemViewClickListener?.onBottomDanmuViewClick()
        }

        // The keyboard is opened on et_comment before the listener is told, so the listener runs
        // while the keyboard is being shown.
        findViewById<TextView>(R.id.tv_go_input_danmu)!!.setOnClickListener {
            SystemUtils.showKeyBoard(getInputDanmuEtView())
            mOnItemViewClickListener?.onBottomGoInputDanmuViewClick()
        }
        // The text is read and passed on before the field is cleared; in the reverse order the
        // listener would receive an empty string.
        findViewById<TextView>(R.id.tv_send)!!.setOnClickListener {
            SystemUtils.hideSoftInput(getInputDanmuEtView())
            mOnItemViewClickListener?.onSendDanmuViewClick(getInputDanmuEtView().getInputContent())
            getInputDanmuEtView().setText("")
        }


        // The switch's selected state is the inverse of danmu visibility. INVISIBLE rather than
        // GONE keeps the danmu view's space in the layout, and the listener gets true when danmu
        // becomes visible.
        findViewById<ImageView>(R.id.iv_danmu_switch)!!.setOnClickListener {
            if (getDanmuView().visibility == View.VISIBLE) {
                getDanmuView().visibility = View.INVISIBLE
                findViewById<ImageView>(R.id.iv_danmu_switch)!!.isSelected = true
                mOnItemViewClickListener?.onBottomDanmuSwitchClick(false)
            } else {
                getDanmuView().visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_danmu_switch)!!.isSelected = false
                mOnItemViewClickListener?.onBottomDanmuSwitchClick(true)
            }

        }


        // Tapping the mask outside the send row hides the keyboard and restores the bottom bar.
        findViewById<View>(R.id.view_keyboard_mask)!!.setOnClickListener {
            SystemUtils.hideSoftInput(getInputDanmuEtView())
            onDownCommentLayout()
        }

        // This opens the cabinet activity directly and does not go through the listener.
        findViewById<ImageView>(R.id.iv_play_cabinet)!!.setOnClickListener {
            DIntent.showEggCabinetActivity(it.context)
        }

    }

    /**
     * The work runs inside post so the cabinet has been laid out and its distance to the parent's
     * bottom is measured rather than zero.
     */
    private fun initUi() {
        // Push the center view down by the space left below the cabinet beyond its height
        findViewById<ImageView>(R.id.iv_play_cabinet)!!.post {
            val cabinetImg = findViewById<ImageView>(R.id.iv_play_cabinet)!!
            val cabinetToLastGachaTopDistance =
                cabinetImg.getBottomDistanceToParent().toFloat()
            val cabinetHeight =
                resources.getDimension(R.dimen.dp_87)
            // For example, a distance of 120 px with dp_87 resolving to 100 px adds 20 px to the
            // center view's top margin. At or below the cabinet height, nothing changes.
            if (cabinetToLastGachaTopDistance > cabinetHeight) {
                findViewById<View>(R.id.include_gachapon_center_dog)!!.setTopMarginCon(
                    (findViewById<View>(R.id.include_gachapon_center_dog)!!.getTopMarginCon() + (cabinetToLastGachaTopDistance - cabinetHeight).toInt())
                )

            }
        }
    }

    /**
     * One callback per clickable child in the layout; the two danmu callbacks carry the typed text
     * or the new visibility.
     */
    interface OnItemClickListener {
        fun onBackViewClick()
        fun onCollectViewClick()

        fun onCustServiceViewClick()
        fun onShareViewClick()
        fun onBalanceViewClick()
        fun onGachaponViewClick()

        fun onRockerTestClick()

        fun onCenterImgViewClick()
        fun onBuyerShowViewClick()
        fun onPostShipViewClick()
        fun onBottomDetailViewClick()
        fun onBottomRecomdViewClick()
        fun onBottomDanmuViewClick()
        fun onBottomGoInputDanmuViewClick()
        fun onSendDanmuViewClick(danmuInputContent: String)
        fun onBottomDanmuSwitchClick(isDanmuShow: Boolean)

    }


    /**
     * Both getters look the view up on each call and throw if the id is absent.
     */
    fun getDanmuView(): DanMuView = findViewById(R.id.danmu_view)!!

    fun getInputDanmuEtView(): EditText =
        findViewById(R.id.et_comment)!!


    fun initBalance() {
        findViewById<BalanceView>(R.id.balance_view)!!.initBalance()
    }


    /**
     * Reverses onUpCommentLayout: hides the mask and send row, shows the bottom bar again, and
     * resets the send row's bottom margin to 0.
     */
    fun onDownCommentLayout() {
        findViewById<View>(R.id.view_keyboard_mask)!!.gone()
        findViewById<View>(R.id.include_danmu_bottom)!!.visibleOrGone(true)
        findViewById<View>(R.id.cl_send_danmu)!!.visibleOrGone(false)
        findViewById<View>(R.id.cl_send_danmu)!!.setBottomMarginCon(0)
    }

    /**
     * keyboardHeight becomes the send row's bottom margin so the row sits above the keyboard; the
     * visible mask catches taps outside it.
     */
    fun onUpCommentLayout(keyboardHeight: Int) {
        findViewById<View>(R.id.view_keyboard_mask)!!.visible()
        findViewById<View>(R.id.include_danmu_bottom)!!.visibleOrGone(false)
        findViewById<View>(R.id.cl_send_danmu)!!.visibleOrGone(true)
        findViewById<View>(R.id.cl_send_danmu)!!.setBottomMarginCon(keyboardHeight)
    }


    /**
     * clearAnimation cancels any view Animation set on these three views; it is not applied to the
     * APNG drawables loaded into other views.
     */
    fun resetAnim() {
        findViewById<ImageView>(R.id.iv_cabinet_result_egg)!!.clearAnimation()
        findViewById<EggRockerView>(R.id.egg_rocker_view)!!.clearAnimation()
        findViewById<TwistEggKnobView>(R.id.iv_gacha)!!.clearAnimation()

    }


    /**
     * Each argument is optional, so a caller can update one part, e.g. setData(price = "9.9")
     * changes only the price and shows the sequence count.
     */
    fun setData(
        titleStr: String? = null,
        isCollected: Boolean? = null,
        showCutPriceView: Boolean? = null,
        price: String? = null,
        stock: String? = null,
        danmuCount: Int? = null,
        centerImgUrl: String? = null,
        cabinetCount: CabinetCount? = null,
        machine: Machine? = null
    ) {
        titleStr?.let {
            findViewById<StrokeTextView>(R.id.tv_title_msg)!!.text = titleStr
            findViewById<StrokeTextView>(R.id.tv_title_msg)!!.visible()
        }
        isCollected?.let { findViewById<ImageView>(R.id.iv_collected)!!.isSelected = it }

        showCutPriceView?.let {
        }


        price?.let {
            // The price is padded with a space on each side, e.g. "9.9" becomes " 9.9 ".
            findViewById<StrokeTextViewDoubleBoarder>(R.id.tv_price)!!.text = " $price "
            findViewById<StrokeTextView>(R.id.tv_sequence_count)!!.visible()

        }

        stock?.let {
            findViewById<StrokeTextView>(R.id.tv_stock)!!.text = it
        }


        // Zero or negative hides the badge. 1 to 9 shows the digit in a square badge, 10 to 999
        // shows the number, and 1000 or more shows "999+". For example, 1500 gives "999+".
        danmuCount?.let {
            if (it <= 0) {
                findViewById<TextView>(R.id.tv_danmu_count)!!.visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.tv_danmu_count)!!.visibility = View.VISIBLE
                if (it in 0..999) {
                    if (it < 10) {
                        // Single digit: make the badge as wide as it is tall
                        findViewById<TextView>(R.id.tv_danmu_count)!!.post {
                            findViewById<TextView>(R.id.tv_danmu_count)!!.layoutParams =
                                (findViewById<TextView>(R.id.tv_danmu_count)!!.layoutParams as ConstraintLayout.LayoutParams).apply {
                                    width = findViewById<TextView>(R.id.tv_danmu_count)!!.measuredHeight
                                }
                        }
                    }
                    findViewById<TextView>(R.id.tv_danmu_count)!!.text = "$it"
                } else {
                    findViewById<TextView>(R.id.tv_danmu_count)!!.text =
                        "999+"
                }
            }
        }
        centerImgUrl?.let {
            LoadImageUtils.loadImage(findViewById<ImageView>(R.id.iv_center_img)!!, centerImgUrl)
        }


        // A non-null count shows its number; null takes the elvis branch and hides the counter.
        cabinetCount?.let {

            findViewById<TextView>(R.id.tv_cabinet_count)!!.text = cabinetCount.count.toString()
            findViewById<TextView>(R.id.tv_cabinet_count)!!.visible()


        } ?: findViewById<TextView>(R.id.tv_cabinet_count)!!.gone()

        // The reserve tip is looked up as nullable, so a layout without it skips these calls
        // instead of throwing.
        machine?.let { machine ->
            addDescTitlesView(machine)
            findViewById<MachineReserveTipView?>(R.id.machine_reserve_tip)?.visible()

            findViewById<MachineReserveTipView?>(R.id.machine_reserve_tip)?.showReserveTip(
                machine.reserve,
                machine.is_box,
                machine.is_share,
                machine.is_bag,
                machine.predict_info, false
            )

        }

    }


    /**
     * Both flags are nullable and default to false, so only an explicit true starts a view. With
     * both true, the same actionAfterStart is handed to both views.
     */
    fun startRotateAnim(
        rockerViewForStart: Boolean? = false, knobViewForStart: Boolean? = false,
        actionAfterStart: (() -> Unit)?
    ) {
        if (rockerViewForStart == true)
            findViewById<EggRockerView>(R.id.egg_rocker_view)!!.startRotateAnim(actionAfterStart)
        if (knobViewForStart == true)
            findViewById<TwistEggKnobView>(R.id.iv_gacha)!!.startRotateAnim(actionAfterStart)
    }

    /**
     * After 500 ms the cabinet plays its opening APNG once, on the main thread. The lifecycle
     * transformer ends the timer with its lifecycle, and the returned Disposable is not kept,
     * hence the suppression.
     */
    @SuppressLint("CheckResult")
    fun timerDelayCabinetView(lifecycleTransformer: LifecycleTransformer<Long>) {
        Observable.timer(500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).compose(lifecycleTransformer).subscribe {
                LoadImageUtils.loadImageAPngOnce(
                    findViewById(R.id.iv_play_cabinet),
                    R.mipmap.oqs_icon_gachapon_cabinet_dog_open,
                    null
                )
            }
    }


    /**
     * Instance shortcut that supplies this layout's egg, number and cabinet views to the companion
     * version.
     */
    fun executeGachaResultCabinetAnim(count: Int, animEnd: (() -> Unit)?) {
        executeGachaResultCabinetAnim(
            findViewById(R.id.iv_cabinet_result_egg)!!,
            findViewById(R.id.iv_machine_number)!!,
            findViewById(R.id.iv_play_cabinet)!!,
            count,
            animEnd
        )
    }

    companion object {
        /**
         * Chain: the result egg starts, and on its start a delay of about 800 ms runs before the
         * plus animation. When that ends the cabinet crush plays, and animEnd runs after the crush
         * ends. The egg hides itself when its own animation ends.
         */
        fun executeGachaResultCabinetAnim(
            cabinetEggView: ImageView,
            numberView: ImageView,
            cabinetView: ImageView,
            count: Int,
            animEnd: (() -> Unit)?
        ) {


            cabinetEggView.visibility = View.VISIBLE
            // bringToFront draws the egg above its siblings in the parent while it plays.
            cabinetEggView.bringToFront()
            LoadImageUtils.loadImageAPngOnce(
                cabinetEggView,
                R.mipmap.oqs_icon_gacha_cabinet_result,
                object :
                    Animatable2Compat.AnimationCallback() {
                    override fun onAnimationEnd(drawable: Drawable?) {
                        super.onAnimationEnd(drawable)
                        // Clearing callbacks after the end stops this callback from firing again
                        // if the same drawable plays later.
                        if (drawable is APNGDrawable) {
                            drawable.clearAnimationCallbacks()
                        }
                        cabinetEggView.visibility = View.GONE

                    }

                    override fun onAnimationStart(drawable: Drawable?) {
                        super.onAnimationStart(drawable)
                        executePlusAnimTimerDelay(numberView, count) {
                            executeCabinetDogCrushAnim(
                                cabinetEggView,
                                cabinetView,
                                animEnd
                            )
                        }
                    }
                })
        }

        /**
         * Plays four +1 animations one after another; each starts only when the previous one's end
         * callback runs, and animEnd runs after the fourth.
         */
        fun executeOnePlusAnimRepeat(
            numberView: ImageView,
            animEnd: (() -> Unit)? = null
        ) {
            executePlusAnim(numberView, 1) {
                executePlusAnim(numberView, 1) {
                    executePlusAnim(numberView, 1) {
                        executePlusAnim(numberView, 1) {
                            animEnd?.invoke()
                        }
                    }
                }
            }
        }

        /**
         * The second 400 ms timer starts only when the first emits, so the plus animation begins
         * about 800 ms after the call.
         */
        fun executePlusAnimTimerDelay(
            numberView: ImageView,
            count: Int,
            animEnd: (() -> Unit)?
        ) {
            // Two chained 400 ms delays before the plus animation starts
            Observable.timer(400, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe {
                    // Observable.timer emits a single 0, so this logs "timer ->0".
                    TLog.d("timer", "timer ->$it ")
                    Observable.timer(400, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe {
                            executePlusAnim(numberView, count, animEnd)

                        }
                }
        }


        /**
         * The count only picks the asset: 10 gives +10, 3 gives +3, and any other value, e.g. 5 or
         * 0, gives +1. The number view shows during playback and hides at the end, before animEnd
         * runs.
         */
        private fun executePlusAnim(
            numberView: ImageView,
            count: Int,
            animEnd: (() -> Unit)? = null
        ) {
            numberView.visibility = View.VISIBLE
            LoadImageUtils.loadImageAPngOnce(numberView,
                when (count) {
                    10 -> R.mipmap.oqs_icon_gacha_plus_ten
                    3 -> R.mipmap.oqs_icon_gacha_plus_three
                    else -> R.mipmap.oqs_icon_gacha_plus_one
                }, object : Animatable2Compat.AnimationCallback() {
                    override fun onAnimationEnd(drawable: Drawable?) {
                        super.onAnimationEnd(drawable)
                        numberView.visibility = View.GONE
                        if (drawable is APNGDrawable) {
                            drawable.clearAnimationCallbacks()
                        }

                        animEnd?.let { it() }
                    }
                })
        }

        /**
         * After the crush ends, the egg is raised above the cabinet again and the result sound
         * plays before animEnd runs.
         */
        fun executeCabinetDogCrushAnim(
            cabinetEggView: ImageView,
            cabinetView: ImageView,
            animEnd: (() -> Unit)?
        ) {
            LoadImageUtils.loadImageAPngOnce(
                cabinetView,
                R.mipmap.oqs_icon_gachapon_cabinet_crush,
                object : Animatable2Compat.AnimationCallback() {
                    override fun onAnimationEnd(drawable: Drawable?) {
                        super.onAnimationEnd(drawable)
                        cabinetEggView.bringToFront()
                        AudioUtils.playAudio(intArrayOf(R.raw.gacha_game_result_display))

                        if (drawable is APNGDrawable) {
                            drawable.clearAnimationCallbacks()
                        }
                        animEnd?.invoke()
                    }
                })


        }
    }
}
