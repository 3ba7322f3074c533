package cc.topop.sellevan.bean.local;

/**
 * 删除地址列表界面的全部地址的传递bean
 */
public class AddressDeleteAllBean {
}
