/*
 * Exposes the circle feature's network calls as methods that each hand NewBaseViewModel's
 * requestNet a lambda calling one mApiService endpoint, plus the MutableLiveData given as that
 * call's target. The class keeps no state beyond these LiveData fields, which the UI observes to
 * receive each call's outcome. Paged lists pick their target by page number, so the first page and
 * later pages arrive on different fields and the observer can tell a fresh list from more items.
 * Only the post detail call passes a separate error callback.
 */
package cc.topop.sellevan.ui.post.model

import androidx.lifecycle.MutableLiveData
import cc.topop.sellevan.bean.base.BaseBeanNoData
import cc.topop.sellevan.bean.local.CommentBean
import cc.topop.sellevan.bean.local.CommentContainer
import cc.topop.sellevan.bean.local.PostListRequest
import cc.topop.sellevan.bean.requestbean.AddCommentRequestBean
import cc.topop.sellevan.bean.requestbean.BlackRequest
import cc.topop.sellevan.bean.requestbean.PostRequest
import cc.topop.sellevan.bean.responsebean.CollectionResponseBean
import cc.topop.sellevan.bean.responsebean.BradeLiaBanner
import cc.topop.sellevan.bean.responsebean.Post
import cc.topop.sellevan.bean.responsebean.PostNew
import cc.topop.sellevan.bean.responsebean.PostNewContainer
import cc.topop.sellevan.bean.responsebean.PostUser
import cc.topop.sellevan.bean.responsebean.TipsConfigsResponse
import cc.topop.sellevan.bean.responsebean.UserInfoResponseBean
import cc.topop.sellevan.ui.base.model.NewBaseViewModel

class CircleViewModel : NewBaseViewModel(){

    /**
     * Paged results come in pairs: the plain field takes page 0, and its "more" twin takes every
     * other page number, as chosen in the matching getter below.
     */
    val postListRes = MutableLiveData<PostNewContainer>()
    val morePostListRes = MutableLiveData<PostNewContainer>()
    val circleConfigRes = MutableLiveData<BradeLiaBanner>()
    val circleNavConfigRes = MutableLiveData<BradeLiaBanner>()
    val postFollowListRes = MutableLiveData<PostNewContainer>()
    val morePostFollowListRes = MutableLiveData<PostNewContainer>()
    val deletePostRes = MutableLiveData<BaseBeanNoData>()
    /**
     * Like and unlike each have their own field, so an observer can tell which of the two requests
     * answered.
     */
    val postLikeRes = MutableLiveData<BaseBeanNoData>()
    val postUnLikeRes = MutableLiveData<BaseBeanNoData>()
    val joinBlackListRes = MutableLiveData<BaseBeanNoData>()
    val postUserInfoRes = MutableLiveData<UserInfoResponseBean>()
    val postUserCollectionRes = MutableLiveData<CollectionResponseBean>()
    val circleUserInfoRes = MutableLiveData<PostUser>()
    val postCommentListRes = MutableLiveData<CommentContainer>()
    val morePostCommentListRes = MutableLiveData<CommentContainer>()
    val sendCommentRes = MutableLiveData<CommentBean>()
    val deleteCommentRes = MutableLiveData<BaseBeanNoData>()
    val commentLikeRes = MutableLiveData<BaseBeanNoData>()
    val commentUnLikeRes = MutableLiveData<BaseBeanNoData>()
    val postDetailRes = MutableLiveData<PostNew>()
    /**
     * Holds the String passed to getPostDetail's error callback; no other method here routes an
     * error into a field.
     */
    val postDetailErrorRes = MutableLiveData<String>()
    val userPostListRes = MutableLiveData<PostNewContainer>()
    val moreUserPostListRes = MutableLiveData<PostNewContainer>()
    val pushPostRes = MutableLiveData<Post>()
    val tipConfigRes = MutableLiveData<TipsConfigsResponse>()

    fun deletePost(id: String) {
        requestNet(true, { mApiService.deletePost(id) }, deletePostRes)
    }

    fun deletePostComment(id: String) {
        requestNet(true, { mApiService.deleteComment(id) }, deleteCommentRes)
    }

    fun getCircleConfig(type: Int) {
        requestNet(true, { mApiService.getCircleConfig(type) }, circleConfigRes)
    }

    fun getCircleNavConfig() {
        // Takes no type argument and targets circleNavConfigRes rather than circleConfigRes, so
        // both configs can be loaded and observed independently.
        requestNet(true, { mApiService.getCircleConfigV2() }, circleNavConfigRes)
    }

    fun getCircleUserInfo(userId: Long) {
        requestNet(true, { mApiService.getCircleUserIndex(userId) }, circleUserInfoRes)
    }

    fun getPostCommentList(id: String, page: Int) {
        // Page 0 targets postCommentListRes, and any other value, for example 1, 3 or even a
        // negative number, targets morePostCommentListRes, so callers must number the first page
        // as 0.
        requestNet(true, { mApiService.getPostComments(id, page) }, if (page == 0) postCommentListRes else morePostCommentListRes)
    }

    fun getPostDetail(id: String) {
        // postValue may be called from any thread, so the error string reaches postDetailErrorRes
        // whichever thread requestNet runs the callback on.
        requestNet(true, { mApiService.getPostDetail(id) }, postDetailRes, errorCallBack = { postDetailErrorRes.postValue(it) })
    }

    fun getPostFollowList(page: Int) {
        // Uses the same page split as comments: page 0 fills postFollowListRes and any later page
        // fills morePostFollowListRes.
        requestNet(true, { mApiService.getFollowingPosts(page) }, if (page == 0) postFollowListRes else morePostFollowListRes)
    }

    fun getPostList(page: Int, request: PostListRequest) {
        // convertMap runs inside the lambda, so the map reflects request as it stands when
        // requestNet invokes the lambda; page 0 goes to postListRes, any other page to
        // morePostListRes.
        requestNet(true, { mApiService.getCirclePosts(page, request.convertMap()) }, if (page == 0) postListRes else morePostListRes)
    }

    fun getPostUserInfo(userId: Long) {
        requestNet(true, { mApiService.getUserInfo(userId) }, postUserInfoRes)
    }

    fun getTipsConfig(){
        requestNet(true,{mApiService.getTipsConfigs()},tipConfigRes)
    }

    fun getUserCollections(userId: Long) {
        requestNet(true, { mApiService.getUserCollection(userId) }, postUserCollectionRes)
    }

    fun getUserPostList(userId: Long, page: Int) {
        // Both userId and page go to the endpoint, but only page chooses between userPostListRes
        // and moreUserPostListRes.
        requestNet(true, { mApiService.getUserPosts(userId, page) }, if (page == 0) userPostListRes else moreUserPostListRes)
    }

    fun joinBlackList(request: BlackRequest) {
        requestNet(true, { mApiService.addBlack(request) }, joinBlackListRes)
    }

    fun postCommentLike(id: String) {
        requestNet(true, { mApiService.likeComment(id) }, commentLikeRes)
    }

    fun postCommentUnLike(id: String) {
        requestNet(true, { mApiService.unlikeComment(id) }, commentUnLikeRes)
    }

    fun postLike(id: String) {
        requestNet(true, { mApiService.likePost(id) }, postLikeRes)
    }

    fun postUnLike(id: String) {
        requestNet(true, { mApiService.unlikePost(id) }, postUnLikeRes)
    }

    fun sendPostComment(id: String, request: AddCommentRequestBean) {
        // The post id and request body both go to addComment; sendCommentRes is typed as a single
        // CommentBean, unlike the paged comment fields.
        requestNet(true, { mApiService.addComment(id, request) }, sendCommentRes)
    }

    fun toPublishPost(request: PostRequest) {
        requestNet(true, { mApiService.publishPost(request) }, pushPostRes)
    }


}
