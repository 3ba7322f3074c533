/*
 * Builds a bottom navigation bar from six AppBottomMenuView items inflated from a layout, and
 * tracks which item is highlighted and which FragmentType it stands for. A tap first asks the
 * registered OnNavClickListener, and the highlight moves only when that call returns true. A menu
 * list decides which items show and how they look. At construction the list is parsed from cached
 * JSON or from the built-in string; later lists arrive as FlowBus events. A stored "AppGrayModel"
 * int decides whether the home and gacha items and the red-point view are drawn gray, and
 * selectItem checks it again on every selection change.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.enumtype.FragmentType
import cc.topop.sellevan.bean.responsebean.AppBottomMenuRes
import cc.topop.sellevan.common.ext.viewExt.gone
import cc.topop.sellevan.common.ext.viewExt.visible
import cc.topop.sellevan.common.ext.viewExt.visibleOrGone
import cc.topop.sellevan.common.mvi_core.FlowBus
import cc.topop.sellevan.common.utils.ChannelUtils
import cc.topop.sellevan.common.utils.SPUtils
import cc.topop.sellevan.common.utils.ViewUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch

class NavTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Item that currently carries the selected status. It is null until the first selectItem call,
     * and selectItem clears it before marking the new item.
     */
    private var mPreNavView: AppBottomMenuView? = null
    /**
     * FragmentType of the last item passed to selectItem. It starts as TYPE_HOME and only
     * selectItem changes it.
     */
    var mPreIndex = FragmentType.TYPE_HOME

    /**
     * While this is null, the safe call returns null, which is not == true, so item taps change
     * nothing.
     */
    private var mOnNavListener: OnNavClickListener? = null

    init {
        // attachToRoot is true, so the layout's children become children of this FrameLayout. That
        // is why every later findViewById on this view finds the item ids, and why init() must run
        // after this inflate.
        LayoutInflater.from(context).inflate(R.layout.tab_menu_v2, this, true)
        setBackgroundColor(context.resources.getColor(R.color.transparent))
        init()

    }

    private fun init() {

        // All six tap handlers follow one pattern: report the tab with isClick = true, then
        // highlight the tapped item only when the listener returns true.
        findViewById<AppBottomMenuView>(R.id.homeMenuItem)!!.setItemClickListener {
            if (mOnNavListener?.onNavTabClick(FragmentType.TYPE_HOME, true) == true){
                selectItem(findViewById(R.id.homeMenuItem)!!)
            }
        }

        findViewById<AppBottomMenuView>(R.id.welfareMenuItem)!!.setItemClickListener {
            if (mOnNavListener?.onNavTabClick(FragmentType.TYPE_WELFARE, true) == true){
                selectItem(findViewById(R.id.welfareMenuItem)!!)
            }
        }

        findViewById<AppBottomMenuView>(R.id.gachaMenuItem)!!.setItemClickListener {
            if (mOnNavListener?.onNavTabClick(FragmentType.TYPE_GACHA, true) == true){
                selectItem(findViewById(R.id.gachaMenuItem)!!)
            }
        }

        findViewById<AppBottomMenuView>(R.id.fleaMenuItem)!!.setItemClickListener {
            if (mOnNavListener?.onNavTabClick(FragmentType.TYPE_JISHOU, true) == true){
                selectItem(findViewById(R.id.fleaMenuItem)!!)
            }
        }

        findViewById<AppBottomMenuView>(R.id.cabinetMenuItem)!!.setItemClickListener {
            if (mOnNavListener?.onNavTabClick(FragmentType.TYPE_CABINET, true) == true){
                selectItem(findViewById(R.id.cabinetMenuItem)!!)
            }
        }

        findViewById<AppBottomMenuView>(R.id.mineMenuItem)!!.setItemClickListener {
            if (mOnNavListener?.onNavTabClick(FragmentType.TYPE_MINE, true) == true){
                selectItem(findViewById(R.id.mineMenuItem)!!)
            }
        }

        (context as? AppCompatActivity)?.lifecycleScope?.launch {
            FlowBus.with<AppBottomMenuRes>("OQS_APPBottom_Menu_EVENT").register(this) {
                // An empty config is skipped because toUpdateMenu would hide every item. Updates
                // are also skipped when either examine check is true. Applying an update does not
                // reset the selection.
                if (it.config.isNotEmpty() && !ChannelUtils.isOppoExamine() && !ChannelUtils.isXiaoMiExamine()) {
                    toUpdateMenu(it.config)
                }
            }
        }
        // -1 is the default when the key is absent. A value of 1 grays home and gacha, -1 clears
        // both, and any other value leaves them unchanged here.
        val gray = SPUtils.getInstance().getInt("AppGrayModel", -1)

        if (gray != -1) {
            if (gray == 1) {
                ViewUtils.setViewGray(findViewById(R.id.homeMenuItem)!!)
                ViewUtils.setViewGray(findViewById(R.id.gachaMenuItem)!!)

            }
        } else {
            ViewUtils.clearViewGray(findViewById(R.id.homeMenuItem)!!)
            ViewUtils.clearViewGray(findViewById(R.id.gachaMenuItem)!!)
        }
        initDefaultMenu()
    }

    /**
     * Picks a menu JSON string, parses it, applies it, and then resets the highlight through
     * updateSelectedMenu. Runs from init() and again from selectItemByType when isClick is true.
     */
    private fun initDefaultMenu() {
        // Built-in menu, used when nothing is cached and always on the Xiaomi review build
        val builtInMenuStr =
            "[{\"id\":\"yifan\",\"selected_icon\":\"https://cdn.example/1a137ee0b1c82b0192d3be655acf31c3?imageView2/2/w/240/h/240/interlace/1/q/95\",\"unselected_icon\":\"https://cdn.example/7ee0f2735a8c41b6211851ec8506b74c?imageView2/2/w/240/h/240/interlace/1/q/95\",\"selected_text\":\"\u9996\u9875\",\"unselected_text\":\"\u9996\u9875\",\"selected_text_color\":\"#FCA043\",\"unselected_text_color\":\"#888888\"},{\"id\":\"welfare\",\"selected_icon\":\"https://cdn.example/4d6b1c0ca1d66747aeaf43f7ef76cac1?imageView2/2/w/240/h/240/interlace/1/q/95\",\"unselected_icon\":\"https://cdn.example/b52af9460567c76310d3402de476ade6?imageView2/2/w/240/h/240/interlace/1/q/95\",\"selected_text\":\"\u798f\u5229\",\"unselected_text\":\"\u798f\u5229\",\"selected_text_color\":\"#FCA043\",\"unselected_text_color\":\"#888888\"},{\"id\":\"gacha\",\"selected_icon\":\"https://cdn.example/1a137ee0b1c82b0192d3be655acf31c3?imageView2/2/w/240/h/240/interlace/1/q/95\",\"unselected_icon\":\"https://cdn.example/7ee0f2735a8c41b6211851ec8506b74c?imageView2/2/w/240/h/240/interlace/1/q/95\",\"selected_text\":\"\u9996\u9875\",\"unselected_text\":\"\u9996\u9875\",\"selected_text_color\":\"#FCA043\",\"unselected_text_color\":\"#888888\"},{\"id\":\"flea_market\",\"selected_icon\":\"https://cdn.example/d1cd6febf9193de56d2d77051da8073b?imageView2/2/w/240/h/240/interlace/1/q/95\",\"unselected_icon\":\"https://cdn.example/be00161bef333e13aea62207d252362c?imageView2/2/w/240/h/240/interlace/1/q/95\",\"selected_text\":\"\u5bc4\u552e\",\"unselected_text\":\"\u5bc4\u552e\",\"selected_text_color\":\"#FCA043\",\"unselected_text_color\":\"#888888\"},{\"id\":\"cabinet\",\"selected_icon\":\"https://cdn.example/afa914ff7428cacb4aeba22780a5d9cf?imageView2/2/w/240/h/240/interlace/1/q/95\",\"unselected_icon\":\"https://cdn.example/c295d4e70841928500aa0fb57ae98837?imageView2/2/w/240/h/240/interlace/1/q/95\",\"selected_text\":\"\u73a9\u5177\u67dc\",\"unselected_text\":\"\u73a9\u5177\u67dc\",\"selected_text_color\":\"#FCA043\",\"unselected_text_color\":\"#888888\"},{\"id\":\"mine\",\"selected_icon\":\"https://cdn.example/f97c6b1962243254fcf1b51eb8af6533?imageView2/2/w/240/h/240/interlace/1/q/95\",\"unselected_icon\":\"https://cdn.example/04eee764733123db442ca0eec88df361?imageView2/2/w/240/h/240/interlace/1/q/95\",\"selected_text\":\"\u6211\u7684\",\"unselected_text\":\"\u6211\u7684\",\"selected_text_color\":\"#FCA043\",\"unselected_text_color\":\"#888888\"}]"
        // When isXiaoMiExamine() is true, any cached "app_bottom_menu" value is ignored. Otherwise
        // the cached string is used, with the built-in string as the default when the key is
        // absent.
        val defaultMenuStr =
            if (ChannelUtils.isXiaoMiExamine()) builtInMenuStr else SPUtils.getInstance()
                .getString("app_bottom_menu", builtInMenuStr)
        // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
        // builds AppBottomMenuItem elements instead of losing the type to erasure.
        val menu = Gson().fromJson<ArrayList<AppBottomMenuRes.AppBottomMenuItem>>(
            defaultMenuStr,
            object : TypeToken<ArrayList<AppBottomMenuRes.AppBottomMenuItem>>() {}.type
        )
        toUpdateMenu(menu)
        updateSelectedMenu()
    }

    /**
     * Maps the view id to mPreIndex; an id outside the six leaves mPreIndex unchanged. It then
     * moves the selected status from mPreNavView to navView and reapplies the gray rules.
     */
    private fun selectItem(navView: AppBottomMenuView) {
        when (navView.id) {
            R.id.homeMenuItem -> mPreIndex = FragmentType.TYPE_HOME
            R.id.welfareMenuItem -> mPreIndex = FragmentType.TYPE_WELFARE
            R.id.gachaMenuItem -> mPreIndex = FragmentType.TYPE_GACHA
            R.id.fleaMenuItem -> mPreIndex = FragmentType.TYPE_JISHOU
            R.id.cabinetMenuItem -> mPreIndex = FragmentType.TYPE_CABINET
            R.id.mineMenuItem -> mPreIndex = FragmentType.TYPE_MINE

        }
        mPreNavView?.setSelectedStatus(false)
        navView.setSelectedStatus(true)
        mPreNavView = navView

        val gray = SPUtils.getInstance().getInt("AppGrayModel", -1)

        // Worked cases, reading each item's View selected state. With gray = 1 and home selected,
        // the red point, home and gacha turn gray. With gray = 1 and mine selected, only the red
        // point is cleared and home and gacha keep their state. With gray = -1, all three are
        // cleared. With gray = 0, nothing changes.
        if ((findViewById<AppBottomMenuView>(R.id.homeMenuItem)!!.isSelected || findViewById<AppBottomMenuView>(R.id.gachaMenuItem)!!.isSelected) && gray == 1) {
            ViewUtils.setViewGray(findViewById(R.id.include_notify_red_point)!!)
            ViewUtils.setViewGray(findViewById(R.id.homeMenuItem)!!)
            ViewUtils.setViewGray(findViewById(R.id.gachaMenuItem)!!)
        } else {
            if (gray == 1 || gray == -1) {
                ViewUtils.clearViewGray(findViewById(R.id.include_notify_red_point)!!)
                if (gray == -1) {
                    ViewUtils.clearViewGray(findViewById(R.id.homeMenuItem)!!)
                    ViewUtils.clearViewGray(findViewById(R.id.gachaMenuItem)!!)
                }
            }
        }
    }

    /**
     * For each of the six ids, find returns the first matching entry, so duplicate ids after the
     * first are ignored, as are unknown ids. A missing id hides its item; a found id shows the
     * item and passes it the entry. Selection is not touched.
     */
    internal fun toUpdateMenu(menu: ArrayList<AppBottomMenuRes.AppBottomMenuItem>) {
        val homeItem = menu.find { it.id == "yifan" }
        if (homeItem == null) findViewById<AppBottomMenuView>(R.id.homeMenuItem)!!.gone()
        else {
            findViewById<AppBottomMenuView>(R.id.homeMenuItem)!!.visible()
            findViewById<AppBottomMenuView>(R.id.homeMenuItem)!!.updateMenuItem(homeItem)
        }

        val welfareItem = menu.find { it.id == "welfare" }
        if (welfareItem == null) findViewById<AppBottomMenuView>(R.id.welfareMenuItem)!!.gone()
        else {
            findViewById<AppBottomMenuView>(R.id.welfareMenuItem)!!.visible()
            findViewById<AppBottomMenuView>(R.id.welfareMenuItem)!!.updateMenuItem(welfareItem)
        }

        val gachaItem = menu.find { it.id == "gacha" }
        if (gachaItem == null) findViewById<AppBottomMenuView>(R.id.gachaMenuItem)!!.gone()
        else {
            findViewById<AppBottomMenuView>(R.id.gachaMenuItem)!!.visible()
            findViewById<AppBottomMenuView>(R.id.gachaMenuItem)!!.updateMenuItem(gachaItem)
        }

        val fleaItem = menu.find { it.id == "flea_market" }
        if (fleaItem == null) findViewById<AppBottomMenuView>(R.id.fleaMenuItem)!!.gone()
        else {
            findViewById<AppBottomMenuView>(R.id.fleaMenuItem)!!.visible()
            findViewById<AppBottomMenuView>(R.id.fleaMenuItem)!!.updateMenuItem(fleaItem)
        }

        val cabinetItem = menu.find { it.id == "cabinet" }
        if (cabinetItem == null) findViewById<AppBottomMenuView>(R.id.cabinetMenuItem)!!.gone()
        else {
            findViewById<AppBottomMenuView>(R.id.cabinetMenuItem)!!.visible()
            findViewById<AppBottomMenuView>(R.id.cabinetMenuItem)!!.updateMenuItem(cabinetItem)
        }

        val mineItem = menu.find { it.id == "mine" }
        if (mineItem == null) findViewById<AppBottomMenuView>(R.id.mineMenuItem)!!.gone()
        else {
            findViewById<AppBottomMenuView>(R.id.mineMenuItem)!!.visible()
            findViewById<AppBottomMenuView>(R.id.mineMenuItem)!!.updateMenuItem(mineItem)
        }

    }

    /**
     * Runs after toUpdateMenu and overrides its visibility for some items. Example in the else
     * branch: a menu that contains "gacha" still ends with the gacha item gone, and home is
     * selected.
     */
    private fun updateSelectedMenu() {
        when {
            // When the Oppo-review check is true, gacha is selected first and then home, flea and
            // welfare are hidden.
            ChannelUtils.isOppoExamine() -> {
                selectItem(findViewById(R.id.gachaMenuItem)!!)
                findViewById<AppBottomMenuView>(R.id.homeMenuItem)!!.gone()
                findViewById<AppBottomMenuView>(R.id.fleaMenuItem)!!.gone()
                findViewById<AppBottomMenuView>(R.id.welfareMenuItem)!!.gone()
            }

            // Same as the branch above, but gacha is also forced visible, even when the parsed
            // menu had no "gacha" entry.
            ChannelUtils.isXiaoMiExamine() -> {
                selectItem(findViewById(R.id.gachaMenuItem)!!)
                findViewById<AppBottomMenuView>(R.id.homeMenuItem)!!.gone()
                findViewById<AppBottomMenuView>(R.id.welfareMenuItem)!!.gone()
                findViewById<AppBottomMenuView>(R.id.fleaMenuItem)!!.gone()
                findViewById<AppBottomMenuView>(R.id.gachaMenuItem)!!.visible()
            }

            else -> {
                findViewById<AppBottomMenuView>(R.id.homeMenuItem)!!.visible()
                findViewById<AppBottomMenuView>(R.id.fleaMenuItem)!!.visible()
                findViewById<AppBottomMenuView>(R.id.welfareMenuItem)!!.visible()
                findViewById<AppBottomMenuView>(R.id.gachaMenuItem)!!.gone()
                selectItem(findViewById(R.id.homeMenuItem)!!)
            }
        }
    }

    /**
     * Gives callers direct access to the cabinet item view.
     */
    fun getcabintView(): AppBottomMenuView{
        return findViewById<AppBottomMenuView>(R.id.cabinetMenuItem)!!
    }

    /**
     * When isClick is true, the menu is first rebuilt, which also resets the highlight to the
     * default item. A null type stops after that rebuild. Otherwise the listener is told with
     * isClick = true whatever was passed. Its return value is not consulted, and the matching item
     * is selected. Types outside the six leave the selection as it is.
     */
    fun selectItemByType(type: FragmentType?, isClick: Boolean) {
        if (isClick) initDefaultMenu()
        type?.let {
            mOnNavListener?.onNavTabClick(type,true)
            when(it) {
                FragmentType.TYPE_HOME -> {
                    selectItem(findViewById(R.id.homeMenuItem)!!)
                }
                FragmentType.TYPE_WELFARE -> {
                    selectItem(findViewById(R.id.welfareMenuItem)!!)
                }
                FragmentType.TYPE_GACHA -> {
                    selectItem(findViewById(R.id.gachaMenuItem)!!)
                }
                FragmentType.TYPE_JISHOU -> {
                    selectItem(findViewById(R.id.fleaMenuItem)!!)
                }
                FragmentType.TYPE_CABINET -> {
                    selectItem(findViewById(R.id.cabinetMenuItem)!!)
                }
                FragmentType.TYPE_MINE -> {
                    selectItem(findViewById(R.id.mineMenuItem)!!)
                }
                else -> {}
            }
        }
    }

    /**
     * Replaces any listener set before; only one is held.
     */
    fun setOnContentClickListener(onContentClickListener: OnNavClickListener) {
        mOnNavListener = onContentClickListener
    }

    /**
     * Toggles the included red-point view's visibility. Its gray state is handled separately in
     * selectItem.
     */
    fun showNotifyRedPointView(show: Boolean) {
        findViewById<View>(R.id.include_notify_red_point)!!.visibleOrGone(show)
    }

    /**
     * Implementations return true to let the bar move its highlight to the tapped item, and false
     * to keep the current one.
     */
    interface OnNavClickListener {
        fun onNavTabClick(type: FragmentType, isClick: Boolean) : Boolean
    }
}
