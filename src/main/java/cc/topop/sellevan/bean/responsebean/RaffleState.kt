/*
 * Raffle states whose Gson names, "1" and "2", match their state values.
 */
package cc.topop.sellevan.bean.responsebean

import com.google.gson.annotations.SerializedName

enum class RaffleState(val state: Int) {
    @SerializedName("1")
    STATE_ONGOING(1),
    @SerializedName("2")
    STATE_FINISH(2);
}
