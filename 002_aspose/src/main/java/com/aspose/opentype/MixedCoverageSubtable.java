/*
 * Maps characters through groups of consecutive codes, each group giving the glyph id of its first
 * code. parse skips two 32-bit header fields, reads an 8192-byte bitmap and then the groups;
 * getGlyphIndex scans the groups in order.
 */
package com.aspose.opentype;

public class MixedCoverageSubtable extends com.aspose.opentype.EncodingSubtable {
    private byte[] is32Bitmap;
    private com.aspose.opentype.MixedCoverageSubtable.Segment[] segments;

    MixedCoverageSubtable(com.aspose.opentype.CmapTable owner) {
        super(3, 1, owner);
    }

    MixedCoverageSubtable(int platformId, int encodingId, com.aspose.opentype.CmapTable owner) {
        super(platformId, encodingId, owner);
    }

    @Override
    void parse(com.aspose.opentype.BinaryReader reader) {
        reader.readUInt32();
        reader.readUInt32();
        this.is32Bitmap = new byte[8192];

        int i;
        for (i = 0; i < com.aspose.slides.ms.System.ArrayBase.wrap(this.is32Bitmap).getLength(); ++i) {
            this.is32Bitmap[i] = reader.readUInt8();
        }

        long nGroups = 4294967295L & reader.readUInt32();
        // Each group takes 12 bytes, so the count is capped at the remaining bytes divided by 12;
        // 40 bytes left allow at most 3 groups.
        nGroups = Math.min(nGroups, Math.max(0L, (reader.getLength() - reader.getPosition()) / 12L));
        this.segments = new com.aspose.opentype.MixedCoverageSubtable.Segment[(int) (4294967295L & nGroups)];

        for (i = 0; i < (4294967295L & nGroups); ++i) {
            this.segments[i] = new com.aspose.opentype.MixedCoverageSubtable.Segment();
            this.segments[i].startCode = reader.readUInt32();
            this.segments[i].endCode = reader.readUInt32();
            this.segments[i].glyphOffset = reader.readUInt32();
        }

        super.parse(reader);
    }

    @Override
    public int getGlyphIndex(char c) {
        for (int i = 0; i < com.aspose.slides.ms.System.ArrayBase.wrap(this.segments).getLength(); ++i) {
            if (c >= (4294967295L & this.segments[i].startCode) && c <= (4294967295L & this.segments[i].endCode)) {
                // The glyph id grows with the code inside a group: start 0x100, glyphOffset 50 and
                // c 0x105 give 55.
                return (int) ((4294967295L & this.segments[i].glyphOffset) + c - (4294967295L & this.segments[i].startCode));
            }

            // The scan stops at the first group whose start lies above c, taking later groups to
            // start higher still; c then maps to 0.
            if (c < (4294967295L & this.segments[i].endCode) && c < (4294967295L & this.segments[i].startCode)) {
                break;
            }
        }

        return 0;
    }

    private static class Segment {
        public long startCode;
        public long endCode;
        public long glyphOffset;
    }
}
