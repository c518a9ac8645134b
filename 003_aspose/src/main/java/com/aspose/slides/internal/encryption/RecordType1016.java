package com.aspose.slides.internal.encryption;

/**
 * The main master container (record type 0x03F8) as the record factory creates it.
 */
public class RecordType1016 extends MasterContainer {
    public RecordType1016() {
    }
}
