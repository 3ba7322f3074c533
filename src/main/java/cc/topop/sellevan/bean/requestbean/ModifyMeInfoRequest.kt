/*
 * Holds a single nullable introduction string.
 */
package cc.topop.sellevan.bean.requestbean

data class ModifyMeInfoRequest(
    var introduction: String? = null
)
