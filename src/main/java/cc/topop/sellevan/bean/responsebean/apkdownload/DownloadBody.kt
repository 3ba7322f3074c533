/*
 * Wraps an OkHttp ResponseBody, which may be null, in a data class.
 */
package cc.topop.sellevan.bean.responsebean.apkdownload

import okhttp3.ResponseBody

data class DownloadBody(val responseBody: ResponseBody?)
