/*
 * Integer codes whose values match their play counts, except TEST_ONE, which is 0.
 */
package cc.topop.sellevan.bean.local;

public class TwistEggEnumNumber {

    public static final int PLAY_THREE = 3;// 一台玩三次
    public static final int PLAY_TEN = 10;// 一台玩十次
    public static final int TEST_ONE = 0;//试玩
    public static final int PLAY_ONE = 1;// 一台玩一次
}
