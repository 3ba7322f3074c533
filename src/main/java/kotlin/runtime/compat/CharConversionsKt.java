package kotlin.runtime.compat;

import kotlin.runtime.compat.e2_2;
import kotlin.runtime.compat.s0;

public final class CharConversionsKt {

    /**
     * Converts a short value to a char, keeping its low 16 bits.
     */
    @lh.f_2
    @e2_2(markerClass = kotlin.b_2.class)
    @s0(version = "1.5")
    public static final char shortToChar(short value) {
        // Negative shorts map high, so (short) -1 becomes the char with code 65535.
        return (char)(((int)value) & '\uffff');
    }
}
