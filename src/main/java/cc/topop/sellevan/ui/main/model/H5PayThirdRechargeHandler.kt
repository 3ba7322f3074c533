/*
 * Builds a callback that posts every bean it receives, including null, to the model's
 * rechargeSuccessRes.
 */
package cc.topop.sellevan.ui.main.model

import cc.topop.sellevan.bean.base.BaseBeanNoData

fun h5PayThirdRechargeHandler(model: PayViewModel): (BaseBeanNoData?) -> Unit = { bean ->
    model.rechargeSuccessRes.postValue(bean)
}
