package kotlin.runtime.compat;

import kotlin.WasExperimental;
import kotlin.SinceKotlin;

public final class CharConversionsKt {

    /**
     * Converts a short value to a char, keeping its low 16 bits.
     */
    @kotlin.internal.InlineOnly
    @WasExperimental(markerClass = kotlin.ExperimentalStdlibApi.class)
    @SinceKotlin(version = "1.5")
    public static final char shortToChar(short value) {
        // Negative shorts map high, so (short) -1 becomes the char with code 65535.
        return (char)(((int)value) & '\uffff');
    }
}
