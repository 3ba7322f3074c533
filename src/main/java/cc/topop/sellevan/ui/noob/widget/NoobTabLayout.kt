/*
 * Builds a row of equal-weight tabs from the flags in a NoobInfo's tab_status, colors one tab as
 * selected and reports selections through a callback. bindTabs clears the old tabs and installs
 * the listener. It then picks the default router key and calls createTabView for each tab. The
 * default tab fires the callback while it is being built, so the listener has to be in place
 * first. The selected tab is tracked by mSelectView, and its tag (the tab title) is compared on
 * each click so that repeat taps are ignored.
 */
package cc.topop.sellevan.ui.noob.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.NoobInfo
import cc.topop.sellevan.common.ext.gachaRuncatching
import cc.topop.sellevan.ui.noob.view.NoobMainAcitivity

class NoobTabLayout(context: Context, attributeSet: AttributeSet?) :
    LinearLayout(context, attributeSet) {


    /**
     * Rebuilt on each bindTabs call in the fixed order MACHINE, DEPOSIT, CHECKIN, VIP, ACHIEVE,
     * keeping only the tabs whose flag is set.
     */
    val mTabs = ArrayList<TabType>()

    var mSelectView: View? = null
    var mTabListener: TabSelectListener? = null
    /**
     * Kept between bindTabs calls, so if no tab is enabled it keeps its previous value.
     */
    var defaultTab = NoobMainAcitivity.KEY_MACHINE //默认选中免费扭蛋


    private fun createTabView(index: Int, tab: TabType): View {
        val tabView = LayoutInflater.from(context)
            .inflate(R.layout.item_nooob_tab, this, false)
        val tvName = tabView.findViewById<TextView>(R.id.tv_tab_name)!!
        val dotValue = tabView.findViewById<ImageView>(R.id.iv_tab_value)!!
        tvName.text = tab.tabTitle
        tvName.tag = tab.tabTitle //tag 保存标题，点击时用来判断是否为当前选中
        // Matches the default key chosen by bindTabs, so this tab starts selected and the listener
        // is told at once, before the view has been added to the layout.
        if (tab.routerParams == defaultTab) {
            tvName.setBackgroundColor(resources.getColor(R.color.gacha_noob_purple_tab_selected))
            mSelectView = tvName // 如果被默认选中回掉出去
            mTabListener?.onTabSelected(index, tab)
        } else {
            tvName.setBackgroundColor(resources.getColor(R.color.gacha_noob_purple_tab_unselected))
        }
        if (tab == TabType.DEPOSIT){
            //如果是首充的话显示
            dotValue.visibility = View.VISIBLE
        } else {
            dotValue.visibility = View.GONE
        }
        // Tapping the tab that is already selected does nothing, because the stored title tags are
        // equal. Otherwise the listener runs first, then the two background colors swap and this
        // tab becomes mSelectView.
        tvName.setOnClickListener { v ->
            //指点不一样，然后修改view ui
            if (v.tag == mSelectView?.tag) return@setOnClickListener //重复的tab
            mTabListener?.onTabSelected(index, tab)
            tvName.setBackgroundColor(resources.getColor(R.color.gacha_noob_purple_tab_selected))
            mSelectView?.setBackgroundColor(resources.getColor(R.color.gacha_noob_purple_tab_unselected))
            mSelectView = v
        }
        return tabView
    }

    fun bindTabs(noobInfo: NoobInfo, defaultSelectRouter: String?, onSelect: ((TabType) -> Unit)?) {
        mTabs.clear()
        removeAllViews()
        // Set before any createTabView call so that the default tab's callback reaches onSelect.
        this.mTabListener = TabListenerAdapter(onSelect)
        noobInfo.tab_status.apply {
            if (this.machine) mTabs.add(TabType.MACHINE)
            if (this.deposit) mTabs.add(TabType.DEPOSIT)
            if (this.checkin) mTabs.add(TabType.CHECKIN)
            if (this.vip) mTabs.add(TabType.VIP)
            if (this.achieve) mTabs.add(TabType.ACHIEVE)
        }
        gachaRuncatching { //兜底处理
            var find = false
            mTabs.forEach {
                if (it.routerParams == defaultSelectRouter) {
                    defaultTab = it.routerParams
                    find = true
                }
            }
            // For example, if only deposit and checkin are enabled and defaultSelectRouter is
            // KEY_VIP, nothing matches and DEPOSIT becomes the default; a null router also falls
            // back to the first tab.
            if (!find && mTabs.size > 0) defaultTab = mTabs[0].routerParams
        }
        mTabs.forEachIndexed { index, tab ->
            addView(
                createTabView(index, tab),
                LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1f)
            )
        }
    }

    /**
     * Adapts a lambda to TabSelectListener and drops the index; with a null lambda, selection
     * callbacks do nothing.
     */
    class TabListenerAdapter(private val onSelect: ((TabType) -> Unit)?) : TabSelectListener {
        override fun onTabSelected(index: Int, tab: TabType) {
            onSelect?.invoke(tab)
        }
    }
}
