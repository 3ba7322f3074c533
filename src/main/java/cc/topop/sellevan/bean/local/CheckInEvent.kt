/*
 * Carries one flag, isCheckIn, false unless set when built.
 */
package cc.topop.sellevan.bean.local

class CheckInEvent(var isCheckIn: Boolean = false)
