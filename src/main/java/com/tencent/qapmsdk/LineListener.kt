/*
 * Callback contract that receives text one line at a time.
 */
package com.tencent.qapmsdk

interface LineListener {
    fun onLine(line: String)
}
