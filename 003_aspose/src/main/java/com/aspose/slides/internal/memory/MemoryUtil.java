package com.aspose.slides.internal.memory;

import com.aspose.slides.ms.System.MemoryPointer;

/**
 * Copies bytes between a byte array and the memory at a pointer (the runtime's Marshal.Copy).
 */
public final class MemoryUtil {
    private MemoryUtil() {
    }

    /**
     * Copies length bytes from the memory at source into destination from startIndex on.
     */
    public static void copyToArray(MemoryPointer source, byte[] destination, int startIndex, int length) {
        System.arraycopy((byte[]) source.getArray(), source.getOffset(), destination, startIndex, length);
    }

    /**
     * Copies length bytes of source, from startIndex on, to the memory at destination.
     */
    public static void copyFromArray(byte[] source, int startIndex, MemoryPointer destination, int length) {
        System.arraycopy(source, startIndex, (byte[]) destination.getArray(), destination.getOffset(), length);
    }
}
