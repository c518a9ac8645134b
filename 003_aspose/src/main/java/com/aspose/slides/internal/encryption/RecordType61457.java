package com.aspose.slides.internal.encryption;

/**
 * The client data container of a shape (record type 0xF011) as the record factory creates it;
 * callers read it as {@link ClientData}.
 */
public class RecordType61457 extends ClientData {
    public RecordType61457() {
    }
}
