package com.aspose.slides.internal.interop;

import com.aspose.slides.ms.System.IntPtr;

/**
 * Copies between byte arrays and the memory behind a pointer (the runtime's Marshal.Copy).
 */
public final class NativeMemory
{
    private NativeMemory()
    {
    }

    /**
     * Copies length bytes of source, from startIndex on, to the memory at destination.
     */
    public static void copy(byte[] source, int startIndex, IntPtr destination, int length)
    {
        System.arraycopy(source, startIndex, (byte[]) destination.getBuffer().getArray(), destination.getOffset(), length);
    }
}
