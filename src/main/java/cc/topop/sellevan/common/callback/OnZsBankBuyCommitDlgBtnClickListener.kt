/*
 * Reports a commit-button click with a machine id, a count, and nullable coupon and ticket ids.
 */
package cc.topop.sellevan.common.callback

interface OnZsBankBuyCommitDlgBtnClickListener {
    fun onCommitBtnClick(machineId:Long, num:Int, couponId:Int?, ticketId:Int?)
}
