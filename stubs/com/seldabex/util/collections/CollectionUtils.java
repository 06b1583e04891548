/*
 * Stand-in for the maker's library com.seldabex.util, which cannot be had here:
 * only the members this project calls, written from its callers.
 */
package com.seldabex.util.collections;

import com.google.common.base.Function;
import com.google.common.collect.Ordering;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Collection helpers.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    public static <T> Set<T> emptyIfNull(Set<T> set) {
        return set == null ? Collections.<T>emptySet() : set;
    }

    /**
     * @return a new list of the elements, sorted by the comparator
     */
    public static <T> List<T> copySort(Iterable<T> elements, Comparator<? super T> comparator) {
        return Ordering.from(comparator).sortedCopy(elements);
    }

    /**
     * Maps each value by the key the function gives it; of values with the same key, the last wins.
     */
    public static <K, V> Map<K, V> mapAttributes(Iterable<V> values, Function<? super V, K> toKey) {
        Map<K, V> map = new LinkedHashMap<K, V>();
        for (V value : values) {
            map.put(toKey.apply(value), value);
        }
        return map;
    }
}
