/*
 * Builds and caches 6×7 grids of day cells for a year and month, using a DPCalendar to supply day
 * labels, weekends and today. obtainDPInfo looks in a static cache keyed by year and then by
 * month, and builds a grid only on a miss, so each month is built once per process. The shared
 * instance is created lazily by getInstance and starts with a DPCNCalendar.
 */
package cc.topop.sellevan.common.utils;

import android.text.TextUtils;

import cc.topop.sellevan.bean.local.DPInfo;

import java.lang.reflect.Array;
import java.util.HashMap;
import java.util.Set;

public final class CalendarManager {
    /**
     * Static, so cached grids outlive the instance; switching calendars through initCalendar does
     * not clear months already built.
     */
    private final static HashMap<Integer, HashMap<Integer, DPInfo[][]>> DATE_CACHE = new HashMap<>();
    private static CalendarManager sManager = null;

    private CalendarManager() {
        initCalendar(new DPCNCalendar());
    }

    private DPCalendar mDpCalendar;

    public static CalendarManager getInstance() {
        if (sManager == null) {
            sManager = new CalendarManager();
        }
        return sManager;
    }

    /**
     * 初始化日历配置
     */
    public void initCalendar(DPCalendar mDpCalendar) {
        this.mDpCalendar = mDpCalendar;
    }

    /**
     * 获取指定年月的数据（带缓存）
     */
    public DPInfo[][] obtainDPInfo(int year, int month) {
        HashMap<Integer, DPInfo[][]> map = DATE_CACHE.get(year);
        // A missing or empty year map means nothing is cached for that year yet, so the month is
        // built and the year map is stored.
        if (map == null || map.size() == 0) {

            if (map == null) {
                map = new HashMap<>();
            }
            DPInfo[][] dpinfoArr1 = buildDPInfo(year, month);// 当前
            map.put(month, dpinfoArr1);

            DATE_CACHE.put(year, map);
            return dpinfoArr1;
        } else {
            DPInfo[][] dpinfoArr1 = map.get(month);
            if (dpinfoArr1 != null) {
                return dpinfoArr1;
            } else {
                DPInfo[][] newdpinfoArr1 = buildDPInfo(year, month);// 当前
                map.put(month, newdpinfoArr1);
                return newdpinfoArr1;
            }

        }
    }

    /**
     * 构建月的数据
     */
    private DPInfo[][] buildDPInfo(int year, int month) {

        // Six rows by seven columns; buildMonthG must return at least that many labels, or the
        // loop indexes past its arrays.
        DPInfo[][] dpinfoArr = (DPInfo[][]) Array.newInstance(DPInfo.class, 6, 7);
        String[][] items = mDpCalendar.buildMonthG(year, month);
        Set<String> weekEndSets = mDpCalendar.buildMonthWeekend(year, month);
        DPInfo dpInfo = null;
        for (int i = 0; i < dpinfoArr.length; i++) {
            for (int j = 0; j < dpinfoArr[i].length; j++) {
                dpInfo = new DPInfo();
                dpInfo.content = items[i][j];
                // Empty cells are padding outside the month. isToday is set only for non-empty days.
                if (!TextUtils.isEmpty(dpInfo.content)) {
                    dpInfo.isToday = mDpCalendar.isToday(year, month, Integer.valueOf(dpInfo.content));
                }


                // Weekends are matched by label string, not by date arithmetic.
                if (weekEndSets.contains(dpInfo.content)) {
                    dpInfo.isWeekend = true;
                }
                dpinfoArr[i][j] = dpInfo;
            }
        }
        return dpinfoArr;
    }
}
