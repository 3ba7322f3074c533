/*
 * Builds the follower, following, follow and unfollow requests through the apiObservable and
 * apiNoDataObservable helpers. The list calls yield a FansUserList for one page, and the follow
 * calls yield a response without data. The class is open, takes a non-null userId, and
 * FollowingModel is a second name for it.
 */
package cc.topop.sellevan.ui.mine.following.model

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.base.BaseBeanNoData
import cc.topop.sellevan.bean.responsebean.FansUserList
import cc.topop.sellevan.ui.base.presenter.apiNoDataObservable
import cc.topop.sellevan.ui.base.presenter.apiObservable
import io.reactivex.Observable

open class FansModel {
    fun getFollowers(userId: Long, page: Int): Observable<BaseBean<FansUserList>> = apiObservable { getFollowers(userId, page) }

    fun getFollowing(userId: Long, page: Int): Observable<BaseBean<FansUserList>> = apiObservable { getFollowing(userId, page) }

    fun follow(userId: Long): Observable<BaseBeanNoData> = apiNoDataObservable { followUser(userId) }

    fun unfollow(userId: Long): Observable<BaseBeanNoData> = apiNoDataObservable { unfollowUser(userId) }
}

/** The post screens' name for the same requests. */
typealias FollowingModel = FansModel
