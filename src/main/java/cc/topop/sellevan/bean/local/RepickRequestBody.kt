/*
 * Request body whose optional cabinet_id defaults to null when left out.
 */
package cc.topop.sellevan.bean.local

data class RepickRequestBody(
    val cabinet_id:Long? = null
)
