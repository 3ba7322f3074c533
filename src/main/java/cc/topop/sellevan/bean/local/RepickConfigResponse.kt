/*
 * Wraps one optional RepickConfig, which is null when no argument is given.
 */
package cc.topop.sellevan.bean.local

data class RepickConfigResponse(val config: RepickConfig? = null)
