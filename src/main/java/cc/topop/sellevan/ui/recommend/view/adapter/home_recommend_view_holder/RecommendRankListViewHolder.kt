/*
 * Shows a home card that holds several ranking lists, with one tab per list and a three-column
 * grid of the top three machines of the selected list. bindCard stores the card, keeps
 * selectedIndex in range, fills the grid through setContent and gives the list titles to the
 * navigation view. A tab click sets selectedIndex and rebuilds the grid. The refresh control steps
 * selectedIndex forward with wraparound and selects that tab, and the more area routes to the
 * selected list's target uri. homeCard and selectedIndex are the state these listeners share, so
 * they always act on the card bound last.
 */
package cc.topop.sellevan.ui.recommend.view.adapter.home_recommend_view_holder

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.HomeCard
import cc.topop.sellevan.bean.responsebean.HomeCardDetail
import cc.topop.sellevan.bean.responsebean.Machine
import cc.topop.sellevan.bean.responsebean.OuQiTab
import cc.topop.sellevan.common.ext.getWithTitleTargetUri
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.ui.widget.RefreshView
import cc.topop.sellevan.ui.widget.navigation.NavigationView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class RecommendRankListViewHolder(view: View) : BaseViewHolder(view) {
    lateinit var mNavigationView: NavigationView
    lateinit var mRefreshView: RefreshView
    lateinit var mContentRecy: RecyclerView
    lateinit var mMoreLayout: ConstraintLayout
    /**
     * Last card given to bindCard. While it is null, setContent and the more click do nothing.
     */
    private var homeCard: HomeCard<HomeCardDetail<Machine>>? = null
    /**
     * Index into the card's ranking list; it is kept across rebinds while still in range, so a
     * new card opens on the same position.
     */
    var selectedIndex = 0

    init {
        mNavigationView = getView(R.id.navigation_view)
        mRefreshView = getView(R.id.refresh)
        mContentRecy = getView(com.drake.net.R.id.content)
        mMoreLayout = getView(R.id.cl_more)
        mNavigationView.setOnPagerTitleItemClickListener(object :
            NavigationView.OnPagerTitleItemClickListener {
            override fun onSingleClickItem(index: Int) {
                selectedIndex = index
                // Rebuilds the grid for the tapped list straight away.
                setContent(selectedIndex)
            }

            override fun onDoubleClickItem(index: Int) {}
        })
        // Steps to the next list and wraps to the first. With four lists, index 3 becomes 4, which
        // is not below 4, so it resets to 0. With no card bound the index stays 0. The grid
        // changes only through whatever selectTab triggers in the navigation view.
        mRefreshView.setOnClickListener(View.OnClickListener {
            selectedIndex++
            if (selectedIndex >= (homeCard?.detail?.data?.size ?: 0)) {
                selectedIndex = 0
            }
            mNavigationView.selectTab(selectedIndex)
        })
        mMoreLayout.setOnClickListener(View.OnClickListener {
            // runCatching turns an out-of-range index into null. A click with no matching list, or
            // on a list with no target_uri, does nothing.
            runCatching {
                homeCard?.detail?.data?.get(selectedIndex)
            }.getOrNull()?.let { detail ->
                detail.target_uri?.let {
                    // The list's title is passed along with its uri through getWithTitleTargetUri.
                    RouterUtils.startActivity(
                        mMoreLayout.context,
                        it.getWithTitleTargetUri(detail.title)
                    );
                }
            }
        });
        // The decoration and layout manager are set once here. Adding the decoration on every bind
        // would add more spacing each time.
        mContentRecy.addItemDecoration(
            GridItemDecoration.Builder(mContentRecy.context)
                .size(DensityUtil.dip2px(mContentRecy.context, 6f))
                .color(Color.TRANSPARENT)
                .build()
        );
        // Three columns, matching the at most three machines that setContent keeps.
        mContentRecy.layoutManager = GridLayoutManager(mContentRecy.context, 3,
            RecyclerView.VERTICAL, false)
    }

    private fun setContent(index: Int){
        // An index outside the ranking list yields null and leaves the current adapter in place.
        runCatching {
            homeCard?.detail?.data?.get(index)
        }.getOrNull()?.let{
            var machines = it.data
            it.data?.let {
                // Only the top three machines are shown. A list of five keeps entries 0 to 2;
                // shorter lists are shown whole.
                if (it.size > 3) {
                    machines = machines?.subList(0, 3)
                }
                // A new adapter is built on every call, replacing the previous one along with its
                // items and click listener.
                mContentRecy.adapter =
                    object : BaseQuickAdapter<Machine, BaseViewHolder>(
                        R.layout.item_recommend_new_item_item,
                        machines
                    ) {
                        init {
                            // Tapping a machine opens its direct-buy screen with that machine.
                            this.setOnItemClickListener { adapter, view, position ->
                                val machine = adapter.data[position] as Machine
                                DIntent.showSwitchTwistEggDirectBuyActivity(
                                    view.context,
                                    machine
                                )
                            }
                        }

                        override fun convert(holder: BaseViewHolder, machine: Machine) {
                            holder.setText(R.id.tv_desc_item, machine.title)
                            holder.getView<View>(R.id.iv_cover).let {
                                LoadImageUtils.loadImage(
                                    (it as ImageView),
                                    machine.head
                                )
                            }
                            val price: String = ConvertUtil.convertPrice(machine.price)
                            holder.getView<TextView>(R.id.money_label_item).let {
                                ((it as TextView)).text =
                                    it.context.resources
                                        .getString(R.string.gacha_money_label) + price
                            }
                            // The rank badge is made visible on every row, and its image is chosen
                            // by adapter position. Since there are at most three rows, positions
                            // 0, 1 and 2 get the first, second and third icons.
                            holder.getView<ImageView>(R.id.iv_rank).let {
                                (it as ImageView).visibility = View.VISIBLE
                                when (holder.adapterPosition) {
                                    0 -> {
                                        it.setImageResource(R.mipmap.gacha_icon_recommend_rank_first)
                                    }
                                    1 -> {
                                        it.setImageResource(R.mipmap.gacha_icon_recommend_rank_second)
                                    }
                                    2 -> {
                                        it.setImageResource(R.mipmap.gacha_icon_recommend_rank_third)
                                    }
                                }
                            }
                        }
                    }
            }
        }
    }

    fun bindCard( card: HomeCard<*>?) {
        try {
            // The cast is unchecked. Anything thrown while binding is caught by the empty handler
            // below, so binding simply stops at that point with no error shown.
            homeCard = card as HomeCard<HomeCardDetail<Machine>>
            // Keeps the previous index when the new card still has that many lists, and otherwise
            // falls back to the first list. For example, index 2 with a two-list card becomes 0.
            if (selectedIndex >= (card.detail?.data?.size ?: 0)) {
                selectedIndex = 0
            }
            setContent(selectedIndex)
            // Builds one tab per ranking list, in order, so a tab index equals the data index used
            // by selectedIndex. A null title becomes an empty tab title.
            val titleList = arrayListOf<OuQiTab>()
            card.detail?.data?.let {
                it.forEach { detail ->
                    val ouQiTabBean =
                        OuQiTab(title = detail.title?: "")
                    titleList.add(ouQiTabBean)
                }
            }
            mNavigationView.setData(titleList)
            // Label of the refresh control that cycles through the lists.
            mRefreshView.setRefreshText("换榜单")
        } catch (e: Throwable){

        }
    }
}
