/*
 * Backs the collection screens for three item kinds. Each method picks one mApiService call and
 * passes it to the inherited requestNet, along with the MutableLiveData for that call's outcome.
 * Toggle methods choose an add or remove endpoint by a flag. List methods send page 0 to a
 * first-page LiveData and other pages to a separate "more" one.
 */
package cc.topop.sellevan.ui.mine.collection.model

import androidx.lifecycle.MutableLiveData
import cc.topop.sellevan.bean.base.BaseBeanNoData
import cc.topop.sellevan.bean.requestbean.FleaFavoriteRequest
import cc.topop.sellevan.bean.responsebean.BradeLiaMachineProducts
import cc.topop.sellevan.bean.responsebean.GetCollectionResponseBean
import cc.topop.sellevan.bean.responsebean.YiFanResponse
import cc.topop.sellevan.ui.base.view.fragment.core.RefreshViewModel

open class CollectViewModel : RefreshViewModel() {
    /**
     * Add and remove results use separate LiveData, so an observer can tell which toggle a
     * response belongs to.
     */
    val addYifanCollect = MutableLiveData<BaseBeanNoData>()
    val deleteYifanCollect = MutableLiveData<BaseBeanNoData>()
    val yifanCollectListRes = MutableLiveData<YiFanResponse>()
    val moreYifanCollectListRes = MutableLiveData<YiFanResponse>()
    val collectListRes = MutableLiveData<GetCollectionResponseBean>()
    val moreCollectListRes = MutableLiveData<GetCollectionResponseBean>()
    val deleteCollectRes = MutableLiveData<BaseBeanNoData>()
    val addCollectRes = MutableLiveData<BaseBeanNoData>()
    val fleaCollectListRes = MutableLiveData<BradeLiaMachineProducts>()
    val moreFleaCollectListRes = MutableLiveData<BradeLiaMachineProducts>()
    val fleaLikeRes = MutableLiveData<BaseBeanNoData>()
    val fleaUnLikeRes = MutableLiveData<BaseBeanNoData>()

    /**
     * The same request object goes to whichever endpoint isAdd selects.
     */
    fun addOrDeleteFleaFavorite(isAdd: Boolean, request: FleaFavoriteRequest) {
        if (isAdd) {
            requestNet(true, { mApiService.bradeLiaProductFavorite(request) }, fleaLikeRes)
        } else {
            requestNet(true, { mApiService.bradeLiaProductUnfavorite(request) }, fleaUnLikeRes)
        }
    }

    fun addOrDeleteGachaCollect(id: Long, isAdd: Boolean) {
        if (isAdd) {
            requestNet(true, { mApiService.favoriteMachine(id) }, addCollectRes)
        } else {
            requestNet(true, { mApiService.removeFavoritesMachine(id) }, deleteCollectRes)
        }
    }

    fun addOrDeleteYifanCollect(id: Long, isAdd: Boolean) {
        if (isAdd) {
            requestNet(true, { mApiService.yiFanFavorite(id) }, addYifanCollect)
        } else {
            requestNet(true, { mApiService.yiFanUnfavorite(id) }, deleteYifanCollect)
        }
    }

    /**
     * Any page other than 0, negative included, goes to moreCollectListRes. For example, page 0
     * reaches collectListRes and page 3 reaches moreCollectListRes, so a first load and a
     * load-more never share an observer. The refresh flag is only forwarded to the service.
     */
    fun getCollectList(page: Int, refresh: Boolean) {
        requestNet(
            true,
            { mApiService.getMachineCollection(page, refresh) },
            if (page == 0) {
                collectListRes
            } else {
                moreCollectListRes
            }
        )
    }

    /**
     * Same page routing as getCollectList, but without a refresh flag.
     */
    fun getFleaCollectList(page: Int) {
        requestNet(
            true,
            { mApiService.getFavoriteBradeLiaProducts(page) },
            if (page == 0) {
                fleaCollectListRes
            } else {
                moreFleaCollectListRes
            }
        )
    }

    /**
     * Routes page 0 to yifanCollectListRes and every other page to moreYifanCollectListRes.
     */
    fun getYifanCollectList(page: Int) {
        requestNet(
            true,
            { mApiService.getFavoriteYiFan(page) },
            if (page == 0) {
                yifanCollectListRes
            } else {
                moreYifanCollectListRes
            }
        )
    }
}
