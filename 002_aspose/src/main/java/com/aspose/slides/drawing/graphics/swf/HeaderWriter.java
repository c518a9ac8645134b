/*
 * Writes the fixed-size document header: a first byte chosen by initialized, two letters, a fixed
 * byte, a 32-bit zero, a 20000 by 12000 frame rectangle, two more fixed bytes and a 16-bit value
 * of 1.
 */
package com.aspose.slides.drawing.graphics.swf;

public class HeaderWriter extends WriterBase {
    public HeaderWriter(DocumentWriter parent) {
        super(parent);
    }

    public void writeHeader(boolean initialized) {
        int charSet = initialized ? 67 : 70;
        getStream().writeByte(charSet);
        getStream().writeByte('W');
        getStream().writeByte('S');
        getStream().writeByte(11);

        getStream().writeUInt32(0);

        getStream().writeRect(0, maxWidth, 0, maxHeight);

        getStream().writeByte(0);
        getStream().writeByte(24);

        getStream().writeUInt16(1);
    }

    private static final int maxWidth = 20000;
    private static final int maxHeight = 12000;
}
