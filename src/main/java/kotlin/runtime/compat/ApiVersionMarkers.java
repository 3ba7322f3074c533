/*
 * Holds fifteen empty static methods, so calling any of them has no effect; they differ only in
 * the version their @SinceKotlin annotation records, which is 1.3 for markers A and E and 1.1 for
 * the other thirteen.
 */
package kotlin.runtime.compat;

import kotlin.SinceKotlin;

public final class ApiVersionMarkers {

    /**
     * This is one of only two markers tagged 1.3; the other is versionMarkerE.
     */
    @SinceKotlin(version = "1.3")
    public static void versionMarkerA() {
    }

    @SinceKotlin(version = "1.1")
    public static void versionMarkerB() {

    }

    @SinceKotlin(version = "1.1")
    public static void versionMarkerC() {

    }

    @SinceKotlin(version = "1.1")
    public static void versionMarkerD() {

    }

    /**
     * Tagged 1.3 like versionMarkerA, while all the rest carry 1.1.
     */
    @SinceKotlin(version = "1.3")
    public static void versionMarkerE() {

    }

    @SinceKotlin(version = "1.1")
    public static void versionMarkerF() {

    }

    @SinceKotlin(version = "1.1")
    public static void versionMarkerG() {

    }

    @SinceKotlin(version = "1.1")
    public static void versionMarkerH() {

    }

    @SinceKotlin(version = "1.1")
    public static void versionMarkerI() {

    }

    @SinceKotlin(version = "1.1")
    public static void versionMarkerJ() {

    }

    @SinceKotlin(version = "1.1")
    public static void versionMarkerK() {

    }

    @SinceKotlin(version = "1.1")
    public static void versionMarkerL() {

    }

    @SinceKotlin(version = "1.1")
    public static void versionMarkerM() {

    }

    @SinceKotlin(version = "1.1")
    public static void versionMarkerN() {

    }

    @SinceKotlin(version = "1.1")
    public static void versionMarkerO() {

    }

}
