/*
 * Serializable event pairing chosen filter parameters with their filter key; SortPopFragment posts
 * it.
 */
package cc.topop.sellevan.ui.sort.view.fragment

import java.io.Serializable

data class SortBean(
        val mParams:HashMap<String,String>?,
        val key:String
):Serializable
