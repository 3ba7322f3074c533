/*
 * Holds version details, and every field is nullable. installUrl and install_url are separate
 * properties, and binary has no fixed type.
 */
package cc.topop.sellevan.bean.responsebean.apkdownload

data class VersionData(
    val name: String?,
    val version: String?,
    val changelog: String?,
    val versionShort: String?,
    val build: String?,
    val installUrl: String?,
    val install_url: String?,
    val update_url: String?,
    val binary: Any?
)
