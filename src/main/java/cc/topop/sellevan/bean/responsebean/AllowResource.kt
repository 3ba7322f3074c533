/*
 * A source type and source id pair, both nullable.
 */
package cc.topop.sellevan.bean.responsebean

class AllowResource(var source_type: Int? = null, var source_id: Long? = null)
