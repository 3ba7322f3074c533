/*
 * Returns empty maps as ArrayMap, and empty sets as ArraySet on API 23 and above but as HashSet
 * below it; each sized variant passes its size on as the initial capacity.
 */
package compat.collections;

import android.os.Build;
import android.util.ArrayMap;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public abstract class CollectionFactory {
    public static <K, V> Map<K, V> newArrayMap() {
        return new ArrayMap();
    }

    public static <K, V> Map<K, V> newSizedArrayMap(int size) {
        return new ArrayMap(size);
    }

    public static <E> Set<E> newSet() {
        // ArraySet is reached only behind this version check, and only through a separate factory
        // class.
        if (Build.VERSION.SDK_INT >= 23) {
            return ArraySetFactory.create();
        } else {
            return new HashSet<>();
        }
    }

    public static <E> Set<E> newSizedSet(int size) {
        if (Build.VERSION.SDK_INT >= 23) {
            return SizedArraySetFactory.create(size);
        } else {
            return new HashSet<>(size);
        }
    }
}
