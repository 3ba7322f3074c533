/*
 * Holds one sort option with its name, optional string parameters, checked flag and optional
 * button fields.
 */
package cc.topop.sellevan.bean.responsebean

import java.util.HashMap

data class Sort(
    var name: String,
    val params: HashMap<String, String>?=null,
    var checked: Boolean,
    var button_title: String?=null,
    val is_button: Boolean?=null
){
    /**
     * Body properties like these are left out of the data class's equals, hashCode, toString and
     * copy.
     */
    var rightDraw: Int?=null
    var seletDraw: Int?=null

    // 设置一个临时的选中状态
    var tmpCheked = false
}
