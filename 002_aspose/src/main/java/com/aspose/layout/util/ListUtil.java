package com.aspose.layout.util;

import com.aspose.slides.Collections.Generic.List;

/**
 * Helpers for the end of a list of layout elements.
 */
public final class ListUtil {
    private ListUtil() {
    }

    /**
     * The last item; an empty list throws, as reading index -1 does.
     */
    public static <T> T getLast(List<T> list) {
        return list.get_Item(list.size() - 1);
    }

    /**
     * Appends every item of the source, in order, to the target.
     */
    public static <T> void addAll(List<T> target, List<? extends T> source) {
        for (int i = 0; i < source.size(); i++) {
            target.addItem(source.get_Item(i));
        }
    }
}
