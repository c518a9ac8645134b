package com.aspose.slides.internal.encryption;

/**
 * The headers and footers container (record type 0x0FD9) as the record factory creates it.
 */
public class RecordType4057 extends HeadersFootersContainer {
    public RecordType4057() {
    }
}
