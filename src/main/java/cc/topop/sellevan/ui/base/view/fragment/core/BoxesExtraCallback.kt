/*
 * Runs after the extra box data loads and wraps the response's boxes as totalBoxes in a new
 * OuQiRecommendResponse, posted by page.
 */
package cc.topop.sellevan.ui.base.view.fragment.core

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.responsebean.OuQiRecommendResponse
import cc.topop.sellevan.bean.responsebean.OuQiResponse

/**
 * Posts the loaded boxes to the first-page or more-page result.
 */
class BoxesExtraCallback(private val page: Int,
                         private val model: BaseOqsViewModel,
                         private val bean: BaseBean<OuQiResponse>) : () -> Unit {


    override fun invoke() {
        if (page == 0) {
            model.yifanListRes.postValue(OuQiRecommendResponse().apply {
                // The !! relies on BoxesResponseHandler creating this callback only after it has
                // seen non-null data with non-empty boxes.
                this.totalBoxes = bean.data!!.boxes
            })
        } else {
            model.yifanMoreListRes.postValue(OuQiRecommendResponse().apply {
                this.totalBoxes = (bean.data!!.boxes)
            })
        }
    }
}
