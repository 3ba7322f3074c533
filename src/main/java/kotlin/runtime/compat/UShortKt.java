/*
 * Narrows a byte, int, long or short to a short and returns whatever x1_2.l gives for that short.
 */
package kotlin.runtime.compat;

import kotlin.runtime.compat.e2_2;
import kotlin.runtime.compat.s0;
import kotlin.runtime.compat.x1_2;

public final class UShortKt {

    @lh.f_2
    @e2_2(markerClass = kotlin.c_2.class)
    @s0(version = "1.5")
    public static final short toUShortFromByte(byte value) {
        return x1_2.l((short) value);
    }

    @lh.f_2
    @e2_2(markerClass = kotlin.c_2.class)
    @s0(version = "1.5")
    public static final short toUShortFromInt(int value) {
        // The cast keeps only the low 16 bits, so 70000 becomes 4464.
        return x1_2.l((short) value);
    }

    @lh.f_2
    @e2_2(markerClass = kotlin.c_2.class)
    @s0(version = "1.5")
    public static final short toUShortFromLong(long value) {
        // Going through int still keeps the low 16 bits, so 65537L becomes 1.
        return x1_2.l((short) (int) value);
    }

    @lh.f_2
    @e2_2(markerClass = kotlin.c_2.class)
    @s0(version = "1.5")
    public static final short toUShortFromShort(short value) {
        return x1_2.l(value);
    }
}
