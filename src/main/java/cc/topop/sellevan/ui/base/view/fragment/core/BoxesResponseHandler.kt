/*
 * Handles a box-list response. Non-empty boxes go on to getYifanExtra with a BoxesExtraCallback.
 * Empty or missing data posts a blank response by page.
 */
package cc.topop.sellevan.ui.base.view.fragment.core

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.responsebean.OuQiRecommendResponse
import cc.topop.sellevan.bean.responsebean.OuQiResponse

/**
 * Loads the extra box data for a non-empty list, otherwise posts an empty result.
 */
class BoxesResponseHandler(private val page: Int,
                           private val model: BaseOqsViewModel) : (BaseBean<OuQiResponse>) -> Unit {
    override fun invoke(res: BaseBean<OuQiResponse>) {
        // Comparing to true treats null data, null boxes and an empty list alike, so each of them
        // falls through to the blank post.
        if (res.data?.boxes?.isNotEmpty() == true) {
            model.getYifanExtra(res.data!!.boxes, BoxesExtraCallback(page, model, res))
        } else if (page == 0) {
            model.yifanListRes.postValue(OuQiRecommendResponse())
        } else {
            model.yifanMoreListRes.postValue(OuQiRecommendResponse())
        }
    }
}
