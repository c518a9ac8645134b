package com.aspose.slides.internal.encryption;

/**
 * A PNG picture record (record type 0xF01E, picture kind 6): identifier, tag byte and the PNG file
 * bytes.
 */
public class VectorRecord extends PictureData {
    public VectorRecord() {
        super(0x6E0, (short) 0xF01E);
    }
}
