package com.aspose.slides.ms.System;

import com.aspose.slides.Collections.Generic.List;

/**
 * A List&lt;T&gt; held as a value: a copy is handed out instead of the list itself, and two lists
 * are compared by their contents (the same count and equal items in the same order).
 */
public class ValueList<T> extends List<T> {

    public ValueList() {
    }

    public ValueList(Iterable<? extends T> collection) {
        super(collection);
    }

    /** A new list holding the same items in the same order. */
    public ValueList<T> copy() {
        return new ValueList<T>(this);
    }

    /**
     * Whether the two lists hold equal items in the same order; two null lists are equal, a null
     * and a non-null one are not.
     */
    public static boolean contentEquals(List<?> a, List<?> b) {
        if (a == b)
            return true;
        if (a == null || b == null || a.size() != b.size())
            return false;
        for (int i = 0; i < a.size(); i++) {
            Object x = a.get_Item(i);
            Object y = b.get_Item(i);
            if (x == null ? y != null : !x.equals(y))
                return false;
        }
        return true;
    }

    /** Whether the list holds a value, as a nullable value that is set. */
    public boolean hasValue() {
        return size() > 0;
    }

    /** The value held: the first item. */
    public T get() {
        return get_Item(0);
    }
}
