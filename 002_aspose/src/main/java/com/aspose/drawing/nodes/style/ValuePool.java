package com.aspose.drawing.nodes.style;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * Interns immutable property values, so that equal values share one instance. Entries are held
 * weakly and go away once no value refers to them any more.
 */
public class ValuePool {

    private final WeakHashMap<PropertyValue, WeakReference<PropertyValue>> values =
            new WeakHashMap<PropertyValue, WeakReference<PropertyValue>>();

    /**
     * Gives the pooled instance equal to value, adding value itself when none is pooled yet.
     */
    public synchronized PropertyValue intern(PropertyValue value) {
        WeakReference<PropertyValue> ref = values.get(value);
        PropertyValue pooled = (ref == null) ? null : ref.get();
        if (pooled != null)
            return pooled;
        values.put(value, new WeakReference<PropertyValue>(value));
        return value;
    }

}
