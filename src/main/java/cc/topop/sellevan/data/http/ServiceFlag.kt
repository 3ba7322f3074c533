package cc.topop.sellevan.data.http

/**
 * Which server set the app uses: OFFLINE is the dev servers, STAGE the pre-release ones.
 */
enum class ServiceFlag {
    OFFLINE, ONLINE, STAGE
}
