/*
 * Declares the follow screens' callbacks and the presenter calls that drive them. Every
 * FollowingView method has an empty default body, so a screen overrides only what it shows. userId
 * and position may be null throughout, and FollowingPresenterImpl forwards followSomeOne and
 * cancelFollowing to follow and unfollow.
 */
package cc.topop.sellevan.ui.mine.following.contract

import cc.topop.sellevan.bean.responsebean.FansUserList

/** Follower / following lists and the follow button; screens override the answers they show. */
interface FollowingView {

    fun onFollowersLoaded(mFansUserList: FansUserList, isLoadMore: Boolean) {}

    fun onFollowingLoaded(mFansUserList: FansUserList, isLoadMore: Boolean) {}

    fun onFollowSomeOne(userId: Long?, position: Int?) {}

    fun onFollowingCancel(userId: Long?, position: Int?) {}

    fun onFollowSuccess(userId: Long?, position: Int?) {}

    fun onUnfollowSuccess(userId: Long?, position: Int?) {}
}

interface FollowingPresenter {

    fun loadFollowers(userId: Long?, isLoadMore: Boolean)

    fun loadFollowing(userId: Long?, isLoadMore: Boolean)

    fun followSomeOne(userId: Long?, position: Int?)

    fun cancelFollowing(userId: Long?, position: Int?)

    fun follow(userId: Long?, position: Int?)

    fun unfollow(userId: Long?, position: Int?)
}
