package cc.topop.sellevan.bean.base;

/**
 * 标记接口
 */
public interface IObsured {
}
