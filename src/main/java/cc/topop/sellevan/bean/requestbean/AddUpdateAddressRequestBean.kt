/*
 * Fields for adding or updating a delivery address: the region and detail, contact name and phone,
 * a default flag and an id.
 */
package cc.topop.sellevan.bean.requestbean

data class AddUpdateAddressRequestBean(
    var id: Long = 0L,
    var province: String? = null,
    var city: String? = null,
    var district: String? = null,
    var detail: String? = null,
    var user_name: String? = null,
    var user_tel: String? = null,
    var is_default: Boolean = false
)
