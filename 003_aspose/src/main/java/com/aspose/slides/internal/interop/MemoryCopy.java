package com.aspose.slides.internal.interop;

import com.aspose.slides.ms.System.IntPtr;

/**
 * Copies between arrays and the memory behind a pointer (the runtime's Marshal.Copy). The memory
 * is a byte block, such as the pixel buffer of a locked bitmap; ints are read and written as four
 * little-endian bytes, so a 32-bit ARGB pixel stored B, G, R, A reads as 0xAARRGGBB.
 */
public final class MemoryCopy
{
    private MemoryCopy()
    {
    }

    /**
     * Copies length bytes of source, from startIndex on, to the memory at destination.
     */
    public static void copy(byte[] source, int startIndex, IntPtr destination, int length)
    {
        System.arraycopy(source, startIndex, bytesOf(destination), destination.getOffset(), length);
    }

    /**
     * Copies length bytes from the memory at source into destination from startIndex on.
     */
    public static void copy(IntPtr source, byte[] destination, int startIndex, int length)
    {
        System.arraycopy(bytesOf(source), source.getOffset(), destination, startIndex, length);
    }

    /**
     * Reads length ints from the memory at source into destination from startIndex on.
     */
    public static void copyToArray(IntPtr source, int[] destination, int startIndex, int length)
    {
        byte[] memory = bytesOf(source);
        int p = source.getOffset();
        for (int i = 0; i < length; i++, p += 4)
        {
            destination[startIndex + i] = (memory[p] & 0xFF) | (memory[p + 1] & 0xFF) << 8
                    | (memory[p + 2] & 0xFF) << 16 | (memory[p + 3] & 0xFF) << 24;
        }
    }

    /**
     * Writes length ints of source, from startIndex on, to the memory at destination.
     */
    public static void copyFromArray(int[] source, int startIndex, IntPtr destination, int length)
    {
        byte[] memory = bytesOf(destination);
        int p = destination.getOffset();
        for (int i = 0; i < length; i++, p += 4)
        {
            int value = source[startIndex + i];
            memory[p] = (byte) value;
            memory[p + 1] = (byte) (value >>> 8);
            memory[p + 2] = (byte) (value >>> 16);
            memory[p + 3] = (byte) (value >>> 24);
        }
    }

    private static byte[] bytesOf(IntPtr pointer)
    {
        return (byte[]) pointer.getBuffer().getArray();
    }
}
