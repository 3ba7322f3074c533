/*
 * Wraps a nullable list of addresses.
 */
package cc.topop.sellevan.bean.responsebean

data class MineAddressResponseBean(
    var addresses: MutableList<AddressesBean>? = null
)
