/*
 * Declares an empty final utility class with no members.
 */
package cc.topop.sellevan.common.utils;

public final class EmptyUtils {}
