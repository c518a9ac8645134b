package com.aspose.slides.ms.convert;

/**
 * The pointer type (FontDataSource, the runtime's IntPtr) under the name that process handles
 * use; EMPTY is the zero pointer (IntPtr.Zero).
 */
public class NativeHandle extends FontDataSource {
    public static final NativeHandle EMPTY = new NativeHandle(0L);

    public NativeHandle(long value) {
        super(value);
    }

    /**
     * A pointer with the same value as the given one.
     */
    public NativeHandle(FontDataSource other) {
        super(other.getHandle(), other.getOffset());
    }
}
