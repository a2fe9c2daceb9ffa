package com.hp.printosmobile.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Walks two lists in step.
 */
public class ZipUtils {

    private ZipUtils() {
    }

    /**
     * Decides for each pair of items at the same index whether it is kept.
     */
    public interface ZipIterator<A, B> {

        boolean each(A first, B second);
    }

    public static class Pair<A, B> {

        public final A first;
        public final B second;

        public Pair(A first, B second) {
            this.first = first;
            this.second = second;
        }
    }

    /**
     * The pairs of items at the same index, up to the shorter list's end, that iterator keeps.
     */
    public static <A, B> List<Pair<A, B>> zip(List<A> firstList, List<B> secondList, ZipIterator<A, B> iterator) {
        List<Pair<A, B>> result = new ArrayList<>();
        if (firstList == null || secondList == null) {
            return result;
        }
        int size = Math.min(firstList.size(), secondList.size());
        for (int i = 0; i < size; i++) {
            A first = firstList.get(i);
            B second = secondList.get(i);
            if (iterator == null || iterator.each(first, second)) {
                result.add(new Pair<>(first, second));
            }
        }
        return result;
    }
}
