package com.aspose.slides.internal.encryption;

/**
 * The client text box container of a shape (record type 0xF00D): the text records of the shape.
 */
public class ShapeImageData extends RecordList {
    public ShapeImageData() {
        super(0xF00D);
    }

    /**
     * The size of the record header in bytes.
     */
    public final int getHeaderLength() {
        return 8;
    }

    /**
     * The size of the record body in bytes, as it is written.
     */
    public final int getDataLength() {
        return getContentSize();
    }
}
