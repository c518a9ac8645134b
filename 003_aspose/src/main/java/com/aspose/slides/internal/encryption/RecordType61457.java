package com.aspose.slides.internal.encryption;

/**
 * The client data container of a shape (record type 0xF011): presentation records attached to
 * the shape, such as its placeholder, external object reference, animation and action records.
 */
public class RecordType61457 extends RecordList {
    public RecordType61457() {
        super(0xF011);
    }
}
