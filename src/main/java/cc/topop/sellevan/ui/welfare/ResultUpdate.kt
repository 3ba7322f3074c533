/*
 * Returns a state copy whose result field holds the given BaseBeanNoData.
 */
package cc.topop.sellevan.ui.welfare

import cc.topop.sellevan.bean.base.BaseBeanNoData

class ResultUpdate(val data: BaseBeanNoData) : (WelfareFmState) -> WelfareFmState {
    override fun invoke(state: WelfareFmState): WelfareFmState {
        return state.copy(result = data)
    }

}
