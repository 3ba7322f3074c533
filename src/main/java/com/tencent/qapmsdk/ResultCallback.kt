/*
 * Callback reporting success or failure, with optional JSON array data.
 */
package com.tencent.qapmsdk

import org.json.JSONArray

interface ResultCallback {
    fun onResult(isSuccess: Boolean, data: JSONArray?)
}
