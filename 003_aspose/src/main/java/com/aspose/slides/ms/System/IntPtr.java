package com.aspose.slides.ms.System;

/**
 * A pointer (the runtime's IntPtr) into a block of memory held as a Java array, such as the
 * pixel buffer of a locked bitmap: the block and the element offset it points at.
 */
public final class IntPtr {
    /**
     * A block of memory: the Java array that holds it.
     */
    public static final class Memory {
        private final Object array;

        public Memory(Object array) {
            this.array = array;
        }

        /**
         * The array (byte[] for pixel buffers).
         */
        public Object getArray() {
            return array;
        }
    }

    private final Memory buffer;
    private final int offset;

    public IntPtr(Memory buffer, int offset) {
        this.buffer = buffer;
        this.offset = offset;
    }

    public Memory getBuffer() {
        return buffer;
    }

    public int getOffset() {
        return offset;
    }

    /**
     * The pointer as a number that can be stepped and read back through MemoryPointer.
     */
    public long toAddress() {
        return MemoryPointer.addressOf(this);
    }
}
