/*
 * A single extension type whose Gson name is the string "1", matching its type value.
 */
package cc.topop.sellevan.bean.responsebean

import com.google.gson.annotations.SerializedName

enum class RaffleExtensionType(val type: Int) {
    @SerializedName("1")
    EXTENSION_TYPE_ASSIST(1);
}
