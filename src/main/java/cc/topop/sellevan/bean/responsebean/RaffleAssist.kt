/*
 * A detailed raffle with assist boxes, prizes, participants, two ShareData slots and luck
 * settings, typed through the RaffleType, RaffleState and RaffleExtensionType enums. It implements
 * RaffleProgressInfo by forwarding each of the five interface properties to one of its snake_case
 * fields.
 */
package cc.topop.sellevan.bean.responsebean

data class RaffleAssist(
    var assist_score: Int = 0,
    var id: Long = 0L,
    var image: String? = null,
    var my_luck: Int = 0,
    var status: RaffleState? = null,
    var title: String? = null,
    var assist_boxs: MutableList<AssistBox>? = null,
    var created_at: Long = 0L,
    var desc: String? = null,
    var end_time: Long = 0L,
    var extension_type: RaffleExtensionType? = null,
    var joined: Boolean = false,
    var luck_limit: Int = 0,
    var max_people: Int = 0,
    var new_user_luck: Int = 0,
    var old_user_luck: Int = 0,
    var other_images: List<String> = listOf(),
    var people: MutableList<User>? = null,
    var prizes: MutableList<RaffleAward>? = null,
    var raffleAssisitShareData: ShareData? = null,
    var raffleOrigionShareData: ShareData? = null,
    var start_time: Long = 0L,
    var total_people: Int = 0,
    var type: RaffleType? = null,
    var winAPrize: String? = null
) : RaffleProgressInfo {
    /**
     * Passes type through unchanged, so a null type gives a null raffleType.
     */
    override val raffleType: RaffleType?
        get() = type
    override val maxPeople: Int
        get() = max_people
    /**
     * Comes from total_people, not from the size of the people list.
     */
    override val joinPeople: Int
        get() = total_people
    /**
     * Both times are read raw from created_at and start_time, with no unit conversion here.
     */
    override val createAt: Long
        get() = created_at
    override val startTime: Long
        get() = start_time
}
