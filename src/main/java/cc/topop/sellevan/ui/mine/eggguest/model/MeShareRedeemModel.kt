package cc.topop.sellevan.ui.mine.eggguest.model

import cc.topop.sellevan.ui.base.model.BaseModel

/** Model of the commission-redeem screens. */
class MeShareRedeemModel : BaseModel()
