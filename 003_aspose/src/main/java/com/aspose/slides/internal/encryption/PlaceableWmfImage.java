package com.aspose.slides.internal.encryption;

/**
 * A WMF picture record (record type 0xF01B, picture kind 3): a compressed Windows metafile stored
 * without its placeable header, which is rebuilt on output.
 */
public class PlaceableWmfImage extends WmfImage {
    public PlaceableWmfImage() {
        super(0x216, (short) 0xF01B);
    }
}
