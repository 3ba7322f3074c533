package cc.topop.sellevan.ui.bradelia.contract

import cc.topop.sellevan.ui.base.view.BaseView

/** A screen that shows flea-market (bradeLia) data; the screens implementing it add their own callbacks. */
interface BradeLiaView : BaseView
