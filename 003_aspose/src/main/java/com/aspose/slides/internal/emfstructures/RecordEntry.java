package com.aspose.slides.internal.emfstructures;

/**
 * The UniversalFontId structure of enhanced metafiles: a font checksum and an index into the font
 * file, both unsigned 32-bit.
 */
public class RecordEntry {
    private final long checksum;
    private final long index;

    public RecordEntry(long checksum, long index) {
        this.checksum = checksum & 0xFFFFFFFFL;
        this.index = index & 0xFFFFFFFFL;
    }
}
