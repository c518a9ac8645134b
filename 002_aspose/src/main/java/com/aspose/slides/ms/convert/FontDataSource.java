package com.aspose.slides.ms.convert;

import com.aspose.slides.ms.core.handles.HandleTable;

/**
 * A pointer-sized value, like the .NET IntPtr: either a plain number (an OS-style handle, -1 for
 * none, or the number of an object in the HandleTable) or the address of a block of memory, held
 * here as the handle of a Java byte array and a byte offset into it.
 */
public class FontDataSource {
    private final long value;
    private final ObjectHandle handle;
    private final int offset;

    /**
     * A pointer with the given numeric value. When the number names an object in the
     * HandleTable, the handle of this pointer refers to that object.
     */
    public FontDataSource(long value) {
        this.value = value;
        this.handle = HandleTable.fromValue(value);
        this.offset = 0;
    }

    /**
     * A pointer to the start of the object (a block of memory) that the handle refers to.
     */
    public FontDataSource(ObjectHandle handle) {
        this(handle, 0);
    }

    /**
     * A pointer offset bytes into the block of memory that the handle refers to.
     */
    public FontDataSource(ObjectHandle handle, int offset) {
        this.handle = handle;
        this.offset = offset;
        this.value = handle.getValue() + offset;
    }

    /**
     * Allocates a block of size bytes, all zero, and returns a pointer to its start (as
     * Marshal.AllocHGlobal does).
     */
    public static FontDataSource create(int size) {
        if (size < 0) {
            throw new IllegalArgumentException("size");
        }
        return new FontDataSource(HandleTable.alloc(new byte[size]));
    }

    /**
     * The handle of the object or block of memory this pointer refers to.
     */
    public ObjectHandle getHandle() {
        return handle;
    }

    /**
     * The byte offset of this pointer in its block of memory.
     */
    public int getOffset() {
        return offset;
    }

    /**
     * The block of memory this pointer points into; throws when it points to no block.
     */
    public byte[] getBlock() {
        Object target = handle.getTarget();
        if (!(target instanceof byte[])) {
            throw new NullPointerException("The pointer does not point to a block of memory.");
        }
        return (byte[]) target;
    }

    /**
     * The bytes of the block from this pointer to the end of the block: the block itself when
     * the pointer is at its start, else a copy.
     */
    public byte[] getBytes() {
        byte[] block = getBlock();
        if (offset == 0) {
            return block;
        }
        return java.util.Arrays.copyOfRange(block, offset, block.length);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof FontDataSource)) {
            return false;
        }
        FontDataSource other = (FontDataSource) obj;
        return value == other.value && handle.getTarget() == other.handle.getTarget();
    }

    @Override
    public int hashCode() {
        return (int) (value ^ (value >>> 32));
    }
}
