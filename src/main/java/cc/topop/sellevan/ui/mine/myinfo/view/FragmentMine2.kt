/*
 * Shows the user's profile page: a vertical list of menu groups, each drawing its entries in a
 * grid of up to four columns, plus a header card and a background image. initView sets up the
 * outer list, the listeners and the header. initData starts the menu, card and profile requests
 * and observes their LiveData results, which are passed to setMenuData, setVipCard and
 * loadUserAvatar. setMenuData filters entries before giving the groups to the outer adapter, and
 * its convert builds or reuses each inner grid adapter in setupSubMenu. onFragmentVisible asks for
 * the card and menu again, so they refresh each time the page is shown.
 */
package cc.topop.sellevan.ui.mine.myinfo.view

import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.MineFunMenuData
import cc.topop.sellevan.bean.responsebean.NotifyMsgResponseBean
import cc.topop.sellevan.bean.responsebean.OuCardResponse
import cc.topop.sellevan.bean.responsebean.User
import cc.topop.sellevan.common.utils.ChannelUtils
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.GlobalUtils
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.databinding.FragmentMineBinding
import cc.topop.sellevan.ui.base.view.fragment.core.NewBaseVmFragment

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * layoutId defaults to the mine layout and is returned from getLayoutId, so the base fragment
 * inflates whatever id is passed here.
 */
class FragmentMine2(private val layoutId: Int = R.layout.fragment_mine): NewBaseVmFragment<MineViewModel, FragmentMineBinding>() {

    private fun initListener() {
        requireBinding().ivShareKe.setOnClickListener{
            DIntent.showGachaGuestActivity(context)
        }
        requireBinding().mineService.setOnClickListener {
            DIntent.showCustServiceActivity(context, null)
        }
        // Fades the top bar in as the page scrolls, using scrollY divided by the bar's measured
        // height, times 255, as the alpha. A 200 px bar scrolled 100 px gives a ratio of 0.5 and
        // an alpha of 127. From 0.9 on, a fixed page color is used instead. The height check skips
        // scroll events that come before the bar is measured.
        requireBinding().nestedScroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
            if (requireBinding().mineHeadTopView.measuredHeight != 0) {
                var ratio = requireBinding().nestedScroll.scrollY.toFloat() / requireBinding().mineHeadTopView.measuredHeight
                TLog.e(logTag, "mine nested_scroll ratio = ${ratio}")
                if (ratio < 0.9f) {
                    requireBinding().mineHeadTopView.setBackgroundColor(Color.argb((ratio*255).toInt(), 255, 237, 209))
                } else {
                    requireBinding().mineHeadTopView.setBackgroundColor(resources.getColor(R.color.oqs_page_bg_color))
                }
            }
        })
    }

    /**
     * The outer adapter created here must exist before setMenuData runs, because that method reads
     * it back by casting. initListener is called here so the listeners are attached as soon as the
     * binding exists.
     */
    override fun initView(binding: FragmentMineBinding) {
       binding.mineMenuRecy.layoutManager = LinearLayoutManager(context)
       binding.mineMenuRecy.addItemDecoration(GridItemDecoration.Builder(context).size(DensityUtil.dip2px(context, 12f)).color(resources.getColor(R.color.oqs_page_bg_color)).setHor(true).setDrawFirstTopLine(true).setBorder(true).build())
       binding.mineMenuRecy.adapter = object : BaseQuickAdapter<MineFunMenuData,BaseViewHolder>(R.layout.item_layout_mine_menu, ArrayList()){
           override fun convert(helper: BaseViewHolder, item: MineFunMenuData) {
               helper.setText(R.id.mineMenuItemName, item.name)
               helper.setGone(R.id.mineMenuItemName, !item.name.isNullOrBlank())
               // Every bind passes the group's entries on, and setupSubMenu keeps the existing
               // inner adapter when it already holds this same list object.
               setupSubMenu(helper, item.content)
           }
       }
        initListener()
        binding.mineHeadView.visibleFlea(GlobalUtils.isShowBradeLia())
    }

    /**
     * Builds a new list of groups. Each group's content is replaced in place by the entries that
     * are kept, and groups left with no entries are dropped. So every group shown has at least one
     * entry, and a group whose entries are all filtered out disappears.
     */
    fun setMenuData(menuData: ArrayList<MineFunMenuData>) {
        val newData = arrayListOf<MineFunMenuData>()
        menuData.forEach {
            val newList = arrayListOf<MineFunMenuData.MineFunMenuListData>()
            it.content.forEach {data ->
                var addItem = true
                // This is a substring test on one long string, so an entry matches when its name
                // appears anywhere inside it. Entries are removed only when
                // ChannelUtils.isExamine() is also true.
                if ("收藏，优惠券，进入群聊，今日任务，成就中心，欧圈,抓柴".contains(
                        data.name
                    ) && ChannelUtils.isExamine()
                ) {
                    // 审核包屏蔽这些入口
                    addItem = false
                }
                if (addItem) {
                    newList.add(data)
                }
            }
            it.content = newList
            if (newList.isNotEmpty()) {
                newData.add(it)
            }
        }
        (requireBinding().mineMenuRecy.adapter as BaseQuickAdapter<MineFunMenuData, BaseViewHolder>?)?.setNewData(newData)
    }

    fun loadUserAvatar(user: User) {
        LoadImageUtils.loadImage(requireBinding().includeBg.ivUserAvatar, user.background)
    }

    fun setVipCard(vipCardResponse: OuCardResponse) {
        requireBinding().mineHeadView.setData(vipCardResponse)
    }

    /**
     * Each request starts before its observer is attached. LiveData still delivers its latest
     * value to a newly attached observer, so a result that arrives first is not lost.
     */
    override fun initData(viewModel: MineViewModel) {
        viewModel.getMineMenuList()
        viewModel.mineMenuRes.observe(this) {
           setMenuData(it)
        }

        globalViewModel.getVipCardInfo()
        globalViewModel.vipCardInfoRes.observe(this) {
            setVipCard(it)
        }

        globalViewModel.getMineInfo()
        globalViewModel.mineInfoRes.observe(this) {
            loadUserAvatar(it)
        }
    }

    private fun setupSubMenu(helper: BaseViewHolder, content:  ArrayList<MineFunMenuData.MineFunMenuListData>) {
        val rvSubList = helper.getView<RecyclerView>(R.id.mineMenuItemsRecy)
        // The span count is the entry count capped at four: three entries give three columns, and
        // seven entries give four columns over two rows.
        rvSubList.layoutManager = GridLayoutManager(rvSubList.context,if (content.size < 4) content.size else 4)
        // The adapter is reused only when it already holds this same list, so other or reloaded
        // items get a new adapter.
        if (rvSubList.adapter != null && (rvSubList.adapter as BaseQuickAdapter<*, *>).data === content) {
            return
        }
        rvSubList.adapter = object: BaseQuickAdapter<MineFunMenuData.MineFunMenuListData, BaseViewHolder>(
            R.layout.item_layout_mine_item_menu, content) {
            // A click opens the route of the tapped entry, or an empty route when it has none.
            init {
                setOnItemClickListener { adapter, view, position ->
                    RouterUtils.startActivity(view.context, data[position].route ?: "")
                }
                // Only a grid containing the entry named 今日任务 subscribes to the message-count
                // event. Each new adapter built for such a list adds another observer tied to the
                // fragment's lifecycle. A positive value from getTargetNofityCount(3) sets that
                // entry's dot flag and redraws just its cell.
                val todayItem = data.find { it.name == "今日任务" }
                if (todayItem != null) {
                    LiveEventBus.get<NotifyMsgResponseBean>("MESSAGE_COUNT_UPDATE")
                        .observe(this@FragmentMine2) {
                            val pointCount = it.getTargetNofityCount(3)
                            todayItem.isShowPoint = pointCount > 0
                            notifyItemChanged(data.indexOf(todayItem))
                        }
                }
            }
            override fun convert(helper: BaseViewHolder, item: MineFunMenuData.MineFunMenuListData) {
                val ivLogo = helper.getView<ImageView>(R.id.itemMenuLogo)
                // The logo is loaded at its original size instead of being scaled to the view.
                Glide.with(ivLogo).load(item.logo).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(ivLogo)
                helper.setText(R.id.itemMenuName, item.name)
                // The dot's visibility follows isShowPoint, which the message-count observer above
                // updates.
                helper.setGone(R.id.viewPoint, item.isShowPoint)
            }
        }
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * Requests the card and menu again and rechecks the header flag whenever the page becomes
     * visible. The profile background is only requested in initData.
     */
    override fun onFragmentVisible() {
        super.onFragmentVisible()
        globalViewModel.getVipCardInfo()
        requireViewModel().getMineMenuList()
        requireBinding().mineHeadView.visibleFlea(GlobalUtils.isShowBradeLia())
    }

    companion object {
        /**
         * Sets the isMine argument to true and keeps the default layout.
         */
        fun newInstance(): FragmentMine2 {
            return FragmentMine2().apply {
                arguments = Bundle().apply {
                    putBoolean("isMine", true)
                }
            }
        }
    }



}
