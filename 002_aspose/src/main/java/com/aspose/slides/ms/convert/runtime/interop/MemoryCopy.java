package com.aspose.slides.ms.convert.runtime.interop;

import com.aspose.slides.ms.convert.FontDataSource;
import com.aspose.slides.ms.convert.runtime.memory.BufferUtils;

/**
 * Copies bytes between a block of memory at a pointer and a byte array, like .NET Marshal.Copy.
 */
public final class MemoryCopy {
    private MemoryCopy() {
    }

    /**
     * Copies length bytes from the memory at source into destination from startIndex on.
     */
    public static void copyFromNative(FontDataSource source, byte[] destination, int startIndex, int length) {
        byte[] block = source.getBlock();
        int at = source.getOffset();
        if (length < 0 || at + length > block.length || startIndex < 0 || startIndex + length > destination.length) {
            throw new IndexOutOfBoundsException("The range lies outside the memory block or the array.");
        }
        System.arraycopy(block, at, destination, startIndex, length);
    }

    /**
     * Copies length bytes of source, from startIndex on, to the memory at destination.
     */
    public static void copyToNative(byte[] source, int startIndex, FontDataSource destination, int length) {
        BufferUtils.copyBytes(source, startIndex, destination, length);
    }
}
