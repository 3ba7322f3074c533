/*
 * Receives each loaded illustration page together with the flag it was requested with.
 */
package cc.topop.sellevan.ui.mine.illustration.contract

import cc.topop.sellevan.bean.responsebean.IllustrationResponseBean

interface IllustrationView {

    fun onDataLoaded(responseBean: IllustrationResponseBean, isLoadMore: Boolean)
}
