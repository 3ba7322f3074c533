/*
 * Holds a single non-null id, the whole content of this response.
 */
package cc.topop.sellevan.bean.responsebean

import androidx.annotation.Keep

@Keep
data class BoxCardUseResponse (val id: Long)
