package kotlin.runtime.compat;

import kotlin.WasExperimental;
import kotlin.SinceKotlin;

public final class CharCodesKt {

    /**
     * Converts an int in the range 0..65535 to a char.
     *
     * @throws IllegalArgumentException if the value is outside 0..65535.
     */
    @kotlin.internal.InlineOnly
    @WasExperimental(markerClass = kotlin.ExperimentalStdlibApi.class)
    @SinceKotlin(version = "1.5")
    public static final char intToChar(int value) {
        // Both bounds are inclusive: 65535 passes, while 65536 and -1 throw with the rejected
        // value.
        if (value < 0 || value > 65535) {
            throw new IllegalArgumentException("Invalid Char code: " + value);
        }
        return (char) value;
    }

    /**
     * Returns the code of the character.
     */
    public static final int charToInt(char value) {
        // Widening a char never fails or goes negative, so the result is in 0..65535.
        return value;
    }

    /**
     * Empty body; the argument is ignored.
     */
    @kotlin.internal.InlineOnly
    @kotlin.internal.IntrinsicConstEvaluation
    @WasExperimental(markerClass = kotlin.ExperimentalStdlibApi.class)
    @SinceKotlin(version = "1.5")
    public static void acceptChar(char value) {
    }
}
