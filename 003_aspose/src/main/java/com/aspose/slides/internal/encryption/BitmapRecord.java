package com.aspose.slides.internal.encryption;

/**
 * A JPEG picture record (record types 0xF01D and 0xF02A, picture kind 5): identifier, tag byte and
 * the JPEG file bytes.
 */
public class BitmapRecord extends PictureData {
    public BitmapRecord() {
        super(0x46A, (short) 0xF01D);
    }
}
