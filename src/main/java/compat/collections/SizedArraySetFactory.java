package compat.collections;

import android.util.ArraySet;

/**
 * Creates an android.util.ArraySet with the given capacity; callers check for API 23 first.
 */
public final class SizedArraySetFactory {
    /**
     * size only presizes the backing storage; the returned set starts empty.
     */
    public static ArraySet create(int size) {
        return new ArraySet(size);
    }
}
