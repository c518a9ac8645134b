/*
 * Maps entryCount consecutive codes starting at startCode to 16-bit glyph ids read in parse, after
 * skipping two leading 16-bit header fields.
 */
package com.aspose.opentype;

public class TrimmedArraySubtable extends com.aspose.opentype.EncodingSubtable {
    private int startCode;
    private int entryCount;
    private int[] glyphIdArray;

    TrimmedArraySubtable(com.aspose.opentype.CmapTable owner) {
        super(3, 1, owner);
    }

    TrimmedArraySubtable(int platformId, int encodingId, com.aspose.opentype.CmapTable owner) {
        super(platformId, encodingId, owner);
    }

    @Override
    void parse(com.aspose.opentype.BinaryReader reader) {
        reader.readUInt16Value();
        reader.readUInt16Value();
        this.startCode = reader.readUInt16Value();
        this.entryCount = reader.readUInt16Value();
        this.glyphIdArray = new int[this.entryCount & '\uffff'];

        for (int i = 0; i < (this.entryCount & '\uffff'); ++i) {
            this.glyphIdArray[i] = reader.readUInt16Value();
        }

        super.parse(reader);
    }

    @Override
    public int getGlyphIndex(char c) {
        // Codes in [startCode, startCode + entryCount) index the array from 0, so startCode 0x20
        // and entryCount 3 give slot 2 for 0x22 and glyph 0 for 0x23.
        return c >= (this.startCode & '\uffff') && c < (this.startCode & '\uffff') + (this.entryCount & '\uffff') ? this.glyphIdArray[c - (this.startCode & '\uffff')] & '\uffff' : 0;
    }
}
