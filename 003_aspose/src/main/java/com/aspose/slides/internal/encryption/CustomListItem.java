package com.aspose.slides.internal.encryption;

/**
 * The sound data atom (record type 0x07E7): the bytes of an embedded sound, kept as stored.
 */
public class CustomListItem extends DefaultRecord {
    public CustomListItem() {
        getHeader().setRecordType(0x07E7);
    }

    public final byte[] getBytes() {
        return getData();
    }
}
