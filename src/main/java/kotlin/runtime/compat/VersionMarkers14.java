/*
 * Holds a single empty static method that carries only a 1.4 version annotation.
 */
package kotlin.runtime.compat;

import kotlin.SinceKotlin;

public final class VersionMarkers14 {

    @SinceKotlin(version = "1.4")
    public static void marker() {
    }

}
