package cc.topop.sellevan.bean.base;

import yg.a0_2;

/**
 * 标记接口
 */
@a0_2(
        mv = {1, 9, 0},
        k = 1,
        xi = 48,
        d1 = {"\0\n\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\bf\u0018\u00002\u00020\u0001\u00a8\u0006\u0002"},
        d2 = {"Lcc/topop/sellevan/bean/base/IObsured;", "", "app_oqsRelease"}
)
public interface IObsured {
}
