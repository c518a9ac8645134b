package com.aspose.slides.internal.emfrecords;

/**
 * An unsigned 32-bit field of a record kept as read, such as the packed blend function of an
 * alpha-blend record.
 */
public class UInt32Value {
    private final long value;

    public UInt32Value(long value) {
        this.value = value & 0xFFFFFFFFL;
    }
}
