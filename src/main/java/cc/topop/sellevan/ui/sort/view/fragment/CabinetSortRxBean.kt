/*
 * Serializable pair of an optional string parameter map and a key.
 */
package cc.topop.sellevan.ui.sort.view.fragment

import java.io.Serializable

data class CabinetSortRxBean(
    val mParams: HashMap<String, String>?,
    val key: String
) : Serializable
