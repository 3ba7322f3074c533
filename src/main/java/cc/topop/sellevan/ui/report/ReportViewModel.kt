/*
 * Loads the circle feedback types and submits a report for one circle, each through requestNet
 * with its own LiveData: reportTypeRes receives the type list and reportRes the submit result.
 */
package cc.topop.sellevan.ui.report

import androidx.lifecycle.MutableLiveData
import cc.topop.sellevan.bean.base.BaseBeanNoData
import cc.topop.sellevan.bean.requestbean.FeedBackRequest
import cc.topop.sellevan.bean.responsebean.FeedbackTypes
import cc.topop.sellevan.ui.base.model.NewBaseViewModel

class ReportViewModel : NewBaseViewModel() {
	val reportTypeRes = MutableLiveData<FeedbackTypes>()
	fun getReportType() {
		requestNet(true, { mApiService.getCircleFeedbackTypes() }, reportTypeRes)
	}

	val reportRes = MutableLiveData<BaseBeanNoData>()

	fun commitCircleReport(circleId: String, request: FeedBackRequest) {
		requestNet(true, { mApiService.postCircleFeedback(circleId, request) }, reportRes)
	}
}
