/*
 * Two upload states, each paired with a fixed integer value.
 */
package com.tencent.qapmsdk

enum class UploadState(val value: Int) {
    TO_SEND(1),
    SENT(2);
}
