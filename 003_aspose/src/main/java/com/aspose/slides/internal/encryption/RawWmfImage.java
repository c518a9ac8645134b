package com.aspose.slides.internal.encryption;

/**
 * An EMF picture record (record type 0xF01A, picture kind 2): a compressed enhanced metafile with
 * its bounds and size.
 */
public class RawWmfImage extends WmfImage {
    public RawWmfImage() {
        super(0x3D4, (short) 0xF01A);
    }
}
