/*
 * Empty final class declaring no fields, methods or constructors.
 */
package cc.topop.sellevan.bean.local;

public final class LocalBeanStub {
}
