/*
 * Groups the callback interfaces that list adapters use to hand item clicks and view events back
 * to the screen that hosts them. The interfaces hold no state and require no order of calls. Most
 * pass the clicked model object, and list-item callbacks also pass the adapter position. Some pass
 * live views instead, so the implementer can change those views directly.
 */
package cc.topop.sellevan.common.callback

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cc.topop.sellevan.bean.local.BlockRefresh
import cc.topop.sellevan.bean.responsebean.Banner
import cc.topop.sellevan.bean.responsebean.LocalMachine
import cc.topop.sellevan.bean.responsebean.Machine
import cc.topop.sellevan.bean.responsebean.Topic
import cc.topop.sellevan.ui.sort.view.fragment.SortBean
import cc.topop.sellevan.ui.widget.RefreshView

interface AdapterListener {


    /**
     * Both methods take the same Banner and position; only the method name separates the large and
     * small cases.
     */
    interface OnBannerClickListener {
        fun onclickBannerLarge(banner: Banner, position: Int)
        fun onclickBannerSmall(banner: Banner, position: Int)
    }


    interface OnMachineClickListener {
        fun onClickMachine(machine: LocalMachine, position: Int)
    }

    interface OnShowShopTimeListener {
        /**
         * The implementer gets the item's ConstraintLayout and fills or changes it for the given
         * Machine.
         */
        fun onShowShopTime(machine: Machine, layout: ConstraintLayout)
    }


    interface OnTopicClickListener {
        fun onClickToic(topic: Topic, position: Int)
    }

    interface OnMachineMoreClickListener {
        fun onClickMachineMore(machineId: String, title: String)
    }



    /**
     * 版块魔盒点击
     */
    interface OnBlocksMachineListener {
        fun onClickBlockMachine(machine: Machine)
    }


    /**
     * 版块刷新监听
     */
    interface OnBlockRefreshListener {
        fun onRefreshBlock(block: BlockRefresh, view: RefreshView)
    }

    /**
     * 吸顶筛选监听
     */
    interface OnSortAndFilterListener {
        fun onSortLayoutClick(textView: TextView, imageView: ImageView)
    }

    /**
     * 吸顶筛选创建监听
     */
    interface OnCreateSortViewHolder {
        /**
         * Hands over all five views of the sticky sort header once it is created, so the host can
         * keep references and update them later.
         */
        fun onCreateSort(sortView: TextView, filterView: TextView, arrowView: ImageView, countView: TextView, resetView: TextView)
    }



    interface OnSortClickListener {
        /**
         * type may be null; sortTag tells the host which sort entry was clicked.
         */
        fun onSimpleSortClick(type: Int?, sortTag: Int)
        fun onSimpleFilterClick(sortBean: SortBean, filterTag: Int)
        /**
         * Like OnSortAndFilterListener's, plus the sortTag of the clicked layout.
         */
        fun onSortLayoutClick(textView: TextView, imageView: ImageView, sortTag: Int)
        fun onFilterLayoutClick(filterTag: Int)
    }
}
