/*
 * A bottom navigation bar built on a RecyclerView grid whose span count equals the item count, so
 * the items form a single row of equal columns. Selecting an item, either by a tap in the
 * adapter's click handler or through setCurrentIndex, marks it as the only selected item, tells
 * the OnFragmentChange listener its FragmentType and moves the ViewPager2 to the same index. Both
 * paths ignore an item that is already selected and send logged-out users to the login guide when
 * the item needs login. A CabinetCountPop badge sits over the "cabinet" item, and event-bus
 * observers registered while the bar is attached restyle items, update the badge count and reset
 * the bar to the first tab. bindWithViewPager has to run before anything else, because the adapter
 * starts with an empty list.
 */
package cc.topop.sellevan.ui.widget

import cc.topop.sellevan.account.UserSession
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.enumtype.FragmentType
import cc.topop.sellevan.bean.responsebean.AppBottomMenuRes
import cc.topop.sellevan.bean.responsebean.CabinetCount
import cc.topop.sellevan.common.ext.viewExt.fbi
import cc.topop.sellevan.common.ext.viewExt.gone
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.databinding.AppBottomMenuLayoutBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import cc.topop.sellevan.ui.pop.CabinetCountPop

class AppBottomMenuLayout : ConstraintLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    interface OnFragmentChange {
        fun onChange(type: FragmentType?)
    }

    private var mBinding: AppBottomMenuLayoutBinding
   /**
    * A value of -1 means the config has no "cabinet" item, and then cabinetView is null.
    */
   private var cabinetPos: Int = -1
   /**
    * getChildAt indexes the currently laid-out children. Because every column sits in one row,
    * child index matches adapter position, but the result is null until layout has run.
    */
   private val cabinetView get() = if (cabinetPos == -1) null else mBinding.bottomMenuRecy.getChildAt(cabinetPos)

    private var fragmentViewPager2: ViewPager2? = null;
    private var fragmentChange: OnFragmentChange? = null;
    private val defMenu get() =
        listOf<AppBottomMenuRes.AppBottomMenuItem>()


    /**
     * The adapter starts with the empty defMenu list and registers itself as its own item click
     * listener.
     */
    private val menuAdaPter = object : BaseQuickAdapter<AppBottomMenuRes.AppBottomMenuItem, BaseViewHolder>(R.layout.item_bottom_menu_recy, defMenu), BaseQuickAdapter.OnItemClickListener {
        init {
            setOnItemClickListener(this);
        }
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            val item = getItem(position) as AppBottomMenuRes.AppBottomMenuItem
            if(item.isSelected) {
                return
            }
            if(item.isNeedLogin && !UserSession.isLogin()) {
                DIntent.showGuideLoginActivity(view.context)
                return
            }
            // Every row is rebound, so the previously selected item redraws as unselected.
            this.data.forEachIndexed { index, appMenuItem ->
                appMenuItem.isSelected = index == position
                notifyItemChanged(index);
            }
            // the count badge is only allowed while another tab than the cabinet is selected
            cabinetCountPop.setShowEnable(
                item.id != "cabinet"
            );
            fragmentChange?.onChange(FragmentType.buildType(item.id))
            // Taps switch pages without animation, while setCurrentIndex scrolls smoothly.
            fragmentViewPager2?.setCurrentItem(position, false)
            // The badge is repositioned after the row rebinds for the new selection.
            cabinetView?.let {
                cabinetCountPop.updateLocation(it)
            }
        }
        override fun convert(holder: BaseViewHolder, item: AppBottomMenuRes.AppBottomMenuItem) {
            val appMenuItem = holder.getView(R.id.appMenuItem) as AppBottomMenuView;
            appMenuItem.updateMenuItem(item);
            appMenuItem.setSelectedStatus(item.isSelected);
        }
    }
    init {
        mBinding = AppBottomMenuLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        // The badge is assigned here even though it is declared below. The lateinit declaration
        // has no initializer, so it does not overwrite this value.
        cabinetCountPop = CabinetCountPop(context);
        cabinetCountPop.gone();
    }
    /**
     * Only the six text and icon fields are copied onto the item with the same id, and its
     * selection state is kept. An id that isn't in the menu is ignored.
     */
    private val modifyItemObserver = Observer<AppBottomMenuRes.AppBottomMenuItem> {
            val matchedItem = menuAdaPter.data.find { value -> value.id == it.id}
            matchedItem?.apply {
                this.selected_text_color = it.selected_text_color
                this.unselected_text_color = it.unselected_text_color
                this.selected_icon = it.selected_icon
                this.unselected_icon = it.unselected_icon
                this.selected_text = it.selected_text
                this.unselected_text = it.unselected_text
                menuAdaPter.notifyItemChanged(menuAdaPter.data.indexOf(matchedItem))
            }

        }
    private val cabinetCountObserver = Observer<CabinetCount> {
            cabinetView?.apply {
                // The count is shown only while the cabinet item's view is not selected. setCount
                // returns the pop, which allows the chained updateLocation call.
                if(!this.fbi<View>(R.id.appMenuItem).isSelected) cabinetCountPop.setCount(it.ready_count).updateLocation(this);
            }
        }
    private val loginStateObserver = Observer<Boolean> {
            // Any login change, whether true or false, returns the bar to the first tab.
            setCurrentIndex(0)
        }
    private lateinit var cabinetCountPop: CabinetCountPop;

    private fun setMenuData(config: ArrayList<AppBottomMenuRes.AppBottomMenuItem>) {
        config.forEachIndexed { index, appMenuItem ->
            run {
                // If several items have the id "cabinet", the last index wins.
                if (appMenuItem.id == "cabinet") cabinetPos = index
            }
        }

        mBinding.bottomMenuRecy.layoutManager = GridLayoutManager(context, config.size)
        mBinding.bottomMenuRecy.adapter = menuAdaPter;
        menuAdaPter.setNewData(config);
    }

    fun bindWithViewPager(
        mainViewpager: ViewPager2,
        config: ArrayList<AppBottomMenuRes.AppBottomMenuItem>,
        fragmentChange: OnFragmentChange,
    ) {
        this.fragmentViewPager2 = mainViewpager;
        setMenuData(config)
        // fragmentChange is assigned after this call, so the initial selection moves only the
        // pager and does not notify the listener.
        setCurrentIndex(0);
        this.fragmentChange = fragmentChange;
    }
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The badge is placed in this bar's parent so it can draw over the bar. The parent must be
        // a ViewGroup.
        cabinetCountPop.setParent(this@AppBottomMenuLayout.parent as ViewGroup);
        LiveEventBus.get<AppBottomMenuRes.AppBottomMenuItem>("MODIFY_CABINET_BRADELIA").observeForever(modifyItemObserver)
        LiveEventBus.get<CabinetCount>("CABINET_COUNT_UPDATE").observeForever(cabinetCountObserver)
        LiveEventBus.get<Boolean>("LOGIN_STATE_CHANGE").observeForever(loginStateObserver)
    }
    /**
     * Removing the same observer instances undoes the observeForever registrations from
     * onAttachedToWindow.
     */
    override fun onDetachedFromWindow() {
        LiveEventBus.get<AppBottomMenuRes.AppBottomMenuItem>("MODIFY_CABINET_BRADELIA").removeObserver(modifyItemObserver)
        LiveEventBus.get<CabinetCount>("CABINET_COUNT_UPDATE").removeObserver(cabinetCountObserver)
        LiveEventBus.get<Boolean>("LOGIN_STATE_CHANGE").removeObserver(loginStateObserver)
        super.onDetachedFromWindow()
    }
    /**
     * position must be a valid index into the adapter data, or the lookup fails before any check
     * runs.
     */
    fun setCurrentIndex(position: Int) {
        if(menuAdaPter.data[position].isSelected) {
            return
        }
        if(menuAdaPter.data[position].isNeedLogin && !UserSession.isLogin()) {
            DIntent.showGuideLoginActivity(this@AppBottomMenuLayout.context)
            return
        }
        menuAdaPter.data.forEachIndexed { i, appMenuItem ->
            appMenuItem.isSelected = i == position

            menuAdaPter.notifyItemChanged(i)
        }
        fragmentChange?.onChange(FragmentType.buildType(menuAdaPter.data[position].id))
        fragmentViewPager2?.setCurrentItem(position,true);
    }
}
