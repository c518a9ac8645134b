package com.aspose.slides.internal.render;

import java.util.HashMap;
import java.util.Map;

/**
 * The object ids of an EMF+ recording: each graphics object (pen, brush, path, region, image,
 * image attributes) gets the next of the 64 slots of the EMF+ object table. When all slots are
 * taken, ids start again from 0 and the object that held a reused slot is forgotten, so that it
 * is defined again on its next use.
 */
public class HandleTable {
    /** The number of slots of the EMF+ object table. */
    private static final int SLOTS = 64;

    private final Map<Object, Byte> handles = new HashMap<Object, Byte>();
    private final Object[] slots = new Object[SLOTS];
    private int next;

    /**
     * True when the object has an id.
     */
    public final boolean contains(Object value) {
        return handles.containsKey(value);
    }

    /**
     * The id of an object that has one.
     */
    public final byte getHandle(Object value) {
        Byte handle = handles.get(value);
        if (handle == null) {
            throw new IllegalArgumentException("The object has no handle.");
        }
        return handle;
    }

    /**
     * Gives the object the next id and returns it.
     */
    public final byte addObject(Object value) {
        byte handle = (byte) next;
        if (slots[next] != null) {
            handles.remove(slots[next]);
        }
        slots[next] = value;
        handles.put(value, handle);
        next = (next + 1) % SLOTS;
        return handle;
    }
}
