/*
 * Holds a single nullable download token string as an immutable property.
 */
package cc.topop.sellevan.bean.responsebean.apkdownload

data class DownToken(val download_token: String?)
