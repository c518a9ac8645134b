package com.aspose.slides.ms.core.handles;

import com.aspose.slides.ms.convert.ObjectHandle;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * Gives objects numbers that stand for them where a pointer-sized handle is needed (as
 * GCHandle.ToIntPtr does), and finds the object again from its number. The table does not keep
 * an object alive: once the object is collected, its number names nothing.
 */
public final class HandleTable {
    private static final HashMap<Long, Entry> entries = new HashMap<Long, Entry>();
    private static final ReferenceQueue<Object> collected = new ReferenceQueue<Object>();
    private static long nextValue = 1;

    private HandleTable() {
    }

    private static final class Entry extends WeakReference<Object> {
        private final long value;

        Entry(Object target, long value) {
            super(target, collected);
            this.value = value;
        }
    }

    /**
     * Gives the object a new number and returns it.
     */
    public static long getHandle(Object target) {
        return alloc(target).getValue();
    }

    /**
     * Gives the object a new number and returns a handle that holds both.
     */
    public static synchronized ObjectHandle alloc(Object target) {
        purge();
        long value = nextValue++;
        entries.put(value, new Entry(target, value));
        return new ObjectHandle(target, value);
    }

    /**
     * The handle for a number: its target is the object the number was given to, or null when the
     * number names no live object (as -1 or 0 do).
     */
    public static synchronized ObjectHandle fromValue(long value) {
        purge();
        Entry entry = entries.get(value);
        return new ObjectHandle(entry == null ? null : entry.get(), value);
    }

    private static void purge() {
        Object ref;
        while ((ref = collected.poll()) != null) {
            Entry entry = (Entry) ref;
            entries.remove(entry.value);
        }
    }
}
