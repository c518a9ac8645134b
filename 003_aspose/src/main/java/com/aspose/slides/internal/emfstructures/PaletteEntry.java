package com.aspose.slides.internal.emfstructures;

import com.aspose.slides.internal.io.ByteBufferWriter;

/**
 * The LogPaletteEntry structure of enhanced metafiles: a reserved byte, then blue, green and red.
 */
public class PaletteEntry {
    private final int reserved;
    private final int blue;
    private final int green;
    private final int red;

    public PaletteEntry(int reserved, int blue, int green, int red) {
        this.reserved = reserved & 0xFF;
        this.blue = blue & 0xFF;
        this.green = green & 0xFF;
        this.red = red & 0xFF;
    }

    /**
     * Writes the four bytes of the entry.
     */
    public final void write(ByteBufferWriter writer) {
        writer.writeByte((byte) reserved);
        writer.writeByte((byte) blue);
        writer.writeByte((byte) green);
        writer.writeByte((byte) red);
    }
}
