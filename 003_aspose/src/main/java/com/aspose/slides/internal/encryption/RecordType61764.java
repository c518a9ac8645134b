package com.aspose.slides.internal.encryption;

/**
 * The extended time node container (record type 0xF144) as the record factory creates it.
 */
public class RecordType61764 extends TimeNodeContainer {
    public RecordType61764() {
        getHeader().setRecordType(0xF144);
    }
}
