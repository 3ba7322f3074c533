// Stand-in for Drake Net 3.x (com.drake.net.request.MediaConst): the media types the app names.
package com.drake.net.request

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

object MediaConst {
    val JSON: MediaType = "application/json; charset=utf-8".toMediaType()
}
