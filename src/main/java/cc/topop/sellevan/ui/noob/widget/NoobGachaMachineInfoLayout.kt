/*
 * Fills the free-machine info panel: a countdown to expiry or an ended message, draw progress
 * text, a horizontal strip of content images and a horizontal row of progress steps. The
 * constructor inflates the layout and gives six text views a shared background style. bindMachine
 * is the entry point: it sizes text or the progress row for the screen, writes the countdown and
 * progress text, and fills the image strip. It then defers the progress row until the background
 * view has been laid out, because that row's adapter needs the measured size. A click listener has
 * to be set before bindMachine, since it is copied into the new image adapter at bind time.
 */
package cc.topop.sellevan.ui.noob.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.FreeMachine
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.common.utils.TimeUtils
import cc.topop.sellevan.ui.helper.DrawableFactory
import cc.topop.sellevan.common.callback.ImageClickListener
import cc.topop.sellevan.ui.noob.adapter.NoobMachineContentAdapter
import cc.topop.sellevan.ui.noob.adapter.NoobMachineContentProgressAdapter
import app.progress.NoobMachineProgress

class NoobGachaMachineInfoLayout(context: Context, attributeSet:AttributeSet?): FrameLayout(context,attributeSet){

    /**
     * Read only when bindMachine builds the image adapter; assigning it afterwards does not reach
     * an adapter that already exists.
     */
    var mIImageListClickListener: ImageClickListener? = null
    init {
        LayoutInflater.from(context).inflate(R.layout.noob_gacha_machine_info, this)
        findViewById<TextView>(R.id.tv_time_tip)!!.background=DrawableFactory.createBackground(context)
        findViewById<TextView>(R.id.tv_time_day)!!.background=DrawableFactory.createBackground(context)
        findViewById<TextView>(R.id.tv_time_hour)!!.background=DrawableFactory.createBackground(context)
        findViewById<TextView>(R.id.tv_time_minute)!!.background=DrawableFactory.createBackground(context)
        findViewById<TextView>(R.id.tv_progress_value)!!.background=DrawableFactory.createBackground(context)
        findViewById<TextView>(R.id.tv_progress_desc)!!.background=DrawableFactory.createBackground(context)
    }

    /**
     * Called from a post, so v_rv_bg has been measured and its width and height are non-zero when
     * passed to the adapter. It builds a fresh adapter on every call.
     */
    private fun populateProgressList(propertyView:NoobGachaMachineInfoLayout,freeMachine: FreeMachine){
        val progressRV =propertyView.findViewById<RecyclerView>(R.id.rv_content_progress)!!
        val adapter = NoobMachineContentProgressAdapter()
        adapter.parentWidth = propertyView.findViewById<View>(R.id.v_rv_bg)!!.measuredWidth
        adapter.parentHeight = propertyView.findViewById<View>(R.id.v_rv_bg)!!.measuredHeight
        TLog.d("spacewidth", " parent width = ${propertyView.findViewById<View>(R.id.v_rv_bg)!!.measuredWidth}")
        val dataList = arrayListOf<NoobMachineProgress>()

        // one step per free draw, marked once it has been drawn
        for( item in 1..freeMachine.free_draw_times){
            // Step labels run from "1" to free_draw_times, and a step is marked when its number is
            // no more than draw_times. For example, free_draw_times 5 and draw_times 2 give steps
            // "1" to "5" with the first two marked. If free_draw_times is 0 or less, the range is
            // empty and the row has no steps.
            dataList.add(NoobMachineProgress("$item", item <= freeMachine.draw_times))
        }

        adapter.setNewData(dataList)
        progressRV.adapter = adapter
    }
    /**
     * isSmallScreen is nullable with a default of false, and null takes the same branch as false.
     */
    fun bindMachine(freeMachine: FreeMachine,isSmallScreen:Boolean?=false) {
        if (isSmallScreen==true){
            findViewById<TextView>(R.id.tv_time_tip)!!.setTextSize(TypedValue.COMPLEX_UNIT_PX,resources.getDimensionPixelSize(R.dimen.gacha_font_title_1).toFloat())
            findViewById<TextView>(R.id.tv_time_day)!!.setTextSize(TypedValue.COMPLEX_UNIT_PX,resources.getDimensionPixelSize(R.dimen.gacha_font_title_1).toFloat())
            findViewById<TextView>(R.id.tv_time_hour)!!.setTextSize(TypedValue.COMPLEX_UNIT_PX,resources.getDimensionPixelSize(R.dimen.gacha_font_title_1).toFloat())
            findViewById<TextView>(R.id.tv_time_minute)!!.setTextSize(TypedValue.COMPLEX_UNIT_PX,resources.getDimensionPixelSize(R.dimen.gacha_font_title_1).toFloat())
            findViewById<TextView>(R.id.tv_progress_value)!!.setTextSize(TypedValue.COMPLEX_UNIT_PX,resources.getDimensionPixelSize(R.dimen.textsize_11sp).toFloat())
            findViewById<TextView>(R.id.tv_progress_desc)!!.setTextSize(TypedValue.COMPLEX_UNIT_PX,resources.getDimensionPixelSize(R.dimen.textsize_11sp).toFloat())
        }else{
            // Only when the screen is not small is the progress row fixed at the dp_26 height;
            // small screens keep the layout's height and shrink the text instead.
            val layoutParams = findViewById<RecyclerView>(R.id.rv_content_progress)!!.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.height = resources.getDimension(R.dimen.dp_26).toInt()
        }
        //活动到期时间
        TLog.d("noob","活动过期时间="+TimeUtils.getTime(freeMachine.expire_time*1000)+",现在时间="+TimeUtils.getTime(System.currentTimeMillis()))
        // expire_time is multiplied by 1000 to compare it with milliseconds, so it is treated as
        // seconds; for example, 1,700,000,000 becomes 1,700,000,000,000 ms. Reaching the expiry
        // moment exactly already counts as ended.
        if (System.currentTimeMillis()>=freeMachine.expire_time*1000){
            findViewById<TextView>(R.id.tv_time_day_sign)!!.visibility=View.GONE
            findViewById<TextView>(R.id.tv_time_hour_sign)!!.visibility=View.GONE
            findViewById<TextView>(R.id.tv_time_minute_sign)!!.visibility=View.GONE
            findViewById<TextView>(R.id.tv_time_day)!!.visibility=View.GONE
            findViewById<TextView>(R.id.tv_time_hour)!!.visibility=View.GONE
            findViewById<TextView>(R.id.tv_time_minute)!!.visibility=View.GONE
            // All six countdown views are hidden and the tip view alone carries the ended message.
            findViewById<TextView>(R.id.tv_time_tip)!!.text = "免费扭蛋活动已结束"
        }else{
            // Both branches set every visibility explicitly, so rebinding a view that was
            // previously shown as ended makes the countdown visible again.
            val distanceTime = TimeUtils.getDistanceTime(System.currentTimeMillis(), freeMachine.expire_time*1000)
            findViewById<TextView>(R.id.tv_time_day)!!.setText(distanceTime.stringDay+"d")
            findViewById<TextView>(R.id.tv_time_hour)!!.setText(distanceTime.stringHour+"h")
            findViewById<TextView>(R.id.tv_time_minute)!!.setText(distanceTime.stringMinute+"m")
            findViewById<TextView>(R.id.tv_time_day_sign)!!.visibility=View.VISIBLE
            findViewById<TextView>(R.id.tv_time_hour_sign)!!.visibility=View.VISIBLE
            findViewById<TextView>(R.id.tv_time_minute_sign)!!.visibility=View.VISIBLE
            findViewById<TextView>(R.id.tv_time_day)!!.visibility=View.VISIBLE
            findViewById<TextView>(R.id.tv_time_hour)!!.visibility=View.VISIBLE
            findViewById<TextView>(R.id.tv_time_minute)!!.visibility=View.VISIBLE
        }

        // The description names the final free draw; the value shows done over total, for example
        // "2/5" for draw_times 2 and free_draw_times 5.
        findViewById<TextView>(R.id.tv_progress_desc)!!.setText("第"+freeMachine.free_draw_times+"次\n必出实物")
        findViewById<TextView>(R.id.tv_progress_value)!!.setText("已进行 "+freeMachine.draw_times+"/"+freeMachine.free_draw_times +"次")
        //扭蛋内容 rv
        findViewById<RecyclerView>(R.id.rv_content)!!.layoutManager = LinearLayoutManager(
            context,
            RecyclerView.HORIZONTAL, false)
        // A new adapter is made on every bind and takes whatever click listener this layout holds
        // at that moment.
        val adapter = NoobMachineContentAdapter()
        adapter.mIImageListClickListener=mIImageListClickListener
        findViewById<RecyclerView>(R.id.rv_content)!!.adapter = adapter.apply {
            setNewData(freeMachine.images)
        }

        //进度列表
        findViewById<RecyclerView>(R.id.rv_content_progress)!!.layoutManager = LinearLayoutManager(
            context,
            RecyclerView.HORIZONTAL, false)
        // The post waits until after the next layout pass. Inside the lambda, this is the info
        // layout, whose v_rv_bg populateProgressList measures.
        findViewById<View>(R.id.v_rv_bg)!!.post {
            populateProgressList(this,freeMachine)
        }

    }

}
