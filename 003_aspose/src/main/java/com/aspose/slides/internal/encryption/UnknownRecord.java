package com.aspose.slides.internal.encryption;

/**
 * A DIB picture record (record type 0xF01F, picture kind 7): identifier, tag byte and a device
 * independent bitmap without file header.
 */
public class UnknownRecord extends PictureData {
    public UnknownRecord() {
        super(0x7A8, (short) 0xF01F);
    }
}
