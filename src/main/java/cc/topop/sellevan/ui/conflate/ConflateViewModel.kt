/*
 * Runs the conflate screens' network calls through requestNet and mApiService, and exposes each
 * result in a MutableLiveData that callers can observe. The paged calls ask for page 0 on a fresh
 * load or listPage + 1 for more. They send the result to the plain or the "more" LiveData to
 * match, and keep the new page only when the response reports success. Each V1 and V2 pair of
 * detail, refresh or create calls feeds the same LiveData.
 */
package cc.topop.sellevan.ui.conflate

import androidx.lifecycle.MutableLiveData
import cc.topop.sellevan.bean.base.BaseBeanNoData
import cc.topop.sellevan.bean.requestbean.RefreshConflateListRequest
import cc.topop.sellevan.bean.requestbean.ToConflateRequest
import cc.topop.sellevan.bean.responsebean.ConflateDetailRes
import cc.topop.sellevan.bean.responsebean.ConflateListRes
import cc.topop.sellevan.bean.responsebean.ConflateRecordListRes
import cc.topop.sellevan.ui.base.model.NewBaseViewModel

class ConflateViewModel : NewBaseViewModel() {
    val conflateListRes = MutableLiveData<ConflateListRes>()
    val moreConflateListRes = MutableLiveData<ConflateListRes>()
    val refreshConflateListRes = MutableLiveData<ConflateListRes>()
    val conflateDetailRes = MutableLiveData<ConflateDetailRes>()
    val conflateRes = MutableLiveData<BaseBeanNoData>()
    val recordListRes = MutableLiveData<ConflateRecordListRes>()
    val moreRecordListRes = MutableLiveData<ConflateRecordListRes>()
    val continueConflate = MutableLiveData<String>()
    /**
     * Page of the last successful paged load. All five paged methods read and write it, so a
     * "more" call continues from whichever list loaded last.
     */
    private var listPage = 0


    fun getConflateDetail(conflateId: Int) {
        requestNet(true, {
            mApiService.getFusionDetailRes(conflateId)
        }, conflateDetailRes)
    }


    fun getConflateList(isMore: Boolean, type: Int) {
        // Example: with listPage 2, isMore true asks for page 3, and listPage becomes 3 only if
        // it.success() is true. isMore false asks for page 0.
        val page = if (isMore) listPage + 1 else 0
        // A fresh load resets the counter before the request, so the reset stands even if that
        // request fails.
        if (!isMore) {
            listPage = 0
        }
        requestNet(true, {
            mApiService.getConflateList(page, type).also { if (it.success()) listPage = page }
        }, if (isMore) moreConflateListRes else conflateListRes)
    }

    fun getConflateRecordList(isMore: Boolean) {
        val page = if (isMore) listPage + 1 else 0
        if (!isMore) {
            listPage = 0
        }
        // Pages the same way as the conflate list, but posts to the record LiveData pair and gives
        // requestNet false as its first argument.
        requestNet(false, {
            mApiService.getFusionRecordV2(page).also { if (it.success()) listPage = page }
        }, if (isMore) moreRecordListRes else recordListRes)
    }

    /**
     * Uses the V2 detail endpoint but shares conflateDetailRes with getConflateDetail.
     */
    fun getFreeConflateDetail(conflateId: Int) {
        requestNet(true, {
            mApiService.getFusionDetailResV2(conflateId)
        }, conflateDetailRes)
    }


    fun getFreeConflateList(isMore: Boolean, type: Int) {
        val page = if (isMore) listPage + 1 else 0
        if (!isMore) {
            listPage = 0
        }
        requestNet(true, {
            mApiService.getFreeConflateList(page, type).also { if (it.success()) listPage = page }
        }, if (isMore) moreConflateListRes else conflateListRes)
    }


    /**
     * Sends all ids in one RefreshConflateListRequest. The response goes to
     * refreshConflateListRes, and listPage is left unchanged.
     */
    fun refreshConflateList(ids: List<Int>) {
        requestNet(true, {
            val request = RefreshConflateListRequest(ids)
            mApiService.getFusionListExtra(request)
        }, refreshConflateListRes)
    }


    /**
     * V2 endpoint for the same request, posting to the same refreshConflateListRes.
     */
    fun refreshFreeConflateList(ids: List<Int>) {
        requestNet(true, {
            val request = RefreshConflateListRequest(ids)
            mApiService.getFusionListExtraV2(request)
        }, refreshConflateListRes)
    }


    fun toConflate(conflateId: Int, machineId: Int) {
        requestNet(true, {
            // Carries only the two ids. toFreeConflate adds the item list and the free flag, and
            // posts to the same conflateRes.
            val request = ToConflateRequest(conflateId, machineId)
            mApiService.createFusionProduct(request)
        }, conflateRes)
    }

    /**
     * 合成商品
     * @param conflateId 合成ID
     * @param machineId 机台ID
     * @param list 提交内容
     * @param isFree 是否尝鲜合成
     */
    fun toFreeConflate(
        conflateId: Int,
        machineId: Int,
        list: ArrayList<ToConflateRequest.ConflateItem>,
        isFree: Boolean
    ) {
        // The trailing lambda posts whatever String requestNet hands it with postValue, which
        // LiveData accepts from any thread.
        requestNet(true, {
            val request = ToConflateRequest(conflateId, machineId, list, isFree)
            mApiService.createFusionProductV2(request)
        }, conflateRes) {
            // 出错时把错误信息交给界面，由界面决定是否继续合成
            continueConflate.postValue(it)
        }
    }

    fun toFreeSearchConflate(
        keyword: String?,
        maxPrice: Long?,
        minPrice: Long?,
        isMore: Boolean
    ) {
        // The page is taken over only when the request succeeds, so a failed "more" is retried
        // with the same page.
        val page = if (isMore) listPage + 1 else 0
        if (!isMore) {
            listPage = 0
        }
        requestNet(true, {
            // The API takes minPrice before maxPrice, the reverse of this method's parameter
            // order.
            mApiService.searchFusionV2(page, keyword, minPrice, maxPrice).also { if (it.success()) listPage = page }
        }, if (isMore) moreConflateListRes else conflateListRes)
    }

    fun toSearchConflate(
        keyword: String?,
        maxPrice: Long?,
        minPrice: Long?,
        isMore: Boolean
    ) {
        val page = if (isMore) listPage + 1 else 0
        if (!isMore) {
            listPage = 0
        }
        requestNet(true, {
            // Same paging and price order as toFreeSearchConflate, against the non-V2 search
            // endpoint.
            mApiService.searchFusion(page, keyword, minPrice, maxPrice).also { if (it.success()) listPage = page }
        }, if (isMore) moreConflateListRes else conflateListRes)
    }

}
