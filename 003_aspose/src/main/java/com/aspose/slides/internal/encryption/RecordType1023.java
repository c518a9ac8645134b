package com.aspose.slides.internal.encryption;

/**
 * A VBAInfo record (type 0x03FF) as the record factory creates it; callers read it as
 * {@link VbaInfoContainer}.
 */
public class RecordType1023 extends VbaInfoContainer {
    public RecordType1023() {
    }
}
