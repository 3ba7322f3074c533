/*
 * Turns second-based server timestamps into badge decisions by scaling them to milliseconds and
 * comparing them with the device clock. Each interface default forwards to a static twin in
 * DefaultImpls and passes the implementing object. Some statics call back into the defaults
 * getDayForSecondTime, isOpenMoreNow and isCurSubStartTimeLess7Day, so an implementer that
 * overrides one of these also changes the badge checks built on it. Nothing is stored, and each
 * call reads the clock afresh.
 */
package cc.topop.sellevan.bean.responsebean;

public abstract interface IMachineTime {
    default long getDayForSecondTime(int day) {
        return DefaultImpls.getDayForSecondTime(this, day);
    }
    
    default long endTimeSinceNow(long end_time) {
        return DefaultImpls.endTimeSinceNow(this, end_time);
    }
    
    default boolean isEndTimeLessThanNow(long end_time) {
        return DefaultImpls.isEndTimeLessThanNow(this, end_time);
    }
    
    default boolean isOpenMoreNow(long open_time) {
        return DefaultImpls.isOpenMoreNow(this, open_time);
    }
    
    default boolean isCurSubStartTimeLess7Day(long start_time) {
        return DefaultImpls.isCurSubStartTimeLess7Day(this, start_time);
    }
    
    default boolean isUnBadgeReserve(boolean reserve, long open_time) {
        return DefaultImpls.isUnBadgeReserve(this, reserve, open_time);
    }
    
    default boolean isBadgeReserve(boolean reserve, long open_time) {
        return DefaultImpls.isBadgeReserve(this, reserve, open_time);
    }
    
    default boolean isBadgeNew(boolean reserve, boolean is_new, long start_time) {
        return DefaultImpls.isBadgeNew(this, reserve, is_new, start_time);
    }
    
    public static final class DefaultImpls {
        
        /**
         * 不加后缀的数字类型“ s ” = 秒
         */
        public static long getDayForSecondTime(@org.jetbrains.annotations.NotNull()
        cc.topop.sellevan.bean.responsebean.IMachineTime machineTime, int day) {
            // The result is in milliseconds: for day = 7 it is 7 × 86400 × 1000 = 604,800,000, the
            // window that each seven-day check here compares against.
            return day * 86400 * 1000L;
        }
        
        public static long endTimeSinceNow(@org.jetbrains.annotations.NotNull()
        cc.topop.sellevan.bean.responsebean.IMachineTime machineTime, long end_time) {
            // Positive while the end time is still ahead and negative once it has passed; end_time
            // is in seconds and the result is in milliseconds.
            return end_time * 1000L - System.currentTimeMillis();
        }
        
        public static boolean isEndTimeLessThanNow(@org.jetbrains.annotations.NotNull()
        cc.topop.sellevan.bean.responsebean.IMachineTime machineTime, long end_time) {
            return end_time * 1000L < System.currentTimeMillis();
        }
        
        private static boolean isOpenLessNow(cc.topop.sellevan.bean.responsebean.IMachineTime machineTime, long open_time) {
            return open_time * 1000L < System.currentTimeMillis();
        }
        
        public static boolean isOpenMoreNow(@org.jetbrains.annotations.NotNull()
        cc.topop.sellevan.bean.responsebean.IMachineTime machineTime, long open_time) {
            return open_time * 1000L > System.currentTimeMillis();
        }
        
        private static boolean isStartTimeMoreNow(cc.topop.sellevan.bean.responsebean.IMachineTime machineTime, long start_time) {
            return start_time * 1000L > System.currentTimeMillis();
        }
        
        public static boolean isCurSubStartTimeLess7Day(@org.jetbrains.annotations.NotNull()
        cc.topop.sellevan.bean.responsebean.IMachineTime machineTime, long start_time) {
            // The window is symmetric, so a start time up to seven days before or after now
            // passes. For example, three days ago gives 259,200,000 ms, which is under
            // 604,800,000.
            return Math.abs(System.currentTimeMillis() - start_time * 1000L) < machineTime.getDayForSecondTime(7);
        }
        
        private static boolean isCurSubOpenTimeLess7Day(cc.topop.sellevan.bean.responsebean.IMachineTime machineTime, long open_time) {
            return Math.abs(System.currentTimeMillis() - open_time * 1000L) < machineTime.getDayForSecondTime(7);
        }
        
        private static boolean isOpenTimeSubCurMore7Day(cc.topop.sellevan.bean.responsebean.IMachineTime machineTime, long open_time) {
            // True only for open times more than seven days ahead; the isOpenMoreNow check drops
            // past times that are just as far away.
            return Math.abs(1000L * open_time - System.currentTimeMillis()) > machineTime.getDayForSecondTime(7)
                    && machineTime.isOpenMoreNow(open_time);
        }
        
        private static boolean isOpenTimeSubCurLess7Day(cc.topop.sellevan.bean.responsebean.IMachineTime machineTime, long open_time) {
            // True for an open time that has already passed or lies within seven days ahead; an
            // open time exactly seven days ahead, to the millisecond, satisfies neither this
            // method nor the one above.
            return Math.abs(1000L * open_time - System.currentTimeMillis()) < machineTime.getDayForSecondTime(7)
                    || isOpenLessNow(machineTime, open_time);
        }
        
        private static long get_open_time_distance_now(cc.topop.sellevan.bean.responsebean.IMachineTime machineTime, long open_time) {
            return open_time * 1000L - System.currentTimeMillis();
        }
        
        public static boolean isUnBadgeReserve(@org.jetbrains.annotations.NotNull()
        cc.topop.sellevan.bean.responsebean.IMachineTime machineTime, boolean reserve, long open_time) {
            return reserve && isOpenTimeSubCurMore7Day(machineTime, open_time);
        }
        
        public static boolean isBadgeReserve(@org.jetbrains.annotations.NotNull()
        cc.topop.sellevan.bean.responsebean.IMachineTime machineTime, boolean reserve, long open_time) {
            // A reserved item with open_time three days ahead yields true here and false from
            // isUnBadgeReserve.
            return reserve && isOpenTimeSubCurLess7Day(machineTime, open_time);
        }
        
        public static boolean isBadgeNew(@org.jetbrains.annotations.NotNull()
        cc.topop.sellevan.bean.responsebean.IMachineTime machineTime, boolean reserve, boolean is_new, long start_time) {
            // Needs all three conditions, so a reserved item never gets the new badge, whatever
            // its start time.
            return !reserve && machineTime.isCurSubStartTimeLess7Day(start_time) && is_new;
        }
        
        private static boolean isLess30Day(cc.topop.sellevan.bean.responsebean.IMachineTime machineTime, long open_time) {
            // Same shape as the seven-day checks, with a thirty-day window of 2,592,000,000 ms.
            return Math.abs(System.currentTimeMillis() - open_time * 1000L) < machineTime.getDayForSecondTime(30);
        }
        
        private static boolean isStartTimeSubCurLess7Day(cc.topop.sellevan.bean.responsebean.IMachineTime machineTime, long start_time) {
            return Math.abs(start_time * 1000L - System.currentTimeMillis()) < machineTime.getDayForSecondTime(7);
        }
    }
}
