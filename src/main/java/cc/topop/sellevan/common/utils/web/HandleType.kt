package cc.topop.sellevan.common.utils.web

/**
 * What a link from the web page asks the app for.
 */
enum class HandleType {
    TypeDefault,
    TypeGetUserInfo,
    TypeDeposit
}
