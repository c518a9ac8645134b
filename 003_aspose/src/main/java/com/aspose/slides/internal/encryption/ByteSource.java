package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x2B02 (11010) as the record factory creates it; a new one is a container of
 * child records.
 */
public class ByteSource extends RecordNode {
    public ByteSource() {
        super(0x2B02, true);
    }
}
