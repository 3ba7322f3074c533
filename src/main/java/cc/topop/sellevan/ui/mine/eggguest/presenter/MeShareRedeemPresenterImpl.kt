/*
 * Binds the commission-redeem view and model into BasePresenter and satisfies the MeSharePresenter
 * type; it adds no requests of its own.
 */
package cc.topop.sellevan.ui.mine.eggguest.presenter

import cc.topop.sellevan.ui.base.presenter.BasePresenter
import cc.topop.sellevan.ui.mine.eggguest.contract.MeSharePresenter
import cc.topop.sellevan.ui.mine.eggguest.contract.MeShareRedeemView
import cc.topop.sellevan.ui.mine.eggguest.model.MeShareRedeemModel

class MeShareRedeemPresenterImpl(view: MeShareRedeemView, model: MeShareRedeemModel) :
    BasePresenter<MeShareRedeemView, MeShareRedeemModel>(view, model), MeSharePresenter
