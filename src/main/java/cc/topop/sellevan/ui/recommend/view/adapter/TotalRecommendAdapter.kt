/*
 * Drives the recommend feed's RecyclerView as a multi-type list built on
 * BaseMultiItemQuickAdapter, where each row is a MultiItemEntity whose itemType picks its layout
 * and holder. The init block ties each RecommendType constant to a layout id.
 * onCreateDefViewHolder builds a dedicated holder class for each type, and convert then binds a
 * row only when both the holder and the item have the classes that type expects. The owning screen
 * sets the nullable listener fields, which convert reads at bind time and hands to the machine,
 * filter and topic holders. The empty-row holder sizes itself once, when it is created, from the
 * screen height and the current footer.
 */
package cc.topop.sellevan.ui.recommend.view.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cc.topop.sellevan.ui.recommend.view.adapter.SortFilterCallback
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.BlockSortFilter
import cc.topop.sellevan.bean.local.RecommendType
import cc.topop.sellevan.bean.responsebean.FilterConfig
import cc.topop.sellevan.bean.responsebean.HomeCard
import cc.topop.sellevan.bean.responsebean.LocalMachine
import cc.topop.sellevan.bean.responsebean.NoobIndexAd
import cc.topop.sellevan.common.callback.AdapterListener
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.FontUtils
import cc.topop.sellevan.ui.home.adapter.MachineViewHolder
import cc.topop.sellevan.ui.recommend.view.adapter.home_recommend_view_holder.GachaRecommendFourCardsViewHolder
import cc.topop.sellevan.ui.recommend.view.adapter.home_recommend_view_holder.GachaRecommendHalCardsViewHolder
import cc.topop.sellevan.ui.recommend.view.adapter.home_recommend_view_holder.RecommendAdViewHolder
import cc.topop.sellevan.ui.recommend.view.adapter.home_recommend_view_holder.RecommendButtonViewHolder
import cc.topop.sellevan.ui.recommend.view.adapter.home_recommend_view_holder.RecommendCheapReserveViewHolder
import cc.topop.sellevan.ui.recommend.view.adapter.home_recommend_view_holder.RecommendMysticalViewHolder
import cc.topop.sellevan.ui.recommend.view.adapter.home_recommend_view_holder.RecommendRaffleViewHolder
import cc.topop.sellevan.ui.recommend.view.adapter.home_recommend_view_holder.RecommendRankListViewHolder
import cc.topop.sellevan.ui.recommend.view.adapter.home_recommend_view_holder.RecommendTopicButtonViewHolder
import cc.topop.sellevan.ui.recommend.view.adapter.home_recommend_view_holder.RecommendTopicNewItemViewHolder
import cc.topop.sellevan.ui.recommend.view.adapter.home_recommend_view_holder.RecommendTopicViewHolder
import cc.topop.sellevan.ui.recommend.view.adapter.itemview.RecommendNoobViewHolder
import cc.topop.sellevan.ui.recommend.view.adapter.itemview.RecommendSortLayout

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Starts with an empty ArrayList, so rows appear only after the owner supplies data; every row
 * type used by that data must have a branch in onCreateDefViewHolder to get its own holder.
 */
class TotalRecommendAdapter :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(ArrayList()) {


    /**
     * Each layout id registered here is the same one inflated for that type in
     * onCreateDefViewHolder, so a new row type needs a matching entry in both places and usually a
     * branch in convert.
     */
    init {
        addItemType(RecommendType.MACHINE, R.layout.item_rv_machine)
        addItemType(RecommendType.FILTER_LAYOUT, R.layout.item_recommend_sort)
        addItemType(RecommendType.EMPTY_LAYOUT, R.layout.item_recommend_empty)

        addItemType(RecommendType.ITEM_BUTTON, R.layout.item_recommend_button)
        addItemType(RecommendType.ITEM_AD, R.layout.item_recommend_ad)
        addItemType(RecommendType.ITEM_CHEAP_RESERVE, R.layout.item_recommend_cheap_reserve)
        addItemType(RecommendType.ITEM_TOPIC_BUTTON, R.layout.item_recommend_topic_button)
        addItemType(RecommendType.ITEM_NEW_ITEM, R.layout.item_recommend_new_item)
        addItemType(RecommendType.ITEM_RANK_LIST, R.layout.item_recommend_rank_list)
        addItemType(RecommendType.ITEM_MYSTICAL, R.layout.item_recommend_mystical)
        addItemType(RecommendType.ITEM_RAFFLE, R.layout.item_recommend_raffle)
        addItemType(RecommendType.ITEM_TOPIC, R.layout.item_block_layout)
        addItemType(RecommendType.ITEM_NOOB, R.layout.item_recommend_noob)

        // 一盒抽卡
        addItemType(RecommendType.TYPE_HALF_CARDS, R.layout.recomd_half_cards)
        // 四盒抽卡
        addItemType(RecommendType.TYPE_FOUR_CARDS, R.layout.gacha_recommed_layout_four_crads)
    }

    /**
     * A null item returns without touching the holder. Each branch checks both the holder class
     * and the item class, so a mismatch between them leaves the recycled view showing whatever it
     * held before, with no error.
     */
    override fun convert(helper: BaseViewHolder, item: MultiItemEntity?) {
        item ?: return
        // EMPTY_LAYOUT has no branch because its holder configures itself in its constructor;
        // holders made by the else branch of onCreateDefViewHolder are never bound here either.
        when (item.itemType) {
            RecommendType.MACHINE -> {
                // Machine rows must be LocalMachine items in a MachineViewHolder; any other
                // pairing skips binding entirely, including the click setup below.
                if (item is LocalMachine && helper is MachineViewHolder) {
                    // Registering these two child ids routes taps on the like icon and like count
                    // to the adapter's child-click listener rather than to the row click.
                    helper.addOnClickListener(R.id.iv_machine_like)
                        .addOnClickListener(R.id.tv_like_num)
                    // bindMachine returns the holder, which lets the row click be chained on; the
                    // listener may still be null if the owner has not set it, and the position is
                    // captured at bind time.
                    helper
                        .bindMachine(item)
                        .setOnItemClickListener(
                            mOnMachineClickListener, item, helper.getAdapterPosition()
                        )
                }
            }

            RecommendType.FILTER_LAYOUT -> {
                if (item is BlockSortFilter && helper is MachineSortViewHolder) {
                    // Passes the owner's sortFilterCallback together with the holder's current
                    // adapter position, so the sort layout can report which row raised a filter or
                    // sort choice.
                    helper.bind(item.filterConfig, sortFilterCallback, helper.getAdapterPosition())
                    helper.sortLayout
                    helper.childSortLayout
                }
            }

            RecommendType.ITEM_BUTTON -> {
                if (helper is RecommendButtonViewHolder && item is HomeCard<*>) {
                    helper.bind(item)
                }
            }

            RecommendType.ITEM_AD -> {
                if (helper is RecommendAdViewHolder && item is HomeCard<*>) {
                    helper.bind(item)
                }
            }

            RecommendType.ITEM_CHEAP_RESERVE -> {
                if (helper is RecommendCheapReserveViewHolder && item is HomeCard<*>) {
                    helper.bind(item)
                }
            }

            RecommendType.ITEM_TOPIC_BUTTON -> {
                if (helper is RecommendTopicButtonViewHolder && item is HomeCard<*>) {
                    helper.bindCard(item)
                }
            }

            RecommendType.ITEM_NEW_ITEM -> {
                if (helper is RecommendTopicNewItemViewHolder && item is HomeCard<*>) {
                    helper.bindData(item)
                }
            }

            RecommendType.ITEM_RANK_LIST -> {
                if (helper is RecommendRankListViewHolder && item is HomeCard<*>) {
                    helper.bindCard(item)
                }
            }

            RecommendType.ITEM_MYSTICAL -> {
                if (helper is RecommendMysticalViewHolder && item is HomeCard<*>) {
                    helper.bind(item)
                }
            }

            RecommendType.ITEM_RAFFLE -> {
                if (helper is RecommendRaffleViewHolder && item is HomeCard<*>) {
                    helper.bind(item)
                }
            }

            RecommendType.ITEM_TOPIC -> {
                if ( helper is RecommendTopicViewHolder && item is HomeCard<*>){
                    // Topic blocks receive blocksMachineListener as it stands when the row is
                    // bound; changing the field later affects only rows bound afterwards.
                    helper.bindTopic(item, blocksMachineListener)
                }
            }

            RecommendType.ITEM_NOOB -> {
                // Unlike the other card types, the noob row expects a NoobIndexAd item rather than
                // a HomeCard.
                if ( helper is RecommendNoobViewHolder && item is NoobIndexAd){
                    helper?.bindAd(item)
                }
            }

            RecommendType.TYPE_HALF_CARDS -> {
                if ( helper is GachaRecommendHalCardsViewHolder && item is HomeCard<*>){
                    helper?.bind(item)
                }
            }

            RecommendType.TYPE_FOUR_CARDS -> {
                if ( helper is GachaRecommendFourCardsViewHolder && item is HomeCard<*>){
                    helper?.bind(item)
                }
            }

        }
    }

    /**
     * Each view type is mapped to its own holder class here, and convert's type checks depend on
     * these exact pairings; changing a holder class in one place without the other silently stops
     * binding for that type.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        var baseViewHolder: BaseViewHolder
        when (viewType) {
            RecommendType.MACHINE -> {
                baseViewHolder = MachineViewHolder(
                    getItemView(R.layout.item_rv_machine, parent)
                )
            }

            RecommendType.FILTER_LAYOUT -> {
                baseViewHolder = MachineSortViewHolder(
                    getItemView(R.layout.item_recommend_sort, parent)
                )
            }

            // The empty row gets a holder whose constructor sets its height and font, so it needs
            // no data binding.
            RecommendType.EMPTY_LAYOUT -> {
                baseViewHolder = MachineEmptyViewHolder(
                    getItemView(R.layout.item_recommend_empty, parent)
                )
            }

            RecommendType.ITEM_BUTTON -> {
                baseViewHolder = RecommendButtonViewHolder(
                    getItemView(R.layout.item_recommend_button, parent)
                )
            }

            RecommendType.ITEM_AD -> {
                baseViewHolder = RecommendAdViewHolder(
                    getItemView(R.layout.item_recommend_ad, parent)
                )
            }

            RecommendType.ITEM_CHEAP_RESERVE -> {
                baseViewHolder = RecommendCheapReserveViewHolder(
                    getItemView(R.layout.item_recommend_cheap_reserve, parent)
                )
            }

            RecommendType.ITEM_TOPIC_BUTTON -> {
                baseViewHolder = RecommendTopicButtonViewHolder(
                    getItemView(R.layout.item_recommend_topic_button, parent)
                )
            }

            RecommendType.ITEM_NEW_ITEM -> {
                baseViewHolder = RecommendTopicNewItemViewHolder(
                    getItemView(R.layout.item_recommend_new_item, parent)
                )
            }

            RecommendType.ITEM_RANK_LIST -> {
                baseViewHolder = RecommendRankListViewHolder(
                    getItemView(R.layout.item_recommend_rank_list, parent)
                )
            }

            RecommendType.ITEM_MYSTICAL -> {
                baseViewHolder = RecommendMysticalViewHolder(
                    getItemView(R.layout.item_recommend_mystical, parent)
                )
            }

            RecommendType.ITEM_RAFFLE -> {
                baseViewHolder = RecommendRaffleViewHolder(
                    getItemView(R.layout.item_recommend_raffle, parent)
                )
            }

            RecommendType.ITEM_TOPIC -> {
                baseViewHolder = RecommendTopicViewHolder(
                    getItemView(R.layout.item_block_layout, parent)
                )
            }

            RecommendType.ITEM_NOOB -> {
                baseViewHolder = RecommendNoobViewHolder(
                    getItemView(R.layout.item_recommend_noob, parent)
                )
            }
            RecommendType.TYPE_HALF_CARDS -> {
                baseViewHolder = GachaRecommendHalCardsViewHolder(
                    getItemView(R.layout.recomd_half_cards, parent)
                )
            }

            RecommendType.TYPE_FOUR_CARDS -> {
                baseViewHolder = GachaRecommendFourCardsViewHolder(
                    getItemView(R.layout.gacha_recommed_layout_four_crads, parent)
                )
            }

            else -> {
                // Any viewType not listed above gets a HomeTopicViewHolder with
                // item_recommend_topic, which convert never binds, so such rows show only their
                // inflated layout.
                baseViewHolder = HomeTopicViewHolder(
                    getItemView(R.layout.item_recommend_topic, parent)
                )
            }
        }
        return baseViewHolder
    }

    internal var mOnMachineMoreClickListener: AdapterListener.OnMachineMoreClickListener? = null
    /**
     * Read in convert for every MACHINE row; assigning it after rows are already bound has no
     * effect until those rows are bound again.
     */
    internal var mOnMachineClickListener: AdapterListener.OnMachineClickListener? = null
    internal var mOnBannerLargeClickListener: AdapterListener.OnBannerClickListener? = null
    internal var mOnTopicClickListener: AdapterListener.OnTopicClickListener? = null
    /**
     * The next two are read in convert for types ITEM_TOPIC and FILTER_LAYOUT.
     */
    internal var blocksMachineListener: AdapterListener.OnBlocksMachineListener? = null
    internal var sortFilterCallback: SortFilterCallback? = null

    /**
     * Runs its sizing only once per holder instance, at creation, so later changes to the footer
     * or screen size are not reflected in holders that already exist.
     */
    inner class MachineEmptyViewHolder constructor(view: View) : BaseViewHolder(view) {
        init {
            view.apply {
                val tv = getView<TextView>(R.id.tv_empty)
                // The cast requires tv_empty's direct parent to be a ConstraintLayout; any other
                // parent would throw ClassCastException when the holder is created.
                val params = tv.layoutParams as ConstraintLayout.LayoutParams

                // fill the screen below the top area, leaving room for the footer
                params.height =
                    DensityUtil.getScreenH(view.getContext()) - mContext.getResources()
                        .getDimension(R.dimen.dp_150).toInt() - (this@TotalRecommendAdapter.getFooterLayout()
                    ?.getHeight() ?: 0)

                // Assigning the params back through the setter makes the view request a new
                // layout, so the height change takes effect.
                tv.layoutParams = params
                // The typeface is set on this empty-state text only, once per holder.
                tv.setTypeface(FontUtils.getTypeFace(mContext))
            }
        }
    }

    /**
     * Both child views are looked up once per holder and are nullable, so bind uses safe calls and
     * does nothing on a layout that lacks them.
     */
    inner class MachineSortViewHolder(view: View) : BaseViewHolder(view) {
        val sortLayout: FrameLayout? = getView(R.id.fl_sort_layout)
        val childSortLayout: RecommendSortLayout? = getView(R.id.child_sort_layout)

        /**
         * Returns the same holder so calls can be chained; both the config and the callback may be
         * null and are passed through unchanged.
         */
        fun bind(
            config: FilterConfig?,
            callback: SortFilterCallback?,
            i: Int
        ): MachineSortViewHolder {
            // Holders are recycled, so the listeners from an earlier bind are replaced by this
            // row's callback before its position and config are applied.
            childSortLayout?.setOnFilterSelectListener(callback)
            childSortLayout?.setOnSortSelectListener(callback)
            // The stored position is the one at bind time; it becomes stale if rows above are
            // inserted or removed without this row being bound again.
            childSortLayout?.setAdapterLayoutPosition(i)
            childSortLayout?.bindFilterConfig(config)

            return this@MachineSortViewHolder
        }

    }

    inner class BannerViewHolder protected constructor() : BaseViewHolder(null as View?) {

    }

    inner class BlockTitleViewHolder protected constructor() : BaseViewHolder(null as View?) {
    }

    inner class BlockRefreshViewHolder protected constructor() : BaseViewHolder(null as View?) {
    }

    inner class MachineBlockViewHolder protected constructor() : BaseViewHolder(null as View?) {
    }
}
