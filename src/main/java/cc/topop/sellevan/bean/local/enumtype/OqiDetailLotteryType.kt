/*
 * Draw counts from 0 to 50, plus TYPE_ALL at -1. There is no lookup method, so callers use the
 * entries directly.
 */
package cc.topop.sellevan.bean.local.enumtype

enum class OqiDetailLotteryType(val num: Int) {
    None(0),
    TYPE_1(1),
    TYPE_3(3),
    TYPE_5(5),
    TYPE_10(10),
    TYPE_20(20),
    TYPE_50(50),
    TYPE_ALL(-1);
}
