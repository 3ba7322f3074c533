package cc.topop.sellevan.ui.mine.eggguest.contract

import cc.topop.sellevan.ui.base.view.BaseView

/** The commission-redeem screens (BaseMeShareRedeemActivity and its subclasses). */
interface MeShareRedeemView : BaseView

/** The presenter those screens hold; the subclasses drive it. */
interface MeSharePresenter
