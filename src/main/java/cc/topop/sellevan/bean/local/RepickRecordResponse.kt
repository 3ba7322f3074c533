/*
 * Holds a required, non-null list of RepickRecord entries, which may be empty.
 */
package cc.topop.sellevan.bean.local

data class RepickRecordResponse(val records: List<RepickRecord>)
