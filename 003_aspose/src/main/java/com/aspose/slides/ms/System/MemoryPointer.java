package com.aspose.slides.ms.System;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * A pointer held as a number (the runtime's IntPtr read as an address), so that callers can step
 * it by a row stride. A memory block gets a number the first time a pointer into it is turned
 * into an address; the address is that number in the high 32 bits and the byte offset in the
 * low 32 bits.
 */
public final class MemoryPointer {
    private static final Map<IntPtr.Memory, Integer> ids = new WeakHashMap<IntPtr.Memory, Integer>();
    private static final Map<Integer, WeakReference<IntPtr.Memory>> blocks = new HashMap<Integer, WeakReference<IntPtr.Memory>>();
    private static int nextId = 1;

    private final long address;

    public MemoryPointer(long address) {
        this.address = address;
    }

    /**
     * The address of the pointer's block and offset.
     */
    public static synchronized long addressOf(IntPtr pointer) {
        IntPtr.Memory block = pointer.getBuffer();
        Integer id = ids.get(block);
        if (id == null) {
            id = nextId++;
            ids.put(block, id);
            blocks.put(id, new WeakReference<IntPtr.Memory>(block));
        }
        return ((long) id << 32) | (pointer.getOffset() & 0xFFFFFFFFL);
    }

    public long getAddress() {
        return address;
    }

    /**
     * The array of the block the address lies in.
     */
    public Object getArray() {
        WeakReference<IntPtr.Memory> ref;
        synchronized (MemoryPointer.class) {
            ref = blocks.get((int) (address >>> 32));
        }
        IntPtr.Memory block = ref == null ? null : ref.get();
        if (block == null) {
            throw new IllegalStateException("The address points to no memory block.");
        }
        return block.getArray();
    }

    /**
     * The byte offset of the address in its block.
     */
    public int getOffset() {
        return (int) address;
    }
}
