/*
 * Declares the Retrofit client for the app's backend. Each annotated method maps one call to one
 * HTTP endpoint: its parameters fill the path, the query string or a serialized body, and its
 * return type decides how the response is decoded. Suspend methods return a decoded `BaseBean`
 * envelope, and in a few cases a bare `JsonObject`, `String` or token. Observable methods serve
 * RxJava callers and do nothing until subscribed. The nested `config` object and the companion
 * choose the host: a JVM system property wins, and otherwise `getServiceFlag()` picks one of the
 * fixed API and frontend constants. Many endpoints appear more than once, in suspend and Rx forms
 * or under several method names, so a path change has to reach every copy.
 */
package cc.topop.sellevan.data.http

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.base.BaseBeanNoData
import cc.topop.sellevan.bean.local.CommentBean
import cc.topop.sellevan.bean.local.CommentContainer
import cc.topop.sellevan.bean.local.Image
import cc.topop.sellevan.bean.local.NickName
import cc.topop.sellevan.bean.local.ReportRequest
import cc.topop.sellevan.bean.requestbean.AddCommentRequestBean
import cc.topop.sellevan.bean.requestbean.AddUpdateAddressRequestBean
import cc.topop.sellevan.bean.requestbean.BindPhoneNumRequestBean
import cc.topop.sellevan.bean.requestbean.BindWechatRequestBean
import cc.topop.sellevan.bean.requestbean.BlackList
import cc.topop.sellevan.bean.requestbean.BlackRequest
import cc.topop.sellevan.bean.requestbean.CabinetConsignmentRequest
import cc.topop.sellevan.bean.requestbean.ClassifyDescRequestBean
import cc.topop.sellevan.bean.requestbean.CommitOrderRequestBean
import cc.topop.sellevan.bean.requestbean.DirectBuyCommitOrderRequestBean
import cc.topop.sellevan.bean.requestbean.DontWantBuyRequestBean
import cc.topop.sellevan.bean.requestbean.FeedBackRequest
import cc.topop.sellevan.bean.requestbean.FleaFavoriteRequest
import cc.topop.sellevan.bean.requestbean.BradeLiaTradeRequest
import cc.topop.sellevan.bean.requestbean.ForgetPwdRequestBean
import cc.topop.sellevan.bean.requestbean.GoBuyRequestBean
import cc.topop.sellevan.bean.requestbean.LoginRequestBean
import cc.topop.sellevan.bean.requestbean.MachineBuyCompleteRequest
import cc.topop.sellevan.bean.requestbean.OrderInfoNoAddressRequestBean
import cc.topop.sellevan.bean.requestbean.OrderInfoRequestBean
import cc.topop.sellevan.bean.requestbean.PlaceOrderRequestBean
import cc.topop.sellevan.bean.requestbean.PlayEggRequestBean
import cc.topop.sellevan.bean.requestbean.PostRequest
import cc.topop.sellevan.bean.requestbean.ProtectRequestBean
import cc.topop.sellevan.bean.requestbean.PutForwardRequestBean
import cc.topop.sellevan.bean.requestbean.QiniuToken
import cc.topop.sellevan.bean.requestbean.RaffleJoinRequest
import cc.topop.sellevan.bean.requestbean.RefreshConflateListRequest
import cc.topop.sellevan.bean.requestbean.ReportUserAgreeReq
import cc.topop.sellevan.bean.requestbean.SettlementRequest
import cc.topop.sellevan.bean.requestbean.ToConflateRequest
import cc.topop.sellevan.bean.requestbean.WxLoginBindPhoneRequestBean
import cc.topop.sellevan.bean.responsebean.AchieveFloatIcon
import cc.topop.sellevan.bean.responsebean.AchieveListRes
import cc.topop.sellevan.bean.responsebean.AdResultResponse
import cc.topop.sellevan.bean.responsebean.AddressesBean
import cc.topop.sellevan.bean.responsebean.AlipayOrderResponse
import cc.topop.sellevan.bean.responsebean.AppBottomMenuRes
import cc.topop.sellevan.bean.responsebean.AppVersionRes
import cc.topop.sellevan.bean.responsebean.AutoConflateRes
import cc.topop.sellevan.bean.responsebean.BindPhoneNumReponseBean
import cc.topop.sellevan.bean.responsebean.BindWeichatResponseBean
import cc.topop.sellevan.bean.responsebean.CabinetCount
import cc.topop.sellevan.bean.responsebean.CabinetDetail
import cc.topop.sellevan.bean.responsebean.CabinetDetailProductResponse
import cc.topop.sellevan.bean.responsebean.CollectionResponseBean
import cc.topop.sellevan.bean.responsebean.CommitOrderResponseBean
import cc.topop.sellevan.bean.responsebean.ConflateDetailRes
import cc.topop.sellevan.bean.responsebean.ConflateListRes
import cc.topop.sellevan.bean.responsebean.ConflateRecordListRes
import cc.topop.sellevan.bean.responsebean.CouponResponseBean
import cc.topop.sellevan.bean.responsebean.CouponValidList
import cc.topop.sellevan.bean.responsebean.DescribeMachineContainer
import cc.topop.sellevan.bean.responsebean.DontWantBuyResponseBean
import cc.topop.sellevan.bean.responsebean.EggCabinetResponseBean
import cc.topop.sellevan.bean.responsebean.EggDetailResponseBean
import cc.topop.sellevan.bean.responsebean.ExchangeCouponPrize
import cc.topop.sellevan.bean.responsebean.ExchangeProductPrize
import cc.topop.sellevan.bean.responsebean.ExchangeProducts
import cc.topop.sellevan.bean.responsebean.ExchangeRequest
import cc.topop.sellevan.bean.responsebean.ExperenceResponseBean
import cc.topop.sellevan.bean.responsebean.FeedBackResponse
import cc.topop.sellevan.bean.responsebean.FeedbackDetailResponse
import cc.topop.sellevan.bean.responsebean.FeedbackTypes
import cc.topop.sellevan.bean.responsebean.FeedbackUnReadResponse
import cc.topop.sellevan.bean.responsebean.Feedbacks
import cc.topop.sellevan.bean.responsebean.FilterConfig
import cc.topop.sellevan.bean.responsebean.BradeLiaBanner
import cc.topop.sellevan.bean.responsebean.BradeLiaConsignmentDetail
import cc.topop.sellevan.bean.responsebean.BradeLiaDetailInfo
import cc.topop.sellevan.bean.responsebean.BradeLiaDetailUserList
import cc.topop.sellevan.bean.responsebean.BradeLiaMachineProducts
import cc.topop.sellevan.bean.responsebean.BradeLiaMachineProductsExtra
import cc.topop.sellevan.bean.responsebean.BradeLiaPreCheckRes
import cc.topop.sellevan.bean.responsebean.BradeliaConfigRes
import cc.topop.sellevan.bean.responsebean.FunctionCardsResponse
import cc.topop.sellevan.bean.responsebean.GachaponRecordRes
import cc.topop.sellevan.bean.responsebean.GetAccountResponseBean
import cc.topop.sellevan.bean.responsebean.GetCollectionResponseBean
import cc.topop.sellevan.bean.responsebean.GetFishPointDetailResponseBean
import cc.topop.sellevan.bean.responsebean.HomeConfig
import cc.topop.sellevan.bean.responsebean.HomeMeConfigs
import cc.topop.sellevan.bean.responsebean.HomeRecommendResponse
import cc.topop.sellevan.bean.responsebean.HotIdsResponse
import cc.topop.sellevan.bean.responsebean.InDistinctResponse
import cc.topop.sellevan.bean.responsebean.IncomeListResponse
import cc.topop.sellevan.bean.responsebean.IncomeRedeemResponse
import cc.topop.sellevan.bean.responsebean.LoginResponseBean
import cc.topop.sellevan.bean.responsebean.LogisticResponseBean
import cc.topop.sellevan.bean.responsebean.MachineContainer
import cc.topop.sellevan.bean.responsebean.MachineGuestResponse
import cc.topop.sellevan.bean.responsebean.MeShareCustomerResponse
import cc.topop.sellevan.bean.responsebean.MeShareMonthRedeemResponse
import cc.topop.sellevan.bean.responsebean.MeShareYesterdayResponse
import cc.topop.sellevan.bean.responsebean.MessageResponseBean
import cc.topop.sellevan.bean.responsebean.MineAddressResponseBean
import cc.topop.sellevan.bean.responsebean.MineFunMenuData
import cc.topop.sellevan.bean.responsebean.MineOrderResponseBean
import cc.topop.sellevan.bean.responsebean.MyBradeLiaToys
import cc.topop.sellevan.bean.responsebean.MysticalMachineContainer
import cc.topop.sellevan.bean.responsebean.NoobConfig
import cc.topop.sellevan.bean.responsebean.NoobCouponImgRes
import cc.topop.sellevan.bean.responsebean.NoobDepositReceivePrizes
import cc.topop.sellevan.bean.responsebean.NoobDepositTaskInfo
import cc.topop.sellevan.bean.responsebean.NoobInfo
import cc.topop.sellevan.bean.responsebean.NotifyMsgResponseBean
import cc.topop.sellevan.bean.responsebean.OrderInfoResponseBean
import cc.topop.sellevan.bean.responsebean.OuCardResponse
import cc.topop.sellevan.bean.responsebean.OuQiClassifyBox
import cc.topop.sellevan.bean.responsebean.OuQiRecommendResponse
import cc.topop.sellevan.bean.responsebean.OuQiResponse
import cc.topop.sellevan.bean.responsebean.PayConfigResponse
import cc.topop.sellevan.bean.responsebean.PayOrderResponse
import cc.topop.sellevan.bean.responsebean.PlayEggResponseBean
import cc.topop.sellevan.bean.responsebean.BoxCardUseResponse
import cc.topop.sellevan.bean.responsebean.BoxCellTipsResponse
import cc.topop.sellevan.bean.responsebean.ExchangePointDetailResponse
import cc.topop.sellevan.bean.responsebean.MangHeBoxDetailResponse
import cc.topop.sellevan.bean.responsebean.MangHeCellBoxResponse
import cc.topop.sellevan.bean.responsebean.MangHeProductsResponse
import cc.topop.sellevan.bean.responsebean.PointTasks
import cc.topop.sellevan.bean.responsebean.Post
import cc.topop.sellevan.bean.responsebean.PostNew
import cc.topop.sellevan.bean.responsebean.PostNewContainer
import cc.topop.sellevan.bean.responsebean.PostUser
import cc.topop.sellevan.bean.responsebean.PutforwardResponseBean
import cc.topop.sellevan.bean.responsebean.RaffleAssist
import cc.topop.sellevan.bean.responsebean.RaffleAssistBoxPrize
import cc.topop.sellevan.bean.responsebean.Raffles
import cc.topop.sellevan.bean.responsebean.RechargeCardDetailList
import cc.topop.sellevan.bean.responsebean.RechargeCardList
import cc.topop.sellevan.bean.responsebean.RecommendBoxs
import cc.topop.sellevan.bean.responsebean.RecommendMachineContainer
import cc.topop.sellevan.bean.responsebean.SettlementResponse
import cc.topop.sellevan.bean.responsebean.SwapShopResponse
import cc.topop.sellevan.bean.responsebean.TipsConfigsResponse
import cc.topop.sellevan.bean.responsebean.UPPayOrderResponse
import cc.topop.sellevan.bean.responsebean.UnaliPayOrderResponse
import cc.topop.sellevan.bean.responsebean.User
import cc.topop.sellevan.bean.responsebean.UserInfoResponseBean
import cc.topop.sellevan.bean.responsebean.WXPlaceOrderResponseBean
import cc.topop.sellevan.bean.responsebean.WalletActions
import cc.topop.sellevan.bean.responsebean.WalletResponse
import cc.topop.sellevan.bean.responsebean.WelfareBannerRes
import cc.topop.sellevan.bean.responsebean.WelfareListResponse
import cc.topop.sellevan.bean.responsebean.YiFanDetailRecordResponseBean
import cc.topop.sellevan.bean.responsebean.YiFanHeadResponse
import cc.topop.sellevan.bean.responsebean.YiFanRankListRes
import cc.topop.sellevan.bean.responsebean.YiFanResponse
import cc.topop.sellevan.bean.responsebean.YifanCouponResBean
import cc.topop.sellevan.bean.responsebean.YifanPlayConfigRes
import cc.topop.sellevan.bean.responsebean.newres.AppConfigRes
import cc.topop.sellevan.common.utils.ChannelUtils
import cc.topop.sellevan.common.utils.SPUtils

import com.google.gson.JsonObject

import java.util.ArrayList
import java.util.HashMap

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

import io.reactivex.Observable

/**
 * Retrofit builds a proxy of this interface, so nothing here carries state beyond the companion
 * and `config` helpers. A path that starts with a slash is resolved against the host root of the
 * base URL, which drops any path the base URL has. A path without a leading slash is appended to
 * the base URL's own path. With a base URL that has no path segment, both kinds reach the same
 * endpoint. A suspend method throws an `HttpException` when the status is not 2xx, so callers must
 * catch it around every call here.
 */
interface ApiService {

    /**
     * EN: Login by wechat.
     * CN: 微信登录
     */
    @POST("v2/authenticate/wechat")
    suspend fun loginWithWechat(@Body loginAuthRequestBean: LoginRequestBean): BaseBean<LoginResponseBean>

    /**
     * EN: Get the Qiniu upload credential.
     */
    @GET("/oss/v1/cred")
    fun getQiniuCredentialCall(): Observable<QiniuToken>

    /**
     * EN: Bind mobile after wechat login
     * CN: 绑定手机号
     */
    @POST("v2/authenticate/wechat/mobile")
    suspend fun loginWechatMobile(@Body body: WxLoginBindPhoneRequestBean): BaseBean<LoginResponseBean>

    /**
     * EN: Login by password.
     * CN: 手机号密码登录
     */

    @POST("/v1/authenticate/password")
    suspend fun loginWithPassword(@Body loginAuthRequestBean: LoginRequestBean): BaseBean<LoginResponseBean>

    /**
     * EN: Reset password
     * CN: 忘记密码
     */
    @POST("/v1/authenticate/mobile/new")
    suspend fun resetPasswordWithMobile(
        @Body forgetPwdRequestBean: ForgetPwdRequestBean
    ): BaseBean<LoginResponseBean>

    /**
     * EN: Login by mobile code.
     * CN: 手机号验证码登录
     */
    @POST("/v1/authenticate/mobile/code/new")
    suspend fun loginWithMobileCode(@Body loginAuthRequestBean: LoginRequestBean): BaseBean<LoginResponseBean>

    /**
     * EN: Get mobile code
     * CN: 获取验证码
     */

    @POST("/v1/auth/sms")
    suspend fun sendSmsCode(@Body bindPhoneNumRequestBean: BindPhoneNumRequestBean): BaseBean<BaseBeanNoData>

    /**
     * EN: Bind mobile
     * CN:  绑定手机号/更新手机号
     */

    @POST("/v1/auth/link/mobile/new")
    suspend fun linkMobile(@Body bindPhoneNumRequestBean: BindPhoneNumRequestBean): BaseBean<BindPhoneNumReponseBean>

    /**
     * EN: Get levels
     * CN: 获取等级和经验值
     */

    @GET("/v1/levels")
    suspend fun getLevels(): BaseBean<ExperenceResponseBean>

    /**
     * EN: Get home recommended list
     * CN: 获取首页推荐列表
     */

    @GET("/v2/home/index/new")
    suspend fun getHomeRecommend(): BaseBean<HomeRecommendResponse>

    /**
     * EN: Get user info
     * CN:  获取用户信息
     */

    @GET("/v1/me/info")
    suspend fun getMyInfo(): BaseBean<User>

    /**
     * EN: Get user's accounts.
     */

    @GET("/v1/me/accounts")
    suspend fun getAccounts(): BaseBean<GetAccountResponseBean>

    /**
     * EN: Get gacha machine detail.
     *
     */

    @GET("/v1/gacha/machine/{id}")
    suspend fun getGachaMachine(@Path("id") id: Long): BaseBean<EggDetailResponseBean>

    /**
     * EN: Get recommended gacha machines
     * 获取机台推荐列表
     */
    @GET("/v1/recommend/machine/{id}")
    suspend fun getRecommendMachine(@Path("id") id: Long): BaseBean<RecommendMachineContainer>

    /**
     * EN: Buy gacha machine.
     * 购买抽盒机台
     *
     */
    @POST("/v1/buy/machine/{id}")
    suspend fun buyMachineOrder(
        @Path("id") id: Long,
        @Body playEggRequestBean: PlayEggRequestBean
    ): BaseBean<PlayEggResponseBean>    //抽蛋

    /**
     * Decodes into the same `EggDetailResponseBean` as `getGachaMachine`; only the shop segment of
     * the path differs. Screens can therefore render a shop item and a gacha machine with the same
     * model.
     */
    @GET("/v1/gacha/shop/{id}")
    suspend fun getGachaShop(@Path("id") id: Long): BaseBean<EggDetailResponseBean>

    /**
     * Returns the raw `JsonObject` with no `BaseBean` envelope, so any code or message field must
     * be read by hand. A change in the server's field names shows up only where the object is
     * read, never as a decoding error.
     */
    @GET("/v1/home/color/control")
    suspend fun getHomeColorControl(): JsonObject


    /**
     * EN: Get order's information that haven't choose an address.
     * CN: 获取未添加地址的订单信息
     *
     */
    @POST("/v1/order/preview")
    suspend fun previewOrderWithoutAddress(@Body orderInfoNoAddressRequestBean: OrderInfoNoAddressRequestBean): BaseBean<OrderInfoResponseBean>

    /**
     * EN: Place an order.
     *
     */
    @POST("/v1/pay/place/order")
    suspend fun placeOrder(@Body commitOrderRequestBean: CommitOrderRequestBean): BaseBean<InDistinctResponse>

    /**
     * EN: Get payment method.
     * CN: 获取支付方式
     */
    @GET("v1/pay/config")
    suspend fun getPayConfig(): BaseBean<PayConfigResponse>

    /**
     * EN: Cancel an order.
     * CN: 取消一个订单
     *
     */
    @POST("/v1/order/{id}/cancel")
    suspend fun cancelOrder(@Path("id") id: Int): BaseBean<BaseBeanNoData>

    /**
     * EN: Get orders.
     * CN: 获取用户订单列表
     *
     */

    @GET("/v1/orders")
    suspend fun getOrders(
        @Query("state") state: Int,
        @Query("page") page: Int
    ): BaseBean<MineOrderResponseBean>

    /**
     * EN: Get my boxes.  If the user login.
     * CN: 用户登录情况下获取我的柜子
     *
     */
    @GET("/v2/me/cabinet")
    suspend fun getMyCabinet(
        @Query("page") page: Int,
        @QueryMap params: HashMap<String, String>
    ): BaseBean<EggCabinetResponseBean>

    /**
     * Suspend twin of the Rx `getCabinetFilterConfig` on the same path and with the same
     * `FilterConfig` type. A change to the path must be made to both.
     */
    @GET("/v1/me/cabinet/profile")
    suspend fun getCabinetProfile(): BaseBean<FilterConfig>

    /**
     * Rx forms of the filter configs read by FilterConfigManager: cabinet and gacha machines on the
     * same paths as getCabinetProfile / getGachaFilterConfig, Ouqi on the yifan one [inferred].
     */
    @GET("/v1/me/cabinet/profile")
    fun getCabinetFilterConfig(): Observable<BaseBean<FilterConfig>>

    /**
     * Each map entry becomes a query parameter through `toString()`. Retrofit throws for a null
     * map value even though the type allows `Any?`, so callers must drop null entries before
     * passing the map. The path is the same one `getGachaFilterConfig` uses with a `String` map.
     */
    @GET("/v2/gacha/filterConfig")
    fun getMachineFilterConfig(@QueryMap map: HashMap<String, Any?>): Observable<BaseBean<FilterConfig>>

    /**
     * Rx form of the `getYiFanFilterConfig` path. Both decode to `FilterConfig`, so a filter sheet
     * can be fed from either style.
     */
    @GET("/v1/yifan/filterConfig")
    fun getOuqiFilterConfig(): Observable<BaseBean<FilterConfig>>

    /** Rx form of the energy (welfare) search filter config, same path as getWelfareSearchFilter. */
    @GET("/v1/welfare/search/profile")
    fun getEnergyOuqiFilterConfig(): Observable<BaseBean<FilterConfig>>

    /** Rx form of getBradeLiaFilterConfig. */
    @GET("/v1/fleaMarket/filterConfig")
    fun getBradeLiaFilterConfigRx(): Observable<BaseBean<FilterConfig>>

    /**
     * Shares the `CabinetCount` type with `getExpiringCabinetCount`; the two calls differ only in
     * path. A caller that shows both counts needs two requests.
     */
    @GET("/v1/me/cabinet/count/all")
    suspend fun getCabinetCountAll(): BaseBean<CabinetCount>

    /**
     * Answers the count of expiring cabinet items in the same `CabinetCount` shape as the total
     * count. Which field holds the number is set by `CabinetCount`, not here.
     */
    @GET("/v1/me/cabinet/expire")
    suspend fun getExpiringCabinetCount(): BaseBean<CabinetCount>

    /**
     * EN: Dont want buy. Back the box to owner.
     * CN: 不想要, 对应回馈
     *
     */
    @POST("/v1/cabinet/sell")
    suspend fun dontWantBuy(@Body dontwantBuyRequestBean: DontWantBuyRequestBean): BaseBean<DontWantBuyResponseBean>

    /**
     * EN: Get my collection.
     * CN: 扭蛋机的收藏
     *
     */
    @GET("/v2/user/{id}/collection")
    suspend fun getUserCollection(@Path("id") id: Long): BaseBean<CollectionResponseBean>

    /**
     * EN: Get able address.
     * CN: 配送地址区域列表
     *
     */
    @GET("/asset/address.json")
    suspend fun getAddressAsset(): JsonObject

    /**
     * EN: Add an address.
     * CN: 添加地址
     *
     */
    @POST("/v1/me/address")
    suspend fun addAddress(@Body newAddress: AddUpdateAddressRequestBean): BaseBean<AddressesBean>

    /**
     * Updates an existing address with POST rather than PUT. The address id goes in the path and
     * the body type is the same one `addAddress` sends. The response returns the stored
     * `AddressesBean`, so the caller can replace its local copy from it.
     */
    @POST("/v1/me/address/{id}")
    suspend fun updateAddress(
        @Path("id") id: Long,
        @Body newAddress: AddUpdateAddressRequestBean
    ): BaseBean<AddressesBean>

    /**
     * EN: Delete an address
     * CN: 删除地址
     *
     */
    @DELETE("/v1/me/address/{id}")
    suspend fun deleteAddress(@Path("id") id: Long): BaseBean<BaseBeanNoData>

    /**
     * EN: Get my addresses.
     * CN: 用户添加地址列表
     *
     */

    @GET("/v1/me/addresses")
    suspend fun getAddresses(@Query("page") page: Int): BaseBean<MineAddressResponseBean>

    /**
     * EN: Get wallet log.
     * CN: 钱包记录
     *
     */

    @GET("/v1/me/log/wallet/month")
    suspend fun getWalletMonthLog(
        @Query("page") page: Int,
        @Query("date") date: String,
        @Query("action") action: String?
    ): BaseBean<WalletResponse>

    /**
     * EN: Get wallet actions.
     * CN: 钱包所有行为状态
     *
     */
    @GET("/v1/me/log/wallet/actions")
    suspend fun getWalletActions(): BaseBean<WalletActions>

    /**
     * EN: Update the user avatar.
     * CN: 更新头像
     *
     */
    @POST("/v1/me/avatar")
    suspend fun updateAvatar(@Body map: Map<String, String>): BaseBean<Image>

    /**
     * EN: Update the user nickname.
     * CN: 更新用户昵称
     *
     */
    @POST("/v1/me/nickname")
    suspend fun updateNickname(@Body map: Map<String, String>): BaseBean<NickName>

    /** The profile introduction, sent like the nickname. [inferred] path */
    @POST("/v1/me/introduction")
    suspend fun updateIntroduction(@Body body: cc.topop.sellevan.bean.requestbean.ModifyMeInfoRequest): BaseBean<BaseBeanNoData>

    /** The help articles listed on the help screen; each opens as the H5 page /v1/help/{id}. [inferred] path */
    @GET("/v1/helps")
    suspend fun getHelps(): BaseBean<List<cc.topop.sellevan.bean.responsebean.Help>>

    /** The user's illustration book (图鉴) of the given type, paged. [inferred] path */
    @GET("/v1/me/illustrations")
    suspend fun getIllustrations(@Query("type") type: Int, @Query("page") page: Int): BaseBean<cc.topop.sellevan.bean.responsebean.IllustrationResponseBean>

    /** The user's achievements (legacy achievement list), paged. [inferred] path */
    @GET("/v1/me/achieves")
    suspend fun getAchieves(@Query("page") page: Int): BaseBean<cc.topop.sellevan.bean.responsebean.AchievesContainer>

    /** A user's followers, paged. [inferred] path */
    @GET("/v1/user/{id}/followers")
    suspend fun getFollowers(@Path("id") userId: Long, @Query("page") page: Int): BaseBean<cc.topop.sellevan.bean.responsebean.FansUserList>

    /** The users a user follows, paged. [inferred] path */
    @GET("/v1/user/{id}/following")
    suspend fun getFollowing(@Path("id") userId: Long, @Query("page") page: Int): BaseBean<cc.topop.sellevan.bean.responsebean.FansUserList>

    /** Follows a user. [inferred] path */
    @POST("/v1/user/{id}/follow")
    suspend fun followUser(@Path("id") userId: Long): BaseBean<BaseBeanNoData>

    /** Stops following a user. [inferred] path */
    @DELETE("/v1/user/{id}/follow")
    suspend fun unfollowUser(@Path("id") userId: Long): BaseBean<BaseBeanNoData>

    /** This month's daily check-in rewards, the cumulative rewards and the days already checked in (legacy sign-in). [inferred] path */
    @GET("/v1/checkin")
    suspend fun getCheckinData(): BaseBean<cc.topop.sellevan.bean.responsebean.SignInDataGetResponse>

    /** Checks in for today; answers the days checked in this month. [inferred] path */
    @POST("/v1/checkin")
    suspend fun checkin(): BaseBean<cc.topop.sellevan.bean.responsebean.SignInResponse>

    /**
     * CN: 绑定微信号/解绑微信号
     *
     */
    @POST("/v1/me/link/{platform}")
    suspend fun linkPlatform(
        @Path("platform") platform: String,
        @Body loginAuthRequestBean: BindWechatRequestBean
    ): BaseBean<BindWeichatResponseBean>

    /**
     * CN: 刷新令牌
     *
     */
    @GET("/v1/auth/refresh/token")
    suspend fun refreshToken(): String

    /**
     * Loads the home configuration envelope. It is independent of `getHomeRecommend`, so the two
     * can be fetched in parallel.
     */
    @GET("/v1/home/configs")
    suspend fun getHomeConfig(): BaseBean<HomeConfig>

    /**
     * When the caller omits `channel`, Kotlin's default-argument helper calls
     * `ChannelUtils.getChannel()` at each call before the proxy runs. The current channel is
     * therefore sent every time, never a value captured once.
     */
    @GET("/v2/newUser/prize")
    suspend fun getNoobPrizeConfig(@Query("channel") channel: String = ChannelUtils.getChannel()): BaseBean<NoobCouponImgRes>

    /**
     * CN: 兑换码
     */
    @POST("/v1/me/redeem")
    suspend fun redeemCode(@Body code: HashMap<String, String>): BaseBean<BaseBeanNoData>

    /**
     * EN: 获取vip权益
     * CN: 获取vip权益
     */
    @GET("/v1/vip/benefits")
    suspend fun getVipBenefits(): BaseBean<OuCardResponse>

    /**
     * Reads the new-user zone's configuration. It shares no state with `getNoobInfo`, so callers
     * fetch the two separately.
     */
    @GET("/v1/noob/config")
    suspend fun getNoobConfig(): BaseBean<NoobConfig>

    @POST("/v1/noob/signup")
    suspend fun signUpNoob(): BaseBean<BaseBeanNoData>

    /**
     * EN:获取券列表
     * CN:获取券列表
     */
    @GET("v1/me/coupons")
    suspend fun getMyCoupons(): BaseBean<CouponResponseBean>

    /**
     * Returns the caller's new-user status as `NoobInfo`. It needs the auth header the client
     * adds, like the other `/v1/me` style calls.
     */
    @GET("/v1/noob/info")
    suspend fun getNoobInfo(): BaseBean<NoobInfo>

    /**
     * EN:获取充值卡券
     * CN:获取充值卡券
     */
    @GET("/v1/me/pay/cards")
    suspend fun getRechargeCards(@Query("page") page: Int): BaseBean<RechargeCardList>

    /**
     * EN:获取充值卡券
     * CN:获取充值卡券
     */
    @GET("/v1/me/pay/cards/detail")
    suspend fun getRechargeCardDetails(
        @Query("page") page: Int,
        @Query("id") id: Long
    ): BaseBean<RechargeCardDetailList>

    /**
     * EN:获取优惠券
     * CN:获取优惠券
     */
    @GET("v1/gacha/coupon/{id}")
    suspend fun getGachaCoupons(
        @Path("id") id: Long,
        @Query("quantity") quantity: Int,
        @Query("productId") productId: Long
    ): BaseBean<CouponValidList>

    /**
     * EN:购买扭蛋机
     * CN:购买扭蛋机
     */
    @POST("/v1/direct/buy/machine/{id}/app/wx")
    suspend fun createMachineWechatOrder(
        @Path("id") id: Long,
        @Body body: PlayEggRequestBean
    ): BaseBean<WXPlaceOrderResponseBean>

    /**
     * EN:购买扭蛋机
     * CN:购买扭蛋机
     */
    @POST("/v1/direct/buy/machine/{id}/app/alipay")
    suspend fun createMachineAlipayOrder(
        @Path("id") id: Long,
        @Body body: PlayEggRequestBean
    ): BaseBean<AlipayOrderResponse>

    /**
     * EN:购买扭蛋机
     * CN:购买扭蛋机
     */
    @POST("/v1/direct/buy/machine/{id}/app/unionpay")
    suspend fun createMachineUnionPayOrder(
        @Path("id") id: Long,
        @Body body: PlayEggRequestBean
    ): BaseBean<UPPayOrderResponse>

    /**
     * EN:购买扭蛋机
     * CN:购买扭蛋机
     */
    @POST("/v1/direct/buy/machine/{id}/app/unalipay")
    suspend fun createMachineUnaliPayOrder(
        @Path("id") id: Long,
        @Body body: PlayEggRequestBean
    ): BaseBean<UnaliPayOrderResponse>

    /**
     * EN:购买商品
     * CN:购买商品
     */
    @POST("/v1/shop/{id}/buy")
    suspend fun buyShopItem(
        @Path("id") id: Long,
        @Body body: DirectBuyCommitOrderRequestBean
    ): BaseBean<PlayEggResponseBean>

    /**
     * EN:购买商品
     * CN:购买商品
     */
    @POST("v1/direct/buy/shop/{id}/app/wx")
    suspend fun createShopWechatOrder(
        @Path("id") id: Long,
        @Body body: DirectBuyCommitOrderRequestBean
    ): BaseBean<WXPlaceOrderResponseBean>

    /**
     * EN:购买商品
     * CN:购买商品
     */
    @POST("v1/direct/buy/shop/{id}/app/alipay")
    suspend fun createShopAlipayOrder(
        @Path("id") id: Long,
        @Body body: DirectBuyCommitOrderRequestBean
    ): BaseBean<AlipayOrderResponse>

    /**
     * EN:购买商品
     * CN:购买商品
     */
    @POST("v1/direct/buy/shop/{id}/app/unionpay")
    suspend fun createShopUnionPayOrder(
        @Path("id") id: Long,
        @Body body: DirectBuyCommitOrderRequestBean
    ): BaseBean<UPPayOrderResponse>

    /**
     * EN:购买商品
     * CN:购买商品
     */
    @POST("v1/direct/buy/shop/{id}/app/unalipay")
    suspend fun createShopUnaliPayOrder(
        @Path("id") id: Long,
        @Body body: DirectBuyCommitOrderRequestBean
    ): BaseBean<UnaliPayOrderResponse>

    /**
     * EN:开始一个购买订单
     * CN:开始一个购买订单
     */
    @POST("/v1/order/{id}/pay")
    suspend fun payOrder(@Path("id") id: Long): BaseBean<PayOrderResponse>

    /**
     * EN:使用余额购买扭蛋机
     * CN:使用余额购买扭蛋机
     */
    @POST("/v1/buy/machine/{id}")
    suspend fun buyMachineUseWallet(
        @Path("id") id: Long,
        @Body playEggRequestBean: PlayEggRequestBean
    ): BaseBean<PlayEggResponseBean>

    /**
     * EN:获取未读消息数量
     * CN:获取未读消息数量
     */
    @GET("/v1/unread/count")
    suspend fun getUnreadCount(): BaseBean<NotifyMsgResponseBean>

    /**
     * EN:获取消息通知
     * CN:获取消息通知
     */
    @GET("/v1/notifications")
    suspend fun getNotifications(
        @Query("page") page: Int,
        @Query("type") type: Int
    ): BaseBean<MessageResponseBean>

    /**
     * The feedback id is an `Int` here, while most other ids in this interface are `Long`. A
     * `Long` id from elsewhere has to be narrowed before this call.
     */
    @GET("/v1/feedback/detail/{id}")
    suspend fun getFeedbackDetail(@Path("id") id: Int): BaseBean<FeedbackDetailResponse>

    @GET("/v1/tasks")
    suspend fun getTasks(@Query("type") type: Int?): BaseBean<PointTasks>

    /**
     * EN:获取鱼点明细
     * CN:获取鱼点明细
     */
    @GET("/v1/points/logs")
    suspend fun getPointsLogs(@Query("page") page: Int): BaseBean<GetFishPointDetailResponseBean>

    /**
     * CN:积分商城商品分组（每组一个标题和若干优惠券/商品）
     */
    @GET("/v1/points/products")
    suspend fun getPointsStoreProducts(): BaseBean<ExchangeProducts>

    /**
     * EN:获取运气明细
     * CN:获取运气明细
     */
    @GET("/v1/me/luck/logs")
    suspend fun getLuckLogs(@Query("page") page: Int): BaseBean<GetFishPointDetailResponseBean>

    /**
     * EN:领取任务奖励
     * CN:领取任务奖励
     */
    @POST("/v1/task/{id}/receive")
    suspend fun receiveTaskReward(
        @Path("id") taskId: Int,
        @Query("type") type: Int
    ): BaseBean<BaseBeanNoData>

    /**
     * EN:获取单个扭蛋机详情
     * CN:获取单个扭蛋机详情
     */
    @GET("/v1/cabinet/{id}/detail")
    suspend fun getCabinetDetail(@Path("id") id: Long): BaseBean<CabinetDetail>

    /**
     * EN:获取单个扭蛋机详情
     * CN:获取单个扭蛋机详情
     */
    @GET("/v1/me/cabinet/{id}/detail")
    suspend fun getMyCabinetDetail(@Path("id") id: Long): BaseBean<CabinetDetailProductResponse>

    /**
     * CN:获取支付结果
     */
    @GET("/v1/pay/order/{tradeNo}/status")
    suspend fun getPayOrderStatus(@Path("tradeNo") tradeNo: String): BaseBean<BaseBeanNoData>

    /**
     * WeChat deposit order on the v1 path. It posts the same `PlaceOrderRequestBean` the other
     * deposit channels take.
     */
    @POST("/v1/pay/deposit/wx")
    suspend fun createDepositWechatOrder(@Body placeOrderRequestBean: PlaceOrderRequestBean): BaseBean<WXPlaceOrderResponseBean>

    /**
     * The Alipay deposit goes to the v2 path here, while the Rx `createAlipayOrder` posts the same
     * body to the v1 path. The two are different endpoints.
     */
    @POST("/v2/pay/deposit/alipay")
    suspend fun createDepositAlipayOrderV2(@Body placeOrderRequestBean: PlaceOrderRequestBean): BaseBean<AlipayOrderResponse>

    /**
     * UnionPay deposit. Each channel decodes into its own response type, so the caller has to
     * branch on the channel before it reads the result.
     */
    @POST("/v1/pay/deposit/unionpay")
    suspend fun createDepositUnionPayOrder(@Body placeOrderRequestBean: PlaceOrderRequestBean): BaseBean<UPPayOrderResponse>

    /**
     * The `unalipay` channel of the deposit. It pairs with `UnaliPayOrderResponse`, the same type
     * the machine, shop and snap-up orders return for this channel.
     */
    @POST("/v1/pay/deposit/unalipay")
    suspend fun createDepositUnaliPayOrder(@Body placeOrderRequestBean: PlaceOrderRequestBean): BaseBean<UnaliPayOrderResponse>

    /**
     * Rx forms of the deposit orders (RechargeModel); create posts the order, fetch reads it back
     * from the same path [inferred], queryOrder reads its status.
     */
    @POST("/v1/pay/deposit/alipay")
    fun createAlipayOrder(@Body placeOrderRequestBean: PlaceOrderRequestBean): Observable<BaseBean<AlipayOrderResponse>>

    /**
     * A GET with no body on the path that `createAlipayOrder` POSTs to. It decodes into the same
     * `AlipayOrderResponse`, so one handler can serve both.
     */
    @GET("/v1/pay/deposit/alipay")
    fun fetchAlipayOrder(): Observable<BaseBean<AlipayOrderResponse>>

    /**
     * Rx WeChat deposit. Nothing is sent until the returned `Observable` is subscribed, and each
     * new subscription sends the request again.
     */
    @POST("/v1/pay/deposit/wx")
    fun createWxPayOrder(@Body placeOrderRequestBean: PlaceOrderRequestBean): Observable<BaseBean<WXPlaceOrderResponseBean>>

    /**
     * Reads the WeChat deposit order by GET on the create path. It takes no body and no trade
     * number, so the server must identify the order from the session.
     */
    @GET("/v1/pay/deposit/wx")
    fun fetchWxPayOrder(): Observable<BaseBean<WXPlaceOrderResponseBean>>

    /**
     * Rx UnionPay deposit on the same path as the suspend `createDepositUnionPayOrder`. A change
     * to one path has to be made to the other.
     */
    @POST("/v1/pay/deposit/unionpay")
    fun createUnionPayOrder(@Body placeOrderRequestBean: PlaceOrderRequestBean): Observable<BaseBean<UPPayOrderResponse>>

    /**
     * GET counterpart of `createUnionPayOrder`, decoding the same `UPPayOrderResponse`.
     */
    @GET("/v1/pay/deposit/unionpay")
    fun fetchUnionPayOrder(): Observable<BaseBean<UPPayOrderResponse>>

    /**
     * Rx `unalipay` deposit on the same path as `createDepositUnaliPayOrder`.
     */
    @POST("/v1/pay/deposit/unalipay")
    fun createUnaliPayOrder(@Body placeOrderRequestBean: PlaceOrderRequestBean): Observable<BaseBean<UnaliPayOrderResponse>>

    /**
     * GET counterpart of `createUnaliPayOrder`, with no parameters.
     */
    @GET("/v1/pay/deposit/unalipay")
    fun fetchUnaliPayOrder(): Observable<BaseBean<UnaliPayOrderResponse>>

    /**
     * Unlike `getPayOrderStatus` and `queryPayResult` on the same path, this decodes straight into
     * `BaseBeanNoData` rather than into a `BaseBean` wrapper. The `tradeNo` is URL-encoded into
     * the path segment, because Retrofit encodes path values by default.
     */
    @GET("/v1/pay/order/{tradeNo}/status")
    fun queryOrder(@Path("tradeNo") tradeNo: String): Observable<BaseBeanNoData>

    /**
     * Payment result of a trade, polled after a third-party payment; same status path as queryOrder.
     */
    @GET("/v1/pay/order/{tradeNo}/status")
    suspend fun queryPayResult(@Path("tradeNo") tradeNo: String): BaseBean<BaseBeanNoData>

    /**
     * The map's entries are added after `page` as extra query parameters. A "page" key in the map
     * would be sent as a second page parameter.
     */
    @GET("/v1/welfare/search")
    suspend fun searchWelfare(@Query("page") page: Int, @QueryMap map: HashMap<String, String>): BaseBean<WelfareListResponse>

    /**
     * Suspend form of the path that `getEnergyOuqiFilterConfig` reads through Rx.
     */
    @GET("/v1/welfare/search/profile")
    suspend fun getWelfareSearchFilter(): BaseBean<FilterConfig>

    /**
     * Same path as `getExchangeCouponPrize` and `getExchangePointDetail`; only the decoded type
     * differs. The caller has to pick the method whose type matches the prize it opened. The
     * `prizeId` is an `Int` here but a `Long` in `getExchangePointDetail`.
     */
    @GET("/v1/points/detail/{prizeId}")
    suspend fun getExchangeProductPrize(@Path("prizeId") prizeId: Int,@Query("type") type: Int): BaseBean<ExchangeProductPrize>

    /**
     * 扭蛋机搜索过滤器内容
     */
    @GET("/v2/gacha/filterConfig")
    suspend fun getGachaFilterConfig(@QueryMap map: HashMap<String, String>): BaseBean<FilterConfig>

    /**
     * Takes no separate page argument, so paging and every filter must be entries of the map. Its
     * result is the `MachineContainer` that the topic, rank and search lists also use.
     */
    @GET("/v2/gacha/filter")
    suspend fun getGachaFilter(@QueryMap map: HashMap<String, String>): BaseBean<MachineContainer>

    /**
     * 融合搜索
     */
    @GET("/v1/fusion/search")
    suspend fun searchFusion(
        @Query("page") page: Int,
        @Query("q") keyword: String?,
        @Query("fusionProductId") fusionProductId: Long?,
        @Query("itemProductId") itemProductId: Long?
    ): BaseBean<ConflateListRes>

    /**
     * 自动融合
     */
    @POST("/v1/fusion/auto")
    suspend fun autoFusion(@Body map: HashMap<String, Any>): BaseBean<AutoConflateRes>

    /**
     * 发起融合
     */
    @POST("/v1/fusion/product")
    suspend fun createFusionProduct(@Body request: ToConflateRequest): BaseBean<BaseBeanNoData>

    /**
     * v2 发起融合
     */
    @POST("/v2/fusion/product")
    suspend fun createFusionProductV2(@Body request: ToConflateRequest): BaseBean<BaseBeanNoData>

    /**
     * 请求融合列表extraConfig
     */
    @POST("/v1/fusion/list/extra")
    suspend fun getFusionListExtra(@Body request: RefreshConflateListRequest): BaseBean<ConflateListRes>

    /**
     * v2 融合列表extraConfig
     */
    @POST("/v2/fusion/list/extra")
    suspend fun getFusionListExtraV2(@Body request: RefreshConflateListRequest): BaseBean<ConflateListRes>

    /**
     * Loads the configuration envelope of the "me" tab, separate from `getHomeConfig`.
     */
    @GET("/v1/home/me/configs")
    suspend fun getHomeMeConfigs(): BaseBean<HomeMeConfigs>

    /**
     * 获取APP更新信息
     */
    @GET("/v1/profile/upgrade")
    suspend fun getAppVersion(): BaseBean<AppVersionRes>


    /**
     * 获取用户的余额提现列表
     */
    @GET("/v1/me/share/redeem")
    suspend fun getShareRedeemIncome(): BaseBean<IncomeRedeemResponse>

    /**
     * 获取用户的客户列表
     */
    @GET("/v1/me/share/customer")
    suspend fun getMeShareCustomer(@Query("page") page: Int): BaseBean<MeShareCustomerResponse>

    /**
     * 提现
     */

    @POST("/v1/me/share/redeem")
    suspend fun postShareRedeem(@Body requestBean: PutForwardRequestBean): BaseBean<PutforwardResponseBean>

    /**
     * Each map value is sent through `toString()`. A null value makes Retrofit throw, and the
     * non-null `Any` type prevents one here. The answer has the same type as `initAdChannel`.
     */
    @GET("/v1/ad/init")
    suspend fun getAdInitTime(@QueryMap map: HashMap<String, Any>): BaseBean<AdResultResponse>

    /**
     * Takes the same map shape and returns the same `AdResultResponse` as `getAdInitTime`; only
     * the path segment differs.
     */
    @GET("/v1/ad/channel/init")
    suspend fun initAdChannel(@QueryMap map: HashMap<String, Any>): BaseBean<AdResultResponse>

    /**
     * 成就列表
     */
    @GET("/v1/regulation/portal")
    suspend fun getAchieveList(): BaseBean<AchieveListRes>

    /**
     * 获取浮窗
     */
    @GET("/v1/portal/profile")
    suspend fun getAchieveFloatIcon(): BaseBean<AchieveFloatIcon>


    /**
     * 获取GachaRecords中奖记录
     */
    @GET("/v1/gacha/records")
    suspend fun getGachaponRecord(
        @Query("sourceId") sourceId: Long,
        @Query("page") page: Int,
        @Query("level") level: Int
    ): BaseBean<GachaponRecordRes>

    /**
     * The `userId` defaults to null, and Retrofit then leaves `user_id` out of the query. The path
     * has no leading slash, so it is appended to the base URL's own path.
     */
    @GET("v1/fleaMarket/shop")
    suspend fun getBradeLiaShopList(
        @Query("page") page: Int,
        @Query("user_id") userId: Long? = null
    ): BaseBean<MyBradeLiaToys>


    /**
     * 流行商品 搜索某个系列下的商品
     */

    @GET("v1/fleaMarket/search")
    suspend fun getBradeLiaSearch(
        @Query("q") q: String,
        @Query("page") page: Int
    ): BaseBean<BradeLiaMachineProducts>

    /**
     * 流行商品筛选
     */

    @GET("v1/fleaMarket/filterGacha")
    suspend fun getBradeLiaFilteredGacha(
        @Query("page") page: Int,
        @QueryMap map: HashMap<String, String>
    ): BaseBean<BradeLiaMachineProducts>

    /**
     * This is the PUT counterpart of bradeLiaProductUnfavorite.
     */
    @PUT("v1/fleaMarket/product/favorite")
    suspend fun bradeLiaProductFavorite(@Body body: FleaFavoriteRequest): BaseBean<BaseBeanNoData>

    @HTTP(hasBody = true, method = "DELETE", path = "v1/fleaMarket/product/favorite")
    suspend fun bradeLiaProductUnfavorite(@Body body: FleaFavoriteRequest): BaseBean<BaseBeanNoData>

    /**
     * Loads the welfare banners. It takes no parameters and carries no paging.
     */
    @GET("/v1/welfare/banners")
    suspend fun welfareBanners(): BaseBean<WelfareBannerRes>

    /**
     * A relative path, paged by `page` only. It decodes into the same `BradeLiaMachineProducts` as
     * the search and filter lists, so one adapter can show all three.
     */
    @GET("v1/me/favorite/fleaMarket/product")
    suspend fun getFavoriteBradeLiaProducts(
        @Query("page") page: Int
    ): BaseBean<BradeLiaMachineProducts>


    /**
     * The list is serialized as a JSON array, so an empty list still sends `[]`. It answers the
     * per-product extra data in `BradeLiaMachineProductsExtra`.
     */
    @POST("v1/fleaMarket/search/extra")
    suspend fun bradeLiaProductFavoriteStatus(@Body list: ArrayList<FleaFavoriteRequest>): BaseBean<BradeLiaMachineProductsExtra>

    /**
     * 机台收藏
     */

    @POST("/v1/machine/{id}/favorite")
    suspend fun addFavoritesMachine(@Path("id") id: Long): BaseBean<BaseBeanNoData>

    /**
     * 取消机台收藏
     */

    @DELETE("/v1/machine/{id}/favorite")
    suspend fun removeFavoritesMachine(@Path("id") id: Long): BaseBean<BaseBeanNoData>

    /**
     * 反馈类别列表
     */
    @GET("/v1/feedback/type")
    suspend fun getFeedbackTypeList(): BaseBean<FeedbackTypes>

    /**
     * 客户反馈
     */
    @POST("/v1/feedback/new")
    suspend fun postFeedbackNew(@Body body: FeedBackRequest): BaseBean<FeedBackResponse>

    /**
     * 反馈列表
     */
    @GET("/v1/feedback")
    suspend fun getFeedbacks(
        @Query("status") status: Int?,
        @Query("page") page: Int
    ): BaseBean<Feedbacks>

    /**
     * A null `page` drops the query parameter, so the server falls back to its own first page.
     */
    @GET("/v1/gacha/machine/{id}/related")
    suspend fun getRelatedMachine(
        @Path("id") id: Long,
        @Query("page") page: Int?
    ): BaseBean<MachineContainer>

    /**
     * 前置查询
     */
    @POST("/v1/fleaMarket/trading/preCheck")
    suspend fun preCheckBradeLiaTrade(@Body map: HashMap<String, Any>): BaseBean<BradeLiaPreCheckRes>

    /**
     * 交易
     */
    @POST("/v1/fleaMarket/trading")
    suspend fun bradeLiaTrade(@Body request: BradeLiaTradeRequest): BaseBean<PlayEggResponseBean>

    /**
     * 支付
     */
    @POST("/v1/direct/pay/fleaMarket")
    suspend fun orderPayForBradeLia(@Body request: BradeLiaTradeRequest): BaseBean<InDistinctResponse>

    /**
     * The `sourceId` goes in the path, and `sourceType` and `productId` are required queries.
     * `getBradeLiaDealUsers` takes the same three values to page that product's users.
     */
    @GET("/v1/bradeLia/deal/machine/{sourceId}/gacha")
    suspend fun getBradeLiaDealGacha(
        @Path("sourceId") sourceId: Long,
        @Query("sourceType") sourceType: Int,
        @Query("productId") productId: Long
    ): BaseBean<BradeLiaDetailInfo>


    /**
     * This takes the same keys as getBradeLiaDealGacha, plus page.
     */
    @GET("/v1/bradeLia/deal/machine/{sourceId}/users")
    suspend fun getBradeLiaDealUsers(
        @Path("sourceId") sourceId: Long,
        @Query("sourceType") sourceType: Int,
        @Query("productId") productId: Long,
        @Query("page") page: Int,
    ): BaseBean<BradeLiaDetailUserList>

    /**
     * Reads the purchase configuration of the `BradeLia` market into `BradeliaConfigRes`. The path
     * has to match the server exactly as written.
     */
    @GET("/v1/fleaMarket/confg/purchase")
    suspend fun getBradeLiaPurchaseConfig(): BaseBean<BradeliaConfigRes>

    /**
     * 获取机台或者商店用户收藏
     */
    @GET("/v1/me/favorite/machine")
    suspend fun getMachineCollection(
        @Query("page") page: Int,
        @Query("isShop") isShop: Boolean,
    ): BaseBean<GetCollectionResponseBean>

    /**
     * Pages the caller's function cards into `FunctionCardsResponse`. What each kind may buy is
     * read separately through `getFunctionCardRights`.
     */
    @GET("/v1/function/card/me")
    suspend fun getAdCardList(@Query("page") page: Int): BaseBean<FunctionCardsResponse>

    /** What the user may buy of a function card kind (FunctionCardKind.kind). The path is inferred. */
    @GET("/v1/function/card/rights")
    suspend fun getFunctionCardRights(@Query("kind") kind: Int): BaseBean<cc.topop.sellevan.bean.responsebean.FunctionCardPurchasingRightsResponse>

    /**
     * 融合详情
     */
    @GET("/v1/fusion/detail")
    suspend fun getFusionDetailRes(@Query("fusionId") fusionId: Int): BaseBean<ConflateDetailRes>

    /**
     * v2 融合历史记录
     */

    @GET("/v2/fusion/record")
    suspend fun getFusionRecordV2(@Query("page") page: Int): BaseBean<ConflateRecordListRes>

    /**
     * v2 融合详情
     */
    @GET("/v2/fusion/detail")
    suspend fun getFusionDetailResV2(@Query("fusionId") fusionId: Int): BaseBean<ConflateDetailRes>

    /**
     * Favourites decode into `YiFanResponse`, the same type as `getYiFanSearch` and
     * `getYiFanRecommend`, so one list model can show all of them.
     */
    @GET("/v1/me/favorite/yifan")
    suspend fun getFavoriteYiFan(@Query("page") page: Int): BaseBean<YiFanResponse>

    /**
     * 广告图
     */

    @GET("/v1/yifan/banners")
    suspend fun getYiFanBanners(): BaseBean<YiFanHeadResponse>

    /**
     * 一番赏抽奖过滤器
     */

    @GET("/v1/yifan/filterConfig")
    suspend fun getYiFanFilterConfig(): BaseBean<FilterConfig>

    /**
     * 一番赏商品列表
     */

    @GET("/v2/yifan/list")
    suspend fun getYiFanList(
        @Query("page") page: Int,
        @QueryMap map: HashMap<String, String>
    ): BaseBean<OuQiResponse>

    /**
     * 一番赏商品收藏
     */

    @POST("/v1/yifan/{id}/favorite")
    suspend fun yiFanFavorite(@Path("id") id: Long): BaseBean<BaseBeanNoData>

    /**
     * 一番赏商品取消收藏
     */

    @DELETE("/v1/yifan/{id}/favorite")
    suspend fun yiFanUnfavorite(@Path("id") id: Long): BaseBean<BaseBeanNoData>

    /**
     * 一番赏商品搜索
     */

    @GET("/v2/yifan/search")
    suspend fun getYiFanSearch(
        @Query("q") q: String,
        @Query("page") page: Int
    ): BaseBean<YiFanResponse>

    /**
     * Loads one box by id as `OuQiClassifyBox`. Its profile and records come from separate paths
     * under the same id.
     */
    @GET("/v1/yifan/box/{id}")
    suspend fun getYiFanBox(@Path("id") id: Long): BaseBean<OuQiClassifyBox>

    /**
     * 一番赏推荐
     */

    @GET("/v1/yifan/box/{id}/recommend")
    suspend fun getYiFanRecommend(
        @Path("id") id: Long,
        @Query("page") page: Int
    ): BaseBean<YiFanResponse>

    /**
     * 一番赏首页内容
     */

    @GET("/v1/yifan/index/blocks")
    suspend fun getYiFanIndexBlocks(): BaseBean<OuQiRecommendResponse>

    /**
     * Sends the same `ClassifyDescRequestBean` that `yiFanHotResume`, `getYiFanExtra` and
     * `postFeedExtra` take. The four differ only in path and response type.
     */
    @POST("/v1/yifan/box/resume")
    suspend fun yiFanBoxResume(@Body classifyDescRequestBean: ClassifyDescRequestBean): BaseBean<YiFanResponse>

    /**
     * The play configuration of a box. It is read independently of `getYiFanBox`, so either may
     * return first.
     */
    @GET("/v1/yifan/box/{id}/profile")
    suspend fun getYiFanBoxProfile(@Path("id") id: Long): BaseBean<YifanPlayConfigRes>

    /**
     * 一番赏热门货盒
     */

    @GET("/v1/yifan/hot/list")
    suspend fun getYiFanHotList(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): BaseBean<HotIdsResponse>

    /**
     * Same body type and response as `yiFanBoxResume`; only the path differs.
     */
    @POST("/v1/yifan/hot/resume")
    suspend fun yiFanHotResume(@Body classifyDescRequestBean: ClassifyDescRequestBean): BaseBean<YiFanResponse>

    /**
     * 一番赏购买
     */

    @POST("/v1/buy/yifan/{id}")
    suspend fun buyYiFan(
        @Path("id") id: Long,
        @Body type: GoBuyRequestBean
    ): BaseBean<PlayEggResponseBean>

    /**
     * The `tradeNo` goes in the query string rather than the path. The answer decodes into the
     * same `PlayEggResponseBean` that `buyYiFan` returns, so one result display can handle both.
     */
    @GET("/v1/yifan/bought/echo")
    suspend fun getYiFanBoughtEcho(@Query("tradeNo") tradeNo: String): BaseBean<PlayEggResponseBean>

    /**
     * 支付一番赏
     */

    @POST("/v2/direct/buy/yifan/{id}/app/wx")
    suspend fun payYiFanApp(
        @Path("id") id: Long,
        @Body body: GoBuyRequestBean
    ): BaseBean<WXPlaceOrderResponseBean>

    /**
     * Returns `DescribeMachineContainer`, the same type `postFeedExtra` answers for the same body
     * type.
     */
    @POST("/v1/yifan/extra")
    suspend fun getYiFanExtra(@Body classifyDescRequestBean: ClassifyDescRequestBean): BaseBean<DescribeMachineContainer>

    /**
     * 一番赏抽奖列表
     */

    @GET("/v1/yifan/box/{id}/records")
    suspend fun getYiFanBoxRecords(
        @Path("id") id: Long,
        @Query("page") page: Int
    ): BaseBean<YiFanDetailRecordResponseBean>

    /**
     * 一番赏排行榜
     */

    @GET("/v1/yifan/box/{id}/ranks")
    suspend fun getYiFanBoxRanks(
        @Path("id") boxId: Long,
        @Query("page") page: Int
    ): BaseBean<YiFanRankListRes>

    /**
     * Loads the coupons of a box by id as `YifanCouponResBean`. It takes no quantity, unlike
     * `getGachaCoupons`.
     */
    @GET("/v1/yifan/box/{id}/coupon")
    suspend fun getYiFanBoxCoupon(@Path("id") boxId: Long): BaseBean<YifanCouponResBean>

    /**
     * This is kept only for callers still on the old swap list. It is not a suspend function, so
     * the caller drives execution through the returned Observable.
     */
    @GET("/v1/fleaMarket/swap/machine")
    @Deprecated("被新接口/v1/bradeLia/swap/overview代替")
    fun getSwapShopMachines(@Query("page") page: Int): Observable<BaseBean<SwapShopResponse>>

    /**
     * Pays a pre-order through one channel. These four methods share the path prefix and the
     * `MachineBuyCompleteRequest` body, and the last path segment picks both the channel and the
     * response type decoded.
     */
    @POST("/v1/direct/pay/preorder/{id}/app/unalipay")
    suspend fun payPlaceOrderUnaliPay(@Path("id") id: Long, @Body body: MachineBuyCompleteRequest): BaseBean<UnaliPayOrderResponse>

    /**
     * `alipay` segment: decodes into `AlipayOrderResponse`.
     */
    @POST("/v1/direct/pay/preorder/{id}/app/alipay")
    suspend fun payPlaceOrderAliPay(@Path("id") id: Long, @Body body: MachineBuyCompleteRequest): BaseBean<AlipayOrderResponse>

    /**
     * `unionpay` segment: decodes into `UPPayOrderResponse`.
     */
    @POST("/v1/direct/pay/preorder/{id}/app/unionpay")
    suspend fun payPlaceOrderUnionPay(@Path("id") id: Long, @Body body: MachineBuyCompleteRequest): BaseBean<UPPayOrderResponse>

    /**
     * `wx` segment: decodes into `WXPlaceOrderResponseBean`.
     */
    @POST("/v1/direct/pay/preorder/{id}/app/wx")
    suspend fun payPlaceOrderWX(@Path("id") id: Long, @Body body: MachineBuyCompleteRequest): BaseBean<WXPlaceOrderResponseBean>

    /**
     * Posts the same `MachineBuyCompleteRequest` the pre-order payments take, keyed by cabinet id.
     * The envelope carries no data.
     */
    @POST("/v1/cabinet/{id}/complete")
    suspend fun completeOrder(@Path("id") id: Long, @Body request: MachineBuyCompleteRequest): BaseBean<BaseBeanNoData>

    /**
     * The v2 feed extra. It returns the same `DescribeMachineContainer` as `getYiFanExtra`.
     */
    @POST("/v2/feed/extra")
    suspend fun postFeedExtra(@Body classifyDescRequestBean: ClassifyDescRequestBean): BaseBean<DescribeMachineContainer>

    /**
     * tips
     */

    @GET("/v1/tips/configs")
    suspend fun getTipsConfigs(): BaseBean<TipsConfigsResponse>

    /** Rx form of getTipsConfigs, read by TipsConfigsModel through the cache loader. */
    @GET("/v1/tips/configs")
    fun getTipsConfigsRx(): Observable<BaseBean<TipsConfigsResponse>>

    /** Rx form of /v1/configs read as Configs (free shipping quantity, pay channels), for RequestHelper. */
    @GET("/v1/configs")
    fun getConfigsRx(): Observable<BaseBean<cc.topop.sellevan.bean.responsebean.Configs>>

    /** A topic screen's head: title and its filter / sort tabs (TopicActivity) [inferred path]. */
    @GET("/v1/topic/{id}")
    suspend fun getTopicDetail(@Path("id") id: Long): BaseBean<cc.topop.sellevan.bean.responsebean.Topic>

    /** A page of a topic's machines under the chosen filter and sort values [inferred path]. */
    @GET("/v1/topic/{id}/machines")
    suspend fun getTopicMachines(
        @Path("id") id: Long,
        @Query("page") page: Int,
        @Query("filter") filter: String?,
        @Query("sort") sort: String?
    ): BaseBean<MachineContainer>

    /** A page of the special topics list (SpecialTopicActivity) [inferred path]. */
    @GET("/v1/topics")
    suspend fun getTopics(@Query("page") page: Int): BaseBean<MutableList<cc.topop.sellevan.bean.responsebean.Topic>>

    /** Repick card (重抽卡) calls of RepickModel [inferred paths]. */
    @GET("/v1/repick/config")
    suspend fun getRepickConfig(): BaseBean<cc.topop.sellevan.bean.local.RepickConfigResponse>

    /**
     * Pages the cabinet items the repick card can apply to.
     */
    @GET("/v1/repick/cabinets")
    suspend fun getRepickCabinets(@Query("page") page: Int): BaseBean<cc.topop.sellevan.bean.local.RepickResponse>

    /**
     * Pages the past uses of the repick card.
     */
    @GET("/v1/repick/records")
    suspend fun getRepickRecords(@Query("page") page: Int): BaseBean<cc.topop.sellevan.bean.local.RepickRecordResponse>

    /**
     * Answers a `PlayEggResponseBean` like a gacha purchase, so the draw result display can be
     * reused.
     */
    @POST("/v1/repick/use")
    suspend fun useRepick(@Body body: cc.topop.sellevan.bean.local.RepickRequestBody): BaseBean<PlayEggResponseBean>

    /** The legacy sort screen (SortActivity): its left category menu and a category's tags [inferred paths]. */
    @GET("/v1/categories")
    suspend fun getSortCategories(): BaseBean<cc.topop.sellevan.bean.responsebean.SortCategoryBean>

    /**
     * The category id goes in the path. The result type differs from `getSortCategories`, so the
     * menu and a category's tags are decoded separately.
     */
    @GET("/v1/category/{id}/tags")
    suspend fun getSortData(@Path("id") categoryId: Long): BaseBean<cc.topop.sellevan.bean.responsebean.GetSortDataResponseBean>

    @POST
    suspend fun postRawRequest(@Url path: String, @Body body: RequestBody): BaseBean<InDistinctResponse>

    /**
     * Returns the bare `JsonObject`, with no envelope type to check.
     */
    @GET("/v1/fleaMarket/miniCode")
    suspend fun getBradeLiaMiniCode(): JsonObject

    /**
     * Circle post ids are `String`s throughout these calls, unlike the `Long` ids of machines and
     * cabinets.
     */
    @DELETE("/v1/circle/post/{id}")
    suspend fun deletePost(@Path("id") id: String): BaseBean<BaseBeanNoData>

    /**
     * Loads the bottom menu profile as `AppBottomMenuRes`.
     */
    @GET("/v1/profile/bottom")
    suspend fun getAppBottomMenu(): BaseBean<AppBottomMenuRes>

    /**
     * Answers `RaffleAssistBoxPrize`, the same type `playNoobMachine` returns.
     */
    @POST("/v1/raffle/{id}/openbox")
    suspend fun openRaffleBox(@Path("id") id: Long): BaseBean<RaffleAssistBoxPrize>

    /**
     * `keyword` is non-null, so an empty string is still sent as an empty `q` parameter rather
     * than being left out.
     */
    @GET("/v1/cabinet/search")
    suspend fun searchCabinet(
        @Query("q") keyword: String,
        @Query("page") page: Int
    ): BaseBean<EggCabinetResponseBean>

    /**
     * Pages the caller's circle block list into `BlackList`.
     */
    @GET("/v1/circle/blackList")
    suspend fun getBlackList(@Query("page") page: Int): BaseBean<BlackList>

    /**
     * The v1 config takes a `group` query; `getCircleConfigV2` returns the same `BradeLiaBanner`
     * type with no group.
     */
    @GET("/v1/circle/config")
    suspend fun getCircleConfig(@Query("group") group: Int): BaseBean<BradeLiaBanner>

    /**
     * Sends the same request as `addFavoritesMachine` and `collectMachine`: a POST with an empty
     * body to the same path.
     */
    @POST("/v1/machine/{id}/favorite")
    suspend fun favoriteMachine(@Path("id") id: Long): BaseBean<BaseBeanNoData>

    /**
     * Identical request to `favoriteMachine` and `addFavoritesMachine`.
     */
    @POST("/v1/machine/{id}/favorite")
    suspend fun collectMachine(@Path("id") id: Long): BaseBean<BaseBeanNoData>

    // Blind-box (manghe) machines and their boxes. The paths are inferred from the screens' calls.

    /** A blind-box machine with its box [boxId], or the current box when null. */
    @GET("/v1/manghe/{id}")
    suspend fun getMangHeBoxDetail(@Path("id") id: Long, @Query("box_id") boxId: Long?): BaseBean<MangHeBoxDetailResponse>

    /** Another box of the blind-box machine than the one shown. */
    @GET("/v1/manghe/{id}/change")
    suspend fun changeMangHeBox(@Path("id") id: Long): BaseBean<MangHeBoxDetailResponse>

    /** The machine's products, each with whether the user has collected it. */
    @GET("/v1/manghe/{id}/products")
    suspend fun getMangHeProgress(@Path("id") id: Long): BaseBean<ExchangePointDetailResponse>

    /** Takes a cell of the box: [cellId], or any free one when null. */
    @POST("/v1/manghe/box/{id}/select")
    suspend fun selectMangHeCell(@Path("id") boxId: Long, @Query("cell_id") cellId: Long?): BaseBean<MangHeCellBoxResponse>

    /** Gives back the held cell [cellBoxId] and takes the next one. */
    @POST("/v1/manghe/box/{id}/switch")
    suspend fun switchMangHeCell(@Path("id") boxId: Long, @Query("cell_id") cellBoxId: Long): BaseBean<MangHeCellBoxResponse>

    /**
     * Loads the products of one box by box id, unlike `getMangHeProgress`, which is keyed by the
     * machine id.
     */
    @GET("/v1/manghe/box/{id}/products")
    suspend fun getMangHeBoxProducts(@Path("id") boxId: Long): BaseBean<MangHeProductsResponse>

    /** Keeps the user's place for the held cell. */
    @POST("/v1/manghe/box/{id}/queue")
    suspend fun checkMangHeQueue(@Path("id") boxId: Long): BaseBean<BaseBeanNoData>

    /**
     * A null `keepQueue` leaves `keep_queue` out; true or false are sent as the text "true" or
     * "false". `cellBoxId` is required, so the caller must know which cell it holds.
     */
    @POST("/v1/manghe/box/{id}/quit")
    suspend fun quitMangHeCell(
        @Path("id") boxId: Long,
        @Query("cell_id") cellBoxId: Long,
        @Query("keep_queue") keepQueue: Boolean?
    ): BaseBean<BaseBeanNoData>

    /**
     * The cell id is in the path, and a null `boxId` drops the `box_id` parameter.
     */
    @GET("/v1/manghe/cell/{id}/tips")
    suspend fun getMangHeCellTips(@Path("id") cellId: Long, @Query("box_id") boxId: Long?): BaseBean<BoxCellTipsResponse>

    /**
     * A POST on the held cell with an empty body. The envelope carries no data.
     */
    @POST("/v1/manghe/cell/{id}/shake")
    suspend fun shakeMangHeCell(@Path("id") cellBoxId: Long): BaseBean<BaseBeanNoData>

    /** A tip card: the server names a product the cell does not hold. */
    @POST("/v1/manghe/cell/{id}/tips/card")
    suspend fun useMangHeTipCard(@Path("id") cellBoxId: Long): BaseBean<BoxCardUseResponse>

    /** A display card: the server names the product the cell holds. */
    @POST("/v1/manghe/cell/{id}/display/card")
    suspend fun useMangHeDisplayCard(@Path("id") cellBoxId: Long): BaseBean<BoxCardUseResponse>

    /** Buys the held cell with [payType] (PayType.value). */
    @POST("/v1/manghe/cell/{id}/buy")
    suspend fun buyMangHeCell(
        @Path("id") cellBoxId: Long,
        @Query("pay_type") payType: String,
        @Body playEggRequestBean: PlayEggRequestBean
    ): BaseBean<PlayEggResponseBean>

    /**
     * Same request as `removeFavoritesMachine` and `uncollectMachine`.
     */
    @DELETE("/v1/machine/{id}/favorite")
    suspend fun unfavoriteMachine(@Path("id") id: Long): BaseBean<BaseBeanNoData>

    /**
     * Identical DELETE to `unfavoriteMachine`.
     */
    @DELETE("/v1/machine/{id}/favorite")
    suspend fun uncollectMachine(@Path("id") id: Long): BaseBean<BaseBeanNoData>

    /**
     * Same path as `redeemPointsPrizeFrom`, but without the `type` and `source_type` queries.
     */
    @POST("/v1/points/redeem/{id}")
    suspend fun redeemPointsPrize(
        @Path("id") id: Long,
        @Body request: ExchangeRequest
    ): BaseBean<BaseBeanNoData>

    /**
     * Detail of an exchange-zone prize (prize, unlock rules, machine name) for
     * BaseExchangeDetailActivity; type and source_type tell which zone it was opened from.
     */
    @GET("/v1/points/detail/{prizeId}")
    suspend fun getExchangePointDetail(
        @Path("prizeId") prizeId: Long,
        @Query("type") type: Int,
        @Query("source_type") sourceType: Int?
    ): BaseBean<cc.topop.sellevan.bean.responsebean.ExchangePointDetailResponse>

    /** The user's progress on each unlock rule of the prize. */
    @GET("/v1/points/detail/{prizeId}/rule/progress")
    suspend fun getExchangeRuleProgresses(
        @Path("prizeId") prizeId: Long,
        @Query("type") type: Int,
        @Query("source_type") sourceType: Int?
    ): BaseBean<cc.topop.sellevan.bean.responsebean.ExchangeRuleProgresses>

    /** How many of the prize the user has already redeemed. */
    @GET("/v1/points/redeem/{prizeId}/count")
    suspend fun getExchangeRedeemCount(
        @Path("prizeId") prizeId: Long,
        @Query("type") type: Int,
        @Query("source_type") sourceType: Int?
    ): BaseBean<cc.topop.sellevan.ui.mine.exchange.ExchangeRedeemCount>

    /** Redeems count pieces of the prize of the given type when no prize id is known. */
    @POST("/v1/points/redeem")
    suspend fun redeemPointsByType(
        @Query("type") type: Int,
        @Body request: ExchangeRequest
    ): BaseBean<BaseBeanNoData>

    /** Redeems count pieces of prize id, naming the zone (type, source_type) it was opened from. */
    @POST("/v1/points/redeem/{id}")
    suspend fun redeemPointsPrizeFrom(
        @Path("id") id: Long,
        @Query("type") type: Int,
        @Query("source_type") sourceType: Int?,
        @Body request: ExchangeRequest
    ): BaseBean<BaseBeanNoData>

    /** [inferred] The welfare exchange of WelfareFmViewModel: the request names the goods, the token authorises it. */
    @POST("/v1/points/redeem")
    suspend fun redeemWelfareGoods(
        @retrofit2.http.Header("X-Auth-Token") token: String,
        @Body request: ExchangeRequest
    ): BaseBean<BaseBeanNoData>

    /**
     * The raffle id goes in the path and the `RaffleJoinRequest` in the body. Only the result code
     * comes back.
     */
    @POST("/v1/raffle/{id}/join")
    suspend fun joinRaffle(
        @Path("id") id: Long,
        @Body body: RaffleJoinRequest
    ): BaseBean<BaseBeanNoData>

    /**
     * A relative path; it loads the new-user deposit tasks as `NoobDepositTaskInfo`.
     */
    @GET("v1/noob/deposit/tasks")
    suspend fun getNoobDepositTasks(): BaseBean<NoobDepositTaskInfo>

    /**
     * A POST with an empty body that answers the prizes received. It takes no task id.
     */
    @POST("v1/noob/deposit/task/receive")
    suspend fun receiveNoobDepositTask(): BaseBean<NoobDepositReceivePrizes>

    /**
     * Loads the share index into `MachineGuestResponse`.
     */
    @GET("/v1/me/share/index/new")
    suspend fun getShareIndex(): BaseBean<MachineGuestResponse>

    /**
     * This month's share redemption summary.
     */
    @GET("/v1/me/share/month")
    suspend fun getShareMonthRedeem(): BaseBean<MeShareMonthRedeemResponse>

    /**
     * Yesterday's share summary, with no parameters.
     */
    @GET("/v1/me/share/yesterday")
    suspend fun getShareYesterday(): BaseBean<MeShareYesterdayResponse>

    /** The commission income/expense logs (earnings, withdrawals), page by page. */
    @GET("/v1/me/share/logs")
    suspend fun getShareEarnLogs(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): BaseBean<cc.topop.sellevan.bean.responsebean.IncomeExpenseDetailResponseBean>

    /**
     * `date` is passed as text exactly as the caller formats it, like the `date` of
     * `getWalletMonthLog`.
     */
    @GET("/v1/me/share/month/detail")
    suspend fun getShareMonthDetail(
        @Query("date") date: String,
        @Query("page") page: Int
    ): BaseBean<IncomeListResponse>

    @HTTP(hasBody = true, method = "DELETE", path = "/v1/circle/black")
    suspend fun removeBlack(@Body body: BlackRequest): BaseBean<BaseBeanNoData>

    /**
     * POST counterpart of `removeBlack`.
     */
    @POST("/v1/circle/black")
    suspend fun addBlack(@Body body: BlackRequest): BaseBean<BaseBeanNoData>

    /**
     * Likes a post. `unlikePost` sends DELETE to the same path.
     */
    @POST("/v1/circle/post/{id}/like")
    suspend fun likePost(@Path("id") id: String): BaseBean<BaseBeanNoData>

    /**
     * DELETE half of the post like pair.
     */
    @DELETE("/v1/circle/post/{id}/like")
    suspend fun unlikePost(@Path("id") id: String): BaseBean<BaseBeanNoData>

    /**
     * The path carries a post-style id segment followed by `comment/like`. `unlikeComment` sends
     * DELETE to it.
     */
    @POST("/v1/circle/post/{id}/comment/like")
    suspend fun likeComment(@Path("id") id: String): BaseBean<BaseBeanNoData>

    /**
     * DELETE half of the comment like pair.
     */
    @DELETE("/v1/circle/post/{id}/comment/like")
    suspend fun unlikeComment(@Path("id") id: String): BaseBean<BaseBeanNoData>

    /**
     * Following feed, paged, as `PostNewContainer`.
     */
    @GET("/v2/circle/following")
    suspend fun getFollowingPosts(@Query("page") page: Int): BaseBean<PostNewContainer>

    /**
     * Discover feed, with the same paging and type as the following feed.
     */
    @GET("/v2/circle/discover")
    suspend fun getDiscoverPosts(@Query("page") page: Int): BaseBean<PostNewContainer>

    /**
     * The map entries are added as query parameters after `page`. Each value is a non-null
     * `String`.
     */
    @GET("/v1/circle/posts")
    suspend fun getCirclePosts(
        @Query("page") page: Int,
        @QueryMap request: HashMap<String, String>
    ): BaseBean<PostNewContainer>

    /**
     * v2 of `searchFusion`, with the same four parameters. Each null argument drops its query
     * parameter.
     */
    @GET("/v2/fusion/search")
    suspend fun searchFusionV2(
        @Query("page") page: Int,
        @Query("q") keyword: String?,
        @Query("fusionProductId") fusionProductId: Long?,
        @Query("itemProductId") itemProductId: Long?
    ): BaseBean<ConflateListRes>

    /**
     * Pages the comments of a post by its `String` id.
     */
    @GET("/v1/circle/post/{id}/comments")
    suspend fun getPostComments(
        @Path("id") id: String,
        @Query("page") page: Int
    ): BaseBean<CommentContainer>

    /**
     * `query` is non-null, so an empty search still sends `q`.
     */
    @GET("/v2/search/feed")
    suspend fun searchFeed(
        @Query("q") query: String,
        @Query("page") page: Int
    ): BaseBean<MachineContainer>

    /**
     * Uses the `CabinetConsignmentRequest` body that `addBradeLiaConsignment` also takes.
     */
    @POST("/v1/fleaMarket/modifyPrice")
    suspend fun modifyBradeLiaPrice(@Body body: CabinetConsignmentRequest): BaseBean<BaseBeanNoData>

    /**
     * This path is relative to the base URL, while modifyBradeLiaPrice on the same request type
     * uses an absolute path.
     */
    @POST("v1/fleaMarket/consignment")
    suspend fun addBradeLiaConsignment(@Body body: CabinetConsignmentRequest): BaseBean<BaseBeanNoData>

    @GET("/v1/bradeLia/consignment/{cabinetId}")
    suspend fun getBradeLiaConsignment(@Path("cabinetId") cabinetId: Long): BaseBean<BradeLiaConsignmentDetail>

    /**
     * Removes the consignment of a cabinet item; only the result code is returned.
     */
    @DELETE("/v1/bradeLia/consignment/{cabinet_id}")
    suspend fun deleteBradeLiaConsignment(@Path("cabinet_id") cabinetId: Long): BaseBean<BaseBeanNoData>

    /**
     * Loads one post as `PostNew`, while `publishPost` answers a `Post`.
     */
    @GET("/v1/circle/post/{id}")
    suspend fun getPostDetail(@Path("id") id: String): BaseBean<PostNew>

    /**
     * Yifan purchase through Alipay. `payYiFanApp` covers the `wx` channel under the same v2
     * prefix.
     */
    @POST("/v2/direct/buy/yifan/{id}/app/alipay")
    suspend fun createYiFanAlipayOrder(
        @Path("id") id: Long,
        @Body body: GoBuyRequestBean
    ): BaseBean<AlipayOrderResponse>

    /**
     * A separate `alipay-hb` path that decodes into the same `AlipayOrderResponse` as the plain
     * Alipay order.
     */
    @POST("/v2/direct/buy/yifan/{id}/app/alipay-hb")
    suspend fun createYiFanAlipayHbOrder(
        @Path("id") id: Long,
        @Body body: GoBuyRequestBean
    ): BaseBean<AlipayOrderResponse>

    /**
     * UnionPay yifan order. It takes the same `GoBuyRequestBean` body as `buyYiFan`.
     */
    @POST("/v2/direct/buy/yifan/{id}/app/unionpay")
    suspend fun createYiFanUnionPayOrder(
        @Path("id") id: Long,
        @Body body: GoBuyRequestBean
    ): BaseBean<UPPayOrderResponse>

    /**
     * Takes no group and returns the same type as `getCircleConfig`.
     */
    @GET("/v2/circle/config")
    suspend fun getCircleConfigV2(): BaseBean<BradeLiaBanner>

    /**
     * Loads another user's info by id as `UserInfoResponseBean`.
     */
    @GET("/v1/user/{id}/info")
    suspend fun getUserInfo(@Path("id") id: Long): BaseBean<UserInfoResponseBean>

    /**
     * When `version` is omitted, the default string is sent, so this request always carries a
     * version parameter. `getConfigsRx` reads the same path into a different type.
     */
    @GET("/v1/configs")
    suspend fun getAppConfig(@Query("version") version: String = "android/2.12.2"): BaseBean<AppConfigRes>

    /**
     * Unread feedback count, as `FeedbackUnReadResponse`.
     */
    @GET("/v1/feedback/unread")
    suspend fun getFeedbackUnread(): BaseBean<FeedbackUnReadResponse>

    /**
     * Suspend form of `getBradeLiaFilterConfigRx` on the same path.
     */
    @GET("/v1/fleaMarket/filterConfig")
    suspend fun getBradeLiaFilterConfig(): BaseBean<FilterConfig>

    /**
     * Pages a user's posts into the same `PostNewContainer` the feeds use.
     */
    @GET("/v1/user/{id}/posts")
    suspend fun getUserPosts(
        @Path("id") id: Long,
        @Query("page") page: Int
    ): BaseBean<PostNewContainer>

    /**
     * The circle's report types, decoded into the same `FeedbackTypes` as `getFeedbackTypeList`.
     */
    @GET("/v1/circle/feedBack/types")
    suspend fun getCircleFeedbackTypes(): BaseBean<FeedbackTypes>

    /**
     * Sends the same `FeedBackRequest` body `postFeedbackNew` takes, keyed here by a post id.
     */
    @POST("/v1/circle/feedBack/{id}")
    suspend fun postCircleFeedback(
        @Path("id") id: String,
        @Body reportRequest: FeedBackRequest
    ): BaseBean<BaseBeanNoData>

    /**
     * When `sort` is omitted, 4 is sent. `getFreeConflateList` uses the same default on the v2
     * path.
     */
    @GET("/v1/fusion/list")
    suspend fun getConflateList(
        @Query("page") page: Int,
        @Query("sort") sort: Int = 4
    ): BaseBean<ConflateListRes>

    /**
     * v2 list with the same paging and the same default sort as `getConflateList`.
     */
    @GET("/v2/fusion/list")
    suspend fun getFreeConflateList(
        @Query("page") page: Int,
        @Query("sort") sort: Int = 4
    ): BaseBean<ConflateListRes>

    /**
     * Pages the raffles into `Raffles`.
     */
    @GET("/v1/raffles")
    suspend fun getRaffles(@Query("page") page: Int): BaseBean<Raffles>

    /**
     * Answers the same `RaffleAssist` type as `getRaffleAssist`; only the last path segment
     * differs.
     */
    @GET("/v1/raffle/{id}/detail")
    suspend fun getRaffleDetail(@Path("id") id: Long): BaseBean<RaffleAssist>

    /**
     * The assist view of a raffle, decoded like its detail.
     */
    @GET("/v1/raffle/{id}/assist")
    suspend fun getRaffleAssist(@Path("id") id: Long): BaseBean<RaffleAssist>

    /**
     * Answers the created `CommentBean`, so the caller can add it to its list without reloading.
     */
    @POST("/v1/circle/post/{id}/comment")
    suspend fun addComment(
        @Path("id") id: String,
        @Body addCommentRequestBean: AddCommentRequestBean
    ): BaseBean<CommentBean>

    /**
     * Comments are deleted under `/circle/comment`, not under the post's path, so only the comment
     * id is needed.
     */
    @DELETE("/v1/circle/comment/{id}")
    suspend fun deleteComment(@Path("id") id: String): BaseBean<BaseBeanNoData>

    /**
     * Answers a `Post`, not the `PostNew` type the feeds use.
     */
    @POST("/v1/circle/publish")
    suspend fun publishPost(@Body body: PostRequest): BaseBean<Post>

    /**
     * A relative path, paged, with a required query.
     */
    @GET("v1/circle/search")
    suspend fun searchPosts(
        @Query("q") q: String,
        @Query("page") page: Int
    ): BaseBean<PostNewContainer>

    /**
     * A null `q` drops the parameter, so the search can run with no keyword.
     */
    @GET("/v1/circle/machines/search")
    suspend fun searchCircleMachines(
        @Query("q") q: String?,
        @Query("page") page: Int
    ): BaseBean<MachineContainer>

    /**
     * A null `userId` drops the parameter.
     */
    @GET("/v2/circle/user/index")
    suspend fun getCircleUserIndex(@Query("userId") userId: Long?): BaseBean<PostUser>

    /**
     * Loads the recommendation tags of a box as `RecommendBoxs`.
     */
    @GET("/v1/yifan/box/{id}/recommend/tag")
    suspend fun getYiFanRecommendTags(@Path("id") id: Long): BaseBean<RecommendBoxs>

    /**
     * Takes the same `CommitOrderRequestBean` as `placeOrder`, but on its own path and answering
     * `CommitOrderResponseBean`.
     */
    @POST("/v1/order/submit")
    suspend fun submitOrder(@Body commitOrderRequestBean: CommitOrderRequestBean): BaseBean<CommitOrderResponseBean>

    /**
     * Same path as `previewOrderWithoutAddress`, but with an `OrderInfoRequestBean` body. The
     * server tells the two apart only by the body.
     */
    @POST("/v1/order/preview")
    suspend fun previewOrder(@Body orderInfoRequestBean: OrderInfoRequestBean): BaseBean<OrderInfoResponseBean>

    /**
     * Order logistics on the v2 path, as `LogisticResponseBean`.
     */
    @GET("/v2/order/{id}/express")
    suspend fun getOrderExpress(@Path("id") id: Long): BaseBean<LogisticResponseBean>

    /**
     * Posts a `ProtectRequestBean`; no data comes back.
     */
    @POST("/v1/cabinet/protect")
    suspend fun protectCabinet(@Body requestBean: ProtectRequestBean): BaseBean<BaseBeanNoData>

    /**
     * Posts a `ReportRequest`; no data comes back.
     */
    @POST("/v1/report")
    suspend fun report(@Body reportRequest: ReportRequest): BaseBean<BaseBeanNoData>

    /**
     * A relative path; it decodes into the same `CouponValidList` as `getGachaCoupons` and
     * `getCabinetCompleteCoupons`.
     */
    @GET("v1/gacha/machine/coupon/{id}")
    suspend fun getMachineCoupons(@Path("id") id: Long): BaseBean<CouponValidList>

    /**
     * The coupons that apply to completing a cabinet item, by cabinet id.
     */
    @GET("v1/cabinet/{id}/complete/coupon")
    suspend fun getCabinetCompleteCoupons(@Path("id") id: Long): BaseBean<CouponValidList>

    /**
     * Records the caller's policy agreement; only the result code returns.
     */
    @POST("/v1/me/policy/agree")
    suspend fun reportPolicyAgree(@Body request: ReportUserAgreeReq): BaseBean<BaseBeanNoData>

    /**
     * Returns `QiniuToken` bare, with no envelope. It is the suspend twin of
     * `getQiniuCredentialCall`, on a path that starts at the host root.
     */
    @GET("/oss/v1/cred")
    suspend fun getQiniuCredential(): QiniuToken

    /**
     * The cart id goes in the path and the `SettlementRequest` in the body.
     */
    @POST("/v1/cart/settlement/{id}")
    suspend fun settleCart(
        @Path("id") id: Long,
        @Body request: SettlementRequest
    ): BaseBean<SettlementResponse>

    /**
     * Pages the recommended cabinet into a `MachineContainer`.
     */
    @GET("/v1/recommend/cabinet")
    suspend fun getRecommendCabinet(@Query("page") page: Int): BaseBean<MachineContainer>

    /**
     * DELETE on the caller's own account, with no body.
     */
    @DELETE("/v1/me/delete")
    suspend fun deleteAccount(): BaseBean<BaseBeanNoData>

    /**
     * The map entries become query parameters. The answer is wrapped in a `BaseBean` but left as a
     * raw `JsonObject`.
     */
    @GET("/v1/openPlatform/userInfo")
    suspend fun getOpenPlatformUserInfo(@QueryMap map: Map<String, String>): BaseBean<JsonObject>

    /**
     * Pages the mystical machines into `MysticalMachineContainer`.
     */
    @GET("/v1/mystical/machines")
    suspend fun getMysticalMachines(@Query("page") page: Int): BaseBean<MysticalMachineContainer>

    /**
     * Same path as `getExchangeProductPrize`, decoded into `ExchangeCouponPrize` instead.
     */
    @GET("/v1/points/detail/{prizeId}")
    suspend fun getExchangeCouponPrize(@Path("prizeId") prizeId: Int, @Query("type") type: Int): BaseBean<ExchangeCouponPrize>

    /**
     * Decodes a JSON array into an `ArrayList` of menu entries.
     */
    @GET("/v1/home/me/menu/profile")
    suspend fun getMineMenuProfile(): BaseBean<ArrayList<MineFunMenuData>>

    /**
     * The hosts the app talks to. The system property "sellevan.api.url" (set by a test, or by a
     * start command such as -Dsellevan.api.url=http://127.0.0.1:8080) points the API and H5 pages
     * at another server; without it the hosts follow getServiceFlag().
     */
    object config {
        // Read through `System.getProperty` on every call, so setting it at run time changes the
        // hosts of later calls.
        const val API_URL_PROPERTY = "sellevan.api.url"

        // `@JvmStatic` lets Java callers reach this as a static method rather than through the
        // object's `INSTANCE`.
        @JvmStatic
        fun getBaseUrl(): String {
            // The property is read here, and read again in `frontH5Url`.
            val url = System.getProperty(API_URL_PROPERTY)
            // A null or blank value falls back to `getApiBaseUrl()`. Otherwise `trimEnd('/')`
            // strips every trailing slash, so a value ending in two slashes loses both.
            return if (url.isNullOrBlank()) getApiBaseUrl() else url.trimEnd('/')
        }

        // H5 pages use exactly the API host from `getBaseUrl()`, including when the property is
        // set.
        @JvmStatic
        fun h5Url(): String = getBaseUrl()

        // With no property set, this returns the frontend host from `getFrontendBaseUrl()`. With
        // the property set, it returns the same trimmed value as `getBaseUrl()`, so API and
        // frontend then share one host.
        @JvmStatic
        fun frontH5Url(): String = if (System.getProperty(API_URL_PROPERTY).isNullOrBlank()) getFrontendBaseUrl() else getBaseUrl()
    }

    /** The noob zone's seven-day check-in boxes. [inferred] path */
    @GET("v1/noob/checkin/boxs")
    suspend fun getNoobCheckInBoxs(): BaseBean<cc.topop.sellevan.bean.responsebean.SignInBoxs>

    /** Draws the check-in box of the given day. [inferred] path */
    @POST("v1/noob/checkin/box/{checkin_days}")
    suspend fun drawNoobCheckInBox(@Path("checkin_days") checkinDays: Int): BaseBean<cc.topop.sellevan.bean.responsebean.SignBoxPrizes>

    /** The user's price cuts (砍价), paged. [inferred] path */
    @GET("/v1/discounts")
    suspend fun getDiscounts(@Query("page") page: Int): BaseBean<cc.topop.sellevan.bean.responsebean.CutPriceResponseBean>

    /** Cancels a price cut. [inferred] path */
    @DELETE("/v1/discount/{id}")
    suspend fun cancelDiscount(@Path("id") id: Long): BaseBean<BaseBeanNoData>

    /** The user's price cut of a machine. [inferred] path */
    @GET("/v1/machine/{id}/discount")
    suspend fun getMachineDiscount(@Path("id") machineId: Long): BaseBean<cc.topop.sellevan.bean.local.Discount>

    /** The rank screen's tabs (MachineRankActivity) [inferred path]. */
    @GET("/v1/rank/labels")
    suspend fun getRankLabels(): BaseBean<cc.topop.sellevan.bean.responsebean.RankLabels>

    /** A page of one rank tab's machines (MachineRankFragment) [inferred path]. */
    @GET("/v1/rank/{id}/machines")
    suspend fun getRankMachines(@Path("id") id: Int, @Query("page") page: Int): BaseBean<MachineContainer>

    /** Takes back the published swap of a cabinet item (BradeLiaSwapPreviewDialogFragment's "撤销") [inferred path]. */
    @DELETE("/v1/bradeLia/swap/{cabinet_id}")
    suspend fun cancelSwapCabinet(@Path("cabinet_id") cabinetId: Long): BaseBean<BaseBeanNoData>

    /** The user's welfare and member cards (NoobDepositFragment's card row) [inferred path]. */
    @GET("/v1/me/vip/cards")
    suspend fun getMyVipCards(): BaseBean<cc.topop.sellevan.bean.responsebean.VipCardResponse>

    // The swap market, the new-user gacha machine, the exchange zones, the VIP order and two direct-buy orders.

    /** The swaps on offer for a machine's products (SwapBuyFragment's swap tab), paged; is_user_on is the user's swap switch. [inferred] path */
    @GET("/v1/bradeLia/swap/machine/{sourceId}")
    suspend fun getBradeLiaSwapList(
        @Path("sourceId") sourceId: Long,
        @Query("page") page: Int,
        @Query("is_user_on") isUserOn: Boolean
    ): BaseBean<cc.topop.sellevan.bean.responsebean.SwapMachineListResponse>

    /** The user's cabinet items that can be swapped out for a wanted product, or for a chosen user's cabinet item. [inferred] path */
    @GET("/v1/bradeLia/swap/out")
    suspend fun getBradeLiaSwapOutProducts(
        @Query("product_id") productId: Long?,
        @Query("cabinet_id") cabinetId: Long?,
        @Query("swap_type") swapType: Int
    ): BaseBean<cc.topop.sellevan.bean.responsebean.SwapMachineListResponse>

    /** The swap terms of a cabinet item: the points a swap costs, its wished products, the rule link. [inferred] path */
    @GET("/v1/bradeLia/swap/cabinet/{cabinetId}")
    suspend fun getBradeLiaSwapCabinetDetail(@Path("cabinetId") cabinetId: Long): BaseBean<cc.topop.sellevan.bean.responsebean.SwapDetailResponse>

    /** Offers a cabinet item (id) for the wished products (wish_ids). [inferred] path */
    @POST("/v1/bradeLia/swap")
    suspend fun postBradeLiaSwap(@Body request: cc.topop.sellevan.bean.local.BradeLiaSwapRequest): BaseBean<Any>

    /** Changes the wished products of a cabinet item on swap. [inferred] path */
    @PUT("/v1/bradeLia/swap")
    suspend fun modifyBradeLiaSwap(@Body request: cc.topop.sellevan.bean.local.BradeLiaSwapRequest): BaseBean<Any>

    /** The users whose swap offers the wanted product for the user's cabinet item. [inferred] path */
    @GET("/v1/bradeLia/swap/users")
    suspend fun getBradeLiaSwapUsers(
        @Query("product_id") productId: Long?,
        @Query("cabinet_id") cabinetId: Long?,
        @Query("user_id") userId: Long?
    ): BaseBean<BradeLiaDetailUserList>

    /** Swaps the user's cabinet item (id) for the cabinet items of a user's swap (wish_ids). [inferred] path */
    @POST("/v1/bradeLia/swap/trading")
    suspend fun bradeLiaSwapTrade(@Body request: cc.topop.sellevan.bean.local.BradeLiaSwapRequest): BaseBean<Any>

    /** The post-sale products of a machine (SwapBuyFragment's first tab) and, after them, other machines; paged. [inferred] path */
    @GET("/v1/bradeLia/machine/{sourceId}/products")
    suspend fun getBradeLiaMachineProducts(@Path("sourceId") sourceId: Long, @Query("page") page: Int): BaseBean<BradeLiaMachineProducts>

    /** The new-user gacha machine (新手扭蛋机). [inferred] path */
    @GET("v1/noob/machine")
    suspend fun getNoobMachine(): BaseBean<cc.topop.sellevan.bean.responsebean.NoobMachine>

    /** The new-user machine's day tasks. [inferred] path */
    @GET("v1/noob/machine/tasks")
    suspend fun getNoobMachineTasks(): BaseBean<cc.topop.sellevan.bean.responsebean.NoobTasks>

    /** One draw on the new-user machine, paid with 光环. [inferred] path */
    @POST("v1/noob/machine/play")
    suspend fun playNoobMachine(): BaseBean<cc.topop.sellevan.bean.responsebean.RaffleAssistBoxPrize>

    /** The "更多兑换" products of a level (0: all levels), paged (ExchangeMoreActivity). [inferred] path */
    @GET("/v1/points/products/level/{level}")
    suspend fun getExchangeLevelProducts(@Path("level") level: Int, @Query("page") page: Int): BaseBean<cc.topop.sellevan.bean.responsebean.ExchangeProducts2>

    /** The collect zone's activities (收集奖专区), paged; the path of the route machine/collect/activity/list. [inferred] path */
    @GET("/v1/machine/collect/activity/list")
    suspend fun getCollectActivities(@Query("page") page: Int): BaseBean<cc.topop.sellevan.bean.responsebean.MachineCollectActivityList>

    /** Rx VIP orders (PayDialogFragment), one path a pay channel like the deposit orders. [inferred] paths */
    @POST("/v1/pay/vip/alipay")
    fun createVipAlipayOrder(): Observable<BaseBean<AlipayOrderResponse>>

    /**
     * A VIP order via WeChat: a POST with an empty body, because the method takes no argument.
     */
    @POST("/v1/pay/vip/wx")
    fun createVipWxPayOrder(): Observable<BaseBean<WXPlaceOrderResponseBean>>

    /**
     * A VIP order via UnionPay. Nothing is sent until the `Observable` is subscribed.
     */
    @POST("/v1/pay/vip/unionpay")
    fun createVipUnionPayOrder(): Observable<BaseBean<UPPayOrderResponse>>

    /**
     * A VIP order through the `unalipay` channel, as `UnaliPayOrderResponse`.
     */
    @POST("/v1/pay/vip/unalipay")
    fun createVipUnaliPayOrder(): Observable<BaseBean<UnaliPayOrderResponse>>

    /** Pays a placed order through a pay channel (DirectBuyPresenter.buyByPayType). [inferred] paths */
    @POST("/v1/direct/pay/order/{id}/app/wx")
    suspend fun payOrderWechat(@Path("id") id: Long): BaseBean<WXPlaceOrderResponseBean>

    /**
     * Pays an existing order by its id through Alipay. The POST has an empty body.
     */
    @POST("/v1/direct/pay/order/{id}/app/alipay")
    suspend fun payOrderAlipay(@Path("id") id: Long): BaseBean<AlipayOrderResponse>

    /**
     * The same order payment, through UnionPay.
     */
    @POST("/v1/direct/pay/order/{id}/app/unionpay")
    suspend fun payOrderUnionPay(@Path("id") id: Long): BaseBean<UPPayOrderResponse>

    /**
     * The same order payment, through the `unalipay` channel.
     */
    @POST("/v1/direct/pay/order/{id}/app/unalipay")
    suspend fun payOrderUnaliPay(@Path("id") id: Long): BaseBean<UnaliPayOrderResponse>

    /** Opens box {index} of yifan box {id} count times, paid through a pay channel (DirectBuyPresenter.openBox). [inferred] paths */
    @POST("/v2/direct/buy/yifan/{id}/box/{index}/app/wx")
    suspend fun createOpenBoxWechatOrder(@Path("id") boxId: Int, @Path("index") index: Int, @Body body: GoBuyRequestBean): BaseBean<WXPlaceOrderResponseBean>

    /**
     * The box id and box index are both `Int` path values, with the `GoBuyRequestBean` body. This
     * one is the Alipay variant.
     */
    @POST("/v2/direct/buy/yifan/{id}/box/{index}/app/alipay")
    suspend fun createOpenBoxAlipayOrder(@Path("id") boxId: Int, @Path("index") index: Int, @Body body: GoBuyRequestBean): BaseBean<AlipayOrderResponse>

    /**
     * The UnionPay variant of opening a box.
     */
    @POST("/v2/direct/buy/yifan/{id}/box/{index}/app/unionpay")
    suspend fun createOpenBoxUnionPayOrder(@Path("id") boxId: Int, @Path("index") index: Int, @Body body: GoBuyRequestBean): BaseBean<UPPayOrderResponse>

    /**
     * The `unalipay` variant of opening a box.
     */
    @POST("/v2/direct/buy/yifan/{id}/box/{index}/app/unalipay")
    suspend fun createOpenBoxUnaliPayOrder(@Path("id") boxId: Int, @Path("index") index: Int, @Body body: GoBuyRequestBean): BaseBean<UnaliPayOrderResponse>

    // The blind-box favourites page and the machine buy page's snap-up orders.

    /** The user's favourite blind-box machines, paged (CollectionMangHeFragment). [inferred] path */
    @GET("/v1/me/favorite/manghe")
    suspend fun getMangHeCollection(@Query("page") page: Int): BaseBean<cc.topop.sellevan.bean.responsebean.MangHeContainerResponse>

    /** A snap-up (抢购) order of a machine's product, one path a pay channel like the shop orders (ReservePayPresenter). [inferred] paths */
    @POST("/v1/direct/buy/snapup/{id}/app/wx")
    suspend fun createSnapUpWechatOrder(@Path("id") id: Long, @Body body: DirectBuyCommitOrderRequestBean): BaseBean<WXPlaceOrderResponseBean>

    /**
     * A snap-up order via Alipay, with the `DirectBuyCommitOrderRequestBean` body the shop orders
     * take.
     */
    @POST("/v1/direct/buy/snapup/{id}/app/alipay")
    suspend fun createSnapUpAlipayOrder(@Path("id") id: Long, @Body body: DirectBuyCommitOrderRequestBean): BaseBean<AlipayOrderResponse>

    /**
     * A snap-up order via UnionPay.
     */
    @POST("/v1/direct/buy/snapup/{id}/app/unionpay")
    suspend fun createSnapUpUnionPayOrder(@Path("id") id: Long, @Body body: DirectBuyCommitOrderRequestBean): BaseBean<UPPayOrderResponse>

    /**
     * A snap-up order through the `unalipay` channel.
     */
    @POST("/v1/direct/buy/snapup/{id}/app/unalipay")
    suspend fun createSnapUpUnaliPayOrder(@Path("id") id: Long, @Body body: DirectBuyCommitOrderRequestBean): BaseBean<UnaliPayOrderResponse>

    companion object {
        // Development API host, chosen for `ServiceFlag.OFFLINE`. As a `const val`, it is inlined
        // wherever it is used.
        const val DEV_API_URL = "https://api-dev.service.example"
        // Stage API host, returned for any flag other than `OFFLINE` or `ONLINE`.
        const val STAGE_API_URL = "https://api-stage.service.example"
        // Production API host, returned for `ServiceFlag.ONLINE`.
        const val ONLINE_API_URL = "https://api.service.example"
        // Development frontend host, paired with `DEV_API_URL`.
        const val DEV_FRONTEND_URL = "https://frontend-dev.service.example"
        // Production frontend host, paired with `ONLINE_API_URL`.
        const val ONLINE_FRONTEND_URL = "https://frontend.service.example"
        // Stage frontend host, the `else` branch of `getFrontendBaseUrl()`.
        const val STAGE_FRONTEND_URL = "https://frontend-stage.service.example"

        // Both URL selectors call this on every call, so whatever it returns decides the API and
        // frontend hosts together.
        fun getServiceFlag(): ServiceFlag {
            // The flag comes from this local value. With `ONLINE`, `getApiBaseUrl()` yields
            // `ONLINE_API_URL` and `getFrontendBaseUrl()` yields `ONLINE_FRONTEND_URL`.
            val flag = ServiceFlag.ONLINE
            // Returns the local value unchanged.
            return flag
        }

        // Used by `config.getBaseUrl()` only when the system property is null or blank.
        fun getApiBaseUrl(): String {
            // The `else` branch covers every other `ServiceFlag` value, so this `when` always
            // returns a host.
            return when (getServiceFlag()) {
                // `OFFLINE` maps to the development API.
                ServiceFlag.OFFLINE -> DEV_API_URL
                // `ONLINE` maps to production.
                ServiceFlag.ONLINE -> ONLINE_API_URL
                else -> STAGE_API_URL
            }
        }

        // Used by `config.frontH5Url()` only when the system property is null or blank.
        fun getFrontendBaseUrl(): String {
            // Mirrors `getApiBaseUrl()`, so the API and frontend hosts always come from the same
            // flag.
            return when (getServiceFlag()) {
                // `OFFLINE` maps to the development frontend.
                ServiceFlag.OFFLINE -> DEV_FRONTEND_URL
                // `ONLINE` maps to the production frontend.
                ServiceFlag.ONLINE -> ONLINE_FRONTEND_URL
                else -> STAGE_FRONTEND_URL
            }
        }

        // Stores the flag as text under "localServiceFlag", through the `SPUtils` singleton.
        fun saveServiceFlag(flag: ServiceFlag) {
            // `putString` replaces any earlier value under the key, so only the latest flag is
            // kept.
            SPUtils.getInstance().putString(
                "localServiceFlag", when (flag) {
                    // `OFFLINE` is stored as "dev".
                    ServiceFlag.OFFLINE -> "dev"
                    // `ONLINE` is stored as "online", and any other flag falls to "stage".
                    ServiceFlag.ONLINE -> "online"
                    else -> "stage"
                }
            )
        }
    }

}
