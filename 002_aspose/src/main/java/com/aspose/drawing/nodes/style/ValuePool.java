package com.aspose.drawing.nodes.style;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * Interns immutable values (property values and the groups of values built from them), so that
 * equal values share one instance. Entries are held weakly and go away once no value refers to
 * them any more.
 */
public class ValuePool {

    private final WeakHashMap<Object, WeakReference<Object>> values =
            new WeakHashMap<Object, WeakReference<Object>>();

    /**
     * Gives the pooled instance equal to value, adding value itself when none is pooled yet.
     */
    public synchronized Object intern(Object value) {
        WeakReference<Object> ref = values.get(value);
        Object pooled = (ref == null) ? null : ref.get();
        if (pooled != null)
            return pooled;
        values.put(value, new WeakReference<Object>(value));
        return value;
    }

}
