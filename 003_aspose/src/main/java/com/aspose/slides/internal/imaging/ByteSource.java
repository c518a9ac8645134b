package com.aspose.slides.internal.imaging;

/**
 * The orientation (writing mode) of a page region as its type code, which picks the base
 * transform of the region: 79 and 121 keep the axes, 140 and 205 turn them a quarter.
 */
public class ByteSource {
    private final int typeCode;

    public ByteSource(int typeCode) {
        this.typeCode = typeCode;
    }

    public final int getTypeCode() {
        return typeCode;
    }
}
