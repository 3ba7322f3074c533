/*
 * Spells a non-negative int as Chinese numerals, taking the highest place first and recursing on
 * the remainder, while GetCH supplies the single digits. Numbers of six or more digits give an
 * empty string. So does 0, because GetCH has no case for it.
 */
package cc.topop.sellevan.common.utils;

public class TransferUtils {

    /**
     * Example: 25 takes the two-digit branch. GetCH(2) plus 十 gives 二十, then ToCH(5) adds 五, for
     * 二十五.
     */
    public static String ToCH(int intInput) {
        String si = String.valueOf(intInput);
        String sd;
        if (si.length() == 1) {
            return sd = GetCH(intInput);
        } else if (si.length() == 2) {

            // A leading 1 in the tens place is not spoken, so 15 becomes 十五 rather than 一十五. A
            // round ten such as 20 gets nothing from ToCH(0) and stays 二十.
            if (si.substring(0, 1).equals("1"))
                sd = "十";
            else
                sd = GetCH(intInput / 10) + "十";
            sd += ToCH(intInput % 10);
        } else if (si.length() == 3) {
            sd = GetCH(intInput / 100) + "百";
            // Puts in "零" when a non-zero remainder has fewer digits than the place below, such as
            // the 5 in 105; a round 100 gets none.
            if (intInput % 100 != 0 && String.valueOf(intInput % 100).length() < 2)
                sd += "零";
            sd += ToCH(intInput % 100);
        } else if (si.length() == 4) {
            sd = GetCH(intInput / 1000) + "千";
            // The same zero rule applies one place up. 1050 leaves 50, which has only two digits,
            // so 零 goes in for 一千零五十. 1500 leaves 500, which gets no 零, giving 一千五百.
            if (intInput % 1000 != 0 && String.valueOf(intInput % 1000).length() < 3)
                sd += "零";
            sd += ToCH(intInput % 1000);
        } else if (si.length() == 5) {
            sd = GetCH(intInput / 10000) + "萬";
            if (intInput % 10000 != 0 && String.valueOf(intInput % 10000).length() < 4)
                sd += "零";
            sd += ToCH(intInput % 10000);
        } else {
            sd = "";
        }
        return sd;
    }

    /**
     * Maps 1 to 9 to their numerals. Any other value, including 0, falls through the switch and
     * yields an empty string.
     */
    private static String GetCH(int input) {
        String sd = "";
        switch (input) {
            case 1:
                sd = "一";
                break;
            case 2:
                sd = "二";
                break;
            case 3:
                sd = "三";
                break;
            case 4:
                sd = "四";
                break;
            case 5:
                sd = "五";
                break;
            case 6:
                sd = "六";
                break;
            case 7:
                sd = "七";
                break;
            case 8:
                sd = "八";
                break;
            case 9:
                sd = "九";
                break;
        }
        return sd;
    }

}
