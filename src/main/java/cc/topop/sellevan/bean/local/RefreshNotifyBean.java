/*
 * Empty class with no fields; an instance carries only its type.
 */
package cc.topop.sellevan.bean.local;

public class RefreshNotifyBean {
}
