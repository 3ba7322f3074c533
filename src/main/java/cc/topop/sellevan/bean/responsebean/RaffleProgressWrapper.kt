package cc.topop.sellevan.bean.responsebean

import cc.topop.sellevan.common.utils.TimeUtils

data class RaffleProgressWrapper(val mRaffleProgressInfo: RaffleProgressInfo) {
    fun getProgressSetInfo(): RaffleProgressSetInfo? {
        var progressSetInfo: RaffleProgressSetInfo? = null
        when (mRaffleProgressInfo.raffleType) {
            RaffleType.TYPE_OPEN_WITH_PEOPLE -> {
                val maxPeople = mRaffleProgressInfo.maxPeople
                val joinPeople = mRaffleProgressInfo.joinPeople
                // Clamped at zero so an over-full raffle never shows a negative count.
                val leftPeople = (maxPeople - joinPeople).let {
                    if (it <= 0) 0 else it
                }
                val leftPeopleStr = "还剩${leftPeople}名额"
                progressSetInfo = RaffleProgressSetInfo(joinPeople, maxPeople, leftPeopleStr)
            }

            RaffleType.TYPE_OPEN_WITH_TIME -> {
                val currentTime = System.currentTimeMillis()
                // createAt and startTime are seconds; scaled to milliseconds to match
                // currentTimeMillis.
                val createTime = mRaffleProgressInfo.createAt * 1000L
                val startTime = mRaffleProgressInfo.startTime * 1000L
                // Percent of the span from creation to start that has elapsed, e.g. created 0 s,
                // start 200 s, now 50 s gives 25. If startTime equals createAt, it is 100.
                // After the start, the value exceeds 100.
                val progress = if (startTime == createTime) 100
                else (((currentTime - createTime) * 100) / (startTime - createTime)).toInt()
                val leftTime = "还剩${TimeUtils.getDistanceDays(currentTime, startTime)}开奖"
                progressSetInfo = RaffleProgressSetInfo(progress, 100, leftTime)
            }
            else -> {}
        }

        // Null for any raffle type other than the two handled.
        return progressSetInfo
    }
}
