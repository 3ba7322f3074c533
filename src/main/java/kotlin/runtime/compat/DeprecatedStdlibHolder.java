/*
 * Adds no members, so its behaviour is exactly what it inherits.
 */
package kotlin.runtime.compat;

import kotlin.runtime.compat.g0_2;

public final class DeprecatedStdlibHolder extends g0_2 {

}
