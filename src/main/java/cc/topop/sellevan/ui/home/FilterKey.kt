package cc.topop.sellevan.ui.home

import java.io.Serializable

/**
 * 筛选键，包含键名与请求参数。
 */
data class FilterKey(
    val key: String,
    val params: HashMap<String,Any?> = HashMap()
) : Serializable
