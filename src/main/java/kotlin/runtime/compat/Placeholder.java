/*
 * Declares a final class with no members of its own at all.
 */
package kotlin.runtime.compat;

public final class Placeholder {
}
