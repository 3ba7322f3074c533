/*
 * Base activity for share-redeem screens that creates its presenter in init, bound to this
 * activity as the view, so subclasses can use mPresenter after init runs.
 */
package cc.topop.sellevan.ui.mine.eggguest.view

import android.os.Bundle
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.mine.eggguest.contract.MeSharePresenter
import cc.topop.sellevan.ui.mine.eggguest.contract.MeShareRedeemView
import cc.topop.sellevan.ui.mine.eggguest.model.MeShareRedeemModel
import cc.topop.sellevan.ui.mine.eggguest.presenter.MeShareRedeemPresenterImpl

abstract class BaseMeShareRedeemActivity : BaseActivity(), MeShareRedeemView {

    /**
     * Late-initialised in init; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mPresenter: MeSharePresenter

    private fun initPresenter() {
        mPresenter = MeShareRedeemPresenterImpl(this, MeShareRedeemModel())
    }

    override fun init(bundle: Bundle?) {
        initPresenter()
    }
}
