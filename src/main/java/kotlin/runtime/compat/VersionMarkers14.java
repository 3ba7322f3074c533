package kotlin.runtime.compat;

import kotlin.runtime.compat.s0;

public final class VersionMarkers14 {

    /**
     * Empty body, so calling it does nothing; only the annotation holds data.
     */
    @s0(version = "1.4")
    public static void marker() {
    }

}
