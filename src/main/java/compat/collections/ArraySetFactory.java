package compat.collections;

import android.util.ArraySet;

/**
 * Creates an empty android.util.ArraySet; callers check for API 23 first.
 */
public final class ArraySetFactory {
    /**
     * Returns a raw ArraySet, which callers assign unchecked to a generic Set.
     */
    public static ArraySet create() {
        return new ArraySet();
    }
}
