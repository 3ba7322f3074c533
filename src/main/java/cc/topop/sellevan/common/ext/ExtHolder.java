/*
 * Final class with no members; it declares nothing to call or hold.
 */
package cc.topop.sellevan.common.ext;

public final class ExtHolder {
}
