/*
 * Names two report formats, each holding its lowercase type string.
 */
package com.tencent.qapmsdk

enum class ReportFormat(val type: String){

    JSON("json"),
    FILE("file");
}
