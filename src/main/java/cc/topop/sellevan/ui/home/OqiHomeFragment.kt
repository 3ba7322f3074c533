package cc.topop.sellevan.ui.home

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import cc.topop.sellevan.R
import cc.topop.sellevan.common.ext.addOqsTextView
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.databinding.FragmentHomeBinding
import cc.topop.sellevan.ui.base.view.fragment.core.NewBaseVmFragment
import cc.topop.sellevan.ui.home.model.HeaderRepository
import cc.topop.sellevan.ui.home.model.OqiHomeViewModel
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 欧气赏 (yifan) home tab: a search bar, the tab strip and the pages below it, the first being the
 * recommend list (HomeRecommendFragment). The header banners are loaded here and handed to the
 * list through HeaderRepository.
 */
class OqiHomeFragment(private val layoutId: Int = R.layout.fragment_home) :
    NewBaseVmFragment<OqiHomeViewModel, FragmentHomeBinding>() {

    private val tabNames = arrayListOf("推荐")
    private val pages = arrayListOf<Fragment>()
    private var selectedTabName: String? = null

    override fun getLayoutId() = layoutId

    /** Selects the tab with this name once the tabs are built; unknown names leave the first tab. */
    fun setSelectedTabName(name: String) {
        selectedTabName = name
        selectTab()
    }

    override fun initView(mViewBinding: FragmentHomeBinding) {
        // A rebuilt view keeps the page it had: the pager restores that same child fragment.
        if (pages.isEmpty()) pages.add(HomeRecommendFragment())
        mViewBinding.homeTopTabLayout.addOqsTextView(requireContext(), tabNames)
        mViewBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = pages.size
            override fun createFragment(position: Int) = pages[position]
        }
        ViewPager2Delegate.install(mViewBinding.viewPager, mViewBinding.homeTopTabLayout)
        mViewBinding.topSearch.setOnClickListener {
            DIntent.showSearchActivity(requireActivity())
        }
        mViewBinding.refreshButton.setOnClickListener {
            (pages.getOrNull(mViewBinding.viewPager.currentItem) as? HomeRecommendFragment)?.refreshHomeData()
        }
        selectTab()
    }

    override fun initData(mViewModel: OqiHomeViewModel) {
        // The recommend list asks for a fresh header on every refresh.
        LiveEventBus.get<String>("UPDATE_HOME_BANNER").observe(this) {
            mViewModel.getYiFanBannerData(true)
        }
        mViewModel.yifanBannerRes.observe(this) {
            HeaderRepository.setHeader(it)
        }
        mViewModel.getYiFanBannerData(false)
    }

    private fun selectTab() {
        val index = tabNames.indexOf(selectedTabName ?: return)
        if (index >= 0 && pages.isNotEmpty()) binding?.viewPager?.currentItem = index
    }
}
