/*
 * Turns a card's blocks into one or two rows of navigation icons. Five or fewer blocks fill the
 * first row and hide the second. More than five put the first five in row one and the rest in row
 * two, and the block at index 9 is replaced by a fixed check-in entry whose URL comes from
 * getSignH5Url. Null detail or data hides both rows.
 */
package cc.topop.sellevan.ui.recommend.view.adapter.home_recommend_view_holder

import android.view.View
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.HomeCard
import cc.topop.sellevan.bean.responsebean.HomeBlock
import cc.topop.sellevan.bean.responsebean.NavIcon
import cc.topop.sellevan.common.ext.getSignH5Url
import cc.topop.sellevan.ui.recommend.view.RecommendNav
import com.chad.library.adapter.base.BaseViewHolder

class RecommendButtonViewHolder(view: View) : BaseViewHolder(view) {

    private val line1Nav: RecommendNav? = getView(R.id.rn_line1)
    private val line2Nav: RecommendNav? = getView(R.id.rn_line2)

    fun bind(homeCars: HomeCard<*>) {
        homeCars.detail?.data?.run {
            // Row one is made visible first, so the non-empty branches need not set it; the
            // empty-list branch then hides it again.
            line1Nav?.visibility = View.VISIBLE
            if (size <= 0) {
                line1Nav?.visibility = View.GONE
                line2Nav?.visibility = View.GONE
            } else if (size > 5) {
                line2Nav?.visibility = View.VISIBLE
                val navList = ArrayList<NavIcon>()
                val navList2 = ArrayList<NavIcon>()
                // index counts every element, including non-HomeBlock ones that are skipped. With
                // 12 blocks, row one gets 0–4, and row two gets 5–8, the check-in entry for index
                // 9, then 10–11, for seven icons. The swap at index 9 happens only if that element
                // is a HomeBlock.
                forEachIndexed { index, it ->
                    if (it is HomeBlock) {
                        if (index < 5) {
                            navList.add(NavIcon(it.title, it.image, it.target_uri))
                        } else {
                            if (index == 9) {
                                navList2.add(NavIcon("每日签到", null, getSignH5Url()))
                            } else {
                                navList2.add(NavIcon(it.title, it.image, it.target_uri))
                            }
                        }
                    }
                }
                line1Nav?.setIcons(navList)
                line2Nav?.setIcons(navList2, true)
            } else {
                line2Nav?.visibility = View.GONE
                // Covers one to five elements; with three blocks, row one shows three icons.
                line1Nav?.setIcons(ArrayList<NavIcon>().apply {
                    this@run.forEach {
                        if (it is HomeBlock) {
                            add(NavIcon(it.title, it.image, it.target_uri))
                        }
                    }
                })
            }
        } ?: let {
            line1Nav?.visibility = View.GONE
            line2Nav?.visibility = View.GONE
        }
    }
}
