package com.aspose.slides.internal.encryption;

/**
 * A PICT picture record (record type 0xF01C, picture kind 4): a compressed Macintosh picture with
 * its bounds and size.
 */
public class RecordType61468 extends WmfImage {
    public RecordType61468() {
        super(0x542, (short) 4);
    }
}
