/*
 * Holds fixed string identifiers, one for each user action described in the Chinese comment above
 * it, such as search results, favorites and detail pages. Each value is lowercase pinyin joined by
 * underscores.
 */
package cc.topop.sellevan.bean.local

/**
 * As a Kotlin object, these are single shared values. Because the properties are plain val rather
 * than const, Java callers reach them through INSTANCE getters, and they are not compile-time
 * constants.
 */
object MtaEventConstants {
    // 0.搜索-扭蛋详情页
    val SouSuo_Gacha_XiangQingYe = "sousuo_gacha_xiangqingye"

    // 1.搜索-二手详情页
    val SouSuo_ErShou_XiangQingYe = "sousuo_ershou_xiangqingye"

    // 2.搜索-欧气详情页
    val SouSuo_OuQi_XiangQingYe = "sousuo_ouqi_xiangqingye"

    // 3.搜索-直购单击
    val SouSuo_ZhiGou_DanJi = "sousuo_zhigoudanji"

    // 4.搜索-欧气赏
    val SouSuo_OuQiShang = "sousuo_ouqishang"

    // 5.搜索-二手
    val SouSuo_ErShou = "sousuo_ershou"

    // 6.欧气-列表-收藏
    val OuQi_LieBiao_ShouCang = "ouqi_liebiao_shoucang"

    // 7.欧气-详情-收藏
    val OuQi_XiangQing_ShouCang = "ouqi_xiangqing_shoucnag"

    // 8.我的收藏-欧气-购买
    val OuQi_WodeShouCang_OuQi_GouMai = "wodeshoucang_ouqi_goumai"

    // 9.我的收藏-欧气-相似
    val OuQi_WodeShouCang_OuQi_XiangSi = "wodeshoucang_ouqi_xiangsi"

    // 10.我的收藏-欧气-相似结果页
    val OuQi_WodeShouCang_OuQi_XiangSiJieGuoYe = "wodeshoucang_ouqi_xiansijieguoye"
}
