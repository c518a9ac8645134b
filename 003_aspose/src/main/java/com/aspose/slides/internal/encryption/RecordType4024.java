package com.aspose.slides.internal.encryption;

/**
 * The embedded font data record (record type 0x0FB8) as the record factory creates it.
 */
public class RecordType4024 extends FontEmbedDataBlob {
    public RecordType4024() {
    }
}
