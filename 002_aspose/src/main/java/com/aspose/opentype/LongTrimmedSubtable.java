/*
 * Maps a contiguous run of character codes starting at startCharCode to glyph ids stored one per
 * code; codes outside the run map to 0.
 */
package com.aspose.opentype;

public class LongTrimmedSubtable extends com.aspose.opentype.EncodingSubtable {
    private int[] glyphIdArray;
    private long startCharCode;
    private long entryCount;

    LongTrimmedSubtable(int platformId, int encodingId, com.aspose.opentype.CmapTable owner) {
        super(platformId, encodingId, owner);
    }

    @Override
    void parse(com.aspose.opentype.BinaryReader reader) {
        reader.readUInt32();
        reader.readUInt32();
        this.startCharCode = reader.readUInt32();
        this.entryCount = reader.readUInt32();
        // Caps entryCount at the 16-bit entries left in the stream, so 20 remaining bytes and a
        // declared count of 100 allocate and read only 10 entries.
        long available = Math.max(0L, (reader.getLength() - reader.getPosition()) / 2L);
        if ((4294967295L & this.entryCount) > available) {
            this.entryCount = available;
        }

        this.glyphIdArray = new int[(int) (4294967295L & this.entryCount)];

        for (int i = 0; i < (4294967295L & this.entryCount); ++i) {
            this.glyphIdArray[i] = reader.readUInt16Value();
        }

        super.parse(reader);
    }

    @Override
    public int getGlyphIndex(char c) {
        // A char never exceeds 0xFFFF, so entries for higher codes are never looked up.
        return c < (4294967295L & this.startCharCode) || c >= (4294967295L & this.startCharCode) + (4294967295L & this.entryCount) ? 0 : this.glyphIdArray[(int) (c - (4294967295L & this.startCharCode))] & '\uffff';
    }
}
