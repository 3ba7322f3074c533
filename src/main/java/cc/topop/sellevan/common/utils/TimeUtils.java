/*
 * Formats, parses and compares timestamps, and builds Chinese-labelled duration strings. Most
 * helpers take epoch milliseconds, while the BySecond helpers, getGapTime, getGapTime2 and
 * getCountDownTime take seconds. The BySecond helpers multiply by 1000; getGapTime and
 * getCountDownTime divide the current time by 1000. Formatting mostly goes through the shared
 * SimpleDateFormat constants, but dtFormat, isToday4Num and friendlyTime build new formatters per
 * call. Duration helpers split an end-minus-start difference into days, hours, minutes and seconds
 * by repeated division and remainder. getDistanceTime returns those parts in a GachaTime holder
 * for zero-padded display.
 */
package cc.topop.sellevan.common.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class TimeUtils {

    /**
     * Holds a split duration as whole days, hours, minutes and seconds. The package-private fields
     * are filled in by getDistanceTime and stay 0 when that method sees start after end.
     */
    public static class GachaTime {
        long d = 0;
        long h = 0;
        long m = 0;
        long s = 0;

        /**
         * Pads 0 through 9 to two digits, e.g. 7 becomes "07"; 10 and above, and negative values,
         * are returned as plain decimals, e.g. -3 stays "-3".
         */
        private String convertTimeToString(long time) {
            if (time >= 0 && time <= 9) {
                return "0" + time;
            } else {
                return "" + time;
            }
        }

        public long getD() {
            return d;
        }

        public long getH() {
            return h;
        }

        public long getM() {
            return m;
        }

        public long getS() {
            return s;
        }

        /**
         * Days above 99 simply produce more digits, e.g. "123".
         */
        public String getStringDay() {
            return convertTimeToString(d);
        }

        public String getStringHour() {
            return convertTimeToString(h);
        }

        public String getStringMinute() {
            return convertTimeToString(m);
        }

        public String getStringSecond() {
            return convertTimeToString(s);
        }

    }

    /**
     * Throws AssertionError so even reflective instantiation fails; every other member of the
     * class is static.
     */
    private TimeUtils() {
        throw new AssertionError();
    }

    protected static final String TAG = "TimeUtils";

    /**
     * Returns a new formatter per call, using the default locale, so dtFormat builds one for each
     * date it formats.
     */
    private static final DateFormat getFormat(String format) {
        return new SimpleDateFormat(format);
    }

    /**
     * These formatters are created once with the default locale and time zone, and every caller
     * passing them to getTime or stringToDate reuses the same instance.
     */
    public static final SimpleDateFormat DEFAULT_DATE_FORMAT5 = new SimpleDateFormat("yyyy.MM.dd");
    public static final SimpleDateFormat DEFAULT_DATE_FORMAT4 = new SimpleDateFormat("yyyy.MM.dd HH:mm");
    public static final SimpleDateFormat DEFAULT_DATE_FORMAT2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static final SimpleDateFormat DEFAULT_DATE_FORMAT3 = new SimpleDateFormat("MM-dd HH:mm");
    public static final SimpleDateFormat DEFAULT_DATE_FORMAT6 = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
    public static final SimpleDateFormat DEFAULT_DATE_FORMAT7 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * 年月日 时分
     * 精确到分的日期格式
     */
    public static final SimpleDateFormat DEFAULT_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * yyyy-MM-dd格式的日期
     */
    public static final SimpleDateFormat DATE_FORMAT_DATE = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * 分:秒
     */

    public static final SimpleDateFormat DATE_FORMAT_MINSEC = new SimpleDateFormat("mm:ss");

    /**
     * 时：分
     */
    public static final SimpleDateFormat DATE_FORMAT_HOUR_MIN = new SimpleDateFormat("HH:mm");

    /**
     * 年
     */
    public static final SimpleDateFormat DATE_FORMAT_YEAR = new SimpleDateFormat("yyyy");

    /**
     * 月
     */
    public static final SimpleDateFormat DATE_FORMAT_MONTH = new SimpleDateFormat("MM");

    /**
     * 日
     */
    public static final SimpleDateFormat DATE_FORMAT_DAY = new SimpleDateFormat("dd");

    /**
     * The pattern yields year:month:day hour:minute with colons between the date fields, e.g.
     * "yyyy:MM:dd 14:07".
     */
    public static final SimpleDateFormat DATE_FORMAT_YEAR_MONTH = new SimpleDateFormat("yyyy:MM:dd HH:mm");


    /***
     * 日期转换为毫秒数
     */
    public static long dateToLong(Date date) {
        // Milliseconds since the epoch; a null date throws NullPointerException.
        return date.getTime();
    }

    /**
     * 将日期转换成给定的指定格式
     */
    public static String dtFormat(Date date, String format) {
        // format is a SimpleDateFormat pattern; an invalid pattern makes the constructor throw
        // IllegalArgumentException.
        return getFormat(format).format(date);
    }

    public static String getTime(long timeInMillis) {
        // Uses DEFAULT_DATE_FORMAT, so the text has minute precision (yyyy-MM-dd HH:mm).
        return getTime(timeInMillis, DEFAULT_DATE_FORMAT);
    }

    /**
     * The caller's formatter decides the pattern and time zone of the text.
     */
    public static String getTime(long timeInMillis,
                                 SimpleDateFormat dateFormat) {
        return dateFormat.format(new Date(timeInMillis));
    }

    public static String getTimeBySecond(long secondTime) {
        // Converts seconds to milliseconds before formatting, e.g. 90 becomes 90000.
        return getTime(secondTime * 1000);
    }

    /**
     * time is in milliseconds, unlike getShortTimeBySecond, which multiplies by 1000 first.
     */
    public static String getShortTime(long time) {
        return DATE_FORMAT_HOUR_MIN.format(new Date(time));
    }

    /**
     * 根据second获取时:分
     */
    public static String getShortTimeBySecond(long secondTime) {
        return DATE_FORMAT_HOUR_MIN.format(new Date(secondTime * 1000));
    }

    /**
     * 根据second获取月-日 时:分
     */
    public static String getMonthDayHourMinTimeBySecond(long secondTime) {
        return DEFAULT_DATE_FORMAT3.format(new Date(secondTime * 1000));
    }


    public static String getYearMonthDayHourMinTimeBySecond(long secondTime) {
        return DEFAULT_DATE_FORMAT.format(new Date(secondTime * 1000));
    }

    public static String getTimeBySecondFormatMinSec(long secondTime) {
        // Only the minute and second fields of the instant are printed, so the text repeats every
        // 3600 seconds; it is a clock reading, not a total duration.
        return getTime(secondTime * 1000, DATE_FORMAT_MINSEC);

    }

    public static String getCurrentTimeInString() {
        return getTime(getCurrentTimeInLong());
    }

    public static String getCurrentTimeInString(SimpleDateFormat dateFormat) {
        return getTime(getCurrentTimeInLong(), dateFormat);
    }

    public static long getCurrentTimeInLong() {
        return System.currentTimeMillis();
    }

    public static int getCurYear() {
        // Formats the current time with the year pattern and parses it back to an int. getCurYear,
        // getCurMonth and getCurDay each read the clock separately, so calls straddling midnight
        // can disagree.
        return Integer.parseInt(getTime(System.currentTimeMillis(), DATE_FORMAT_YEAR));
    }

    public static int getCurMonth() {
        return Integer.parseInt(getTime(System.currentTimeMillis(), DATE_FORMAT_MONTH));
    }

    public static int getCurDay() {
        return Integer.parseInt(getTime(System.currentTimeMillis(), DATE_FORMAT_DAY));
    }

    /**
     * @Description: 这个时间是否在this年内
     */
    public static boolean isThisYear(long timeInMillis) {
        // Passing a long works because DateFormat.format(Object) accepts a Number as milliseconds.
        String date = DATE_FORMAT_DATE.format(timeInMillis);
        // The length check guards the substring calls: a five-digit year makes the text longer
        // than 10, and the method then returns false.
        if (date.length() != 10)
            return false;
        // Compares only the first four characters, the year, of both dates formatted in the
        // default time zone.
        String year = DATE_FORMAT_DATE.format(new Date()).substring(0, 4);
        String year2 = date.substring(0, 4);
        if (year.equals(year2)) {
            return true;
        }
        return false;
    }

    /**
     * @Description: 这日期是否为今天偏移dateNum天后的那一天
     */
    public static boolean isToday4Num(final Date otherDate, int dateNum) {
        if (otherDate == null) {
            throw new IllegalArgumentException("The date must not be null");
        }
        DateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date curDate = new Date();
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(curDate);
        // Shifts today's date by dateNum days, negative for the past; e.g. 1 tests tomorrow and -1
        // yesterday. Only the yyyy-MM-dd text is compared, so the time of day is ignored.
        calendar.add(Calendar.DATE, dateNum);
        String offsetDayStr = dayFormat.format(calendar.getTime());
        String otherStr = dayFormat.format(otherDate);
        TLog.d("IDataGenerating", "curTimeStr =" + offsetDayStr + ",otherTimeStr=" + otherStr);
        if (offsetDayStr.equals(otherStr)) {
            return true;
        } else {
            return false;
        }
    }

    /***
     * 将yyyy-MM-dd格式的字符串转换为long型
     */
    public static long stringToLong(String strTime) throws ParseException {
        // A matching string yields local midnight of that day in milliseconds; a string the
        // pattern cannot read makes parse throw ParseException.
        Date date = stringToDate(strTime, DATE_FORMAT_DATE);
        if (date == null) {
            return 0;
        }
        return dateToLong(date);
    }

    public static Date stringToDate(String strTime) throws ParseException {
        // Expects the minute-precision pattern yyyy-MM-dd HH:mm.
        return stringToDate(strTime, DEFAULT_DATE_FORMAT);
    }


    public static Date stringToDateBySplit(String strTime) throws ParseException {
        // A string with no space is parsed as a date only. Any string containing a space goes to
        // the yyyy-MM-dd HH:mm parser, and because parse need not consume the whole text, a
        // trailing :ss part is ignored. A null string throws NullPointerException here.
        String[] dateArray = strTime.split(" ");
        if (dateArray.length == 1) {
            return stringToDate(strTime, DATE_FORMAT_DATE);
        }
        return stringToDate(strTime);
    }

    /**
     * @Description: 获取友好的时间显示形式
     */
    public static String friendlyTime(Date time) {
        //获取time距离当前的秒数
        int ct = (int) ((System.currentTimeMillis() - time.getTime()) / 1000);

        // ct counts whole seconds, so a gap under one second, e.g. 999 ms, reads as just now.
        if (ct == 0) {
            return "刚刚";
        }

        // A future time gives a negative ct that fails every range test below and falls through to
        // the full yyyy-MM-dd date.
        if (ct > 0 && ct < 60) {
            return ct + "秒前";
        }

        if (ct >= 60 && ct < 3600) {
            // Division truncates, e.g. 150 s gives 2分钟前.
            return Math.max(ct / 60, 1) + "分钟前";
        }
        if (ct >= 3600 && ct < 86400)
            return ct / 3600 + "小时前";
        // Truncated whole days, e.g. 200000 s gives 2天前.
        if (ct >= 86400 && ct < 604800) { //86400 * 7
            int day = ct / 86400;
            return day + "天前";
        }
        // 604800 is 7 days and 2592000 is 30 days; e.g. 1300000 s gives 2周前.
        if (ct >= 604800 && ct < 2592000) { //86400 * 7
            int week = ct / 604800;
            return week + "周前";
        }
        // From 30 days up to 365 days only month-day is shown; a year or more shows the full date.
        if (ct >= 2592000 && ct < 365 * 24 * 60 * 60) {
            return new SimpleDateFormat("MM-dd").format(time);
        } else {
            return new SimpleDateFormat("yyyy-MM-dd").format(time);
        }
    }


    /**
     * 按指定格式解析日期
     */
    public static Date stringToDate(String strTime, SimpleDateFormat dateForamt)
            throws ParseException {
        // SimpleDateFormat is lenient by default, so out-of-range fields roll over, e.g. month 13
        // becomes January of the next year.
        return dateForamt.parse(strTime);
    }


    public static String getBeforeDayTime() {
        // Subtracts a fixed 24 hours in milliseconds from now and prints the result as yyyy-MM-dd.
        return getTime(getCurrentTimeInLong() - 24 * 60 * 60 * 1000, DATE_FORMAT_DATE);
    }

    public static String getTodayTime() {
        return getCurrentTimeInString(DATE_FORMAT_DATE);
    }

    public static String getDistanceDays(long startTime, long endTime) {
        // Inputs are milliseconds. Only the largest nonzero unit is returned, truncated: e.g.
        // 90061000 ms (1 d 1 h 1 min 1 s) gives "1天" and 5400000 ms gives "1小时". Start after end
        // gives "0秒", and so does a gap under one second.
        long start_time = startTime;
        long end_time = endTime;
        if (start_time > end_time)
            return "0秒";
        long time = end_time - start_time;
        // 1天 = 60 * 60 * 24 = 86400秒
        int nYesterdayDuration = 24 * 60 * 60 * 1000;
        long days = time / nYesterdayDuration;
        long temp = time - days * nYesterdayDuration;
        // 1小时 = 60 * 60 = 3600秒
        int nHourDuration = 60 * 60 * 1000;
        long hours = temp / nHourDuration;
        temp -= hours * nHourDuration;
        // 1 分钟 = 60秒
        int nMinuteDuration = 60 * 1000;
        long minute = temp / nMinuteDuration;
        temp -= minute * nMinuteDuration;
        // 剩下的秒
        long second = temp / 1000;
        String durationText = null;
        if (days > 0)
            durationText = days + "天";
        else if (hours > 0)
            durationText = hours + "小时";
        else if (minute > 0)
            durationText = minute + "分钟";
        else
            durationText = second + "秒";
        return durationText;
    }

    /**
     * Time left from now until endSeconds (epoch seconds), as "d天h小时m分"; "0分" once it has passed.
     */
    public static String getCountDownTime(long endSeconds) {
        // Remaining time below zero is clamped to 0, giving "0分". Hours appear whenever days do,
        // so 90000 s left gives "1天1小时0分" and 3599 s gives "59分"; leftover seconds are dropped.
        long left = Math.max(0, endSeconds - System.currentTimeMillis() / 1000);
        long days = left / 86400;
        // left % 86400 drops whole days and left % 3600 drops whole hours before dividing.
        long hours = left % 86400 / 3600;
        long minutes = left % 3600 / 60;
        StringBuilder sb = new StringBuilder();
        if (days > 0) sb.append(days).append("天");
        if (days > 0 || hours > 0) sb.append(hours).append("小时");
        sb.append(minutes).append("分");
        return sb.toString();
    }

    public static long getPastDays(long startTime, long endTime) {
        // Returns -1 when start is after end or start is not positive; otherwise returns truncated
        // whole days.
        if (startTime > endTime || startTime <= 0)
            return -1;
        long time = endTime - startTime;
        // 1天 = 60 * 60 * 24 = 86400秒
        int nDayDuration = 24 * 60 * 60 * 1000;
        return time / nDayDuration;
    }

    public static long getPastMinutes(long startTime, long endTime) {
        if (startTime > endTime || startTime <= 0)
            return -1;
        long time = endTime - startTime;
        // 1天 = 60 * 60 * 24 = 86400秒
        int nDayDuration = 24 * 60 * 60 * 1000;
        // Strips whole days and then whole hours, leaving the minute field 0 to 59 of the gap
        // rather than total minutes; e.g. a 2 h 5 min gap gives 5.
        long temp = time - time / nDayDuration * nDayDuration;
        // 1小时 = 60 * 60 = 3600秒
        int nHourDuration = 60 * 60 * 1000;
        long temp2 = temp - temp / nHourDuration * nHourDuration;
        // 1 分钟 = 60秒
        int nMinuteDuration = 60 * 1000;
        long minute = temp2 / nMinuteDuration;
        return minute;
    }

    public static GachaTime getDistanceTime(long startTime, long endTime) {
        // Same split as getDistanceDays, but all four parts are kept. Start after end, or equal
        // times, give an all-zero GachaTime; e.g. 3723000 ms gives d 0, h 1, m 2, s 3.
        GachaTime gachaTime = new GachaTime();
        long start_time = startTime;
        long end_time = endTime;
        if (start_time > end_time)
            return gachaTime;
        long time = end_time - start_time;
        // 1天 = 60 * 60 * 24 = 86400秒
        int nDayDuration = 24 * 60 * 60 * 1000;
        long days = time / nDayDuration;
        long temp = time - days * nDayDuration;
        // 1小时 = 60 * 60 = 3600秒
        int nHourDuration = 60 * 60 * 1000;
        long hours = temp / nHourDuration;
        temp -= hours * nHourDuration;
        // 1 分钟 = 60秒
        int nMinuteDuration = 60 * 1000;
        long minute = temp / nMinuteDuration;
        temp -= minute * nMinuteDuration;
        // 剩下的秒
        long second = temp / 1000;
        gachaTime.d = days;
        gachaTime.h = hours;
        gachaTime.m = minute;
        gachaTime.s = second;
        return gachaTime;
    }


    /**
     * 是否已过期
     *
     * @param expiresTime (Date.getTime)
     */
    public static boolean isPastDue(long expiresTime) {
        long nowTime = System.currentTimeMillis();
        // expiresTime is in milliseconds; a time equal to now is not yet past due.
        if (expiresTime < nowTime) {
            return true;
        }
        return false;
    }

    /**
     * @param expiresTime 结束时间（秒）
     */
    public static String getGapTime(long expiresTime) {

        long nowTime = System.currentTimeMillis();
        // expiresTime is in seconds and now is divided by 1000, so dTurn is whole seconds left. A
        // negative value fails every test below and yields "00天00小时00分".
        long dTurn = expiresTime - nowTime / 1000;
        StringBuilder sBuilder = new StringBuilder();
        // Exactly one day (86400 s) is counted as a day and shows as 01天00小时00分.
        if (dTurn >= 24 * 60 * 60) {
            long d = dTurn / (24 * 60 * 60);
            // Days above 9 print unpadded, e.g. "12天"; 1 to 9 gain a leading zero.
            if (d > 9) {
                sBuilder.append(d + "天");
            } else {
                sBuilder.append("0" + d + "天");
            }
            dTurn = dTurn % (24 * 60 * 60);
        } else {
            sBuilder.append("00天");
        }
        // E.g. 3 h 5 min left: dTurn 11100 gives "03小时", and 300 remains for the minutes.
        if (dTurn >= 60 * 60 && dTurn < (24 * 60 * 60)) {
            long h = dTurn / (60 * 60);
            if (h > 9) {
                sBuilder.append(h + "小时");
            } else {
                sBuilder.append("0" + h + "小时");
            }
            dTurn = dTurn % (60 * 60);
        } else {
            sBuilder.append("00小时");
        }
        // Seconds under a full minute are never shown, so 59 s left prints "00天00小时00分".
        if (dTurn >= 60 && dTurn < (60 * 60)) {
            long m = dTurn / 60;
            if (m > 9) {
                sBuilder.append(m + "分");
            } else {
                sBuilder.append("0" + m + "分");
            }

        } else {
            sBuilder.append("00分");
        }

        return sBuilder.toString();

    }

    public static String getGapTime2(long gapTimeMills) {
        // Treats its argument as seconds and renders HH:mm:ss with hours not capped at 24. E.g.
        // 90061 gives "25:01:01" and 3725 gives "01:02:05", while negative input gives "00:00:00".
        long dTurn = gapTimeMills;
        StringBuilder sBuilder = new StringBuilder();


        if (dTurn >= 60 * 60) {//超过1小时
            long h = dTurn / (60 * 60);
            if (h < 10) {
                sBuilder.append("0" + h);
            } else {
                sBuilder.append(h);
            }
            dTurn = dTurn % (60 * 60);
        } else {
            sBuilder.append("00");
        }

        if (dTurn >= 60 && dTurn < (60 * 60)) {
            long m = dTurn / 60;
            sBuilder.append(":");

            if (m < 10) {
                sBuilder.append("0" + m);
            } else {
                sBuilder.append(m);
            }
            dTurn = dTurn % 60;
        } else {
            sBuilder.append(":00");
        }

        // For non-negative input dTurn is now 0 to 59, so this branch prints the seconds, e.g. 5
        // becomes ":05".
        if (dTurn >= 0 && dTurn < 60) {
            sBuilder.append(":");
            if (dTurn < 10) {
                sBuilder.append("0" + dTurn);
            } else {
                sBuilder.append(dTurn);
            }
        } else {
            sBuilder.append(":00");
        }


        return sBuilder.toString();

    }
}
