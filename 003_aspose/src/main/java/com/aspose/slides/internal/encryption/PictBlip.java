package com.aspose.slides.internal.encryption;

/**
 * A PICT picture record (record type 0xF01C, picture kind 4): a compressed Macintosh picture with
 * its bounds and size.
 */
public class PictBlip extends WmfImage {
    public PictBlip() {
        super(0x542, (short) 0xF01C);
    }
}
