// Stand-in for DslTabLayout's ViewPager2 link (com.angcyo.tablayout.delegate2.ViewPager2Delegate), written from
// the app's calls: install(viewPager, tabLayout) makes a tab tap switch the pager page and a page change select
// the matching tab.
package com.angcyo.tablayout.delegate2;

import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;

public class ViewPager2Delegate {

    private final ViewPager2 viewPager;
    private final DslTabLayout tabLayout;

    private ViewPager2Delegate(ViewPager2 viewPager, DslTabLayout tabLayout) {
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentItem(position, true, false);
            }
        });
        tabLayout.setOnTabSelectListener((itemView, index, fromUser, selected) -> {
            if (selected && viewPager.getCurrentItem() != index) {
                viewPager.setCurrentItem(index, Math.abs(viewPager.getCurrentItem() - index) <= 1);
            }
        });
        tabLayout.setCurrentItem(viewPager.getCurrentItem(), false, false);
    }

    public static ViewPager2Delegate install(ViewPager2 viewPager, DslTabLayout tabLayout) {
        return new ViewPager2Delegate(viewPager, tabLayout);
    }
}
