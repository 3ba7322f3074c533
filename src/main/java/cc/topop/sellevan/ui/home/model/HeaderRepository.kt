package cc.topop.sellevan.ui.home.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cc.topop.sellevan.bean.responsebean.YiFanHeadResponse

/**
 * Holds the latest yifan home header (banners, menus, float icon). OqiHomeFragment loads it; the
 * home list's header view observes it.
 */
object HeaderRepository {

    private val header = MutableLiveData<YiFanHeadResponse>()

    fun getHeader(): LiveData<YiFanHeadResponse> = header

    fun setHeader(response: YiFanHeadResponse) {
        header.postValue(response)
    }
}
