/*
 * The achievements screen gets each page with its load-more flag; the presenter loads one.
 */
package cc.topop.sellevan.ui.mvp.achieve.contract

import cc.topop.sellevan.bean.responsebean.AchievesContainer

interface AchieveView {

    fun showAchieves(container: AchievesContainer, isLoadMore: Boolean)
}

interface AchievePresenter {

    fun loadAchieves(isLoadMore: Boolean)
}
