/*
 * Raffle modes that open by time or by people; the Gson names "1" and "2" mirror their type
 * values.
 */
package cc.topop.sellevan.bean.responsebean

import com.google.gson.annotations.SerializedName

enum class RaffleType(val type: Int) {
    @SerializedName("1")
    TYPE_OPEN_WITH_TIME(1),
    @SerializedName("2")
    TYPE_OPEN_WITH_PEOPLE(2);
}
