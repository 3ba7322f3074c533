/*
 * Plain holder for one calendar cell's text plus today and weekend flags.
 */
package cc.topop.sellevan.bean.local;

public class DPInfo {

    public String content;//日历下内容
    public boolean isToday;//是否是今天
    public boolean isWeekend;//是否是周末

    public DPInfo() {
    }
}
