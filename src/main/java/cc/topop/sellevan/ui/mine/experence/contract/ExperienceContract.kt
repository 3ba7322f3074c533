package cc.topop.sellevan.ui.mine.experence.contract

import cc.topop.sellevan.bean.responsebean.ExperenceResponseBean
import cc.topop.sellevan.ui.base.view.BaseView

/** A screen showing the member levels and the user's experience. */
interface ExperienceView : BaseView {

    fun showLevels(responseBean: ExperenceResponseBean)
}

interface ExperiencePresenter {

    fun loadLevels()
}
