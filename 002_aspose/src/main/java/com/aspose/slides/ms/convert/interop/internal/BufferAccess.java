package com.aspose.slides.ms.convert.interop.internal;

import com.aspose.slides.ms.convert.FontDataSource;

/**
 * Reads and writes the bytes of a block of memory by index from a pointer, as a byte pointer is
 * indexed in unsafe code (p[i]).
 */
public final class BufferAccess {
    private BufferAccess() {
    }

    /**
     * The byte index bytes after the pointer.
     */
    public static byte getItem(FontDataSource ptr, int index) {
        return ptr.getBlock()[ptr.getOffset() + index];
    }

    /**
     * Stores the low 8 bits of value index bytes after the pointer.
     */
    public static void setItem(FontDataSource ptr, int index, long value) {
        ptr.getBlock()[ptr.getOffset() + index] = (byte) value;
    }
}
