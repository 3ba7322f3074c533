/*
 * Holds the string ids of analytics events, and for two groups a readable Chinese name as well,
 * grouped into nested objects by screen or feature so callers write, for example,
 * TrackData.Home.search. Only ClickTrackData and ShouCang build Pair values with `to`, pairing a
 * click_ id with a name; every other group holds bare strings starting with track_. Nothing
 * changes at run time: each value is a read-only property of a singleton object, set once when
 * that object is first touched.
 */
package cc.topop.sellevan.bean.local

/**
 * The class has no members of its own and acts only as a namespace. Its nested objects are not
 * inner, so they are reached through the class name without a TrackData instance. The properties
 * are val rather than const val, so they cannot be used where Kotlin demands a compile-time
 * constant, such as annotation arguments.
 */
class TrackData {
    /**
     * Click events sent through IStatisticsInterface.statisticsEvent: first is the event id (its
     * text before the first underscore becomes the event type), second the readable event name.
     */
    object ClickTrackData {
        /**
         * Pair.first is the id and Pair.second the name, so a caller passes or reads
         * ClickTrackData.homeTab.first. These ids begin with click_ rather than track_, so
         * ClickTrackData.homeTab and Tab.homeTab are different events despite the shared property
         * name.
         */
        val homeTab = "click_homeTab" to "首页Tab点击"
        val niuDanTab = "click_niuDanTab" to "扭蛋Tab点击"
        val jiShouTab = "click_jiShouTab" to "寄售Tab点击"
        val eggCabinetTab = "click_eggCabinetTab" to "玩具柜Tab点击"
        val welfareTab = "click_welfareTab" to "福利Tab点击"
        val mineTab = "click_mineTab" to "我的Tab点击"
        val clickGachaList = "click_gachaList" to "扭蛋列表点击"
        val clickYiFanList = "click_yiFanList" to "一番列表点击"
        val jiShouListClick = "click_jiShouList" to "寄售列表点击"
        val gachaBanner = "click_gachaBanner" to "扭蛋Banner点击"
        val gachaNewItem = "click_gachaNewItem" to "扭蛋新品点击"
    }

    /**
     * Tab ids follow track_tab_<name>. For example, eggCabinetTab here yields
     * track_tab_eggCabinetTab, a different string from ClickTrackData.eggCabinetTab, which is
     * click_eggCabinetTab.
     */
    object Tab {
        /**首页*/
        val homeTab = "track_tab_homeTab"
        /**一番*/
        val ichibanTab = "track_tab_ichibanTab"
        /**圈子*/
        val circleTab = "track_tab_circleTab"
        /**扭蛋*/
        val eggCabinetTab ="track_tab_eggCabinetTab"
        /**我的*/
        val myTab = "track_tab_myTab"
    }
    /**
     * Most Home ids are complete strings, but topSellingProducts, newProductsOnTheShelves and
     * newProductsOnTheMarket end with an underscore, so appended text forms its own segment:
     * topSellingProducts + 3 gives track_homePage_topSellingProducts_3. homeFunctionArea and
     * functionalAreaAdvertisingSpace carry the same comment yet are distinct strings.
     */
    object Home {
        /**搜索*/
        val search = "track_homePage_search"
        /**轮播banner*/
        val banner = "track_homePage_banner"
        /**公告新闻*/
        val news = "track_homePage_news"
        /**分类*/
        val classification = "track_homePage_classification"
        /**热门*/
        val hotList = "track_homePage_hotList"
        /**分选*/
        val goodsSorting = "track_homePage_goodsSorting"
        /**筛选*/
        val filterProducts = "track_homePage_filterProducts"
        /**热品区*/
        val topSellingProducts = "track_homePage_topSellingProducts_"
        /**新品区-上柜*/
        val newProductsOnTheShelves = "track_homePage_newProductsOnTheShelves_"
        /**新品区-到货*/
        val newProductsOnTheMarket = "track_homePage_newProductsOnTheMarket_"
        /**推荐区*/
        val recommendedCommodityArea = "track_homePage_recommendedCommodityArea"
        /**list 首页*/
        val newProductList = "track_homePage_newProductList"
        /**list 热品*/
        val listOfTopics = "track_homePage_listOfTopics"
        /**功能广告区*/
        val homeFunctionArea = "track_homePage_homeFunctionArea"
        /**特殊置顶栏*/
        val specialTopics = "track_homePage_specialTopics"
        /**首页分类*/
        val categoryNavigation = "track_homePage_categoryNavigation"
        /**功能广告区*/
        val functionalAreaAdvertisingSpace = "track_homePage_functionalAreaAdvertisingSpace"
    }

    object Notification {
        /**点击系统消息*/
        val clickNotification = "track_click_notification"
    }

    /**
     * Not every id here uses the track_ichiban_ prefix. The two page-exposure ids use
     * track_gachaDetailsPage_ and track_directPurchaseDetailsPage_, sharing prefixes with the
     * Gacha and Shop groups, and the favourite ids use track_favorite_. categoryNavigation,
     * filterProducts and goodsSorting share one comment but are three ids, differing from the
     * same-named Home ids only in the middle segment.
     */
    object Ichiban {
        /** 友好籤筒*/
        val homeButtons = "track_ichiban_homeButtons"
        /** 友好推薦*/
        val homeHotItem = "track_ichiban_homeHotItem"
        /** 友好速遞*/
        val homeNewItem = "track_ichiban_homeNewItem"
        /** 友好签桶*/
        val homeLabel = "track_ichiban_homeLabel"
        /** 一番列表点击*/
        val homeAllItem = "track_ichiban_homeAllItem"
        /** 友好页面曝光*/
        val trackIchibanPage = "track_ichiban_page"
        /** 分享欧气*/
        val shareTheEuropeanSpirit = "track_ichiban_shareTheEuropeanSpirit"
        /** 一番喜欢和取消喜欢点击量*/
        val trackIChiBanDetailLike = "track_ichiban_detailLike"
        /** 一番 直购页面曝光*/
        val trackDirectPurchaseDetailsPagePage = "track_directPurchaseDetailsPage_page"
        /** 一番 直购页面购买*/
        val buyTheGachaWithIchiban = "track_ichiban_buyTheGachaWithIchiban"
        /** 一番 列表喜欢和取消喜欢点击量*/
        val trackIChiBanListLike = "track_ichiban_listLike"
        /** 一番 ichiban 详情*/
        val trackGachaDetailPagePage = "track_gachaDetailsPage_page"
        /**  ichiban 详情中一番相关点击量*/
        val detailRelate = "track_ichiban_detailRelate"
        /** 收藏页的一番列表界面 关联一番的点击量*/
        val trackFavoriteYiFanRelateItemClick = "track_favorite_yifanRelateItemClick"
        /** 收藏页的一番列表界面 一番详情点击量*/
        val trackFavoriteListYiFanRelateButtonClick =
            "track_favorite_listYifanRelateButtonClick"
        /**
         * 收藏页面的一番列表界面 购买按钮点击量
         * */
        val trackFavoriteListYifanBuyButtonClick = "track_favorite_listYifanBuyButtonClick"
        /** 一番 分类筛选*/
        val categoryNavigation = "track_ichiban_categoryNavigation"
        /** 一番 分类筛选*/
        val filterProducts = "track_ichiban_filterProducts"
        /** 一番 分类筛选*/
        val goodsSorting = "track_ichiban_goodsSorting"
    }
    /**
     * Every Gacha id begins with track_gachaDetailsPage_, the same prefix as
     * Ichiban.trackGachaDetailPagePage.
     */
    object Gacha {
        /**浏览榜单【点击】*/
        val clickEggMachinePaper =
            "track_gachaDetailsPage_clickEggMachinePaper"
        /**浏览相关推荐【点击】*/
        val clickRecommend = "track_gachaDetailsPage_clickRecommend"
        /**浏览详情【点击】*/
        val clickDetails = "track_gachaDetailsPage_clickDetails"
        /**试试手气【点击】*/
        val haveATry = "track_gachaDetailsPage_haveATry"
        /**扭蛋机购买确认【点击】*/
        val buyEggMachine = "track_gachaDetailsPage_buyEggMachine"
        /**导航栏-扭蛋橱窗[欧气墙]点击量*/
        val navigationBarEggCabinet=
            "track_gachaDetailsPage_navigationBarEggCabinet"
        /**导航栏-晒单点击量*/
        val navigationBarBuyerShow=
            "track_gachaDetailsPage_navigationBarBuyerShow"
        /**导航栏-欧气榜【点击】*/
        val navigationBarEuropeanEmpireList =
            "track_gachaDetailsPage_navigationBarEuropeanEmpireList"
    }

    /**
     * buyTheGacha shares the track_directPurchaseDetailsPage_ prefix with
     * Ichiban.trackDirectPurchaseDetailsPagePage; the two ids differ only in their last segment.
     */
    object Shop {
        /**商品购买按钮【点击】*/
        val buyTheGacha =
            "track_directPurchaseDetailsPage_buyTheGacha"
    }

    /**
     * Unlike the other track_ ids, this one has no screen segment: it is track_ followed directly
     * by the action.
     */
    object Manghe {
        /**盲盒购买按钮【点击】*/
        val buyTheMangHe = "track_buy_manghe"
    }

    /**
     * The group is named Cabinet, but all three of its ids use the track_eggCabinet_ prefix.
     */
    object Cabinet {
        /**顺序：最新上柜、欧气榜、实时动态（默认）、评论数(字母带下划线且结尾 默认带filter_sequence)*/
        val orderOfEggCabinets = "track_eggCabinet_orderOfEggCabinets"
        /**稀有度、场次(价格区间) （字母带下划线且结尾 默认带gacha_filter）*/
        val eggScreening = "track_eggCabinet_eggScreening"

        /**浏览相关点击量*/
        val clickOnRelevantRecommendedProducts =
            "track_eggCabinet_clickOnRelevantRecommendedProducts"
    }

    /**
     * Each Mine id is track_myPage_ plus the property name, spelled exactly as the property, e.g.
     * giftBagExchange gives track_myPage_giftBagExchange.
     */
    object Mine {
        /**我的-消息中心*/
        val superBargain = "track_myPage_superBargain"
        /**奖杯室*/
        val achievement = "track_myPage_achievement"
        /**蛋仔管家*/
        val eggerIncome = "track_myPage_eggerIncome"
        /**今日任务*/
        val todaysMission = "track_myPage_todaysMission"
        /**杂货铺*/
        val groceryStore = "track_myPage_groceryStore"
        /**礼包兑换*/
        val giftBagExchange = "track_myPage_giftBagExchange"
        /**点击0元抽签*/
        val clickThe0YuanLottery = "track_myPage_clickThe0YuanLottery"
        /**点击收藏列表*/
        val clickCollectList = "track_myPage_clickCollectList"
    }

    /**
     * listOfTopics here is track_list_listOfTopics, a different string from Home.listOfTopics,
     * which is track_homePage_listOfTopics.
     */
    object List {
        /**扭蛋列表*/
        val recommendedList = "track_list_recommendedList"
        /**话题列表*/
        val listOfTopics = "track_list_listOfTopics"
    }

    /**
     * Search ids follow track_search_<tab or item>_<kind>, with one tab id and one item id for
     * each of exchange, yifan and gacha.
     */
    object Search {
        /**搜索界面 (兑换数据)
         * tab切换*/
        val searchTabExchange="track_search_tab_exchange"
        val searchTabYifan="track_search_tab_yifan"
        val searchTabGacha="track_search_tab_gacha"
        /**搜索条目点击量*/
        val searchItemYifan="track_search_item_yifan"
        val searchItemGacha="track_search_item_gacha"
        /**
         * Its middle segment is Item with a capital I, while searchItemYifan and searchItemGacha
         * use lowercase item; the strings differ in case as written.
         */
        val searchItemExchange="track_search_Item_exchange"
    }

    /**
     * circlePostHome is the one Circle id under the track_homePage_ prefix; the rest use
     * track_circle_. The trailing semicolons on later lines are optional in Kotlin and change
     * nothing.
     */
    object Circle {
        /**圈子版块类别*/
        val circleColumn = "track_circle_circleColumn"
        /**圈子版块搜索*/
        val circlePostHome = "track_homePage_post_search"
        /**前去圆梦按钮*/
        val clickToReleaseTheDonut = "track_circle_clickToReleaseTheDonut";
        /**成功发布一番券*/
        val successfullyReleasedTheDonut = "track_circle_successfullyReleasedTheDonut";
        val niceCircle = "track_circle_niceCircle";
        /**点击圈子相关商品*/
        val clickTheRelatedProductsOfTheCircle = "track_circle_clickTheRelatedProductsOfTheCircle";
        /**点击查看圈子详情*/
        val goToTheDoughnutDetailsPage = "track_circle_goToTheDoughnutDetailsPage";
        /**圈子分享*/
        val circleSharing = "track_circle_circleSharing";
    }

    /** Favourite (收藏) taps in the lists, sent like ClickTrackData. */
    object ShouCang {
        /**
         * These use the same Pair shape as ClickTrackData. Each id is the matching list id from
         * that group with SC appended, e.g. click_gachaList becomes click_gachaListSC, so list-tap
         * and favourite-tap events stay distinct strings.
         */
        val gachaListSC = "click_gachaListSC" to "扭蛋列表收藏"
        val yiFanListSC = "click_yiFanListSC" to "一番列表收藏"
        val jiShouListSC = "click_jiShouListSC" to "寄售列表收藏"
    }


}
