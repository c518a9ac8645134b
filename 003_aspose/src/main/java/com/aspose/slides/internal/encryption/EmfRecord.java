package com.aspose.slides.internal.encryption;

/**
 * A TIFF picture record (record type 0xF029, picture kind 0x11): identifier, tag byte and the TIFF
 * file bytes.
 */
public class EmfRecord extends PictureData {
    public EmfRecord() {
        super(0x6E4, (short) 0xF029);
    }
}
