/*
 * Shows a collection screen whose tabs each page to a collection fragment in a ViewPager2.
 * initView calls initTabs, which fills two parallel lists, tab labels and fragment instances, in
 * the same order. It then adds one centred TextView per label to the tab layout, gives the pager
 * an adapter over the fragment list and links the two, so tab i selects page i. titleInit sets the
 * screen title, and registerObserver observes nothing.
 */
package cc.topop.sellevan.ui.mine.collection.view.activity

import android.view.Gravity
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import cc.topop.sellevan.R
import cc.topop.sellevan.common.utils.GlobalUtils
import cc.topop.sellevan.databinding.ActivityCollectionBinding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.base.view.fragment.core.NewBaseVmFragment
import cc.topop.sellevan.ui.mine.collection.model.CollectViewModel
import cc.topop.sellevan.ui.mine.collection.view.fragment.CollectionFragment
import cc.topop.sellevan.ui.mine.collection.view.fragment.CollectionYiFanFragment

import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented

@QAPMInstrumented
class MineCollectionActivity(private val layoutId :Int = R.layout.activity_collection): NewBaseVMActivity<CollectViewModel, ActivityCollectionBinding>(){

    /**
     * Filled only by initTabs; index i holds the page for tab label i, and the adapter serves
     * these same instances.
     */
    private val fragments :MutableList<NewBaseVmFragment<*,*>> = ArrayList()

    override fun getLayoutId(): Int = layoutId

    override fun initView() {
        initTabs()
    }

    override fun titleInit() {
        initTitle(title = "我的收藏")
    }

    override fun registerObserver() {
    }

    /**
     * With the flag on there are four tabs and the "蛋机" tab sits at index 2; with it off there are
     * three and that tab moves to index 1.
     */
    private fun initTabs() {
        val tabs = ArrayList<String>()
        tabs.add(resources.getString(R.string.collect_yifan))
        fragments.add(CollectionYiFanFragment())
        // The flea market tab is only shown when it is enabled
        if (GlobalUtils.isShowBradeLia()) {
            tabs.add(resources.getString(R.string.post_sale))
            fragments.add(CollectionFragment.newBradeLiaInstance())
        }
        tabs.add("蛋机")
        fragments.add(CollectionFragment())
        tabs.add(resources.getString(R.string.collect_shop))
        fragments.add(CollectionFragment.newShopInstance(true))
        tabs.forEach {
            mBinding().collectTopTabLayout.addView( TextView(this).apply {
                gravity = Gravity.CENTER
                text = it
            })
        }
        mBinding().run {
            // Set to the tab count (3 or 4), this covers every other page from any position, so
            // all pages stay created once shown.
            vpContent.offscreenPageLimit = tabs.size
            vpContent.adapter = object : FragmentStateAdapter(this@MineCollectionActivity) {
                override fun getItemCount(): Int {
                    return  fragments.size
                }
                override fun createFragment(position: Int): Fragment {
                    return fragments[position]
                }
            }
            // The delegate pairs tab views and pages by position, which is why labels and
            // fragments must be added in matching order.
            ViewPager2Delegate.install(vpContent,collectTopTabLayout)
        }
    }

}
