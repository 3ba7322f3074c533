/*
 * Displays a login-gated list of achievement groups and lets the user open a detail dialog for any
 * of them. On each resume, the view model fetches the achievement list; `registerObserver` routes
 * the result into `bindAchieveData`, which stores the activity time text and the share data and
 * pushes the groups into `achiAdapter`. Each row's `convert` picks which task in the group to
 * show, records that task's index in `item.position`, and builds the progress and button text. A
 * click opens `AchieveCenterDialog` at that index, and dismissing the dialog clears `dialog` and
 * fetches the list again, so a reward claimed in the dialog shows up in the list. Fetch errors
 * show a tip popup that closes the activity when dismissed.
 */
package cc.topop.sellevan.ui.mine.cjzx

import android.graphics.Bitmap
import android.os.Bundle
import android.view.KeyEvent
import android.widget.ImageView
import android.widget.TextView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.base.BaseBeanNoData
import cc.topop.sellevan.bean.responsebean.AchieveListRes
import cc.topop.sellevan.bean.responsebean.ShareData
import cc.topop.sellevan.common.ext.showOqsPop
import cc.topop.sellevan.common.ext.viewExt.visibleOrGone
import cc.topop.sellevan.common.utils.BitmapUtil
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.TimeUtils
import cc.topop.sellevan.databinding.LayoutAchiCenterActivityBinding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.pop.TipsPop
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.freddy.silhouette.widget.button.SleTextButton
import com.google.gson.Gson
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine
import androidx.recyclerview.widget.LinearLayoutManager
import cc.topop.sellevan.account.UserSession
import app.achievement.AchiMuEntity

@QAPMInstrumented
class AchiCenterActivity(private val layoutId: Int = R.layout.layout_achi_center_activity) :
    NewBaseVMActivity<AchieveViewModel, LayoutAchiCenterActivityBinding>() {
    override fun getLayoutId() = layoutId


    /**
     * Non-null only while a detail dialog is open; `bindAchieveData` uses it to push fresh task
     * data into that open dialog.
     */
    private var dialog: AchieveCenterDialog? = null
    /**
     * Taken from the latest list response and handed to each detail dialog when it opens.
     */
    private var shareData: ShareData? = null

    /**
     * Formatted activity period, bound only into the first row of the list.
     */
    private var timeText: String = ""

    /**
     * View type 1 and view type 2 alternate by list index in `setTaskList`, giving left and right
     * row layouts.
     */
    private val achiAdapter =
                object : BaseMultiItemQuickAdapter<AchiMuEntity, BaseViewHolder>(arrayListOf()) {
                    init {
                        addItemType(1, R.layout.left_item_achi_center_recy)
                        addItemType(2, R.layout.right_item_achi_center_recy)
                        // `item.position` was set during the last bind of this row, so the dialog
                        // opens on the same task the row displays.
                        setOnItemChildClickListener { adapter, view, position ->
                            val item: AchiMuEntity = adapter.data[position] as AchiMuEntity
                            dialog=AchieveCenterDialog(this@AchiCenterActivity).setupData(item, item.position,shareData)
                            dialog!!.showOqsPop(
                                dismissCallback = {
                                    dialog=null
                                    mModel().getAchieveListData()
                                })
                        }
                    }

                    override fun convert(helper: BaseViewHolder, item: AchiMuEntity) {
                        // Rows whose task list is null or empty keep whatever the recycled view
                        // already showed.
                        item.data.task?.takeIf { it.isNotEmpty() }?.let { list ->
                            val groupList = list.groupBy { it.status }
                            //按状态取默认展示项：状态1、2取最后一条，否则取状态0的第一条
                            var detail = when {
                                groupList.containsKey(1) -> {
                                    groupList[1]!!.last()
                                }
                                groupList.containsKey(2) -> {
                                    groupList[2]!!.last()
                                }
                                else -> {
                                    groupList[0]!!.first()
                                }
                            }
                            //状态1、2的按等级排列，取最高等级
                            val levList = arrayListOf<AchieveListRes.TaskX>()
                            groupList[1]?.let { levList.addAll(it) }
                            groupList[2]?.let { levList.addAll(it) }
                            // Example, continued: `levList` holds lv3, lv1 and lv2; sorting by
                            // level and taking the last leaves lv3. A higher-level status-2 task
                            // would win over a lower-level status-1 task here.
                            if (levList.isNotEmpty()) {
                                detail = levList.sortedBy { it.level }.last()
                            }
                            // `indexOf` compares with `equals`, so a duplicate of an earlier entry
                            // would give the earlier index.
                            item.position = list.indexOf(detail)
                            // The first status-0 task in list order is treated as the next target;
                            // if there is none, the max-level message is shown.
                            val next = list.find { it.status == 0 }
                            val nextCurr = next?.curr_progress?:0
                            val nextFinish = next?.finish_number?:0
                            val progressTxt = if (null==next){
                                "恭喜您已经达到满级啦！"
                            }else{
                                // Example: the next task is named with "VIP" and has level 2, curr
                                // 3 and finish 5, which gives "距离下一级(VIP3/VIP5)" ("to next
                                // level"). At level 1 the prefix becomes "当前进度" ("current
                                // progress").
                                if (next.task_name.contains("VIP")){
                                    if (next.level==1){
                                        "当前进度(VIP${nextCurr}/VIP$nextFinish)"
                                    }else{
                                        "距离下一级(VIP${nextCurr}/VIP$nextFinish)"
                                    }
                                }else{
                                    if (next.level==1){
                                        "当前进度(${nextCurr}/${nextFinish})"
                                    }else{
                                        "距离下一级(${nextCurr}/${nextFinish})"
                                    }
                                }
                            }
                            helper.setText(R.id.tvAchieveName, "${item.achiTitle}Lv.${detail.level}")
                            helper.setText(R.id.tvAchieveTip1, detail.task_name)
                            helper.setText(
                                R.id.tvAchieveTip2,
                                progressTxt
                            )
                            val achieveBtn: SleTextButton = helper.getView(R.id.btnAchieve)
                            // Any status-1 task in the group switches the button to "claim reward"
                            // and marks it selected; otherwise it reads "go view".
                            val btnTxt = if (groupList.containsKey(1)) {
                                "领取奖励"
                            } else {
                                "去查看"
                            }
                            achieveBtn.text = btnTxt
                            achieveBtn.isSelected = groupList.containsKey(1)
                            val chivImg = helper.getView<ImageView>(R.id.ivAchieve)
                            // Both the image and the button feed the item-child click listener set
                            // up in `init`.
                            helper.addOnClickListener(R.id.ivAchieve)
                            helper.addOnClickListener(R.id.btnAchieve)
                            //时间显示处理
                            helper.getView<TextView>(R.id.timeTv)?.run {
                                text = timeText
                                // The condition is true only for adapter position 0, so the time
                                // text appears once, at the top.
                                visibleOrGone(helper.adapterPosition == 0)
                            }
                            // The bitmap is placed by hand so it can first go through
                            // `convertGreyImg`.
                            Glide.with(this@AchiCenterActivity).asBitmap().load(detail.task_img)
                                .listener(object : RequestListener<Bitmap> {
                                    override fun onLoadFailed(
                                        e: GlideException?,
                                        model: Any?,
                                        target: Target<Bitmap>,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        // Returning true tells Glide the failure is handled, so
                                        // the target's own failure handling is skipped.
                                        return true
                                    }

                                    override fun onResourceReady(
                                        resource: Bitmap,
                                        model: Any,
                                        target: Target<Bitmap>,
                                        dataSource: DataSource,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        chivImg.setImageBitmap(
                                            BitmapUtil.convertGreyImg(
                                                resource,
                                                if (detail.level == 1 && detail.status == 0) {
                                                    0F
                                                } else {
                                                    1F
                                                }
                                            )
                                        )
                                        // Returning true stops Glide from also setting the raw,
                                        // unconverted bitmap on the target.
                                        return true
                                    }
                                }).into(chivImg)
                        }
                    }
                }

    /**
     * Builds a fresh list and replaces the adapter data, which rebinds every row and picks up the
     * current `timeText`.
     */
    private fun setTaskList(taks: List<AchieveListRes.Task>) {
        ArrayList<AchiMuEntity>().run {
            taks.forEachIndexed { index, task ->
                add(
                    AchiMuEntity(
                        if (index % 2 == 0) 1 else 2,
                        task.title,
                        task
                    )
                )
            }
            achiAdapter.setNewData(this)
        }
    }

    private fun bindAchieveData(achieveList: AchieveListRes) {
        // Start and end times are scaled by 1000 before formatting. This runs before the empty
        // check, so the text updates even when no tasks come back.
        timeText = "活动时间：${TimeUtils.getTime(achieveList.start_time * 1000, TimeUtils.DEFAULT_DATE_FORMAT6)}-${
            TimeUtils.getTime(achieveList.end_time * 1000, TimeUtils.DEFAULT_DATE_FORMAT6)
        }"
        // A null or empty task list leaves the shown rows, the share data and any open dialog
        // unchanged.
        achieveList.tasks?.takeIf { it.isNotEmpty() }?.let {
            shareData=achieveList.share_data
            // Refreshes an open dialog before the list is rebuilt, so both views show the same
            // response.
            dialog?.updateTasks(achieveList)
            setTaskList(it)
        }
    }

    override fun initView() {
        mBinding().achieveRecy.layoutManager = LinearLayoutManager(this)
        mBinding().achieveRecy.adapter = achiAdapter

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing calls wrap `super` in each lifecycle method: begin calls go before `super` and
        // end calls after it.
        QAPMTraceEngine.startTracing(this::class.java.name);
        super.onCreate(savedInstanceState)
        QAPMAppInstrumentation.activityCreateEndIns();
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, this::class.java.name);
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(this::class.java.name);
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns();
    }

    override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(this::class.java.name);
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns();
    }

    override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(this::class.java.name);
        super.onStop()
    }

    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(this::class.java.name);
        super.onResume()
        // Refetching on every resume keeps the list current after returning from other screens.
        mModel().getAchieveListData()
        QAPMAppInstrumentation.activityResumeEndIns();
    }

    override fun registerObserver() {
        mModel().achieveListRes.observe(this) {
            bindAchieveData(it)
        }
        mModel().errorRes.observe(this) {
            // Outside touches can't dismiss the popup, and dismissing it finishes the activity, so
            // a failed load never leaves an empty screen.
            val pop = TipsPop(this, centerMsg = it, dismissTouchOut = false, cancelText = "")
            pop.showOqsPop(
                dismissCallback = {
                    finish()
                })
        }
    }

    /**
     * Only the first `ReceiveBean`'s items are used, and `items` must be non-null. Each value is
     * serialised to JSON and parsed back as a `TypeValueBean` to turn it into that type. The
     * method returns true on every call.
     */
    override fun showPrizePop(receiveBeans: ArrayList<BaseBeanNoData.ReceiveBean>): Boolean {
        ArrayList<BaseBeanNoData.ReceiveBean.TypeValueBean>().run {
            receiveBeans[0].items!!.forEach {
                add(Gson().fromJson(Gson().toJson(it.value),BaseBeanNoData.ReceiveBean.TypeValueBean::class.java))
            }
            AchieveResultDialog(this@AchiCenterActivity).setPrizes(this).apply {
                showOqsPop()
            }
        }
        return true
    }

    override fun titleInit() {
        // A logged-out user is sent to the login guide and this activity finishes, though the
        // title is still set below.
        if (!UserSession.isLogin()) {
            DIntent.showGuideLoginActivity(this)
            finish()
        }
        initTitle(title = "赏欧特典")
    }
}
