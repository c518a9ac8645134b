/*
 * Maps character codes 0–255 to glyph ids through a fixed 256-entry byte table read in parse; any
 * other character maps to 0.
 */
package com.aspose.opentype;

public class ByteEncodingSubtable extends com.aspose.opentype.EncodingSubtable {
    private byte[] glyphIdArray;

    ByteEncodingSubtable(int platformId, int encodingId, com.aspose.opentype.CmapTable owner) {
        super(platformId, encodingId, owner);
    }

    @Override
    void parse(com.aspose.opentype.BinaryReader reader) {
        reader.readUInt16Value();
        reader.readUInt16Value();
        this.glyphIdArray = new byte[256];
        for (int i = 0; i < com.aspose.slides.ms.System.ArrayBase.wrap(this.glyphIdArray).getLength(); ++i) {
            this.glyphIdArray[i] = reader.readUInt8();
        }

        super.parse(reader);
    }

    @Override
    public int getGlyphIndex(char c) {
        // Masking with 255 turns the signed Java byte into 0–255, so a stored -56 yields glyph
        // 200.
        return c >= 0 && c <= 255 ? this.glyphIdArray[c] & 255 : 0;
    }
}
