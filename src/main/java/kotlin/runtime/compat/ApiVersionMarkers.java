package kotlin.runtime.compat;

import kotlin.runtime.compat.s0;

/**
 * Every method is an empty no-op; only the attached version differs, 1.3 for A and E and 1.1 for
 * the rest.
 */
public final class ApiVersionMarkers {

    @s0(version = "1.3")
    public static void versionMarkerA() {
    }

    @s0(version = "1.1")
    public static void versionMarkerB() {

    }

    @s0(version = "1.1")
    public static void versionMarkerC() {

    }

    @s0(version = "1.1")
    public static void versionMarkerD() {

    }

    @s0(version = "1.3")
    public static void versionMarkerE() {

    }

    @s0(version = "1.1")
    public static void versionMarkerF() {

    }

    @s0(version = "1.1")
    public static void versionMarkerG() {

    }

    @s0(version = "1.1")
    public static void versionMarkerH() {

    }

    @s0(version = "1.1")
    public static void versionMarkerI() {

    }

    @s0(version = "1.1")
    public static void versionMarkerJ() {

    }

    @s0(version = "1.1")
    public static void versionMarkerK() {

    }

    @s0(version = "1.1")
    public static void versionMarkerL() {

    }

    @s0(version = "1.1")
    public static void versionMarkerM() {

    }

    @s0(version = "1.1")
    public static void versionMarkerN() {

    }

    @s0(version = "1.1")
    public static void versionMarkerO() {

    }

}
