/*
 * Shows one achievement's tasks as pages in a non-looping gallery banner, with a horizontal
 * indicator row and an action button. The caller runs setupData before the popup is created.
 * onCreate then binds the views, sets up the banner and calls initView, which builds both adapters
 * over the same task list. Each page change updates the tasks' isSelected flags, currentPosition
 * and selectedTask. onClick then acts on the selected task's status, and updateTasks merges
 * refreshed progress and status into that shared list.
 */
package cc.topop.sellevan.ui.mine.cjzx

import app.achievement.AchiMuEntity
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.AchieveListRes
import cc.topop.sellevan.bean.responsebean.ShareData
import cc.topop.sellevan.common.ext.showOqsPop
import cc.topop.sellevan.common.ext.toArrayList
import cc.topop.sellevan.common.ext.viewExt.visibleOrInvisible
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.common.utils.WeChatUtils
import cc.topop.sellevan.databinding.DialogAchieveCenterBinding
import cc.topop.sellevan.ui.widget.ImageWatcherDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.impl.FullScreenPopupView
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener

@QAPMInstrumented
@SuppressLint("ViewConstructor")
class AchieveCenterDialog @JvmOverloads constructor(
  val contex: Context
) : FullScreenPopupView(contex), View.OnClickListener, AchieveDialogBannerAdapter.PrizeClickListener {


  private lateinit var binding: DialogAchieveCenterBinding
  /**
   * Assigned in onCreate; touching it earlier throws because it is lateinit.
   */
  lateinit var mAchieveBanner: Banner<AchieveListRes.TaskX, AchieveDialogBannerAdapter>
  private lateinit var mAchieveBannerAdapter: AchieveDialogBannerAdapter
  /**
   * Stays null until setupData runs; initView builds no adapters or indicator while it is null.
   */
  private var datas: AchiMuEntity? = null

  /**
   * The task on the page now shown, set by setAchiDatas; onClick does nothing while it is null.
   */
  private var selectedTask: AchieveListRes.TaskX? = null


  private var currentPosition: Int = 0
  /**
   * Records the page a done request was sent from, so the response updates that task even if the
   * user has since swiped to another page.
   */
  private var doingPosition: Int = 0
  private val viewModel = AchieveViewModel()
  private var mShareData: ShareData? = null

  public override fun getImplLayoutId(): Int {
    return R.layout.dialog_achieve_center
  }

  private fun initView() {
    if (null != datas) {
      // Keeps one page on each side built, so the gallery's neighbouring pages stay drawn.
      mAchieveBanner.viewPager2.offscreenPageLimit = 1
      //创建adapter
      mAchieveBannerAdapter = AchieveDialogBannerAdapter(datas!!.data.task.toArrayList(), datas!!.achiTitle).setBtnClickListener(this)
        .setPrizeClickListener(this)
      //设置adapter
      mAchieveBanner.setAdapter(mAchieveBannerAdapter, false)
      // Opens on the index passed to setupData without animation; for example, posi 2 starts on
      // the third task.
      mAchieveBanner.setCurrentItem(currentPosition, false)

      setAchiDatas(currentPosition)
      initIndiRecy()
    }
    mAchieveBanner.addOnPageChangeListener(object : OnPageChangeListener {
      override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
      override fun onPageSelected(position: Int) {
        currentPosition = position
        // Leaves only the new index flagged; the indicator adapter reads this flag, so the notify
        // below redraws the dots.
        datas?.data?.task?.forEachIndexed { index, taskX ->
          taskX.isSelected = position == index
        }
        mAchieveBanner.adapter.notifyItemChanged(position)
        // Changes only the pages the RecyclerView currently has attached.
        resetItemStyles(position)
        binding.achieveIndicator.adapter?.notifyDataSetChanged()
        setAchiDatas(position)
      }

      override fun onPageScrollStateChanged(state: Int) {}

    })
    binding.achieveDialogClose.setOnClickListener {
      dismiss()
    }
    viewModel.doTaskRes.observe(this) {
      // Moves the completed task past status 1, so the background turns orange and the next click
      // takes the share branch instead of completing it again.
      datas!!.data.task[doingPosition].status = 2
      mAchieveBanner.adapter.notifyItemChanged(doingPosition)
      setAchiDatas(currentPosition)
    }

  }


  /**
   * Picks the gray background for status 0 and the orange one for any other status. posi must be a
   * valid index in the task list.
   */
  private fun setAchiDatas(posi: Int) {
    datas?.let {
      val task = it.data.task[posi]
      selectedTask = task
      when (task.status) {
        0 -> binding.achieveDialogBg.setImageResource(R.drawable.bg_achieve_item_dialog_gray)
        else -> binding.achieveDialogBg.setImageResource(R.drawable.bg_achieve_item_dialog_orange)
      }
    }
  }

  override fun onPrizeClick(imgList: MutableList<String>, curPosi: Int) {
    val mImageWatcherPop = ImageWatcherDialog(contex)
    mImageWatcherPop.setImgDatas(imgList.toArrayList(), curPosi, false, 1f).showOqsPop()
  }


  /**
   * 隐藏每个item的详情区域，并把图片设为半透明
   */
  fun resetItemStyles(position: Int) {
    // ViewPager2 holds its pages in an inner RecyclerView, which is its first child.
    val recyclerView = mAchieveBanner.viewPager2.getChildAt(0) as RecyclerView
    val count = recyclerView.childCount
    for (i in 0 until count) {
      val child = recyclerView.getChildAt(i)
      child.findViewById<View>(R.id.showGroup)!!.visibleOrInvisible(false)
      child.findViewById<View>(R.id.achiBannerImg)!!.alpha = 0.4f
    }
  }

  /**
   * Needs datas to be set. The adapter is given the same task list the banner uses, so isSelected
   * changes made elsewhere appear after a notify.
   */
  fun initIndiRecy() {
    val mLinearLayoutManager = LinearLayoutManager(
      context, LinearLayoutManager.HORIZONTAL, false
    )
    binding.achieveIndicator.layoutManager = mLinearLayoutManager
    binding.achieveIndicator.adapter = object :
      BaseQuickAdapter<AchieveListRes.TaskX, BaseViewHolder>(
        R.layout.indicator_achieve_dialog, datas!!.data.task
      ) {
      override fun convert(helper: BaseViewHolder, item: AchieveListRes.TaskX) {
        // Exactly one of the two indicator views is shown, chosen by isSelected.
        if (item.isSelected) {
          helper.setGone(R.id.indicatorUnSelected, false)
          helper.setGone(R.id.indicatorSelected, true)
        } else {
          helper.setGone(R.id.indicatorUnSelected, true)
          helper.setGone(R.id.indicatorSelected, false)
        }
      }
    }
  }

  /**
   * Status 0 opens the task's route, status 1 asks the view model to complete the task, and any
   * other status shares when share data was supplied.
   */
  override fun onClick(it: View) {
    selectedTask?.let { task ->
      when (task.status) {
        0 -> RouterUtils.startActivity(it.context, task.task_uri)
        1 -> {
          doingPosition = currentPosition
          viewModel.doneTask(task.task_id)
        }
        else ->  {
          mShareData?.let { config ->
            WeChatUtils.shareWechatMiniProject(context, config)
          }
        }
      }
    }
  }

  override fun onCreate() {
    super.onCreate()
    // The binding must exist before the banner is read from it; initView comes last because it
    // uses both.
    binding = DialogAchieveCenterBinding.bind(popupImplView)
    mAchieveBanner = binding.achiDialogBanner as Banner<AchieveListRes.TaskX, AchieveDialogBannerAdapter>
    mAchieveBanner.setBannerGalleryEffect(75, 75, 8, 1f)
    // With auto loop off, pages change only when the user swipes.
    mAchieveBanner.isAutoLoop(false)
    mAchieveBanner.addBannerLifecycleObserver(this)
    initView()
  }

  /**
   *  设置数据
   * @param datas entity
   * @param posi 默认选择第几个
   */
  fun setupData(datas: AchiMuEntity, posi: Int, mShareData: ShareData?): AchieveCenterDialog {
    // Clears every other flag, so exactly one task starts selected when posi is in range.
    datas.data.task.forEachIndexed { index, taskX ->
      taskX.isSelected = posi == index
    }
    currentPosition = posi
    this.datas = datas
    this.mShareData = mShareData
    return this
  }


  fun updateTasks(data: AchieveListRes) {
    this.datas?.let {
      // Matches the refreshed entry by title and returns quietly if there is none. The tasks are
      // then paired by index, so the new list needs at least as many tasks.
      val findItem = data.tasks.find { task -> task.title == it.data.title } ?: return
      var update = false
      it.data.task.forEachIndexed { index, task ->
        if (task.curr_progress != findItem.task[index].curr_progress || task.status != findItem.task[index].status) {
          task.curr_progress = findItem.task[index].curr_progress
          task.status = findItem.task[index].status

          // Other pages' data still changes in place, but only the visible page is redrawn.
          if (index == currentPosition) {
            update = true
          }
        }
      }

      //任务状态不一致，更新
      if (update) {
        mAchieveBannerAdapter.notifyItemChanged(currentPosition)
        setAchiDatas(currentPosition)
      }

    }
  }


}
