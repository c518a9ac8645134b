package com.aspose.slides.ms.convert.runtime.memory;

import com.aspose.slides.ms.convert.FontDataSource;

/**
 * Allocates blocks of memory and writes values and arrays into them through a pointer, like the
 * writing side of .NET Marshal. Values are laid out little-endian, as on the runtime's platform.
 */
public final class BufferUtils {
    private BufferUtils() {
    }

    /**
     * Allocates a block of size bytes and returns a pointer to its start.
     */
    public static FontDataSource allocate(int size) {
        return FontDataSource.create(size);
    }

    public static void writeByte(FontDataSource ptr, byte value) {
        ptr.getBlock()[ptr.getOffset()] = value;
    }

    public static void writeShort(FontDataSource ptr, short value) {
        writeShortAt(ptr.getBlock(), ptr.getOffset(), value);
    }

    public static void writeInt(FontDataSource ptr, int value) {
        writeIntAt(ptr, 0, value);
    }

    /**
     * Writes a 32-bit value offset bytes after the pointer.
     */
    public static void writeIntAt(FontDataSource ptr, int offset, int value) {
        byte[] block = ptr.getBlock();
        int at = ptr.getOffset() + offset;
        checkRange(block, at, 4);
        block[at] = (byte) value;
        block[at + 1] = (byte) (value >>> 8);
        block[at + 2] = (byte) (value >>> 16);
        block[at + 3] = (byte) (value >>> 24);
    }

    /**
     * Copies count bytes of source, from startIndex on, to the memory at the pointer.
     */
    public static void copyBytes(byte[] source, int startIndex, FontDataSource destination, int count) {
        checkArray(source.length, startIndex, count);
        byte[] block = destination.getBlock();
        checkRange(block, destination.getOffset(), count);
        System.arraycopy(source, startIndex, block, destination.getOffset(), count);
    }

    /**
     * Copies count 16-bit values of source, from startIndex on, to the memory at the pointer.
     */
    public static void copyShorts(short[] source, int startIndex, FontDataSource destination, int count) {
        checkArray(source.length, startIndex, count);
        byte[] block = destination.getBlock();
        int at = destination.getOffset();
        checkRange(block, at, count * 2);
        for (int i = 0; i < count; i++) {
            writeShortAt(block, at + i * 2, source[startIndex + i]);
        }
    }

    /**
     * Copies count 32-bit values of source, from startIndex on, to the memory at the pointer.
     */
    public static void copyInts(int[] source, int startIndex, FontDataSource destination, int count) {
        checkArray(source.length, startIndex, count);
        checkRange(destination.getBlock(), destination.getOffset(), count * 4);
        for (int i = 0; i < count; i++) {
            writeIntAt(destination, i * 4, source[startIndex + i]);
        }
    }

    private static void writeShortAt(byte[] block, int at, short value) {
        checkRange(block, at, 2);
        block[at] = (byte) value;
        block[at + 1] = (byte) (value >>> 8);
    }

    private static void checkArray(int length, int startIndex, int count) {
        if (startIndex < 0 || count < 0 || startIndex + count > length) {
            throw new IndexOutOfBoundsException("startIndex and count do not denote a range of the array.");
        }
    }

    private static void checkRange(byte[] block, int at, int count) {
        if (at < 0 || at + count > block.length) {
            throw new IndexOutOfBoundsException("The memory range lies outside the allocated block.");
        }
    }
}
